// Stand-in for Room's SimpleSQLiteQuery under its generated name: SQL with its bind arguments.
package F0;

public final class d_2 {
    public final String sql;
    public final String[] args;

    public d_2(String sql, String[] args) {
        this.sql = sql;
        this.args = args;
    }
}
