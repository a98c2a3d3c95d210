/*
 * End-to-end tests of the chat flow against BotServer. They cover sends and answers, the query
 * parameters and payload the server sees, and bubble corners by side. They also cover reloading
 * the stored conversation, the database's thread and refresh rules, reconnection and its retry
 * limit, client reuse across sessions, and notifications while the screen is paused.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import connection.BotClient;
import connection.BotConnection;
import connection.ConversationHost;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.UninitializedPropertyAccessException;

import oracle.cloud.bots.mobile.core.internals.BotsService;
import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase_Impl;
import oracle.cloud.bots.mobile.ui.adapter.CustomisableLinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChatTest extends ChatHarness {
    @Test
    public void sendShowsTheUsersWordsAndTheBotsAnswers() {
        start(new Intent());
        assertEquals("Connected", status());
        send("hello");
        // This click comes after the input was already sent and must add nothing: the rows and the
        // two received messages below show that.
        activity.findViewById(R.id.send).performClick();
        send("https://example.com/docs");
        assertEquals(Arrays.asList("hello", "hello", "https://example.com/docs", "https://example.com/docs"), rows());
        // The connection URL carries channelId and userId from the config as query parameters.
        assertEquals("channel-1", bot.lastQuery.queryParameter("channelId"));
        assertEquals("user-1", bot.lastQuery.queryParameter("userId"));
        assertEquals(2, bot.received.size());
        // userId also travels inside the first sent payload as a JSON field.
        assertTrue(bot.received.get(0).contains("\"userId\":\"user-1\""));
    }

    @Test
    public void aBubbleLeavesTheTopCornerOnItsSideSquare() {
        Configuration rtl = new Configuration(app.getResources().getConfiguration());
        rtl.setLayoutDirection(new Locale("ar"));
        // An Arabic locale gives this context right-to-left layout.
        CustomisableLinearLayout right = new CustomisableLinearLayout(app.createConfigurationContext(rtl), null);
        right.setRoundedCorners(24, false);
        // In RTL with false, both right corners stay square.
        assertEquals(Arrays.asList(true, false, true, false),
                Arrays.asList(right.topLeftRounded, right.topRightRounded, right.bottomLeftRounded, right.bottomRightRounded));
        CustomisableLinearLayout left = new CustomisableLinearLayout(app, null);
        left.setRoundedCorners(24, true);
        // In LTR with true, only the top-left corner stays square.
        assertEquals(Arrays.asList(false, true, true, true),
                Arrays.asList(left.topLeftRounded, left.topRightRounded, left.bottomLeftRounded, left.bottomRightRounded));
    }

    @Test
    public void aNewChatScreenShowsTheStoredConversation() {
        start(new Intent());
        send("one");
        send("two");
        // The new screen must reload its rows from the database, since the old screen and its
        // adapter are destroyed.
        controller.pause().stop().destroy();
        open(new Intent());
        waitFor(() -> rows().size() == 4);
        assertEquals(Arrays.asList("one", "one", "two", "two"), rows());
        // The conversation is kept in a database file on disk, not only in memory.
        assertTrue(app.getDatabasePath("OracleChatBot").exists());
    }

    @Test
    public void theStoreRefusesTheMainThreadAndQueuesOneRefresh() {
        ConversationDatabase_Impl db = new ConversationDatabase_Impl();
        // Before an open helper is installed, getOpenHelper throws Kotlin's
        // UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException.class, db::getOpenHelper);
        AtomicInteger queued = new AtomicInteger();
        // This executor counts tasks and never runs them, so each queued refresh shows up in the
        // count.
        db.queryExecutor = new q.a_2() {
            @Override
            public void execute(Runnable task) {
                queued.incrementAndGet();
            }
        };
        db.internalOpenHelper = db.createOpenHelper(new B0.b_2(Robolectric.setupService(BotsService.class)));
        // A raw query from the test's main thread is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> db.rawQuery(new F0.d_2("SELECT * FROM Conversation", new String[0])));
        // Triggering invalidation twice, each time inside an open transaction, queues only one
        // refresh, as the count of 1 shows.
        for (int i = 0; i < 2; i++) {
            db.getOpenHelper().C().beginTransaction();
            db.triggerInvalidationRefresh();
        }
        assertEquals(1, queued.get());
    }

    @Test
    public void reconnectsAfterTheServerDropsTheSocket() {
        start(new Intent());
        // After the drop the status goes to Disconnected, then the client reconnects by itself and
        // sending works again.
        bot.drop();
        waitFor(() -> status().equals("Disconnected"));
        waitFor(() -> status().equals("Connected"));
        send("back again");
    }

    @Test
    public void givesUpAfterThreeTriesUntilTheNetworkOrTheScreenComesBack() throws Exception {
        start(new Intent());
        BotConnection connection = BotConnection.instance;
        for (int round = 0; round < 2; round++) {
            // Binding port 0 takes a free port, and closing it at once leaves a port nothing
            // listens on, so every retry fails.
            try (ServerSocket closed = new ServerSocket(0)) {
                connection.settings.url = "ws://localhost:" + closed.getLocalPort() + "/";
            }
            bot.drop();
            // After three failed tries the connection stops retrying and stays disconnected.
            waitFor(() -> connection.retryCount == 3 && !connection.reconnecting);
            waitFor(() -> status().equals("Disconnected"));
            assertEquals(3, connection.retryCount);
            // The URL is restored before the trigger so that the revived attempt can succeed.
            connection.settings.url = bot.url();
            // Round 0 revives the connection with a connectivity broadcast, round 1 with a pause
            // and resume of the screen.
            if (round == 0) {
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            } else {
                controller.pause().resume();
            }
            waitFor(() -> status().equals("Connected"));
        }
    }

    @Test
    public void aSecondSessionReusesTheClientAndANegativeTimeoutIsRefused() {
        // A BotsService is created and destroyed before start, so the bound one is not the first
        // instance.
        Robolectric.buildService(BotsService.class).create().destroy();
        start(new Intent());
        BotClient client = service.botClient;
        ConversationHost host = new ConversationHost();
        host.session = activity.chatSession;
        // Starting a session again with a new host keeps the same BotClient and gives it the new
        // host.
        service.startSession(config, host, host);
        waitFor(() -> status().equals("Connected"));
        assertSame(client, service.botClient);
        assertSame(host, client.host);
        // The successful reconnect leaves the retry count at 0.
        assertEquals(0, BotConnection.instance.retryCount);
        config.settings.timeout = -1;
        // A timeout of -1 makes startSession throw IllegalArgumentException with "timeout" in its
        // message.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> service.startSession(config, host, host)).getMessage().contains("timeout"));
    }

    @Test
    public void anAnswerWhileNoChatScreenIsActiveIsNotified() {
        config.notificationsEnabled = true;
        start(new Intent());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // While paused the screen is not active, so the answer becomes one notification carrying
        // the message text.
        controller.pause();
        activity.chatSession.send("ping");
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals("ping", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // Resuming the screen clears the notification.
        controller.resume();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // With notifications off, a send made while paused notifies nothing.
        config.notificationsEnabled = false;
        controller.pause();
        send("quiet");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The session stays inactive while the screen is paused.
        assertFalse(activity.chatSession.active);
    }
}
