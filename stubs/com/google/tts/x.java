package com.google.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the engine of an old text-to-speech add-on library (outside code, shrunk, not
 * served). It hands the work to the platform's android.speech.tts.TextToSpeech: the init status
 * goes to the ac callback, and each spoken sentence is reported to the ad callback on the main
 * thread.
 */
public class x extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    private final TextToSpeech tts;
    private final ac initCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ad doneCallback;
    private int utterances;

    public x(Context context, ac initCallback) {
        this.initCallback = initCallback;
        this.tts = new TextToSpeech(context, this);
        this.tts.setOnUtteranceProgressListener(this);
    }

    @Override
    public void onInit(int status) {
        initCallback.a(status);
    }

    /** Registers the callback told after each sentence. */
    public void a(ad callback) {
        doneCallback = callback;
    }

    /** Whether the engine's default settings override the caller's (then the rate is not set). */
    @SuppressWarnings("deprecation")
    public boolean b() {
        return tts.areDefaultsEnforced();
    }

    public int setLanguage(Locale locale) {
        return tts.setLanguage(locale);
    }

    public int setSpeechRate(float rate) {
        return tts.setSpeechRate(rate);
    }

    /** The caller's parameters name their keys in its own way; each sentence gets an id here. */
    public int speak(String text, int queueMode, HashMap<String, String> params) {
        return tts.speak(text, queueMode, null, String.valueOf(++utterances));
    }

    public int stop() {
        return tts.stop();
    }

    public void shutdown() {
        tts.shutdown();
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (doneCallback != null)
                    doneCallback.a();
            }
        });
    }

    @Override
    public void onError(String utteranceId) {
    }
}
