/*
 * Keeps the conversation as a static list of JSON rows that the chat list reads, and refreshes it
 * from ConversationDatabase. syncState does the database read on the database's query executor. It
 * then swaps the list and calls refreshList on the main thread, so the adapter only sees new rows
 * there.
 */
package session;

import android.os.Handler;
import android.os.Looper;

import common.ChatPreferences;

import contract.ChatModel;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;
import oracle.cloud.bots.mobile.ui.ConversationActivity;

import org.json.JSONObject;

/** The chat session's model: the stored conversation, as the list shows it. */
public final class ChatHost implements ChatModel {
    /**
     * Shared across all ChatHost instances and replaced whole by syncState, never changed in
     * place; the tests reset it before each run.
     */
    public static List<JSONObject> messages = new ArrayList<>();
    public final ChatPreferences preferences;

    public ChatHost(ChatPreferences preferences) {
        this.preferences = preferences;
    }

    /** Reloads the stored conversation on the query executor, then refreshes the list on the main thread. */
    public static void syncState() {
        ConversationDatabase db = ConversationDatabase.instance;
        // Before the database instance exists there is nothing to load, so the call does nothing.
        if (db != null) {
            db.queryExecutor.execute(() -> {
                List<JSONObject> rows = db.getConversationDao().getAll();
                new Handler(Looper.getMainLooper()).post(() -> {
                    messages = rows;
                    // The activity is looked up when the post runs, not when the read started, so
                    // a screen recreated in between is still refreshed, and nothing happens if
                    // none is open.
                    ConversationActivity activity = ConversationActivity.currentInstance;
                    if (activity != null && activity.conversationFragment != null) {
                        activity.conversationFragment.refreshList();
                    }
                });
            });
        }
    }
}
