/*
 * Handles taps on the rows of a dialog's choice list. It moves the single check to the tapped row
 * in the controller's checkedItems array, then reports the tap to the controller's itemCallback
 * along with the dialog held by the handler. The controller's theme field carries the index that
 * was checked before the tap.
 */
package com.fenneLin.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ItemCheckListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final DialogController owner;


    ItemCheckListener(DialogController dialogcontroller)
    {
        owner = dialogcontroller;
        noOpTrack();
        noOpTrack();
    }

    public static void noOpTrack()
    {
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Object aobj[] = new Object[2];
        boolean flag = false;
        noOpTrack();
        noOpTrack();
        if(owner.checkedItems != null)
        {
            noOpTrack();
            noOpTrack();
            // A tap beyond the end of the array leaves every check unchanged and flag stays false.
            if(owner.checkedItems.length > i)
            {
                noOpTrack();
                boolean aflag[] = owner.checkedItems;
                noOpTrack();
                noOpTrack();
                // Because the old index is cleared before the toggle, a tap on the row already
                // checked leaves it checked: with theme 3 and i 3, entry 3 becomes false, then
                // !false, so true. A tap on unchecked row 1 with theme 3 clears entry 3 and sets
                // entry 1.
                aflag[owner.theme] = false;
                DialogController dialogcontroller = owner;
                noOpTrack();
                boolean aflag1[] = dialogcontroller.checkedItems;
                DialogController dialogcontroller1 = owner;
                noOpTrack();
                aflag1[i] = !dialogcontroller1.checkedItems[i];
                noOpTrack();
                noOpTrack();
                DialogController dialogcontroller2 = owner;
                noOpTrack();
                noOpTrack();
                dialogcontroller2.theme = i;
                noOpTrack();
                DialogController dialogcontroller3 = owner;
                noOpTrack();
                noOpTrack();
                flag = dialogcontroller3.checkedItems[i];
            }
        }
        noOpTrack();
        noOpTrack();
        // itemNames must have an entry at i even when checkedItems is null or shorter.
        aobj[0] = owner.itemNames[i];
        noOpTrack();
        noOpTrack();
        aobj[1] = flag;
        noOpTrack();
        noOpTrack();
        if(owner.itemCallback != null)
        {
            noOpTrack();
            DialogController dialogcontroller4 = owner;
            noOpTrack();
            noOpTrack();
            OnDialogClickListener ondialogclicklistener = dialogcontroller4.itemCallback;
            noOpTrack();
            DialogController dialogcontroller5 = owner;
            noOpTrack();
            noOpTrack();
            DialogHandler dialoghandler = dialogcontroller5.handler;
            noOpTrack();
            noOpTrack();
            CustomDialog customdialog = dialoghandler.getDialog();
            noOpTrack();
            // getValue expects the handler's value to be set already.
            owner.handler.getValue();
            ondialogclicklistener.onClick(customdialog, i);
        }
    }
}
