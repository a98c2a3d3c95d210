// Stand-in for Room's framework open helper under its generated name, a SQLiteOpenHelper.
package G0;

import B0.o_2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class h_2 extends SQLiteOpenHelper implements F0.b_2 {
    private final o_2 callback;

    public h_2(Context context, String name, o_2 callback) {
        super(context, name, null, callback.schema.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new c_2(db));
    }

    /**
     * Does nothing on upgrade; Room runs migrations or throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public c_2 C() {
        return new c_2(getWritableDatabase());
    }
}
