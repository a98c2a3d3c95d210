/*
 * A bound Android service that opens a bot conversation over an OkHttp client. A client that binds
 * gets the BotBinder built in the constructor. startSession configures the shared BotConnection
 * singleton with settings, the HTTP client, a query builder and handlers, and resets its retry and
 * pause state. It then reuses or creates the BotClient, starts the connection, launches a
 * ConnectTask on a new thread and registers the connection as a connectivity-change receiver.
 * onDestroy unregisters that receiver only if a session was started.
 */
package oracle.cloud.bots.mobile.core.internals;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import common.MessageHandler;
import common.SessionHandler;

import config.BotConfig;

import connection.BotBinder;
import connection.BotClient;
import connection.BotConnection;
import connection.BotSettings;
import connection.ConnectTask;
import connection.ConversationHost;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class BotsService extends Service {
    /**
     * Log tag; every debug message is guarded by Log.isLoggable with this tag.
     */
    private static final String TAG = "BotsService";

    // Not a compile-time constant, so reading it makes sure this class is initialised.
    public static final int INIT_MARKER;

    /**
     * Created once per service instance and returned from every onBind call, so all bound clients
     * share the same binder.
     */
    public final BotBinder binder;
    /**
     * Holds BotConnection.instance once startSession has run and stays null until then, which is
     * what onDestroy checks.
     */
    public BotConnection connectivityReceiver;
    /**
     * Created on the first startSession and kept for later sessions; later calls only replace its
     * host.
     */
    public BotClient botClient;

    static {
        INIT_MARKER = 0;
    }

    public BotsService() {
       super();
       this.binder = new BotBinder(this);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Each call builds a new HTTP client and reconfigures the singleton connection, so a second
     * call replaces the settings, client and handlers of the first session on that shared object.
     */
    public final void startSession(BotConfig botConfig, SessionHandler sessionHandler, ConversationHost conversationHost) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        BotSettings settings = botConfig.settings;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        clientBuilder.connectTimeout(settings.timeout, unit);
        // The WebSocket ping interval is fixed at 30000 ms (30 s), while the timeout comes from the
        // bot settings.
        clientBuilder.pingInterval(30000L, unit);
        OkHttpClient httpClient = clientBuilder.build();
        // The connection is disabled and marked offline and not reconnecting before its settings,
        // service and client are swapped in.
        this.connectivityReceiver = BotConnection.instance;
        this.connectivityReceiver.setEnabled(false);
        this.connectivityReceiver.online = false;
        BotConnection botConnection2 = this.connectivityReceiver;
        botConnection2.reconnecting = false;
        BotSettings botSettings = botConfig.settings;
        botConnection2.settings = botSettings;
        botConnection2.service = this;
        botConnection2.httpClient = httpClient;
        // The query carries channelId and userId; for example, channelId c1 and userId u1 give
        // ?channelId=c1&userId=u1. The same builder is handed to ConnectTask below.
        botConnection2.queryBuilder = new Uri.Builder().appendQueryParameter("channelId", botSettings.channelId).appendQueryParameter("userId", botSettings.userId);
        BotConnection botConnection3 = this.connectivityReceiver;
        botConnection3.retryCount = 0;
        // Removing a pending reconnectTask keeps a retry that an earlier session scheduled from
        // firing after retryCount has been reset to 0.
        Handler handler = botConnection3.handler;
        if (handler != null) {
            handler.removeCallbacks(botConnection3.reconnectTask);
        }
        botConnection3.paused = false;
        // This MessageHandler wraps the service. The separate MessageHandler built below is the
        // one wired into the connection.
        if (this.botClient == null) {
            this.botClient = new BotClient(this.connectivityReceiver, new MessageHandler(this), botSettings.userId, getApplicationContext());
        }
        BotClient botClient = this.botClient;
        botClient.host = conversationHost;
        MessageHandler messageHandler = new MessageHandler(3, false);
        messageHandler.connection = botConnection3;
        messageHandler.client = botClient;
        botConnection3.sessionHandler = sessionHandler;
        botConnection3.messageHandler = messageHandler;
        botConnection3.start(1);
        Uri.Builder builder = botConnection3.queryBuilder;
        // Connect work runs on a new thread, so startSession returns without waiting for it.
        new Thread(new ConnectTask(botConnection3, true, builder)).start();
        // Registration comes after every connection field is set, so a connectivity broadcast
        // reaches a configured connection.
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public final void onDestroy() {
        // Registered only by startSession; a client may bind and unbind without starting one.
        if (this.connectivityReceiver != null) {
            unregisterReceiver(this.connectivityReceiver);
        }
        super.onDestroy();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Service destroyed");
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning false means Android will not call onRebind when clients bind again.
        super.onUnbind(intent);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Service unbinding successful");
            return false;
        }
        return false;
    }
}
