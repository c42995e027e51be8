package com.fenneLin.activityComm;

import android.telephony.PhoneStateListener;

/**
 * Pauses reading aloud on an incoming call and resumes once the phone is idle again.
 */
final class CallStateListener extends PhoneStateListener
{
    final PageTurner owner;

    public static void traceCall() {
    }

    CallStateListener(PageTurner owner) {
        super();
        this.owner = owner;
    }

    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch(state) {
            // State 1 is CALL_STATE_RINGING.
            case 1: {
                traceCall();
                if(this.owner.isSpeaking()) {
                    traceCall();
                    traceCall();
                    traceCall();
                    traceCall();
                    this.owner.pausePlayback(false);
                    // 5: paused by the call, to be resumed when it is over.
                    this.owner.state = 5;
                }

                break;
            }
            // State 0 is CALL_STATE_IDLE; playback resumes only when the call paused it (state 5),
            // and other states are left alone.
            case 0: {
                if(this.owner.state == 5) {
                    traceCall();
                    this.owner.resumeOrPlay();
                }

                break;
            }
        }
    }
}
