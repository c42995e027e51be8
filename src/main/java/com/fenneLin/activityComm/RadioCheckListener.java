/*
 * Reacts to a radio choice by making the button's tagged BookEntry the current book and its type
 * the selected type. It then refreshes the panel's theme, font and layout options straight away,
 * while applyBookSettings runs 50 ms later through RadioCheckedRunnable, after those refreshes.
 */
package com.fenneLin.activityComm;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenneLin.config.BookEntry;
import com.fenneLin.config.ReaderSettings;

final class RadioCheckListener
    implements RadioGroup.OnCheckedChangeListener
{

    final ReadSettingsPanel panel;

    RadioCheckListener(ReadSettingsPanel readsettingspanel)
    {
        panel = readsettingspanel;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        RadioButton button = (RadioButton) radiogroup.findViewById(i);
        ReaderSettings.selectedType = (ReaderSettings.currentBook = (BookEntry) button.getTag()).type;
        ReadSettingsPanel.getModeGroup(panel).postDelayed(new RadioCheckedRunnable(this), 50L);
        ReadSettingsPanel.reselectTheme(panel);
        ReadSettingsPanel.reselectFont(panel);
        ReadSettingsPanel.rebuildLayoutOptions(panel);
    }
}
