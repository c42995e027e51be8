/*
 * On any touch of its view, focuses the given text field, selects all of its text and asks the
 * input method manager to show the soft keyboard for it.
 */
package com.fenneLin.activityComm;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FocusSelectTouchListener implements View.OnTouchListener {
    private final EditText editText;
    final TextReader reader;

    FocusSelectTouchListener(TextReader reader, EditText editText) {
        this.reader = reader;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.editText.requestFocus();
        this.editText.selectAll();
        // The service name is a decrypted string, and the result is cast to InputMethodManager, so
        // the name has to resolve to that service.
        InputMethodManager imm = (InputMethodManager) reader.getSystemService(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("55abafdf212254550e60bb587cacdcebf4216c9d8914e85553d0a1a827ffa55534dc0884690e048e67f2706f4411078e5d79f99ce719a5a0fd6002975d3ad40717e2efa7e1a99b5b39b08277d9ea8997796d20230854e64def288d6a26e85993746c0e16dc5a270e3ef2d3a0518475de"))));
        imm.showSoftInput(this.editText, 0);
        // Returning true consumes every touch, so the view's own touch handling does not run.
        return true;
    }
}
