/*
 * Base class for the Robolectric tests. Before each test it starts a BotServer and points a
 * BotConfig at it. After each it disables the connection and shuts the server down. Subclasses
 * call start once, which binds BotsService, runs AppSettingsProvider.init and opens the screen.
 * open and send then drive the screen, while rows, bubble and status read it back. waitFor is the
 * only synchronisation: it polls a condition while advancing the main looper.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import botserver.BotServer;

import config.BotConfig;

import connection.BotConnection;
import connection.BotSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import oracle.cloud.bots.mobile.core.internals.BotsService;
import oracle.cloud.bots.mobile.core.internals.Dao.ConversationDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sdk.AppSettingsProvider;
import session.ChatHost;

/** Runs the library as a host app does, against the stand-in bot server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ChatHarness {
    protected BotServer bot;
    protected Application app;
    protected BotConfig config = new BotConfig();
    protected BotsService service;
    protected ActivityController<ConversationActivity> controller;
    protected ConversationActivity activity;

    @Before
    public void startServer() throws Exception {
        bot = new BotServer();
        app = RuntimeEnvironment.getApplication();
        config.settings = new BotSettings();
        config.settings.url = bot.url();
        config.settings.channelId = "channel-1";
        config.settings.userId = "user-1";
        // ChatTest shows that a negative timeout is refused by startSession.
        config.settings.timeout = 5000;
        // Static state outlives a test within the same JVM, so the flag, the message list and the
        // database singleton are reset here.
        AppSettingsProvider.featureFlags.audioResponseEnabled = false;
        ChatHost.messages = new ArrayList<>();
        ConversationDatabase.instance = null;
    }

    @After
    public void stopServer() throws Exception {
        // The connection is disabled before the socket is dropped so that no retry starts against
        // a server that is shutting down.
        BotConnection.instance.setEnabled(false);
        bot.drop();
        bot.server.shutdown();
    }

    /** AppSettingsProvider.init, BotsService bound as Android binds it, then the chat screen. */
    protected void start(Intent intent) {
        service = Robolectric.setupService(BotsService.class);
        // Registering this service's binder makes the bindService call inside init connect to this
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BotsService.class), service.onBind(null));
        // init must follow the registration, since it calls bindService.
        AppSettingsProvider.init(app, config);
        open(intent);
    }

    protected void open(Intent intent) {
        controller = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        activity = controller.get();
        // Waiting for status 2, which shows as Connected, means sends made afterwards reach the
        // bot.
        waitFor(() -> AppSettingsProvider.getConnectionStatus() == 2);
    }

    protected void send(String text) {
        // Each send adds the user's row and the bot's answer, so from 0 rows it waits for 2.
        int rows = rows().size();
        activity.footerFragment.input.setText(text);
        activity.findViewById(R.id.send).performClick();
        waitFor(() -> rows().size() == rows + 2);
    }

    /** Idles the main looper, its clock shared with background threads, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 300 rounds, each 100 ms of looper time plus a 10 ms real pause: about 3 s real
        // and 30 s looper time before giving up.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real pause lets server and database threads make progress between looper steps.
            LockSupport.parkNanos(10_000_000);
        }
        // The condition is checked once more so that a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The text of each row as the conversation list binds it. */
    protected List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = ConversationActivity.currentInstance.conversationFragment.list;
        // A list without an adapter yields no rows, and the item count is reread on every step.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // The first child of each bubble is taken as the TextView holding the row's text.
            rows.add(((TextView) bubble(i).getChildAt(0)).getText().toString());
        }
        return rows;
    }

    /** The bubble of row i. */
    protected static ViewGroup bubble(int i) {
        RecyclerView list = ConversationActivity.currentInstance.conversationFragment.list;
        // A fresh holder of view type 0 is bound instead of reading the on-screen child, so rows
        // scrolled off screen are read too.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, i);
        // The bubble is the first child of the row's root view.
        return (ViewGroup) ((ViewGroup) row.itemView).getChildAt(0);
    }

    protected String status() {
        return ((TextView) activity.findViewById(R.id.header_status)).getText().toString();
    }
}
