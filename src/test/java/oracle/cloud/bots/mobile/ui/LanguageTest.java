/*
 * Tests the language picker and two custom views. Picking a language finishes the chat and
 * relaunches it in that locale, and leaving restores the default locale. The scroll view caps its
 * height at 60% of the screen, and the layout manager stops scrolling both ways when scrolling is
 * off.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.ChatPreferences;

import java.util.Locale;

import oracle.cloud.bots.mobile.ui.adapter.CustomLinearLayoutManager;
import oracle.cloud.bots.mobile.ui.fragment.header.MaxHeightNestedScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LanguageTest extends ChatHarness {
    private static String language(ConversationActivity screen) {
        // Reads the first locale of the screen's own configuration.
        return screen.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void aPickedLanguageRelaunchesTheChatInItAndLeavingRestoresTheParent() {
        start(new Intent());
        assertEquals("en", language(activity));
        RecyclerView languages = activity.findViewById(R.id.languages);
        assertTrue(languages.getParent() instanceof MaxHeightNestedScrollView);
        RecyclerView.ViewHolder french = languages.getAdapter().createViewHolder(languages, 0);
        // Row 1 is the language the relaunch uses, French per the assert below.
        languages.getAdapter().bindViewHolder(french, 1);
        french.itemView.performClick();
        // The pick starts a relaunch intent and finishes this screen.
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        // The old screen pauses before the new one is set up, as Android orders it, so
        // currentInstance stays the new screen after the old one is destroyed.
        controller.pause();
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, relaunch).setup();
        controller.stop().destroy();
        assertSame(chat.get(), ConversationActivity.currentInstance);
        assertEquals("fr", language(chat.get()));
        chat.get().onBackPressed();
        chat.pause().stop().destroy();
        // Leaving the relaunched screen puts the default locale back to English and leaves the
        // stored parent language empty.
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("", ChatPreferences.prefs.getString("odaas_parent_app_language", null));
    }

    @Test
    public void theScrollViewCapsATallChildAtSixtyPercentOfTheScreen() {
        MaxHeightNestedScrollView scroll = new MaxHeightNestedScrollView(app, null);
        View tall = new View(app);
        // The child is far taller than any screen and is measured with no constraint.
        tall.setMinimumHeight(100000);
        scroll.addView(tall, new ViewGroup.LayoutParams(100, 100000));
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        scroll.measure(unspecified, unspecified);
        // The cap is 0.6 of the display height, truncated: a 1920 px display gives 1152.
        assertEquals((int) (app.getResources().getDisplayMetrics().heightPixels * 0.6), scroll.getMeasuredHeight());
        // A max height of 0 turns the cap off, so the child's full 100000 px is measured.
        scroll.setMaxHeight(0);
        scroll.measure(unspecified, unspecified);
        assertEquals(100000, scroll.getMeasuredHeight());
    }

    @Test
    public void theLayoutManagerScrollsNeitherWayWhenScrollingIsOff() {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager();
        // Both directions scroll by default.
        assertTrue(manager.canScrollHorizontally() && manager.canScrollVertically());
        manager.scrollEnabled = false;
        assertFalse(manager.canScrollHorizontally() || manager.canScrollVertically());
    }
}
