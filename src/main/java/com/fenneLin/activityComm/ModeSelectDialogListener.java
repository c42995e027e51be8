/*
 * Dismisses its dialog, stores a read mode in ReaderSettings and applies the matching reading
 * mode. A selected layout gives readMode 2 with mode 0; otherwise it gives readMode 3 with mode 1.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.fenneLin.config.ReaderSettings;

final class ModeSelectDialogListener
  implements View.OnClickListener
{
  final TextReader reader;
  private final Dialog dialog;
  private final LinearLayout layout;
  
  ModeSelectDialogListener(TextReader paramTextReader, Dialog paramDialog, LinearLayout paramLinearLayout) {
    this.reader = paramTextReader;
    this.dialog = paramDialog;
    this.layout = paramLinearLayout;
  }
  
  public static void noOp() {}
  
  public final void onClick(View paramView)
  {
    noOp();noOp();this.dialog.dismiss();
    int i;
    noOp();noOp();if (this.layout.isSelected())
    {
      i = 0;
      ReaderSettings.readMode = 2;
    }
    else
    {
      i = 1;
      ReaderSettings.readMode = 3;
    }
    // ReaderSettings.readMode is written before applyReadingMode runs, so the setting is already
    // updated when that call starts.
    noOp();noOp();TextReader.applyReadingMode(this.reader, i);
  }
}
