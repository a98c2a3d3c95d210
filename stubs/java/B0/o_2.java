// Stand-in for Room's RoomOpenHelper under its generated name: creates the schema when the database is created.
package B0;

import G0.c_2;

import dao.ConversationSchema;

public final class o_2 {
    public final ConversationSchema schema;

    public o_2(b_2 config, ConversationSchema schema) {
        this.schema = schema;
    }

    /**
     * Unlike Room, writes no identity hash.
     */
    public void onCreate(c_2 db) {
        schema.createAllTables(db);
    }
}
