/*
 * Presenter between the chat screen and the bot. send and sendLocation build a user message map,
 * sendMessage pushes it as JSON through the BotsService client reached via AppSettingsProvider's
 * connector, and onMessage handles what arrives. Both directions end in ChatHost.syncState, so the
 * list always redraws from the stored conversation, not from the message in hand.
 */
package session;

import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import chat.ConversationConfig;

import config.BotConfig;

import connection.ServiceConnector;

import java.util.Map;

import oracle.cloud.bots.mobile.core.internals.BotsService;

import org.json.JSONObject;

import header.HeaderFragment;

import presenter.BasePresenter;

import sdk.AppSettingsProvider;
import sdk.BotSpeaker;

/** The chat screen's presenter: its model is the ChatHost, its view the ConversationConfig. */
public final class ChatSession extends BasePresenter {
    public Handler handler;
    public boolean firstStart;
    public Object extraSettings;
    public boolean active;

    public ChatSession(ChatHost model) {
        this.model = model;
    }

    public void updateConnectionStatus(int status) {
        // Without a view or a header yet, the status change is dropped, not queued.
        if (view != null) {
            HeaderFragment header = ((ConversationConfig) view).activity.headerFragment;
            if (header != null) {
                header.showStatus(status);
            }
        }
    }

    public void send(String text) {
        // Null and empty text both send nothing.
        if (!TextUtils.isEmpty(text)) {
            // Map.of throws on a null value, which the isEmpty check above rules out for text.
            sendMessage(Map.of("from", "user", "type", "text", "text", text));
        }
    }

    public void sendLocation(double latitude, double longitude) {
        // The coordinates are boxed Doubles, so for 48.5 and 2.25 the JSON carries both as
        // numbers.
        sendMessage(Map.of("from", "user", "type", "location", "latitude", latitude, "longitude", longitude));
    }

    private void sendMessage(Map<String, Object> message) {
        BotsService service = ((ServiceConnector) AppSettingsProvider.state.connector).service;
        // If the service is not bound yet or has no client, the message is dropped silently and no
        // sync runs.
        if (service != null && service.botClient != null) {
            service.botClient.send(new JSONObject(message));
            // Reloading right after the send lets the list pick up what the store now holds.
            ChatHost.syncState();
        }
    }

    /** A received message reloads the list; a bot's is spoken when speech is on. */
    public void onMessage(JSONObject message) {
        // The reload runs for every message, the user's or the bot's, before the speech checks.
        ChatHost.syncState();
        BotConfig config = AppSettingsProvider.getConfig();
        // Speech needs a bot sender, speechEnabled in the config and the feature flag all at once;
        // SpeechTest shows nothing spoken with the flag off.
        if ("bot".equals(message.optString("from")) && config != null && config.speechEnabled
                && AppSettingsProvider.featureFlags.audioResponseEnabled) {
            TextToSpeech textToSpeech = ((BotSpeaker) AppSettingsProvider.state.speaker).textToSpeech;
            if (textToSpeech != null) {
                // QUEUE_FLUSH drops anything still being spoken, so a new answer cuts off the
                // previous one.
                textToSpeech.speak(message.optString("text"), TextToSpeech.QUEUE_FLUSH, null, "bot");
            }
        }
    }
}
