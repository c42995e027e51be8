/*
 * Handles a button press in the choice dialog that ZipFileView opens for one archive entry. Only
 * button 0 acts. It builds a one-element list holding a value read from that entry's map, hands
 * the list to ZipUtils or Decryptor as a file filter depending on owner.archiveMode, and then
 * starts FilePathSelect. The entry map is read at click time, so owner.entries must still hold a
 * Map at this index when the button is pressed.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.util.Decryptor;
import com.fenneLin.util.ZipUtils;

import java.util.ArrayList;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ChoiceDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Position in owner.entries of the entry this dialog was opened for; fixed when the listener
     * is built.
     */
    private final int index;
    final ZipFileView owner;

    public static void traceCall() {
    }

    ChoiceDialogListener(ZipFileView owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
        traceCall();
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Any button other than 0 returns at once: no filter is set and no activity starts.
        switch(which) {
            default: {
                return;
            }
            case 0: {
                traceCall();
                ArrayList selection = new ArrayList(1);
                traceCall();
                traceCall();
                // A ClassCastException is thrown here if the element at this index is not a Map.
                Map entry = (Map) this.owner.entries.get(this.index);
                traceCall();
                // Boolean.TRUE.equals sends a missing, null or false flag to the else branch
                // instead of throwing.
                if(Boolean.TRUE.equals(entry.get(AESUtils.decrypt("67429770b37bf56bbb28933f4ce1964a")))) {
                    traceCall();
                    String entryKey = "7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2";
                    traceCall();
                    traceCall();
                    entryKey = AESUtils.decrypt(entryKey);
                    traceCall();
                    traceCall();
                    entryKey = AESUtils.decrypt(entryKey);
                    traceCall();
                    traceCall();
                    // toString throws a NullPointerException if the map has no value under the
                    // looked-up key.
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
                    // The same list that now holds the extended value goes to collectPaths before
                    // it reaches the filter below.
                    this.owner.collectPaths(selection, entryValue);
                }
                else {
                    traceCall();
                    traceCall();
                    String entryKey = "7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2";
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
                    // Here the stored value is added to the selection as it is, with no suffix and
                    // no collectPaths call.
                    String entryValue = entry.get(entryKey).toString();
                    traceCall();
                    selection.add(entryValue);
                }

                traceCall();
                traceCall();
                traceCall();
                traceCall();
                // Mode 0 sets the ZipUtils filter and mode 1 the Decryptor filter. Any other mode
                // sets neither, but FilePathSelect is still launched.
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
                // Passes 100 as the request code and null as the last argument.
                ActivityStack.launchActivity(this.owner, FilePathSelect.class, 100, null);
                break;
            }
        }
    }
}
