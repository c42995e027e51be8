/*
 * Handles taps on the rows of the reader's settings panel. Rows 0 to 3 and row 5 open an
 * adjustment dialog for that setting index. Rows 4, 6, 7 and 8 act at once instead: they tell the
 * TextReader on the activity stack that the setting with that index changed, then read the updated
 * ReaderSettings value and write a matching label into that row's value view. The number passed on
 * always equals the row number.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.ReaderSettings;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ReaderToastClickListener implements View.OnClickListener
{
	final ReaderLayoutToast toast;
	ReaderToastClickListener(ReaderLayoutToast toast)
	{
		this.toast = toast;
	}
	
	@Override
	public void onClick(View arg0) 
	{
		String key;
		// The reader is looked up on every click, before any branch runs. A null result would only
		// fail in the rows that call it: 4, 6, 7 and 8.
		TextReader reader = (TextReader)ActivityStack.getInstance().findActivity(TextReader.class);
		if( arg0 == toast.itemLayout0 )
		{
			toast.showAdjustDialog(0);
		}
		else if( arg0 == toast.itemLayout1)
		{
			toast.showAdjustDialog(1);
		}
		else if( arg0 == toast.itemLayout2 )
		{
			toast.showAdjustDialog(2);
		}
		else if( arg0 == toast.itemLayout3 )
		{
			toast.showAdjustDialog(3);
		}
		else if( arg0 == toast.itemLayout4 )
		{
			// onStateChanged runs first, so the label below reflects the setting after the change.
			reader.onStateChanged(4, 0);
			// rollType picks one of five labels. Values 1 to 4 each have their own text, and any
			// other value falls to the last branch.
			if( ReaderSettings.rollType == 1 )
				key = AESUtils.decrypt(AESUtils.decrypt("82a6f372740817e201222b5434a210b2c3b4c842159f3f22035dcec3c4972d1e85c176a3b3d2cea184e0b276b862853d"));
			else if( ReaderSettings.rollType == 2 )
				key = AESUtils.decrypt(AESUtils.decrypt("6310dacfa245b1e0dfc3910e48c999f9a4d0f7e529eea7f2b974c8ec1f153968808bf396aa4d0de8163e8f63e6209230"));
			else if( ReaderSettings.rollType == 3 )
				key = AESUtils.decrypt(AESUtils.decrypt(
                 AESUtils.decrypt("f15b0107eaf93ecdd3c13b0a51ca390656b130cc2ef8d6e2c83ba6597b220363d1b41e1aab9747575b2e5e517b86e36f7834c65cbd6c18673aa43fba11bfeb71e1e8bf102720b2aa3fc06a67b63adead186f28545aaafdf6749d73330ce075211d6a2fcaf3876717a9fb67ae50eaf48e")));
			else if( ReaderSettings.rollType == 4 )
				key = AESUtils.decrypt("912f128eafd0f1847c2590fba09ebc00");
			else
				key = AESUtils.decrypt(
                 AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4"));
			// Every branch of the chain above assigns key, so it is always set here.
			toast.valueViews[4].setText(key);
		}
		else if( arg0 == toast.itemLayout5 )
		{
			toast.showAdjustDialog(5);
		}
		else if( arg0 == toast.itemLayout6 )
		{
			reader.onStateChanged(6, 0 );
			boolean isVertical = ReaderSettings.isVertical;
			// The true text here is the same string used for row 7's true case. The false text
			// matches the rollType fallback and row 8's false case.
			toast.valueViews[6].setText(isVertical ? AESUtils.decrypt(AESUtils.decrypt("045eba30dbfccde7f024a3d13ddee26388a4e619fef0c16e12a496481604bfb8aa45d48b150b3aaabaaef56d2a456458")) : AESUtils.decrypt(AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4")));
		}
		else if( arg0 == toast.itemLayout7 )
		{
			reader.onStateChanged(7, 0 );
			boolean firstLineIndent = ReaderSettings.indentFirstLine;
			// The true text is shared with row 6, while the false text is specific to this row.
			toast.valueViews[7].setText(firstLineIndent ? AESUtils.decrypt(AESUtils.decrypt("045eba30dbfccde7f024a3d13ddee26388a4e619fef0c16e12a496481604bfb8aa45d48b150b3aaabaaef56d2a456458")) : AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0df63ee7bcef8138460922804f0aaadd73be3e8e3b4a854caeb5dc8b3fa19a351602b8623c1408923e4fe99229597f31816d186b2fe35081bc65524db1e1c3a9421701d2d931ab60f584b678244c14261be7452e43d8b24ebd57c2b338fff3f74915035e607196ac4bb6a22b4e33f1f"))));
		}
		else if( arg0 == toast.itemLayout8 )
		{
			reader.onStateChanged(8, 0);
			// completeEditUp has its own true text, and its false text is shared with row 6.
			toast.valueViews[8].setText(ReaderSettings.completeEditUp ? AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("41b073e21175d31a33d3d6bc56f9e231777245116e9873713c6f0ed6f4e931942b44606034d37ce9ebe9daa25e58e647a644b6d28ebaf71ee624994a0987e55bfdefe26275cdf32c933adaafcb445b678a34c4459b5d5b853f99e15dc9e2abaf50a8d8e9f1905da70a09811bc398867f"))) : AESUtils.decrypt(AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4")));
		}
	}
}
