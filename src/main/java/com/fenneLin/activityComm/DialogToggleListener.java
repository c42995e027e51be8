/*
 * Dismisses its dialog, then applies reading mode 0 if the layout is selected and 1 if it is not,
 * through TextReader.applyReadingMode.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

final class DialogToggleListener
  implements View.OnClickListener
{
  final TextReader reader;
  private final Dialog dialog;
  private final LinearLayout layout;
  
  DialogToggleListener(TextReader paramTextReader, Dialog paramDialog, LinearLayout paramLinearLayout) {
    this.reader = paramTextReader;
    this.dialog = paramDialog;
    this.layout = paramLinearLayout;
  }
  
  public static void noOp() {}
  
  public final void onClick(View paramView)
  {
    noOp();
    // Dismissal comes first, so the dialog is closed before the reader changes mode; the layout's
    // selection is read after dismissal.
    this.dialog.dismiss();
    int i;
    noOp();
    if (this.layout.isSelected()) {
      i = 0;
    } else {
      i = 1;
    }
    noOp();
    TextReader.applyReadingMode(this.reader, i);
  }
}
