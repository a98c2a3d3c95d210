// Stand-in for Room's SupportSQLiteOpenHelper under its generated name.
package F0;

import G0.c_2;

public interface b_2 {
    /** The writable database. */
    c_2 C();
}
