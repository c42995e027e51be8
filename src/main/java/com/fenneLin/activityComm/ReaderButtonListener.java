/*
 * On each click, opens the reader's extra settings screen first and then closes its menu.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class ReaderButtonListener
    implements View.OnClickListener
{

    final ReadSettingsPanel panel;

    ReaderButtonListener(ReadSettingsPanel readsettingspanel)
    {
        panel = readsettingspanel;
    }

    @Override
    public final void onClick(View view)
    {
        TextReader.openExtraSettings(panel.reader);
        panel.reader.closeMenu();
    }
}
