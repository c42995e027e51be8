/*
 * ArrayAdapter over the item names that uses the platform multiple-choice row. Each time a row
 * view is built, it marks that row checked in the controller's ListView when checkedItems says so.
 */
package com.fenneLin.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

final class MultiChoiceAdapter extends ArrayAdapter {

    final DialogController controller;

    MultiChoiceAdapter(DialogController dialogcontroller, Context context, CharSequence acharsequence[]) {
        super(context, android.R.layout.select_dialog_multichoice, android.R.id.text1, acharsequence);
        controller = dialogcontroller;
    }

    public static void noOp() {
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        view = super.getView(i, view, viewgroup);
        if(controller.checkedItems != null && controller.checkedItems.length > i) {
            noOp();
            if(controller.checkedItems[i]) {
                noOp();
                // Only true flags are pushed here; rows whose flag is false keep whatever checked
                // state the ListView already holds.
                controller.listView.setItemChecked(i, true);
            }
        }
        return view;
    }
}
