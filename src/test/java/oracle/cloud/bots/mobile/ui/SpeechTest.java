/*
 * Speech tests. With speechEnabled and the feature flag on, bot answers are spoken and recognised
 * speech is sent as a message. The microphone, recording state, visualizer amplitude, pause and
 * shutdown are checked along the way. With the flag off no engine is created, and the visualizer's
 * bar geometry is checked on its own.
 */
package oracle.cloud.bots.mobile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import footer.FooterFragment;
import footer.FooterModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cloud.bots.mobile.ui.fragment.footer.VisualizerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import sdk.AppSettingsProvider;
import sdk.BotSpeaker;

public class SpeechTest extends ChatHarness {
    private TextToSpeech speaker() {
        return ((BotSpeaker) AppSettingsProvider.state.speaker).textToSpeech;
    }

    @Test
    public void answersAreSpokenAndTheUsersVoiceIsSent() {
        config.speechEnabled = true;
        AppSettingsProvider.featureFlags.audioResponseEnabled = true;
        start(new Intent());
        send("hello");
        // The bot's answer to "hello" is the text that gets spoken.
        assertEquals("hello", shadowOf(speaker()).getLastSpokenText());
        FooterFragment footer = activity.footerFragment;
        activity.findViewById(R.id.mic).performClick();
        assertTrue(((FooterModel) footer.presenter.model).isListening());
        footer.presenter.onBeginningOfSpeech();
        assertTrue(footer.presenter.voiceState.recording);
        // The text input is disabled while recording.
        assertFalse(footer.input.isEnabled());
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnRmsChanged(10f);
        // An RMS of 10 lands as 110 at index 31 of the amplitudes.
        assertEquals(110f, footer.visualizer.amplitudes[31], 0.01f);
        controller.pause();
        // Pausing sets speechPaused and stops listening.
        assertTrue(AppSettingsProvider.speechPaused);
        assertFalse(((FooterModel) footer.presenter.model).isListening());
        controller.resume();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("spoken words")));
        // Results delivered after resume are sent as a message, so the spoken words end up as the
        // fourth row.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        waitFor(() -> rows().size() == 4);
        assertEquals("spoken words", rows().get(3));
        controller.pause().stop().destroy();
        // Destroying the screen shuts the engine down.
        assertTrue(shadowOf(speaker()).isShutdown());
    }

    @Test
    public void withTheFeatureFlagOffNothingIsSpoken() {
        config.speechEnabled = true;
        start(new Intent());
        send("hello");
        // With the flag off the engine is never created, and a log line mentions the feature flag.
        assertNull(speaker());
        assertTrue(ShadowLog.getLogsForTag("Bots").stream().anyMatch(log -> log.msg.contains("feature flag")));
    }

    @Test
    public void barsScaleFromFortyToOneHundredAndTen() {
        VisualizerView view = new VisualizerView(app, null);
        // The bar width is the window width dimension minus 256, split over 32 bars in whole
        // pixels.
        assertEquals(((int) app.getResources().getDimension(R.dimen.default_window_width) - 256) / 32, VisualizerView.barWidth);
        List<Float> tops = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                tops.add(stopY);
            }
        };
        // A height of 100 sets the drawing area the bars are scaled into.
        view.onSizeChanged(0, 100, 0, 0);
        view.setAmplitudeList(new Float[] {10f, 75f, 200f});
        view.onDraw(canvas);
        // Amplitudes 10, 75 and 200 give tops 49, 25 and 0: a larger amplitude draws higher,
        // stopping at the top edge.
        assertEquals(Arrays.asList(49f, 25f, 0f), tops);
    }
}
