/*
 * Toggles one of five layout options when its cell is tapped. It flips the stored Boolean in the
 * list, swaps the cell background, flips the matching ReaderSettings flag, and sets or clears that
 * option's bit in the panel's pending flagsCopy. The panel's title view stays visible while
 * flagsCopy differs from the committed flags and is hidden once they match again.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.view.View;
import android.widget.ImageView;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

import java.util.List;

final class ToggleListener implements ItemClickListener
{
	final ReaderBottomPanel menu;
	private final List boolArray;
	
	ToggleListener(ReaderBottomPanel menu, List boolArray)
	{
		this.menu = menu;
		this.boolArray = boolArray;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(MyAdapterView<?> arg0, View arg1, int arg2)
	{
		// Removing and then adding at the same index replaces the element in place. The old value
		// picks the background, so a cell that was checked goes back to iv_bg.
		final Boolean isChecked = (Boolean) boolArray.remove(arg2);
		boolArray.add(arg2, Boolean.valueOf(!isChecked.booleanValue()));
		((ImageView) arg1.findViewById(R.id.ImageView01))
				.setBackgroundResource(isChecked.booleanValue() ? R.drawable.iv_bg
						: R.drawable.iv_selected_bg);
		// each layout option owns one bit of flagsCopy; position 3 has none
		switch (arg2)
		{
		case 0:
			ReaderSettings.settingFirstChecked = !ReaderSettings.settingFirstChecked;
			// For example, if flagsCopy is 5 and this option is unchecked, it becomes 5 & 0xFE =
			// 4. Checking it again gives 4 | 1 = 5.
			if (ReaderSettings.settingFirstChecked)
				menu.flagsCopy |= 1;
			else
				menu.flagsCopy &= 0xFE;
			break;
		case 1:
			ReaderSettings.settingSecondChecked = !ReaderSettings.settingSecondChecked;
			if (ReaderSettings.settingSecondChecked)
				menu.flagsCopy |= 4;
			else
				menu.flagsCopy &= 0xFB;
			break;
		case 2:
			ReaderSettings.settingThirdChecked = !ReaderSettings.settingThirdChecked;
			if (ReaderSettings.settingThirdChecked)
				menu.flagsCopy |= 8;
			else
				menu.flagsCopy &= 0xF7;
			break;
		case 3:
			ReaderSettings.settingFourthChecked = !ReaderSettings.settingFourthChecked;
			break;
		case 4:
			ReaderSettings.settingFifthChecked = !ReaderSettings.settingFifthChecked;
			if (ReaderSettings.settingFifthChecked)
				menu.flagsCopy |= 2;
			else
				menu.flagsCopy &= 0xFD;
			break;
		}
		if (menu.flagsCopy != menu.flags)
			ReaderBottomPanel.getTitleView(menu).setVisibility(
					View.VISIBLE);
		else
			ReaderBottomPanel.getTitleView(menu).setVisibility(
					View.INVISIBLE);
	}
}
