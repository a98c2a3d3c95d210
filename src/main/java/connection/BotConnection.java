/*
 * Holds the process-wide connection state that MessageHandler, ConnectTask and BotClient read and
 * write. Status changes go through start, which also creates the main-thread handler that
 * reconnect and the retry path post to. A reconnect posts reconnectTask, which reports status 1
 * and opens a new socket on a fresh thread. The online, reconnecting, paused and enabled flags
 * decide whether drops and network broadcasts lead to another attempt.
 */
package connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import common.MessageHandler;
import common.SessionHandler;

import oracle.cloud.bots.mobile.core.internals.BotsService;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

/**
 * The one connection to the bot server. Statuses are 1 connecting, 2 connected and 3
 * disconnected. As a receiver of connectivity changes it reconnects when the network is back.
 */
public final class BotConnection extends BroadcastReceiver {
    /**
     * Single shared instance, created when the class loads.
     */
    public static BotConnection instance = new BotConnection();

    public volatile int status;
    public volatile boolean online;
    /**
     * True while MessageHandler has a retry scheduled; cleared on open or when retries stop.
     */
    public volatile boolean reconnecting;
    public volatile boolean paused;
    /**
     * Changed through setEnabled by ConnectTask; a drop while it is false never reconnects.
     */
    public volatile boolean enabled;
    public volatile int retryCount;
    public BotSettings settings;
    public BotsService service;
    public OkHttpClient httpClient;
    public Uri.Builder queryBuilder;
    public Handler handler;
    public SessionHandler sessionHandler;
    public MessageHandler messageHandler;
    /** The open socket; guarded by this. */
    public WebSocket socket;
    /**
     * Posted to the handler, but the connect itself runs on a new thread so socket setup stays off
     * the main looper.
     */
    public final Runnable reconnectTask = () -> {
        start(1);
        new Thread(new ConnectTask(this, true, queryBuilder)).start();
    };

    /** Disabling closes the socket; its closing then starts no reconnect. */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled && socket != null) {
            socket.close(1000, null);
            socket = null;
        }
    }

    public void start(int status) {
        // Created lazily on the first status change, so start must have run once before reconnect
        // posts to it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        this.status = status;
        if (sessionHandler != null) {
            sessionHandler.onStatusChanged(status);
        }
    }

    public void reconnect() {
        // Without settings there is no url to connect to, so nothing is posted.
        if (settings != null) {
            // A manual or network-triggered reconnect restarts the retry budget from zero.
            retryCount = 0;
            handler.post(reconnectTask);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as the network being up.
        boolean networkUp = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        // Skips when already online, when a retry is already scheduled, or while paused, so a
        // broadcast never starts a second attempt alongside one in progress.
        if (networkUp && !online && !reconnecting && !paused) {
            reconnect();
        }
    }
}
