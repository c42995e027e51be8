/*
 * Starts FilePathSelect from the shelf when clicked. It goes through ActivityStack with request
 * code 100 and a bundle carrying Preferences.cachePath under a decrypted key.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.Preferences;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ImportClickListener implements View.OnClickListener {
    final Bookshelf shelf;

    ImportClickListener(Bookshelf stubBookshelf) {
        shelf = stubBookshelf;noOp();
    }

    public static void noOp() {}

    @Override
    public final void onClick(View view) {
        final Bundle b = new Bundle();noOp();noOp();
        // cachePath is read at click time, so a path changed after this listener was created is
        // still the one passed.
        b.putString(AESUtils.decrypt(AESUtils.decrypt("5c30936ab904dc447fabf809023f2b48125d043674b80527fe2f2d4eee519a22484b72466ea17899bcd309086848ab13")), Preferences.cachePath);noOp();
        noOp();ActivityStack.getInstance().launchActivity(shelf, FilePathSelect.class, 100, b);noOp();noOp();
    }
}
