// Stand-in for Room's SupportSQLiteDatabase under its generated name, over android.database.sqlite.
package G0;

import F0.d_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    public final SQLiteDatabase db;

    public c_2(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    /** Ends the transaction. */
    public void e() {
        db.endTransaction();
    }

    /** Whether a transaction is open. */
    public boolean g() {
        return db.inTransaction();
    }

    public Cursor j(d_2 query) {
        return db.rawQuery(query.sql, query.args);
    }
}
