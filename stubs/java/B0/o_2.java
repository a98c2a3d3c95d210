// Stand-in for Room's RoomOpenHelper under its generated name: creates the schema when the database is created.
package B0;

import G0.c_2;

import T1.h_2;

public final class o_2 {
    public final h_2 schema;

    public o_2(b_2 config, h_2 schema) {
        this.schema = schema;
    }

    public void onCreate(c_2 db) {
        schema.createAllTables(db);
    }
}
