/*
 * Draws the rows of a single-choice dialog list and keeps the owning controller's list view
 * selection in step with its checkedItems array as rows are drawn. Rows come from the given
 * strings through the select_dialog_singlechoice layout. The controller's theme field holds the
 * index of the row last marked checked.
 */
package com.fenneLin.dialog;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

final class CheckedItemAdapter extends ArrayAdapter
{

    final DialogController owner;


    CheckedItemAdapter(DialogController dialogcontroller, Context context, CharSequence acharsequence[])
    {
        super(context, R.layout.select_dialog_singlechoice, 0x1020014, acharsequence);
        owner = dialogcontroller;
    }

    public static void noOpMark()
    {
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        noOpMark();
        noOpMark();
        View view1 = super.getView(i, view, viewgroup);
        noOpMark();
        noOpMark();
        // Only a row that lies inside checkedItems and is flagged true changes the selection; a
        // null or shorter array leaves the row as the base adapter drew it.
        if(owner.checkedItems != null)
        {
            DialogController dialogcontroller = owner;
            noOpMark();
            if(dialogcontroller.checkedItems.length > i)
            {
                DialogController dialogcontroller1 = owner;
                noOpMark();
                if(dialogcontroller1.checkedItems[i])
                {
                    noOpMark();
                    ListView listview = owner.listView;
                    noOpMark();
                    DialogController dialogcontroller2 = owner;
                    noOpMark();
                    noOpMark();
                    // The previous checked index is cleared in both the list and the array before
                    // row i is checked, so at most one row holds the check. Example: with theme 0
                    // and checkedItems[2] true, drawing row 2 unchecks row 0, checks row 2 and
                    // sets theme to 2.
                    listview.setItemChecked(dialogcontroller2.theme, false);
                    boolean aflag[] = owner.checkedItems;
                    noOpMark();
                    DialogController dialogcontroller3 = owner;
                    noOpMark();
                    aflag[dialogcontroller3.theme] = false;
                    owner.listView.setItemChecked(i, true);
                    DialogController dialogcontroller4 = owner;
                    noOpMark();
                    dialogcontroller4.theme = i;
                }
            }
        }
        return view1;
    }
}
