/*
 * Handles a click on a board row in Cmcc_BsAllBoards by opening Cmcc_BsGeneralBooksList for that
 * board. The clicked BoardInfo is read from the adapter's item list, and three values go into a
 * Bundle that is handed to ActivityStack.startActivityFromTop.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.bookstore.BoardInfo;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CmccBoardClickListener
    implements AdapterView.OnItemClickListener
{
    final Cmcc_BsAllBoards owner;

    // Intentionally empty.
    public static void traceStep() {}

    CmccBoardClickListener(Cmcc_BsAllBoards paramCmcc_BsAllBoards)
    {
        this.owner = paramCmcc_BsAllBoards;
        traceStep();
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        traceStep();
        Object localObject = this.owner;
        traceStep();
        localObject = ((Cmcc_BsAllBoards)localObject).listView;
        traceStep();
        // Clicks are ignored while the PullToRefreshListView has no adapter. A non-null adapter
        // that is not a BookListAdapter makes this cast throw ClassCastException.
        localObject = (BookListAdapter)((PullToRefreshListView)localObject).getAdapter();
        if (localObject != null)
        {
            traceStep();
            traceStep();
            localObject = ((BookListAdapter)localObject).holderFactory;
            traceStep();
            traceStep();
            List localList = ((ItemHolderFactory)localObject).items;
            traceStep();
            traceStep();
            // paramInt indexes holderFactory.items unchanged, so it must line up with the item
            // list. An index past the end makes get throw IndexOutOfBoundsException.
            BoardInfo localBookInfo2 = (BoardInfo)localList.get(paramInt);
            localObject = new Bundle();
            traceStep();
            traceStep();
            // Each Bundle key is a constant string run through AESUtils.decrypt, three passes for
            // the first two keys and two for the last. The first key carries a fixed 5, the second
            // the board title, and the third the board's position field.
            String str1 = AESUtils.decrypt(AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75"));
            traceStep();
            traceStep();
            String str2 = AESUtils.decrypt(str1);
            traceStep();
            traceStep();
            ((Bundle)localObject).putInt(str2, 5);
            String str3 = AESUtils.decrypt("5af5164e3c5e90273a4670570369585d750f518156e976a9e1a125b09b8a043381a522fa2184e030bc964609e853c820172a0bd7ed210b5b9e4f26c3a7e828c114b71aa00d9c57287d11b02ef3f0d0b86b1c34977c05983324a37fe140e5bb3a25721d0eea8e007b9d4a1ac760bb497a");
            traceStep();
            String str4 = AESUtils.decrypt(str3);
            traceStep();
            String str5 = AESUtils.decrypt(str4);
            String str6 = localBookInfo2.title;
            traceStep();
            traceStep();
            ((Bundle)localObject).putString(str5, str6);
            traceStep();
            traceStep();
            String str7 = AESUtils.decrypt("d56845a677de13c7a2035390b5d1a86b328fc71d2fe34cbb9564a84e6bbeff55efb9ac715527bf2290914821821d1f14");
            traceStep();
            String str8 = AESUtils.decrypt(str7);
            int i = localBookInfo2.position;
            traceStep();
            traceStep();
            ((Bundle)localObject).putInt(str8, i);
            traceStep();
            ActivityStack.getInstance();
            // The Bundle is handed over only after all three entries are set.
            ActivityStack.startActivityFromTop(Cmcc_BsGeneralBooksList.class, (Bundle)localObject);
        }
    }
}
