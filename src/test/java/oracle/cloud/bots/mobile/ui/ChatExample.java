/*
 * A runnable demonstration built on ChatHarness. It starts the chat with prefilled input, sends it
 * and waits for two rows. It then prints the status and rows and renders the window into a PNG.
 */
package oracle.cloud.bots.mobile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: mvn test -Dtest=ChatExample [-Dsay=...]. Opens the chat screen against the stand-in
 * bot server, presses Send, prints the status and the rows, and saves target/chat.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatExample extends ChatHarness {
    @Test
    public void run() throws Exception {
        // DEFAULT_INPUT_TEXT prefills the input box, so the click below sends that text; -Dsay
        // overrides it.
        start(new Intent().putExtra("DEFAULT_INPUT_TEXT", System.getProperty("say", "Hello, bot!")));
        activity.findViewById(R.id.send).performClick();
        // Two rows are the user's message and the bot's answer to it.
        waitFor(() -> rows().size() == 2);
        System.out.println("Status: " + status());
        for (String row : rows()) {
            System.out.println("Row: " + row);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view into the bitmap gives real pixels because of the NATIVE graphics
        // mode.
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/chat.png")) {
            // The quality argument of 100 is ignored for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
