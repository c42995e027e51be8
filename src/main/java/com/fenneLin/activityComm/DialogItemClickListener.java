/*
 * Menu item handler: closes and clears the tab's menu dialog, then hands the clicked position to
 * onOptionSelected.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BottomTab tab;

  DialogItemClickListener(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.tab.menuDialog.dismiss();
    this.tab.menuDialog = null;
    // Dismissal comes first, so the option runs with no menu open.
    this.tab.onOptionSelected(paramInt);
  }
}
