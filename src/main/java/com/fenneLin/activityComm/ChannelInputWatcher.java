/*
 * Checks the blue channel entry of a ColorPicker after each edit and passes in-range values on to
 * the picker's handler. Empty text and values outside 0 to 255 are replaced through setText on
 * blueInput, and that setText runs this watcher again on the new text. A value from 0 to 255 posts
 * message 1 or 0, chosen by the picker's updatingInputs flag. The message is handled later, on the
 * handler's looper, not inside this callback.
 */
package com.fenneLin.activityComm;

import android.text.Editable;
import android.text.TextWatcher;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Watcher for the blue field; it clamps and dispatches in the same way as the
 * green watcher.
 */
final class ChannelInputWatcher
    implements TextWatcher
{

    final ColorPicker colorPicker;

    // Intentionally does nothing.
    public static void checkpoint()
    {
    }

    ChannelInputWatcher(ColorPicker colorpicker)
    {
        colorPicker = colorpicker;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        checkpoint();
        // This covers both null and zero-length text; either one is replaced at once instead of
        // being dispatched.
        if(editable == null || editable != null && editable.toString().length() <= 0)
            colorPicker.blueInput.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("795468ee29a4e41d0ef531fb6eacd22fc529a080557227876c45bb48d8a1c5edb3d90c2d0294cb3d12e3938da0755164e1314305c7d33b64ab9262b9ef4bffbc8f14a37f6509b4b7da48780d9f96dc3c91f761ed5d9d4fb79b7cb1e8c82b349cce71bcb4297cf557eea213664c4f79fd"))));
        else
        {
            checkpoint();
            // An entry that does not parse as an int is clamped according to its sign.
            int i;
            try
            {
                i = Integer.parseInt(editable.toString());
            }
            catch(NumberFormatException numberformatexception)
            {
                // For example, "-99999999999" gives -1 and takes the low branch, while "4x" or
                // "99999999999" gives 256 and takes the high branch.
                i = editable.toString().startsWith("-") ? -1 : 256;
            }
            checkpoint();
            if(i < 0)
                colorPicker.blueInput.setText(AESUtils.decrypt(AESUtils.decrypt("6d94e7a5bbb41474914cc58b7538c0586ffd896774b63be556923a102e5eac6c9cb62a8b797707b3b6af8f236cc04404")));
            else
            if(i > 255)
            {
                checkpoint();
                checkpoint();
                colorPicker.blueInput.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("25b774df12ab605d834d1b0d84e33c46ee1cd49d2d2a72d68c1b7ae764133a3060483801f1d3379c6699c71e80d66b747c5e96af201c284a5e19c4e6f2a56cd672821186a6f7bc818bf57d28b2689c249b8d733396f0eb3c3690ff85c1e41b5bba6c1545709a35da3f31206a37b2ffe4"))));
            } else
            {
                checkpoint();
                checkpoint();
                // updatingInputs only chooses the message code; both paths queue the message in
                // the same way.
                if(colorPicker.updatingInputs)
                {
                    checkpoint();
                    checkpoint();
                    // Removing pending messages of the same code first collapses a burst of edits
                    // into one queued message, so the colour is applied once.
                    colorPicker.handler.removeMessages(1);
                    checkpoint();
                    checkpoint();
                    colorPicker.handler.sendEmptyMessage(1);
                } else
                {
                    colorPicker.handler.removeMessages(0);
                    checkpoint();
                    checkpoint();
                    colorPicker.handler.sendEmptyMessage(0);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
