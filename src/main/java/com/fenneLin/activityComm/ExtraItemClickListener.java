/*
 * Acts on the option chosen in a popup for one saved entry of an ExtraReader list, the entry whose
 * position is fixed at construction as index. Option 0 makes that entry the reader's selection
 * (itemCount) and refreshes activities with its value. Option 1 deletes it from BookmarkStore,
 * from typeOneItems and from disk, but refuses to delete the selected entry or the entry at
 * position 0. Both paths redraw the list in the first page view.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.views.PullToRefreshListView;

import java.io.File;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ExtraItemClickListener implements AdapterView.OnItemClickListener {
    final ExtraReader reader;
    private final int index;

    ExtraItemClickListener(ExtraReader extraReader, int i) {
        this.reader = extraReader;
        this.index = i;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ((Dialog) adapterView.getTag()).dismiss();
        // The popup keeps its Dialog in the list's tag and closes it before any option runs;
        // positions other than 0 and 1 do nothing more.
        if (i == 0) {
            // Choosing the entry that is already selected skips the refresh.
            if (this.reader.itemCount != this.index) {
                this.reader.itemCount = this.index;
                ((BookListAdapter) ((PullToRefreshListView) ExtraReader.getPageViews(this.reader).get(0)).getAdapter()).notifyDataSetChanged();
                // Position 0 refreshes with a fixed string rather than with a value read from
                // typeOneItems.
                if (this.reader.itemCount == 0) {
                    MyApplication.getInstance();
                    MyApplication.refreshActivities(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c1a1c4f176d9c3c1d7c2e328c3af6fcffd1d29dd98c63c92918e3245b1b437458d8dd51720b395a1c94a996d654ed816ac9f6fb839304f4d4c7e09ffd7b57cbe85a9992dc96df7948561d1554c55e2f9ebb780ecd31cb80a1d18171bb67a1ec9857a4759a7813988a1563561bd509a9"))));
                } else {
                    String value = (String) ((Map) this.reader.typeOneItems.get(this.reader.itemCount)).get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
                    MyApplication.getInstance();
                    MyApplication.refreshActivities(value);
                }
            }
        } else if (i == 1) {
            if (this.reader.itemCount == this.index) {
                Toast.makeText(this.reader, AESUtils.decrypt(AESUtils.decrypt("41f55c0e77765fccb4c889a305f4b11a785c19e49ce37084cc52bab3a4866e581f3aeb88b1519ec2db5de2a97934aa3f569e126f84d16dbaac6d153d48499f7f2236941ec3e3cbdf060ec7716c489a9807d8ac886e4b2cc4e2ab68f64e12a7ff287f517e049c149ee5f26388d1dcfee9")), 0).show();
            } else if (this.index == 0) {
                Toast.makeText(this.reader, AESUtils.decrypt(AESUtils.decrypt("c5e557518602a9264725ede5a41fc0da65f5639f49ef5c6df72b7d7b4f00a5311a20f1eabb91cea6979ef561577c6974c12252937af0c45f5508cd566886420b2c9c66a406a0cf7e0a3e277b03264403")), 0).show();
            } else if (BookmarkStore.deleteEntry((String) ((Map) this.reader.typeOneItems.get(this.index)).get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))))) {
                Map removed = (Map) this.reader.typeOneItems.remove(this.index);
                // The file path is the download directory, then the entry's value under the same
                // key read when selecting, then a fixed suffix.
                new File(ExtraReader.getDownloadDir(this.reader) + (String) removed.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b")) + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cb0c47b0913aed476f630ffd1ed97da3f413115a8136bf548c5e3a2452681cbbc861949f3c2ce0f0a93bf9d680d00d74ed115b5ae2c33cee84d1a22c4045bc706dd805edfd5a0328eb5f06a63bd3255098f1284028514c4e572995ad0f1f5a054063109925ff43eb1723605675c9843a")))).delete();
                // Keep the selection pointing at the same item after the removal
                if (this.index < this.reader.itemCount) {
                    // For example, with itemCount 3, removing index 1 shifts the selected entry to
                    // position 2 and itemCount becomes 2; removing index 4 leaves it at 3.
                    this.reader.itemCount = this.reader.itemCount - 1;
                }
                ((BookListAdapter) ((PullToRefreshListView) ExtraReader.getPageViews(this.reader).get(0)).getAdapter()).notifyDataSetChanged();
            }
        }
    }
}
