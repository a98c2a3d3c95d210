package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;

import java.util.Arrays;
import java.util.Locale;

import oracle.cloud.bots.mobile.ui.adapter.CustomisableLinearLayout;

import org.junit.Test;

public class ChatTest extends ChatHarness {
    @Test
    public void sendShowsTheUsersWordsAndTheBotsAnswers() {
        start(new Intent());
        assertEquals("Connected", status());
        send("hello");
        send("https://example.com/docs");
        assertEquals(Arrays.asList("hello", "hello", "https://example.com/docs", "https://example.com/docs"), rows());
        assertEquals("channel-1", bot.lastQuery.queryParameter("channelId"));
        assertEquals("user-1", bot.lastQuery.queryParameter("userId"));
        assertTrue(bot.received.get(0).contains("\"userId\":\"user-1\""));
    }

    @Test
    public void anEmptyInputSendsNothing() {
        start(new Intent());
        activity.findViewById(R.id.send).performClick();
        waitFor(() -> true);
        assertTrue(bot.received.isEmpty());
    }

    @Test
    public void aBubbleLeavesTheTopCornerOnItsSideSquare() {
        Configuration rtl = new Configuration(app.getResources().getConfiguration());
        rtl.setLayoutDirection(new Locale("ar"));
        CustomisableLinearLayout right = new CustomisableLinearLayout(app.createConfigurationContext(rtl), null);
        right.setRoundedCorners(24, false);
        assertEquals(Arrays.asList(true, false, true, false),
                Arrays.asList(right.topLeftRounded, right.topRightRounded, right.bottomLeftRounded, right.bottomRightRounded));
        CustomisableLinearLayout left = new CustomisableLinearLayout(app, null);
        left.setRoundedCorners(24, true);
        assertEquals(Arrays.asList(false, true, true, true),
                Arrays.asList(left.topLeftRounded, left.topRightRounded, left.bottomLeftRounded, left.bottomRightRounded));
    }
}
