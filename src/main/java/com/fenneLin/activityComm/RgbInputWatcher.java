/*
 * Checks the red channel entry of a ColorPicker after each edit. Empty text, negative numbers and
 * numbers above 255 are replaced through setText on redInput, and that setText runs this watcher
 * again on the new text. A value from 0 to 255 posts message 1 or 0 to the picker's handler,
 * depending on updatingInputs. Unlike the blue and green watchers, an unparsable entry is clamped
 * only when it is all digits.
 */
package com.fenneLin.activityComm;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class RgbInputWatcher
    implements TextWatcher
{

    final ColorPicker colorPicker;

    // Intentionally does nothing.
    public static void checkpoint()
    {
    }

    RgbInputWatcher(ColorPicker colorpicker)
    {
        colorPicker = colorpicker;
        checkpoint();
        checkpoint();
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        checkpoint();
        // Null and zero-length text are both replaced, and the method returns before any parsing.
        if(editable == null || editable != null && editable.toString().length() <= 0)
        {
            checkpoint();
            checkpoint();
            EditText text = colorPicker.redInput;
            checkpoint();
            checkpoint();
            text.setText(AESUtils.decrypt(AESUtils.decrypt("6d94e7a5bbb41474914cc58b7538c0586ffd896774b63be556923a102e5eac6c9cb62a8b797707b3b6af8f236cc04404")));
            return;
        }
        checkpoint();
        // Overflowing digit-only text such as "99999999999" is treated as above 255; other
        // non-numeric text still throws NumberFormatException here.
        int i;
        try
        {
            i = Integer.parseInt(editable.toString());
        }
        catch(NumberFormatException e)
        {
            if(!editable.toString().matches("\\d+"))
            {
                throw e;
            }
            // For example, "99999999999" reaches this line and becomes 256, so the i > 255 branch
            // replaces it.
            i = 256;
        }
        checkpoint();
        // For example, "-7" parses and is replaced here, while "300" passes on to the next check.
        if(i < 0)
        {
            checkpoint();
            checkpoint();
            EditText text = colorPicker.redInput;
            checkpoint();
            checkpoint();
            text.setText(AESUtils.decrypt(AESUtils.decrypt("6d94e7a5bbb41474914cc58b7538c0586ffd896774b63be556923a102e5eac6c9cb62a8b797707b3b6af8f236cc04404")));
            return;
        }
        checkpoint();
        if(i > 255)
        {
            checkpoint();
            EditText text = colorPicker.redInput;
            checkpoint();
            checkpoint();
            text.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("25b774df12ab605d834d1b0d84e33c46ee1cd49d2d2a72d68c1b7ae764133a3060483801f1d3379c6699c71e80d66b747c5e96af201c284a5e19c4e6f2a56cd672821186a6f7bc818bf57d28b2689c249b8d733396f0eb3c3690ff85c1e41b5bba6c1545709a35da3f31206a37b2ffe4"))));
            return;
        }
        checkpoint();
        // Every path returns right after its one action, so at most one setText or one message
        // comes from each call.
        if(colorPicker.updatingInputs)
        {
            checkpoint();
            checkpoint();
            // Clearing the pending code-1 messages before sending keeps a run of edits down to a
            // single queued update.
            colorPicker.handler.removeMessages(1);
            colorPicker.handler.sendEmptyMessage(1);
            return;
        } else
        {
            checkpoint();
            colorPicker.handler.removeMessages(0);
            colorPicker.handler.sendEmptyMessage(0);
            return;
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
