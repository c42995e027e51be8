/*
 * Dialog that forwards its data, cancel setting, title and layout work to a DialogController built
 * in the constructor from the context, the dialog itself and its window. The controller applies
 * its setup in onCreate, after the base Dialog has been created.
 */
package com.fenneLin.dialog;

import com.fenneLin.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public final class CustomDialog extends Dialog {

	DialogController delegate;


    public CustomDialog(Context context, int theme) {
        super(context, theme);

        Window window = getWindow();
        delegate = new DialogController(context, this, window);
    }

    static int getDefaultTheme() {
        return R.style.easy_dialog_style1;
    }

    public Object getData() {
        return delegate.getResult();
    }

    public void setData(Object data) {
        delegate.sendResult(data);
    }

    public void setParam(Object data) {
        delegate.setResult(data);
    }

    public void enableCancel() {
        delegate.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        delegate.apply();
    }

    /**
     * Does not call super, so the title reaches only the controller.
     */
    @Override
    public void setTitle(CharSequence title) {
        delegate.setTitle(title);
    }
    
}
