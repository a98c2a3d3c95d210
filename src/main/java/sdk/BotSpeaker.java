/*
 * Holds the TextToSpeech engine, null until start creates it; the init listener ignores the
 * status, so readers check for null.
 */
package sdk;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import config.BotConfig;

/** The speaker of bot answers. */
public final class BotSpeaker {
    public TextToSpeech textToSpeech;

    public void start(Application application, BotConfig config) {
        textToSpeech = new TextToSpeech(application, status -> { });
    }
}
