package com.google.android.gms.internal.measurement;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import config.BotConfig;

import h2.n_2;

import java.util.ArrayDeque;
import java.util.Queue;

/** Two roles: the speaker of bot answers, whose TextToSpeech is t, and a task's listener queue. */
public final class E1_2 {
    public Object t;
    public final Queue<n_2> listeners = new ArrayDeque<>();

    public void c(Application application, BotConfig config) {
        t = new TextToSpeech(application, status -> { });
    }

    public void j(n_2 listener) {
        listeners.add(listener);
    }
}
