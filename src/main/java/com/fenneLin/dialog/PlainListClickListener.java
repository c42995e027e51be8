/*
 * Forwards a tap on a row of a plain dialog list to the controller's itemCallback, passing the
 * dialog held by the controller's handler and the row position. With no callback set, the tap does
 * nothing.
 */
package com.fenneLin.dialog;

import android.view.View;
import android.widget.AdapterView;

final class PlainListClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final DialogController owner;


    PlainListClickListener(DialogController dialogcontroller)
    {
        owner = dialogcontroller;
    }

    public static void noOpDispatch()
    {
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        noOpDispatch();
        noOpDispatch();
        DialogController dialogcontroller = owner;
        noOpDispatch();
        noOpDispatch();
        if(dialogcontroller.itemCallback != null)
        {
            noOpDispatch();
            noOpDispatch();
            DialogController dialogcontroller1 = owner;
            noOpDispatch();
            noOpDispatch();
            OnDialogClickListener ondialogclicklistener = dialogcontroller1.itemCallback;
            noOpDispatch();
            DialogController dialogcontroller2 = owner;
            noOpDispatch();
            noOpDispatch();
            DialogHandler dialoghandler = dialogcontroller2.handler;
            noOpDispatch();
            noOpDispatch();
            // The dialog comes from a weak reference and can be null once collected. getValue on
            // the next line expects the handler's value to be set.
            CustomDialog customdialog = dialoghandler.getDialog();
            owner.handler.getValue();
            noOpDispatch();
            noOpDispatch();
            ondialogclicklistener.onClick(customdialog, i);
        }
    }
}
