/*
 * Makes the tapped view selected and the stored layout unselected, so the two act as a two-way
 * choice, then enables both text views.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ExclusiveToggleListener
  implements View.OnClickListener
{
  final TextReader reader;
  private final LinearLayout layout;
  private final TextView firstView;
  private final TextView secondView;
  
  ExclusiveToggleListener(TextReader paramTextReader, LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2) {
    this.reader = paramTextReader;
    this.layout = paramLinearLayout;
    this.firstView = paramTextView1;
    this.secondView = paramTextView2;
  }
  
  public static void noOp() {}
  
  public final void onClick(View paramView)
  {
    paramView.setSelected(true);
    noOp();this.layout.setSelected(false);
    // paramView is reused as a local here. The tapped view was already selected above, so
    // reassigning it only changes which view the next calls reach.
    paramView = this.firstView;
    noOp();paramView.setEnabled(true);
    paramView = this.secondView;
    noOp();paramView.setEnabled(true);
  }
}
