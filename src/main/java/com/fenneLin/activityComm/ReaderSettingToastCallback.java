/*
 * Dialog callback for ReaderSettingToast that writes a boolean flag to BookmarkStore depending on
 * the button pressed. Button 0 stores true under its key. Button 1 stores false under its own key
 * and then rewrites the text of the eighth value view so the screen matches. Any other index does
 * nothing, and the data argument is never read.
 */
package com.fenneLin.activityComm;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ReaderSettingToastCallback extends SimpleDialogClickListener {
    final ReaderSettingToast toast;

    ReaderSettingToastCallback(final ReaderSettingToast toast) {
        this.toast = toast;
    }

    @Override
    public final void onClick(Object data, int which) {
        // which is the index of the pressed button, so 0 and 1 are the only values that have any
        // effect.
        if (which == 0) {
            // Nothing on screen changes in this branch; only the stored value does.
            BookmarkStore.setBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6a5b1917fc647024f1ac2c6eb3f337d6d902c0b0c372d69fe896812e6ab6397bad1ea54b462eec58551cb5fedd971cb9858114c82c339bc20730835c70680a7d79311f5b5e4e095dbe9c67b4dbbe73f579dc891879a91c5fc10fcae9d55832da480d90bd3cb418ee9a74e351f77248fdd2ca07665015ee24d586ae033e0e7fcf97c6c5aaf4888df3cc65bb2fd4b465751ed461f656bcd0b9f8172772e11f6353a25a81ed0b2e410f13968fe69eec05bb"))), true);
        } else if (1 == which) {
            // The key here comes from a single decrypt call, unlike the triple call in the branch
            // above.
            BookmarkStore.setBoolean(AESUtils.decrypt("d84553da6b1b724401f0976078d2df2a61be23def21181361ef3080fd2143850"), false);
            // Index 7 must exist in the valueViews array, or this throws after the
            // false value is already stored.
            this.toast.valueViews[7].setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("636f25d333d149798684dcc65fe7ed070975a3c46f194a30b9f7827679a596c5154aebc9b55eda98b2a8cc223b2d26800a10d9c37d08c871c91dc698ab35c841068a4cf2fa0989cbb2d15d0e4c991fe5491db4afd842c2b6b009d97c05a0a4d56931492cfc16343fb6fe723d00fddffb"))));
        }
    }
}
