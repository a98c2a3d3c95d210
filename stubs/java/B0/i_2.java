// Stand-in for Room's InvalidationTracker under its generated name.
package B0;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;

public final class i_2 {
    public final ConversationDatabase a;
    /** A refresh is pending. */
    public final AtomicBoolean e = new AtomicBoolean(false);
    /** The refresh, which clears the pending flag. */
    public final Runnable l = () -> this.e.set(false);

    /**
     * Drops the table maps and names that Room's tracker records.
     */
    public i_2(ConversationDatabase database, Map shadowTables, Map views, String... tables) {
        this.a = database;
    }
}
