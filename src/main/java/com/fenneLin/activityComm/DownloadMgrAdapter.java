/*
 * Supplies the pages of the download manager, one for each title string. Each getView inflates a
 * fresh layout, themes its inner ListView's selector and divider, and routes item clicks to the
 * manager. It also stores the list in the manager: position 0 becomes cachedListView and position
 * 1 becomes downloadingListView.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenneLin.application.ThemeManager;

final class DownloadMgrAdapter extends ArrayAdapter<String>
{
  final BsDownloadMgr mgr;
  
  DownloadMgrAdapter(BsDownloadMgr paramBsDownloadMgr, Context paramContext, String[] paramArrayOfString) { super(paramContext, 17367043, paramArrayOfString);
    this.mgr = paramBsDownloadMgr;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // The passed-in view is ignored, so each call inflates a new layout and replaces the list
    // reference held by the manager.
    View localView = this.mgr.getLayoutInflater().inflate(R.layout.bsdownload, null);
    ListView listView = (ListView)localView.findViewById(R.id.listView);
    Drawable drawable = ThemeManager.getInstance().getDrawable(32, new boolean[] { false });
    listView.setSelector(drawable);
    listView.setDivider(ThemeManager.getInstance().getDrawable(17));
    listView.setOnItemClickListener(this.mgr);
    // Positions above 1 get a themed list that the manager does not keep.
    switch (paramInt)
    {
    case 0: 
      this.mgr.cachedListView = listView;
      
      break;
    case 1: 
      this.mgr.downloadingListView = listView;
      break;
    }
    
    
    return localView;
  }
}
