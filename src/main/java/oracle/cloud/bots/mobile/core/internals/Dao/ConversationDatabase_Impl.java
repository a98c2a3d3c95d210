/*
 * The concrete conversation database. It lazily creates one ConversationDao per instance using
 * double-checked locking, and builds an invalidation tracker with empty maps and the name
 * "Conversation". Its open helper gets the service context, the name "OracleChatBot" and a
 * callback that carries ConversationSchema. It declares no auto migrations and no required type
 * converters, and it maps ConversationDao to an empty list.
 */
package oracle.cloud.bots.mobile.core.internals.Dao;

import B0.i_2;
import B0.o_2;

import F0.b_2;

import dao.ConversationDao;
import dao.ConversationSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import oracle.cloud.bots.mobile.core.internals.BotsService;

public final class ConversationDatabase_Impl extends ConversationDatabase {
    /**
     * volatile, so the unlocked first read in getConversationDao sees a fully constructed DAO.
     */
    public volatile ConversationDao conversationDao;

    @Override
    public final ConversationDao getConversationDao() {
        // The fast path skips the lock once the DAO exists. The second check inside synchronized
        // stops two threads from each creating one.
        if (this.conversationDao != null) {
            return this.conversationDao;
        }
        ConversationDao conversationDao;
        synchronized (this) {
            if (this.conversationDao == null) {
                this.conversationDao = new ConversationDao(this);
            }
            conversationDao = this.conversationDao;
        }
        return conversationDao;
    }

    @Override
    public final i_2 createInvalidationTracker() {
        return new i_2(this, new HashMap<>(0), new HashMap<>(0), "Conversation");
    }

    @Override
    public final b_2 createOpenHelper(B0.b_2 openHelperConfig) {
        o_2 openHelperCallback = new o_2(openHelperConfig, new ConversationSchema(this, 22));
        // openHelperConfig.a is typed as BotsService, so the helper's context is the service; a
        // null value fails the check below.
        BotsService context = openHelperConfig.a;
        Intrinsics.checkNotNullParameter(context, "context");
        return new G0.h_2(context, "OracleChatBot", openHelperCallback);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredTypeConverterClasses() {
        return new HashSet<>();
    }

    @Override
    public final Map getDaoMap() {
        HashMap map = new HashMap<>();
        map.put(ConversationDao.class, Collections.EMPTY_LIST);
        return map;
    }
}
