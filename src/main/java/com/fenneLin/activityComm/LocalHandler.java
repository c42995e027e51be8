/*
 * Calls owner.updateCountdown for every message, whatever its what or data; built without a
 * Looper, so it runs on the looper of the thread that created it.
 */
package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

final class LocalHandler extends Handler
{
    final WizardLocal owner;

    public static void traceCall() {
    }

    LocalHandler(WizardLocal owner) {
        super();
        this.owner = owner;
    }

    public final void handleMessage(Message message) {
        traceCall();
        traceCall();
        this.owner.updateCountdown();
    }
}
