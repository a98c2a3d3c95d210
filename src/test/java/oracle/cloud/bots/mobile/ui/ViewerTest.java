/*
 * Robolectric tests that check which screen opens when a bot's reply row is tapped. Each test
 * starts the chat screen and calls tap, which sends an address, clicks the newest row and reads
 * the next started activity from the shadow application. The test then checks that intent's target
 * and extras and builds the activity from it. The image test serves a PNG and then a 404 from a
 * local MockWebServer, in that order, and polls the image view until the expected pixel appears.
 * The video and page test also drives the web screen's back handling through a faked history.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import oracle.cloud.bots.mobile.ui.activity.FullScreenVideoActivity;
import oracle.cloud.bots.mobile.ui.activity.WebViewActivity;
import oracle.cloud.bots.mobile.ui.adapter.ImageActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics give Bitmap compress, decode and getPixel real pixels, which the color checks in
 * the image test rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest extends ChatHarness {
    /** Sends the address, taps the bot's row and returns what it started. */
    private Intent tap(String url) {
        send(url);
        bubble(rows().size() - 1).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads the top-left pixel of the shown bitmap. A missing drawable, or one that is not a
     * BitmapDrawable, gives 0, which matches neither expected color, so waitFor keeps polling
     * until a bitmap is set.
     */
    private static int shownColor(ImageView view) {
        Drawable shown = view.getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void anImageRowShowsTheImageOrTheErrorDrawable() throws Exception {
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (MockWebServer files = new MockWebServer()) {
            // The queue ignores paths, so the first picture request gets the PNG and the second
            // gets the 404, matching the order of the colors below.
            files.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
            files.enqueue(new MockResponse().setResponseCode(404));
            start(new Intent());
            // Each value is the pixel the image view must end up showing: blue for the served PNG,
            // and for the 404 the color expected from the error drawable.
            for (int color : new int[] {Color.BLUE, 0xFFD32F2F}) {
                // Putting the color in the path gives each pass its own address: for blue,
                // Color.BLUE is -16776961 as an int, so the path is /picture-16776961.png.
                Intent open = tap(files.url("/picture" + color + ".png").toString());
                assertEquals(ImageActivity.class.getName(), open.getComponent().getClassName());
                ImageView image = Robolectric.buildActivity(ImageActivity.class, open).setup().get().imageView;
                // The image loads asynchronously, so the test polls rather than asserting once.
                waitFor(() -> shownColor(image) == color);
            }
        }
    }

    @Test
    public void videoAndPageRowsOpenTheirScreens() {
        start(new Intent());
        Intent video = tap("https://example.com/clip.mp4");
        assertEquals(FullScreenVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://example.com/clip.mp4", video.getStringExtra("videoUrl"));
        // A tapped video must start playing from the beginning; the defaults false and -1 make a
        // missing extra fail.
        assertTrue(video.getBooleanExtra("isPlaying", false));
        assertEquals(0, video.getIntExtra("seekTime", -1));
        // Only checks that the player can be set up from this intent without throwing.
        Robolectric.buildActivity(FullScreenVideoActivity.class, video).setup();
        Intent page = tap("https://example.com/first");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("https://example.com/first", web.titleView.getText().toString());
        WebView view = web.webView;
        // Two history entries give the first back press a page to return to.
        shadowOf(view).pushEntryToHistory("https://example.com/first");
        shadowOf(view).pushEntryToHistory("https://example.com/second");
        // With two entries, back goes to the previous page instead of finishing; the second press
        // finds nothing left to go back to and finishes.
        web.onBackPressed();
        assertEquals("https://example.com/first", view.getUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
