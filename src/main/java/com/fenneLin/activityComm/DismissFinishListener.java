/*
 * Finishes OutFileOpen whenever the dialog it is attached to is dismissed, by any means.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnDismissListener
    {
		private final OutFileOpen activity;

		DismissFinishListener(OutFileOpen outFileOpen) {
			activity = outFileOpen;
		}

		@Override
        public void onDismiss(DialogInterface dialog)
        {
           activity.finish();
        }
    }
