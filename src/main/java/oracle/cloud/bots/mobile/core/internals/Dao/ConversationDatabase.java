/*
 * An abstract base for the conversation database. Subclasses supply the DAO, the invalidation
 * tracker and the open helper. The base holds the helper, the query executor, migrations and
 * transaction bookkeeping. rawQuery checks that it is off the main thread and not inside an
 * inherited transaction before it queries through the helper. triggerInvalidationRefresh submits
 * the tracker's task l to the query executor only when it wins the tracker's flag.
 */
package oracle.cloud.bots.mobile.core.internals.Dao;

import B0.i_2;

import F0.b_2;
import F0.d_2;

import G0.c_2;

import android.database.Cursor;
import android.os.Looper;

import dao.ConversationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import q.a_2;

public abstract class ConversationDatabase {
    public static ConversationDatabase instance;
    public ArrayList migrations;
    public volatile c_2 cachedDatabase;
    public a_2 queryExecutor;
    public b_2 internalOpenHelper;
    /**
     * Built during field initialisation by calling the abstract createInvalidationTracker, so a
     * subclass override runs before that subclass's own fields are initialised.
     */
    public final i_2 invalidationTracker = createInvalidationTracker();
    public final LinkedHashMap typeConverterMap = new LinkedHashMap<>();
    public final ReentrantReadWriteLock transactionLock = new ReentrantReadWriteLock();
    /**
     * A non-null value on the current thread marks it as carrying a transaction context;
     * assertNotInTransaction reads it.
     */
    public final ThreadLocal transactionThreadLocal = new ThreadLocal<>();
    public final LinkedHashMap typeConverters;

    public ConversationDatabase() {
        Intrinsics.checkNotNullExpressionValue(Collections.synchronizedMap(new LinkedHashMap<>()), "synchronizedMap(mutableMapOf())");
        typeConverters = new LinkedHashMap<>();
    }

    // Walks through delegating open helpers until one of the requested type is found.
    public static Object unwrapDelegate(Class klass, b_2 openHelper) {
        if (klass.isInstance(openHelper)) {
            return openHelper;
        }
        if (openHelper instanceof B0.c_2) {
            return unwrapDelegate(klass, ((B0.c_2) openHelper).a());
        }
        // A helper that neither matches klass nor is a B0.c_2 ends the search with null.
        return null;
    }

    public abstract ConversationDao getConversationDao();

    public abstract i_2 createInvalidationTracker();

    public abstract b_2 createOpenHelper(B0.b_2 openHelperConfig);

    /**
     * Returns an empty list unless a subclass overrides it; a null argument throws from the
     * parameter check.
     */
    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return CollectionsKt.emptyList();
    }

    public Set getRequiredTypeConverterClasses() {
        return SetsKt.emptySet();
    }

    public Map getDaoMap() {
        return MapsKt.emptyMap();
    }

    /**
     * The helper's e() always runs first. When g() then returns false, compareAndSet lets only one
     * caller switch the tracker's flag e from false to true and submit task l. While the flag
     * stays true, later calls submit nothing.
     */
    public final void triggerInvalidationRefresh() {
        getOpenHelper().C().e();
        if (!getOpenHelper().C().g()) {
           i_2 invalidationTracker = this.invalidationTracker;
           if (invalidationTracker.e.compareAndSet(false, true)) {
               a_2 executor = invalidationTracker.a.queryExecutor;
               if (executor == null) {
                   // This call throws, so the throw null after it is never reached; a missing
                   // executor fails loudly instead of silently dropping the refresh.
                   Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                   throw null;
               }
               executor.execute(invalidationTracker.l);
           }
       }
    }

     /**
      * Both checks run before the query, so a call from the main thread, or from a thread holding
      * a transaction context while g() is false, throws IllegalStateException before the database
      * is touched.
      */
     public final Cursor rawQuery(d_2 supportQuery) {
       assertNotMainThread();
       assertNotInTransaction();
       return getOpenHelper().C().j(supportQuery);
    }

    /**
     * Throws when internalOpenHelper has not been assigned, which is why callers such as rawQuery
     * need no null checks of their own.
     */
    public final b_2 getOpenHelper() {
       b_2 helper = internalOpenHelper;
       if (helper == null) {
           Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
           throw null;
       }
       return helper;
    }

    public final void assertNotMainThread() {
       if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
           throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
       }
    }

    public final void assertNotInTransaction() {
       // Throws only when g() returns false and the current thread has a value in
       // transactionThreadLocal.
       if (!getOpenHelper().C().g() && this.transactionThreadLocal.get() != null) {
           throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
       }
    }

}
