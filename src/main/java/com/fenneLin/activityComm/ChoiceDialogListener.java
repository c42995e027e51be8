package com.fenneLin.activityComm;

import android.content.DialogInterface;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.util.Decryptor;
import com.fenneLin.util.ZipUtils;

import java.util.ArrayList;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Handles the choice dialog for one archive list entry; only choice 0 does anything.
 */
final class ChoiceDialogListener implements DialogInterface.OnClickListener
{
    private final int index;
    final ZipFileView owner;

    public static void traceCall() {
    }

    /**
     * index selects the entry in the owner's list and must stay valid until the dialog is clicked.
     */
    ChoiceDialogListener(ZipFileView owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
        traceCall();
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch(which) {
            default: {
                return;
            }
            case 0: {
                traceCall();
                ArrayList selection = new ArrayList(1);
                traceCall();
                traceCall();
                // The entry is a map of fields; a missing flag or value field throws here.
                Map entry = (Map) ZipFileView.access$600(this.owner).get(this.index);
                traceCall();
                // The flag picks between a value with an added suffix, which is also passed to the
                // owner, and the plain value.
                if(((Boolean)entry.get(AESUtils.decrypt("67429770b37bf56bbb28933f4ce1964a"))).booleanValue()) {
                    traceCall();
                    String entryKey = "92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331";
                    traceCall();
                    traceCall();
                    entryKey = AESUtils.decrypt(entryKey);
                    traceCall();
                    traceCall();
                    entryKey = AESUtils.decrypt(entryKey);
                    traceCall();
                    traceCall();
                    // Here the key goes through two decryptions plus one more inline, three in
                    // total like the other branch.
                    String entryValue = entry.get(AESUtils.decrypt(entryKey)).toString();
                    traceCall();
                    traceCall();
                    StringBuilder builder = new StringBuilder(entryValue);
                    String suffix = "46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec";
                    traceCall();
                    suffix = AESUtils.decrypt(AESUtils.decrypt(suffix));
                    builder = builder.append(suffix);
                    traceCall();
                    traceCall();
                    entryValue = builder.toString();
                    selection.add(entryValue);
                    traceCall();
                    traceCall();
                    traceCall();
                    ZipFileView.access$200(this.owner, selection, entryValue);
                }
                else {
                    traceCall();
                    traceCall();
                    String entryKey = "92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331";
                    traceCall();
                    traceCall();
                    entryKey = AESUtils.decrypt(entryKey);
                    traceCall();
                    entryKey = AESUtils.decrypt(entryKey);
                    traceCall();
                    traceCall();
                    entryKey = AESUtils.decrypt(entryKey);
                    traceCall();
                    traceCall();
                    String entryValue = entry.get(entryKey).toString();
                    traceCall();
                    selection.add(entryValue);
                }

                traceCall();
                traceCall();
                traceCall();
                traceCall();
                // Mode 0 sends the selection to the zip filter, mode 1 to the decryptor filter,
                // and other modes set no filter.
                if(this.owner.archiveMode == 0) {
                    ZipUtils.setFileFilter(selection);
                }
                else {
                    traceCall();
                    traceCall();
                    if(this.owner.archiveMode == 1) {
                        traceCall();
                        Decryptor.setFileFilter(selection);
                    }
                }

                traceCall();
                traceCall();
                traceCall();
                // The file picker is launched in every mode, with request code 100.
                ActivityStack.getInstance().launchActivity(this.owner, FilePathSelect.class, 100, null);
                break;
            }
        }
    }
}
