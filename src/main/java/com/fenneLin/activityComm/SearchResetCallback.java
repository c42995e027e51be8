/*
 * Clears the BsGoSearch search history when the dialog button with index 0 is clicked; other
 * indexes do nothing.
 */
package com.fenneLin.activityComm;

import android.widget.FrameLayout;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import java.util.List;

final class SearchResetCallback extends SimpleDialogClickListener
{
    final BsGoSearch owner;

    // Intentionally empty.
    public static void traceStep() {}

    SearchResetCallback(BsGoSearch paramBsGoSearch)
    {
        super();
        this.owner = paramBsGoSearch;
        traceStep();
        traceStep();
    }

    @Override
    public final void onClick(Object paramObject, int paramInt)
    {
        // All four conditions must hold: button 0, a non-null history, at least one entry, and
        // BookmarkStore.isEnabled(). A null or empty history, or a disabled store, leaves both the
        // list and the layout untouched.
        if (paramInt == 0)
        {
            traceStep();
            traceStep();
            Object localObject = this.owner;
            traceStep();
            traceStep();
            if (((BsGoSearch)localObject).history != null)
            {
                localObject = this.owner;
                traceStep();
                List localList = ((BsGoSearch)localObject).history;
                traceStep();
                if (localList.size() > 0)
                {
                    traceStep();
                    if (BookmarkStore.isEnabled())
                    {
                        traceStep();
                        traceStep();
                        // The list is cleared before historyLayout loses its child views, so the
                        // data and the shown rows end up empty together.
                        this.owner.history.clear();
                        localObject = this.owner;
                        traceStep();
                        FrameLayout localFrameLayout = ((BsGoSearch)localObject).historyLayout;
                        traceStep();
                        traceStep();
                        localFrameLayout.removeAllViews();
                    }
                }
            }
        }
    }
}
