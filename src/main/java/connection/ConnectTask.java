/*
 * Runs on its own thread, started by the connection's reconnect task, and enables the connection
 * before it opens the socket.
 */
package connection;

import android.net.Uri;

import okhttp3.Request;

/**
 * Enables or disables the connection; when enabled, opens the socket to the bot server with the
 * query, the connection's message handler listening.
 */
public final class ConnectTask implements Runnable {
    private final BotConnection connection;
    private final boolean enable;
    private final Uri.Builder query;

    public ConnectTask(BotConnection connection, boolean enable, Uri.Builder query) {
        this.connection = connection;
        this.enable = enable;
        this.query = query;
    }

    @Override
    public void run() {
        // Called in both cases; with false it closes and clears the current socket and opens
        // nothing.
        connection.setEnabled(enable);
        if (enable) {
            // Plain string concatenation of settings.url and the built query, so url must end
            // where the query begins.
            Request request = new Request.Builder().url(connection.settings.url + query.build()).build();
            synchronized (connection) {
                // Assigned under the lock that MessageHandler checks, so this socket's callbacks
                // count as current only once the assignment is done.
                connection.socket = connection.httpClient.newWebSocket(request, connection.messageHandler);
            }
        }
    }
}
