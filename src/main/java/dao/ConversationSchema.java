/*
 * Holds the schema version and creates the single Conversation table.
 */
package dao;

import G0.c_2;

import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;

public final class ConversationSchema {
    public final int version;

    public ConversationSchema(ConversationDatabase database, int version) {
        this.version = version;
    }

    public void createAllTables(c_2 db) {
        // IF NOT EXISTS makes repeated calls harmless; ids autoincrement and message may not be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS Conversation (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT NOT NULL)", new Object[0]);
    }
}
