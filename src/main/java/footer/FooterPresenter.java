/*
 * Runs voice input for the footer. startListening replaces any earlier recognizer, and each voice
 * session ends in stopListening, which destroys the recognizer and re-enables input through ended.
 * Speech start locks the input, and RMS updates feed a sliding window of 32 levels to the
 * visualizer. The first recognised result is sent through the footer's session.
 */
package footer;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import presenter.BasePresenter;

/**
 * Listens to the user's voice through SpeechRecognizer: levels go to the visualizer and the
 * recognised text is sent.
 */
public final class FooterPresenter extends BasePresenter implements RecognitionListener {
    public final VoiceState voiceState = new VoiceState();
    private final Float[] levels = new Float[32];
    private SpeechRecognizer recognizer;

    public static final class VoiceState {
        public boolean recording;
    }

    public FooterPresenter() {
        // Float array elements start null, so they are filled with 0 before the visualizer reads
        // them.
        Arrays.fill(levels, 0f);
    }

    private FooterFragment footer() {
        // Assumes view is the FooterFragment that set it in onCreateView.
        return (FooterFragment) view;
    }

    public void startListening() {
        // Stopping first keeps a single recognizer alive, and also resets the flags and re-enables
        // input.
        stopListening();
        recognizer = SpeechRecognizer.createSpeechRecognizer(footer().getActivity());
        recognizer.setRecognitionListener(this);
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
        ((FooterModel) model).listening = true;
    }

    public void stopListening() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        ended();
    }

    /**
     * Shared reset for stop, results and errors: it clears both flags and unlocks the input.
     */
    private void ended() {
        ((FooterModel) model).listening = false;
        voiceState.recording = false;
        footer().setInputEnabled(true);
    }

    @Override
    public void onBeginningOfSpeech() {
        voiceState.recording = true;
        footer().setInputEnabled(false);
    }

    /** Shifts the level in, scaled from about 0 to 10 dB to the 40 to 110 range that the visualizer draws. */
    @Override
    public void onRmsChanged(float rmsdB) {
        // The oldest level drops off the front and the newest lands at the end.
        System.arraycopy(levels, 1, levels, 0, levels.length - 1);
        // Examples: 0 dB gives 40, 5 dB gives 75 and 10 dB gives 110.
        levels[levels.length - 1] = 40 + 7 * rmsdB;
        footer().visualizer.setAmplitudeList(levels);
        footer().visualizer.invalidate();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Stops before sending so input is enabled again; the first entry is the one sent, and an
        // empty or missing list sends nothing.
        stopListening();
        if (texts != null && !texts.isEmpty()) {
            footer().session.send(texts.get(0));
        }
    }

    @Override
    public void onError(int error) {
        // Any error ends the voice session and re-enables input.
        stopListening();
    }

    @Override
    public void onEndOfSpeech() {
        // Only the recording flag clears here; input stays locked until results or an error call
        // stopListening.
        voiceState.recording = false;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
