/*
 * Handles one dialog answer for a rename. When the button index is 0, it calls
 * BookmarkStore.renameFile with the stored directory path and file name, then reports the outcome
 * in a toast whose text comes from AESUtils.decrypt. Unlike the remove callback, it refreshes
 * nothing afterwards.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FileActionWithNameCallback extends SimpleDialogClickListener {
    final FileSearchResult owner;
    private final String dirPath;
    /**
     * Passed as the second argument of renameFile; both fields are fixed at construction, so one
     * instance serves exactly one rename request.
     */
    private final String fileName;
    @Override
    public void onClick(Object source, int which) {
        if (which == 0) {
            // Only index 0 acts; any other value leaves BookmarkStore untouched and shows nothing.
            if (BookmarkStore.renameFile(this.dirPath, this.fileName)) {
                // The success message uses LENGTH_LONG, and its text is run through
                // AESUtils.decrypt three times in a row.
                Toast.makeText(this.owner.getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2ccdb4d0c87bac4d6d702c9c7d0ed2607ac5f65d4a22621ae27b296f697f782e5290a5154942893a10f5bd62ea859f626881111c0c85530fb88297f84e7f461043eb45c2f100aaca42408b5cdf6629ce926ae1f025bc545db8e27dd37edffd60116e01944fa0ae6ad182d560e01390debfc233c6ba62342b0aaa83727b4a20d7f1b0d9ad50801fa66b833b032f1975d1582e9a4e2a7c731c76f9cf8accaf2bc8dba0f941c46ab34c03d579d25548aadaef53dd8f7f66dd0ae7867d555cb818d7bf499bcdae8e1ea1833ea010558cccfcdf5263fe6cc85c86abec2b1c0379c9cbba89d9bebf29143a0afc4a8a2e35181425c7464ea309312d9120f657fe8f0f4e5d17acff5d9b256418c553a3848ed239e174341ab782d4c9083480702f248001d38bc68dc27cb625d5221b2bbefc11f916174565b4823a15a060cea6d92864437b8ab6dd4539212afcbbe61ae33eb89ee84bad2f78d9e18301677ef7c7d1ac7c2b9df4c780a204d42abf0cb94378f7f21d2e07463b0023429946e2787a3b550f98c12c4af0cbd612f07ed400df636a3e7d7c7a5ad002a07c1a43ec93f6da828a40de2acd237d1037b9954fc8d782f62f"))), Toast.LENGTH_LONG).show();
            } else {
                // Failure uses a shorter toast, also decrypted three times.
                Toast.makeText(this.owner.getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("54ae54876888bee4e9e42168b18198d9a4e0366b429a9b1a89fb4a0ee6ee7a210fe2b52abc352485da479f259e9aeec0ad7b2e3a70fbc9f3cd5d01ab6d6933a78ea91d689f28831e31ac1e20759f4f25b756c1a17eeea83eeee21eae5b2408687039a62e44455876c43674d646feeb5528cd80ae1cb0351d51622e25f13b659ddf9419a12b7bad3028707408bd0ceaa4ca7eb701053384adc45ceca9c82e132af8fdd3af1ffc13ccf54dceaef0102862"))), Toast.LENGTH_SHORT).show();
            }
        }

    }
    FileActionWithNameCallback(FileSearchResult owner, String dirPath, String fileName)
    {
        super();
        this.owner = owner;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
