/*
 * Handles the search dialog's buttons. When the first button is pressed with non-empty input, it
 * clears the reader's page state, stores the query, and starts a search, with the mode chosen by
 * the radio group.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fenneLin.dialog.SimpleDialogClickListener;

final class SearchDialogListener
extends SimpleDialogClickListener {
    final TextReader reader;
    private final EditText input;
    private final RadioGroup group;

    SearchDialogListener(TextReader textReader, EditText editText, RadioGroup radioGroup) {
        this.reader = textReader;
        this.input = editText;
        this.group = radioGroup;
    }

    @Override
    public final void onClick(Object object, int n) {
        // Only button index 0 starts a search; any other index does nothing.
        if (n == 0) {
            String string = this.input.getText().toString();
            if (string != null && string.length() > 0) {
                // Page state is reset before the new query and searchState are set, so startSearch
                // begins from a cleared state.
                this.reader.resetPageState();
                this.reader.searchText = string;
                this.reader.searchState = 1;
                // true when radio1 is checked, false for any other choice or for none.
                this.reader.startSearch(this.group.getCheckedRadioButtonId() == R.id.radio1);
            }
        }
    }
}
