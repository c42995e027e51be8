/*
 * Runs dialog actions on the handler's thread. A message whose what is -1 dismisses the dialog;
 * any other message passes the dialog's data and the what code to the OnDialogClickListener
 * carried in message.obj. The dialog and an extra value are both held through weak references, so
 * either can be collected while messages are pending, and get() then yields null.
 */
package com.fenneLin.dialog;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class DialogHandler extends Handler
{

    private WeakReference valueRef;
    private WeakReference dialogRef;

    public DialogHandler(CustomDialog customdialog)
    {
        super();
        noOpLink();
        noOpLink();
        dialogRef = new WeakReference(customdialog);
    }

    public static void noOpLink()
    {
    }

    /**
     * Expects setValue to have run first, since valueRef stays null until then.
     */
    public final Object getValue()
    {
        noOpLink();
        return valueRef.get();
    }

    public final void setValue(Object obj)
    {
        noOpLink();
        noOpLink();
        valueRef = new WeakReference(obj);
    }

    /**
     * Returns null once the dialog has been garbage collected.
     */
    public final CustomDialog getDialog()
    {
        noOpLink();
        noOpLink();
        WeakReference weakreference = dialogRef;
        noOpLink();
        noOpLink();
        return (CustomDialog)weakreference.get();
    }

    @Override
    public final void handleMessage(Message message)
    {
        int i = message.what;
        switch(i)
        {
        // -1 closes the dialog; any other code is passed to the listener in message.obj
        case -1: 
            noOpLink();
            noOpLink();
            WeakReference weakreference2 = dialogRef;
            noOpLink();
            ((CustomDialog)weakreference2.get()).dismiss();
            break;

        default:
            OnDialogClickListener ondialogclicklistener;
            WeakReference weakreference;
            CustomDialog customdialog;
            Object obj;
            noOpLink();
            // For any code other than -1, message.obj must hold an OnDialogClickListener or this
            // cast fails.
            ondialogclicklistener = (OnDialogClickListener)message.obj;
            weakreference = dialogRef;
            noOpLink();
            noOpLink();
            weakreference.get();
            noOpLink();
            if(valueRef != null)
            {
                noOpLink();
                noOpLink();
                valueRef.get();
            }
            noOpLink();
            noOpLink();
            WeakReference weakreference1 = dialogRef;
            noOpLink();
            noOpLink();
            customdialog = (CustomDialog)weakreference1.get();
            noOpLink();
            noOpLink();
            obj = customdialog.getData();
            i = message.what;
            noOpLink();
            ondialogclicklistener.onClick(obj, i);
            break;
        }
    }
}
