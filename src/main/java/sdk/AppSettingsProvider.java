/*
 * Static entry point holding the single SdkState that the rest of the library reads. init builds
 * that state and binds the service, and later calls reach the config, the speaker and the
 * connection through it. Only getConfig and isInitialized tolerate a missing init. The other
 * accessors dereference state or BotConnection.instance directly, so they need init, and for the
 * connection calls a live connection, to have come first.
 */
package sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import config.BotConfig;

import connection.BotConnection;
import connection.ConversationHost;
import connection.ServiceConnector;

import contract.SdkState;

import oracle.cloud.bots.mobile.core.internals.BotsService;

/**
 * The library's start: init keeps the host app's config and binds BotsService, whose session the
 * ServiceConnector starts once bound.
 */
public final class AppSettingsProvider {
    public static SdkState state;
    public static final FeatureFlags featureFlags = new FeatureFlags();
    public static boolean speechPaused;

    public static void init(Application application, BotConfig config) {
        SdkState sdkState = new SdkState();
        sdkState.application = application;
        sdkState.config = config;
        sdkState.speaker = new BotSpeaker();
        ServiceConnector connector = new ServiceConnector();
        connector.host = new ConversationHost();
        sdkState.connector = connector;
        // state is assigned last, once the SdkState is complete, so isInitialized turns true only
        // after the connector and speaker exist.
        state = sdkState;
        // BIND_AUTO_CREATE creates BotsService if it is not running, and the connector is called
        // back asynchronously, so the session is not yet up when init returns.
        application.bindService(new Intent(application, BotsService.class), connector, Context.BIND_AUTO_CREATE);
    }

    public static BotConfig getConfig() {
        // Returns null instead of throwing before init, so readers such as ChatSession.onMessage
        // can test for it.
        return state == null ? null : (BotConfig) state.config;
    }

    public static boolean isInitialized() {
        return state != null;
    }

    public static void reportNotInitialized(String method) {
        Log.e("Bots", method + ": AppSettingsProvider.init has not been called.");
    }

    public static void setSpeechPaused(boolean paused) {
        speechPaused = paused;
    }

    public static void stopSpeech() {
        // Throws NullPointerException if init has not run; textToSpeech itself stays null until
        // BotSpeaker.start is called.
        TextToSpeech textToSpeech = ((BotSpeaker) state.speaker).textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public static int getConnectionStatus() {
        // Reads the shared BotConnection singleton; ChatHarness waits for the value 2 before it
        // treats the screen as connected.
        return BotConnection.instance.status;
    }

    public static void reconnect() {
        BotConnection.instance.reconnect();
    }
}
