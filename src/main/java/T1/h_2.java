package T1;

import G0.c_2;

import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;

public final class h_2 {
    public final int version;

    public h_2(ConversationDatabase database, int version) {
        this.version = version;
    }

    public void createAllTables(c_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Conversation (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT NOT NULL)", new Object[0]);
    }
}
