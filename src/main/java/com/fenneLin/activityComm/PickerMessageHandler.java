/*
 * Turns queued ColorPicker messages into colour updates. Message code 1 calls
 * applyInputColor(true); every other code, including the 0 that the input watchers post, calls
 * applyInputColor(false).
 */
package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

final class PickerMessageHandler extends Handler
{

    final ColorPicker colorPicker;

    // Intentionally does nothing.
    public static void checkpoint()
    {
    }

    PickerMessageHandler(ColorPicker colorpicker)
    {
        colorPicker = colorpicker;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            checkpoint();
            checkpoint();
            checkpoint();
            colorPicker.applyInputColor(true);
        } else
        {
            checkpoint();
            checkpoint();
            colorPicker.applyInputColor(false);
        }
    }

}
