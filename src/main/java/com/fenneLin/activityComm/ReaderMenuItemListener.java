/*
 * Maps a tapped reader-menu position to a TextReader action after closing the menu. Each position
 * from 0 to 11 has an action, and any other position only closes the menu.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class ReaderMenuItemListener
  implements AdapterView.OnItemClickListener
{
  final TextReader reader;

  ReaderMenuItemListener(TextReader paramTextReader) {
    this.reader = paramTextReader;
  }

  public static void noOp()
  {
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.reader.closeMenu();
    // Positions 9, 10 and 11 call the same actions as positions 5, 6 and 7.
    switch (paramInt)
    {
    default: 
      return;
    case 0: 
      TextReader.showContents(this.reader);
      return;
    case 1: 
      TextReader.showBookmarkMenu(this.reader);
      return;
    case 2: 
      TextReader.showProgressDialog(this.reader);
      return;
    case 3: 
      TextReader.showSearchDialog(this.reader);
      return;
    case 4: 
      TextReader.toggleFullScreen(this.reader);
      return;
    case 5: 
      TextReader.toggleAutoPage(this.reader);
      return;
    case 6: 
      TextReader.toggleNightMode(this.reader);
      // After a night-mode toggle, initStorage(false) is called on BottomTab; the null check skips
      // that call when no instance exists.
      if (BottomTab.getInstance() != null) {
        BottomTab.getInstance().initStorage(false);
      }
      return;
    case 8: 
      // Position 8 ends the reader activity through finish.
      this.reader.finish();
      return;
    case 7: 
      TextReader.readAloud(this.reader);
      return;
    case 9: 
      TextReader.toggleAutoPage(this.reader);
      return;
    case 10: 
      TextReader.toggleNightMode(this.reader);
      if (BottomTab.getInstance() != null) {
        BottomTab.getInstance().initStorage(false);
      }
      return;
    case 11: 
      TextReader.readAloud(this.reader);
      return;
    }
  }
}
