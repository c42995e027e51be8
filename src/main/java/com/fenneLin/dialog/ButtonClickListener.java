/*
 * Every dialog button uses this click handler: it sends a copy of the Message stored in the
 * button's tag, then posts message -1 to the controller's handler when the controller's cancelable
 * flag is set.
 */
package com.fenneLin.dialog;

import android.os.Message;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener {

    final DialogController controller;

    ButtonClickListener(DialogController dialogcontroller) {
        controller = dialogcontroller;
    }

    public static void noOp() {
    }

    @Override
    public final void onClick(View view) {
        Message message = (Message)view.getTag();
        if(message != null) {
            noOp();
            // The copy leaves the tagged Message in place, because the queue recycles a message
            // once it has been delivered, and the same button can be clicked again.
            message = Message.obtain(message);
            noOp();
            message.sendToTarget();
        }
        if(controller.cancelable)
            controller.handler.obtainMessage(-1).sendToTarget();
    }
}
