/*
 * Writes and reads the Conversation table that ConversationSchema creates, keeping each message as
 * its JSON text. Inserts come from MessageHandler.save on the database's query executor, and
 * getAll rebuilds JSONObjects in id order.
 */
package dao;

import F0.d_2;

import G0.c_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/** The Conversation table: one JSON message a row, in the order stored. */
public final class ConversationDao {
    private final ConversationDatabase db;

    public ConversationDao(ConversationDatabase db) {
        this.db = db;
    }

    public void insert(String message) {
        // Gets a database handle from the open helper and runs the insert inside a transaction.
        c_2 database = db.getOpenHelper().C();
        database.beginTransaction();
        try {
            database.execSQL("INSERT INTO Conversation (message) VALUES (?)", new Object[] {message});
            database.setTransactionSuccessful();
        } finally {
            // Placed in finally, so invalidation runs even when the insert throws.
            db.triggerInvalidationRefresh();
        }
    }

    public List<JSONObject> getAll() {
        List<JSONObject> rows = new ArrayList<>();
        // ORDER BY id returns rows in insert order because ids autoincrement; try-with-resources
        // closes the cursor, and an empty table gives an empty list.
        try (Cursor cursor = db.rawQuery(new d_2("SELECT message FROM Conversation ORDER BY id", new String[0]))) {
            while (cursor.moveToNext()) {
                rows.add(new JSONObject(cursor.getString(0)));
            }
        } catch (JSONException e) {
            // A stored row that is not valid JSON aborts the whole read.
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
