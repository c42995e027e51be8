/*
 * Opens BsBookDetail for a clicked hot book, passing the book as a Parcelable in a Bundle through
 * ActivityStack.startActivityFromTop.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.bookstore.BookMeta;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class HotbookItemClickListener
    implements AdapterView.OnItemClickListener
{
    final BsHotbooks owner;

    // Intentionally empty.
    public static void traceStep() {}

    HotbookItemClickListener(BsHotbooks paramBsHotbooks)
    {
        this.owner = paramBsHotbooks;
        traceStep();
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        traceStep();
        // The book comes from owner.books rather than the adapter. paramInt is only correct while
        // books holds the rows in the order shown, and the cast requires an MBookSimpleInfo.
        BookMeta.MBookSimpleInfo localMBookSimpleInfo = (BookMeta.MBookSimpleInfo)this.owner.books.get(paramInt);
        Bundle localBundle = new Bundle();
        // The key is a constant passed through AESUtils.decrypt three times. putParcelable accepts
        // the item because MBookSimpleInfo is Parcelable.
        String str1 = AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"));
        traceStep();
        traceStep();
        String str2 = AESUtils.decrypt(str1);
        traceStep();
        traceStep();
        localBundle.putParcelable(str2, localMBookSimpleInfo);
        traceStep();
        traceStep();
        ActivityStack.getInstance();
        traceStep();
        ActivityStack.startActivityFromTop(BsBookDetail.class, localBundle);
    }
}
