package com.quararex.tts.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the outside speech service app the reader binds to (it can't be had): a Service,
 * declared in the manifest for the reader's bind action, that speaks each submitted task through
 * the platform's TextToSpeech and broadcasts each task's start and end in the form the reader's
 * PlaybackStateReceiver listens for (action, task key, status).
 */
public class TtsPlaybackService extends Service implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private int initStatus = 1;
    private final List<TtsTask> pending = new ArrayList<TtsTask>();

    private final TtsServiceStub binder = new TtsServiceStub() {
        public IBinder asBinder() {
            return this;
        }

        /** 0: ready (or getting ready); -1: the engine failed to start. */
        public int getCount() {
            return initStatus == TextToSpeech.ERROR ? -1 : 0;
        }

        public int submit(TtsTask task) {
            synchronized (pending) {
                if (initStatus != TextToSpeech.SUCCESS) {
                    pending.add(task);
                    return 0;
                }
            }
            speak(task);
            return 0;
        }

        /** Whatever the task, speaking stops and nothing waits. */
        public int removeTask(String id) {
            synchronized (pending) {
                pending.clear();
            }
            tts.stop();
            return 0;
        }

        public int getTaskState(String id) {
            return tts.isSpeaking() ? 1 : 0;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        tts = new TextToSpeech(this, this);
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            public void onStart(String id) {
                report(id, TtsConfig.STATUS_START);
            }

            public void onDone(String id) {
                report(id, TtsConfig.STATUS_END);
            }

            public void onError(String id) {
                sendBroadcast(new Intent(TtsConfig.ACTION_ERROR));
            }
        });
    }

    @Override
    public void onInit(int status) {
        List<TtsTask> waiting;
        synchronized (pending) {
            initStatus = status;
            waiting = new ArrayList<TtsTask>(pending);
            pending.clear();
        }
        if (status == TextToSpeech.SUCCESS) {
            for (TtsTask task : waiting)
                speak(task);
        }
    }

    /** The utterance id carries the task's key back into the broadcast. */
    private void speak(TtsTask task) {
        tts.speak(task.text, TextToSpeech.QUEUE_ADD, null, String.valueOf(task.timestamp));
    }

    private void report(String id, String status) {
        Intent intent = new Intent(AESUtils.decrypt("e47b88988ffdb5977909685aba2b38af1113d5474d42c6e2159b8ecd7e20fa94"));
        intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3"))), Long.parseLong(id));
        intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ea8c66eda26632df242c7e8278e2b3aba26ed9870805c358888ac4c0d4df4810b211dc915787d052e05273d7a9fbfc7ac2fe1374fbf6ce3ebfd5f5e674d045dc04505ff5c553508ec73a7de681495fe8122b1c63b2ab096b4c7e38182d051dc17ce9a608fb5769b11a29ba59e114d606"))), status);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }
}
