/*
 * Relays status changes and messages from connection threads onto the chat session's handler,
 * where ChatSession handles them, and drops them while no session is set.
 */
package connection;

import common.SessionHandler;

import org.json.JSONObject;

import session.ChatSession;

/**
 * Hands connection statuses and received messages to the chat session, on the session's handler.
 */
public final class ConversationHost implements SessionHandler {
    public ChatSession session;

    @Override
    public void onStatusChanged(int status) {
        // Copied to a local so the posted task uses the session seen now, even if the field is
        // cleared before the task runs.
        ChatSession chatSession = session;
        if (chatSession != null) {
            chatSession.handler.post(() -> chatSession.updateConnectionStatus(status));
        }
    }

    public void onMessage(JSONObject message) {
        ChatSession chatSession = session;
        if (chatSession != null) {
            chatSession.handler.post(() -> chatSession.onMessage(message));
        }
    }
}
