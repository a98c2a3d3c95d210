/*
 * Moves chat messages between the UI and the socket. send tags an outgoing message with the user
 * id and stores it, and writes it only if a socket is open, so a message sent while disconnected
 * is stored but not transmitted. MessageHandler calls onMessage for each socket message; it stores
 * the message, forwards it to a host and may post a notification. Whether to notify depends on
 * whether the chosen host's session is active.
 */
package connection;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import common.MessageHandler;

import config.BotConfig;

import okhttp3.WebSocket;

import oracle.cloud.bots.mobile.ui.ConversationActivity;
import oracle.cloud.bots.mobile.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.AppSettingsProvider;

/**
 * Sends the user's messages and takes the bot's: each is stored, a received one goes to the host
 * (to the shared host while the host has no session), and is notified while no session is active.
 */
public final class BotClient {
    /**
     * Fallback host, used when host is null or has no session yet.
     */
    public static ConversationHost sharedHost;
    public ConversationHost host;
    private final BotConnection connection;
    private final MessageHandler store;
    private final String userId;
    private final Context appContext;
    /**
     * Pre-incremented, so ids run 1, 2, 3 and each message gets its own notification instead of
     * replacing the last.
     */
    private int notificationId;

    public BotClient(BotConnection connection, MessageHandler store, String userId, Context appContext) {
        this.connection = connection;
        this.store = store;
        this.userId = userId;
        this.appContext = appContext;
    }

    public void send(JSONObject message) {
        try {
            message.put("userId", userId);
        } catch (JSONException e) {
            // Rethrown unchecked so callers need no JSON handling.
            throw new IllegalArgumentException(e);
        }
        store.save(message);
        // Read once into a local because the connection thread can null the field between the
        // check and the send.
        WebSocket socket = connection.socket;
        if (socket != null) {
            socket.send(message.toString());
        }
    }

    public void onMessage(JSONObject message) {
        store.save(message);
        // The client's own host wins only when it has a session; otherwise the shared host gets
        // the message, and with neither the message is only stored.
        ConversationHost target = host != null && host.session != null ? host : sharedHost;
        if (target != null) {
            target.onMessage(message);
        }
        BotConfig config = AppSettingsProvider.getConfig();
        boolean active = target != null && target.session != null && target.session.active;
        // Example: notifications on and a host whose session exists but is inactive, so a
        // notification is posted; a missing config never notifies.
        if (config != null && config.notificationsEnabled && !active) {
            // Falls back to url, then to the empty string when neither key is present.
            notify(message.optString("text", message.optString("url")));
        }
    }

    private void notify(String text) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs for every notification, and the channel id "bots" must match the one passed to the
        // builder below.
        manager.createNotificationChannel(new NotificationChannel("bots", appContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getActivity(appContext, 0,
                new Intent(appContext, ConversationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(appContext, "bots")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(appContext.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(++notificationId, notification);
    }
}
