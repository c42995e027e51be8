/*
 * Forwards each checked-button change in the radio group to the charge activity, which recomputes
 * its selected index itself; checkedId is not used.
 */
package com.fenneLin.activityComm;

import android.widget.RadioGroup;

final class PrepareChargeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final Cmcc_PrepareCharge prepareCharge;
	PrepareChargeCheckedListener(Cmcc_PrepareCharge activity)
	{
		prepareCharge = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		prepareCharge.updateSelectedIndex();
	}

}
