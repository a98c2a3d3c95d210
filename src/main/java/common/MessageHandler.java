/*
 * Serves two separate jobs depending on the constructor. The retry-limit instance is the socket
 * listener that ConnectTask passes to newWebSocket. Every callback first checks, under the
 * connection's lock, that its socket is still BotConnection.socket, so events from a replaced or
 * closed socket are dropped. Open resets the retry state and reports status 2; close or failure
 * reports 3 and may post the reconnect task. The service instance opens the conversation database
 * and stores messages for BotClient.
 */
package common;

import connection.BotClient;
import connection.BotConnection;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import oracle.cloud.bots.mobile.core.internals.BotsService;
import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;
import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase_Impl;

import org.json.JSONException;
import org.json.JSONObject;

import B0.b_2;

import android.util.Log;

import q.a_2;

/**
 * Two roles. Made with a retry limit, it listens to the connection's socket: it reports the
 * status, hands messages to the client and retries a dropped socket. Made with the service, it is
 * the message store over ConversationDatabase.
 */
public final class MessageHandler extends WebSocketListener {
    public BotConnection connection;
    public BotClient client;
    /**
     * Retries allowed in a row; onOpen resets the connection's count, so the limit counts
     * consecutive drops.
     */
    private final int maxRetries;
    /**
     * When true the limit is ignored and every drop reconnects while the connection is enabled and
     * not paused.
     */
    private final boolean retryForever;
    /**
     * Set only by the service constructor; the listener instance leaves it null.
     */
    private ConversationDatabase database;

    public MessageHandler(int maxRetries, boolean retryForever) {
        this.maxRetries = maxRetries;
        this.retryForever = retryForever;
    }

    public MessageHandler(BotsService service) {
        // The listener fields get 0 and false, because this instance is used for storage, not for
        // listening.
        this(0, false);
        ConversationDatabase_Impl db = new ConversationDatabase_Impl();
        // The new database becomes the shared ConversationDatabase.instance before its executor
        // and helper are set, replacing any earlier instance.
        ConversationDatabase.instance = db;
        db.queryExecutor = new a_2();
        db.internalOpenHelper = db.createOpenHelper(new b_2(service));
        database = db;
    }

    /** Stores the message on the query executor. */
    public void save(JSONObject message) {
        // Serialized on the calling thread, so the insert stores the message as it was at this
        // call.
        String json = message.toString();
        database.queryExecutor.execute(() -> database.getConversationDao().insert(json));
    }

    /** Whether the socket is the connection's current one; events of others are ignored. */
    private boolean current(WebSocket webSocket) {
        // Same monitor as setEnabled and ConnectTask's assignment, so the comparison never sees a
        // half-swapped socket.
        synchronized (connection) {
            return webSocket == connection.socket;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (current(webSocket)) {
            connection.online = true;
            connection.reconnecting = false;
            connection.retryCount = 0;
            // The flags are set before status 2 is reported, so a status listener reading them
            // sees the connected state.
            connection.start(2);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (current(webSocket)) {
            try {
                // Text that is not a JSON object is logged and dropped, and the client never
                // receives it.
                client.onMessage(new JSONObject(text));
            } catch (JSONException e) {
                Log.w("Bots", "Not a message: " + text);
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Answers the server's close with normal code 1000 so the close completes; onClosed
        // follows, and that is where the drop is handled.
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        dropped(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        dropped(webSocket);
    }

    /** Reports 3 and, while enabled and not paused, reconnects within the retry limit. */
    private void dropped(WebSocket webSocket) {
        if (!current(webSocket)) {
            return;
        }
        // Clearing the socket first makes later callbacks from it fail current, so a drop is
        // handled once.
        connection.socket = null;
        connection.online = false;
        connection.start(3);
        // Example with maxRetries 3: counts 0, 1 and 2 each retry after 2000 ms, and the fourth
        // consecutive drop finds 3 and stops, leaving reconnecting false so a connectivity
        // broadcast can start over.
        boolean retry = connection.enabled && !connection.paused && (retryForever || connection.retryCount < maxRetries);
        connection.reconnecting = retry;
        if (retry) {
            connection.retryCount++;
            connection.handler.postDelayed(connection.reconnectTask, 2000);
        }
    }
}
