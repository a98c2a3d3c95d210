/*
 * Checks the chat screen's lifecycle: the three fragments with their tags and ids, the prefilled
 * input, and the notification permission request. It also checks the log when init is missing.
 * Recreation, rotation and back must keep or release the right state.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import sdk.AppSettingsProvider;

public class ChatScreenTest extends ChatHarness {
    private void assertFragments() {
        Fragment[] fragments = {activity.conversationFragment, activity.footerFragment, activity.headerFragment};
        String[] tags = {"ConversationFragment", "FooterFragment", "HeaderFragment"};
        for (int i = 0; i < 3; i++) {
            assertSame(fragments[i], activity.getFragmentManager().findFragmentByTag(tags[i]));
            // The three fragments take consecutive ids starting at 0x7f0901b2, in the order
            // listed.
            assertEquals(0x7f0901b2 + i, fragments[i].getId());
        }
    }

    @Test
    public void opensWithItsFragmentsInputAndNotificationPermission() {
        config.notificationsEnabled = true;
        start(new Intent().putExtra("DEFAULT_INPUT_TEXT", "Hi there"));
        assertFragments();
        assertEquals("Hi there", activity.footerFragment.input.getText().toString());
        // With notifications enabled, the screen requests the permission with code 895.
        assertEquals(895, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void asksNothingWithoutNotificationsAndReportsAMissingInit() {
        start(new Intent());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        controller.pause();
        // Clearing state between pause and resume makes onResume find no init and log a line
        // starting with its name.
        AppSettingsProvider.state = null;
        controller.resume();
        assertTrue(ShadowLog.getLogsForTag("Bots").stream().anyMatch(log -> log.msg.startsWith("onResume")));
        // A second screen run through its whole lifecycle while state is still null must not
        // throw.
        Robolectric.buildActivity(ConversationActivity.class).setup().pause().stop().destroy();
    }

    @Test
    public void survivesRecreationAndRotationAndLeavesOnBack() {
        start(new Intent());
        activity = controller.recreate().get();
        assertFragments();
        // Sending after recreation shows that the new activity is wired to the session.
        send("again");
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Both rows, the sent text and the bot's identical answer, survive the rotation.
        assertEquals(Arrays.asList("again", "again"), rows());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Finishing the screen releases the list adapter.
        assertNull(activity.conversationFragment.listAdapter);
    }
}
