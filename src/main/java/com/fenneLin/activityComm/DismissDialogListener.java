/*
 * Closes the reader's dialog, then either closes the book or resumes reading, depending on flags
 * fixed at construction.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class DismissDialogListener
  implements View.OnClickListener
{
  final TextReader reader;
  private final boolean firstFlag;
  private final boolean secondFlag;
  
  DismissDialogListener(TextReader paramTextReader, boolean paramBoolean1, boolean paramBoolean2) {
    this.reader = paramTextReader;
    this.firstFlag = paramBoolean1;
    this.secondFlag = paramBoolean2;
  }
  
  public static void noOp() {}
  
  public final void onClick(View paramView)
  {
    noOp();noOp();TextReader.getDialog(this.reader).dismiss();
    noOp();
    // If firstFlag is true, the book closes and secondFlag is passed through to closeBook. If it
    // is false, reading resumes and secondFlag is ignored.
    if (this.firstFlag)
    {
      TextReader localTextReader = this.reader;
      boolean bool = this.secondFlag;
      noOp();noOp();TextReader.closeBook(localTextReader, bool);
      return;
    }
    noOp();noOp();this.reader.resumeReading();
  }
}
