/*
 * Checks the green channel entry of a ColorPicker after each edit, in the same way as the blue
 * watcher, but writes to greenInput. Empty text and values outside 0 to 255 are replaced through
 * setText, and that setText runs this watcher again on the new text. A value from 0 to 255 posts
 * message 1 or 0 to the picker's handler, depending on updatingInputs. Its replacement for values
 * above 255 uses a different stored string from the red and blue watchers.
 */
package com.fenneLin.activityComm;

import android.text.Editable;
import android.text.TextWatcher;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ValueInputWatcher
    implements TextWatcher
{

    final ColorPicker colorPicker;

    // Intentionally does nothing.
    public static void checkpoint()
    {
    }

    ValueInputWatcher(ColorPicker colorpicker)
    {
        colorPicker = colorpicker;
        checkpoint();
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        checkpoint();
        // Only non-empty, non-null text is parsed; null or empty text goes to the else branch at
        // the end.
        if(editable != null && editable.toString().length() > 0)
        {
            // An entry that does not parse as an int is clamped according to its sign.
            int i;
            try
            {
                i = Integer.parseInt(editable.toString());
            }
            catch(NumberFormatException numberformatexception)
            {
                // For example, "-1e3" gives -1, while "abc" or "4000000000" gives 256.
                i = editable.toString().startsWith("-") ? -1 : 256;
            }
            // A value such as -1 from the catch above lands in this branch as well as any parsed
            // negative.
            if(i < 0)
                colorPicker.greenInput.setText(AESUtils.decrypt(AESUtils.decrypt("6d94e7a5bbb41474914cc58b7538c0586ffd896774b63be556923a102e5eac6c9cb62a8b797707b3b6af8f236cc04404")));
            else
            if(i > 255)
            {
                checkpoint();
                checkpoint();
                checkpoint();
                checkpoint();
                colorPicker.greenInput.setText(AESUtils.decrypt(AESUtils.decrypt("94d8a2f65082c7946775fbbfb4fe465046b60652ff86e891b852eb77ffb70568cbde95b6cd245b0c88238a88a233c26c")));
            } else
            {
                checkpoint();
                checkpoint();
                // The message code follows updatingInputs; code 1 and code 0 each replace their
                // own pending message before sending.
                if(colorPicker.updatingInputs)
                {
                    checkpoint();
                    colorPicker.handler.removeMessages(1);
                    checkpoint();
                    checkpoint();
                    checkpoint();
                    colorPicker.handler.sendEmptyMessage(1);
                } else
                {
                    checkpoint();
                    checkpoint();
                    checkpoint();
                    checkpoint();
                    colorPicker.handler.removeMessages(0);
                    checkpoint();
                    checkpoint();
                    colorPicker.handler.sendEmptyMessage(0);
                }
            }
        } else
        {
            checkpoint();
            checkpoint();
            // Empty or null text receives the same replacement string as the blue watcher uses for
            // an empty field.
            colorPicker.greenInput.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("795468ee29a4e41d0ef531fb6eacd22fc529a080557227876c45bb48d8a1c5edb3d90c2d0294cb3d12e3938da0755164e1314305c7d33b64ab9262b9ef4bffbc8f14a37f6509b4b7da48780d9f96dc3c91f761ed5d9d4fb79b7cb1e8c82b349cce71bcb4297cf557eea213664c4f79fd"))));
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
