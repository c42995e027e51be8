/*
 * Handles the export dialog's confirm button by building a filter string from three checkboxes and
 * a size limit from a seek bar. It then starts the export on the shelf. Each checked option
 * appends a decrypted piece to the filter and sets one bit in flags (1, 2, 4). With no option
 * checked, nothing is exported. A trailing '|' is dropped before a decrypted suffix closes the
 * filter.
 */
package com.fenneLin.activityComm;

import android.widget.CheckBox;
import android.widget.SeekBar;

import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ExportCallback extends SimpleDialogClickListener {
    final Bookshelf bookshelf;
    private final SeekBar seekBar;
    private final CheckBox titleOption;
    private final CheckBox authorOption;
    private final CheckBox fileOption;

    ExportCallback(Bookshelf bookshelf, SeekBar seekBar, CheckBox titleOption, CheckBox authorOption, CheckBox fileOption) {
        this.bookshelf = bookshelf;
        this.seekBar = seekBar;
        this.titleOption = titleOption;
        this.authorOption = authorOption;
        this.fileOption = fileOption;
    }

    public static void noOp() {}

    @Override
    public final void onClick(Object source, int which) {
        if (which == 0) {
            SeekBar bar = this.seekBar;
            noOp();
            // Progress is scaled by 1024, so progress 5 gives a limit of 5120.
            int sizeLimit = bar.getProgress() * 1024;
            String prefixCipher = AESUtils.decrypt("d12b0ba4f503e48b5f4663d95deda0a98ae9efaae3e99fab269b359b3fe1d6a276608d7073f2e9d00572426731a58ee1");
            noOp();
            noOp();
            String prefix = AESUtils.decrypt(prefixCipher);
            noOp();
            noOp();
            StringBuilder filter = new StringBuilder(prefix);
            // Only whether flags is above zero is used below, so the individual bits serve as an
            // "anything chosen" marker.
            int flags = 0;
            noOp();
            if (this.titleOption.isChecked()) {
                // Plain assignment works here because this is the first bit that can be set.
                flags = 1;
                noOp();
                String titleCipher = AESUtils.decrypt("4ecd76343a550ffcd6d299932eab7a680b18ea5c4fdf4e35860f2e33f7b7aafb126980bb6d18494c24bce913758f14e1");
                noOp();
                noOp();
                String titlePart = AESUtils.decrypt(titleCipher);
                noOp();
                noOp();
                filter.append(titlePart);
            }
            noOp();
            noOp();
            CheckBox authorBox = this.authorOption;
            noOp();
            noOp();
            if (authorBox.isChecked()) {
                flags |= 2;
                String authorPart = AESUtils.decrypt("42dcd6966d57f01ed674e1cd83fd01f6");
                noOp();
                filter.append(authorPart);
            }
            noOp();
            CheckBox fileBox = this.fileOption;
            noOp();
            if (fileBox.isChecked()) {
                flags |= 4;
                noOp();
                noOp();
                // This piece is decrypted three times, each output fed into the next call.
                String filePart = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe75e763d8da92acec3a761aa9b8bc7fe286cc5905966bca59db9b6eeef26fd4ec1ca80a243a6268298779b700401dc6499c413bc19e35449f0ec0b46bf2e647933dd3acb0da22c921ef5242d6c49e9ef67f21b555c22db9800cc3cbe1ce025b19ed00b585b09836df2fed4584c042ba")));
                noOp();
                noOp();
                filter.append(filePart);
            }
            // With no option checked, the method ends without exporting.
            if (flags > 0) {
                // drop the separator left behind by the last appended option
                int lastIndex = filter.length() - 1;
                noOp();
                // Only the last character is checked, so at most one separator is removed.
                if ('|' == filter.charAt(lastIndex)) {
                    noOp();
                    noOp();
                    lastIndex = filter.length() - 1;
                    noOp();
                    filter.deleteCharAt(lastIndex);
                }
                noOp();
                noOp();
                String suffix = AESUtils.decrypt("babd7556359c5b74e3dc7fff59f1ae3b");
                noOp();
                StringBuilder result = filter.append(suffix);
                noOp();
                noOp();
                Bookshelf shelf = this.bookshelf;
                noOp();
                // startExport receives the finished filter and the byte limit from the seek bar.
                Bookshelf.startExport(shelf, result.toString(), sizeLimit);
            }
        }
    }
}
