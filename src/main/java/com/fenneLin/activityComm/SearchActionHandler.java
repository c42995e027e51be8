/*
 * Handles the buttons of Fileman's search dialog. Button 0 copies a non-empty query into
 * fileman.pathBuilder and calls searchFiles with a flag that is true only when R.id.radio1 is
 * checked. Button 2 brings FileSearchResult up through ActivityStack, and other buttons do
 * nothing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.text.Editable;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class SearchActionHandler extends SimpleDialogClickListener {

    SearchActionHandler(Fileman fileman, EditText editText, RadioGroup radioGroup) {
        this.fileman = fileman;
        this.editText = editText;
        this.radioGroup = radioGroup;
    }


    private final Fileman fileman;
    private final EditText editText;
    private final RadioGroup radioGroup;



    @Override
    public final void onClick(Object dialog, int which) {
        if (which == 0) {
            Editable editable = editText.getText();
            String query = editable.toString();
            // An empty field leaves pathBuilder unchanged and starts no search.
            if (query != null && query.length() > 0) {
                // Clearing first makes pathBuilder hold exactly the query instead of the query
                // appended to earlier text.
                fileman.pathBuilder.setLength(0);
                fileman.pathBuilder.append(query);
                boolean optionChecked = radioGroup.getCheckedRadioButtonId() == R.id.radio1;
                fileman.searchFiles(query, optionChecked);
            }
        } else if (2 == which) {
            ActivityStack.getInstance();
            ActivityStack.openFromTop(FileSearchResult.class);
        }
    }

}
