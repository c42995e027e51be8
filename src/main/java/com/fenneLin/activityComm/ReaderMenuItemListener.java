package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener for the reader menu; it routes a list position to one reader action.
 */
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
    // Runs before the switch, so it fires for every position, unknown ones included.
    TextReader.access$3300(this.reader, new boolean[0]);
    switch (paramInt)
    {
    // Positions outside 0 to 11 do nothing beyond the call above.
    default: 
      return;
    case 0: 
      TextReader.access$300(this.reader);
      return;
    case 1: 
      TextReader.access$400(this.reader);
      return;
    case 2: 
      TextReader.access$500(this.reader);
      return;
    case 3: 
      TextReader.access$600(this.reader);
      return;
    case 4: 
      TextReader.access$700(this.reader);
      return;
    case 5: 
      TextReader.access$800(this.reader);
      return;
    // Position 6 also refreshes storage on BottomTab when that singleton exists; the null check
    // covers the case where it has none.
    case 6: 
      TextReader.access$900(this.reader);
      if (BottomTab.getInstance() != null) {
        BottomTab.getInstance().initStorage(false);
      }
      return;
    case 8: 
      TextReader.access$1100(this.reader);
      return;
    case 7: 
      TextReader.access$1000(this.reader);
      return;
    // Positions 9 to 11 repeat the actions of positions 5, 6 and 7.
    case 9: 
      TextReader.access$800(this.reader);
      return;
    case 10: 
      TextReader.access$900(this.reader);
      if (BottomTab.getInstance() != null) {
        BottomTab.getInstance().initStorage(false);
      }
      return;
    case 11: 
      TextReader.access$1000(this.reader);
      return;
    }
  }
}
