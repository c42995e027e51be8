/*
 * Handles a tap: it first resumes scrolling if the page view reports that it is auto-scrolling,
 * then asks PageFlipView to adjust the scroll speed. If the adjustment returns true, the new delay
 * is written to the page indicator. Otherwise a toast whose text is chosen by
 * ReaderSettings.autoScrollMode is shown.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.PageFlipView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CountToastClickListener
  implements View.OnClickListener
{
  final TextReader reader;
  
  CountToastClickListener(TextReader paramTextReader) {
    this.reader = paramTextReader;
  }
  
  public static void noOp() {}
  
  public final void onClick(View paramView)
  {
    noOp();noOp();if (this.reader.pageView.isAutoScrolling())
    {
      PageFlipView localPageFlipView = this.reader.pageView;
      noOp();localPageFlipView.resumeAutoScroll();
    }
    // When adjustScrollSpeed(false) returns true, the indicator shows getAutoScrollDelay() as
    // text, and the method returns before any toast is built.
    if (PageFlipView.adjustScrollSpeed(false))
    {
      TextView localTextView = this.reader.pageIndicator;
      noOp();
      int i = PageFlipView.getAutoScrollDelay();
      noOp();noOp();localTextView.setText("" + i);
      return;
    }
    Toast localToast;
    // Only mode 2 selects the first message; any other value of autoScrollMode gets the second.
    if (ReaderSettings.autoScrollMode == 2)
    {
      localToast = TextReader.createToast(this.reader);
      localToast.setText(AESUtils.decrypt(AESUtils.decrypt("d62c303442f7ec887e3cc4d1961ca01ddda36461562ceac9aac2f4a5823afcd9d6a07165e9fc6f56d81838729fa20556a4f94d9e956a711e09229bef6cf3be2e2484211f5aa7a252efb371a940cd20d3")));
    }
    else
    {
      localToast = TextReader.createToast(this.reader);
      localToast.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c5f8746aaed68b8d947b6a811caaec5e58de99951c8b5cbdfbd5a6cb31b6eb0dfe9dceca0e768fbfdf5102c505df31db3f83f16966e2aa6f8bbaaceaec5ceff8201cd9cd43ab8b2edbd17c4e4e13e4e043138b32ce52623913e2bf19c441a688e6349d7223ba5818fecea44f7811e18cdf41017bec7c3763281fcd1149ce789c1eae09ef3ca08ed2acc893394819b6c915a495a41fa8fad5b8dcd7a00e39e974157e0a6dad20069ab84e9dc1d43b229a"))));
    }
    localToast = TextReader.createToast(this.reader);
    noOp();noOp();localToast.show();
  }
}
