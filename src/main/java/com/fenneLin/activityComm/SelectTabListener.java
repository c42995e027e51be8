/*
 * Selects the tapped view, unselects the stored layout, then enables both text views; it takes the
 * same steps as ExclusiveToggleListener.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SelectTabListener
  implements View.OnClickListener
{
  final TextReader reader;
  private final LinearLayout layout;
  private final TextView firstView;
  private final TextView secondView;
  
  SelectTabListener(TextReader paramTextReader, LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2) {
    this.reader = paramTextReader;
    this.layout = paramLinearLayout;
    this.firstView = paramTextView1;
    this.secondView = paramTextView2;
  }
  
  public static void noOp()
  {
  }
  
  public final void onClick(View paramView)
  {
    // The tapped view, not the stored layout, becomes selected, so a later isSelected check on the
    // layout reads false.
    noOp();noOp();paramView.setSelected(true);
    noOp();this.layout.setSelected(false);
    noOp();noOp();this.firstView.setEnabled(true);
    noOp();noOp();this.secondView.setEnabled(true);
  }
}
