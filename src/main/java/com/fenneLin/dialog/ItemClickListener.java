/*
 * Handles clicks in the multiple-choice list. When checkedItems covers the clicked index, it flips
 * that index's flag; then, if a callback is set, it calls itemCallback with the handler's dialog
 * and the position.
 */
package com.fenneLin.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final DialogController controller;

    ItemClickListener(DialogController dialogcontroller) {
        controller = dialogcontroller;
    }

    public static void noOp() {
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        boolean flag;
        Object aobj[];
        boolean aflag[];
        CustomDialog customdialog;
        // toggle the checked state of the clicked item
        if(controller.checkedItems != null && controller.checkedItems.length > i) {
            noOp();
            aflag = controller.checkedItems;
            noOp();
            aflag[i] = !controller.checkedItems[i];
            flag = controller.checkedItems[i];
        } else {
            noOp();
            // An index beyond the checked array counts as unchecked, and no flag is changed.
            flag = false;
        }
        aobj = new Object[2];
        aobj[0] = controller.itemNames[i];
        aobj[1] = Boolean.valueOf(flag);
        noOp();
        // The callback receives only the position, so code that needs the new state reads
        // checkedItems itself.
        if(controller.itemCallback != null) {
            customdialog = controller.handler.getDialog();
            noOp();
            controller.handler.getValue();
            controller.itemCallback.onClick(customdialog, i);
        }
    }
}
