/*
 * Handles taps on the book store grid by position. Position 0 starts WebReader with one string
 * extra. Positions 1 to 4 open a store activity through ActivityStack.openFromTop, and position 3
 * also reports an analytics event. The enclosing BookStore serves as the context for the intent
 * and the report.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.analytics.AnalyticsReporter;

final class StoreGridClickListener implements AdapterView.OnItemClickListener {
	@Override
	public final void onItemClick(final AdapterView parent, final View v, final int position, final long id) {
		// The switch has no default, so positions above 4 or below 0 do nothing.
		switch (position) {
			case 0 : {
				// The store activity is the context, so WebReader is launched on top of it.
				final Intent i = new Intent(store, WebReader.class);
				noOp();
				noOp();
				i.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")),
						AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f903c6f99860b3c1dc4e11c7eafb8a7eea70d6a1d7f5d9b43782f8932191abdb6b135d63700174db5b11831192aedda54a66aeea78dca12e9a5f21bb2af4a8b2d0107199f1aa28907e6c479dc19cd84aa878f1f29cd16c600dbde1fcd6b71f9e361709e57c5560d2a1892b696cf3ef67a1d6f40ed415dcf0160af96445661c7fc0a2200eeba6a55b5bf35c8907817c1cb282066c6c34fdf75f106f7e9fc836421473f89f1887b68fc5d8b041ffc8c7cb"))));
				noOp();

				store.startActivity(i);
				break;
			}

			case 1 : {
				ActivityStack.getInstance();
				noOp();
				noOp();
				ActivityStack.openFromTop(BottomTabCmccStore.class);
				break;
			}

			case 2 :
				noOp();
				ActivityStack.getInstance();
				ActivityStack.openFromTop(BottomTabStore.class);
				break;

			case 3 : {
				noOp();
				noOp();
				ActivityStack.getInstance();
				ActivityStack.openFromTop(RecAppStore.class);
				noOp();
				noOp();
				// The event is reported after the activity has been opened, so it records the
				// navigation to RecAppStore.
				AnalyticsReporter.reportEvent(store, AESUtils.decrypt("52e06b142161a2ce52fa15fef223cb93d74be1df94ed05d074ac1cd4603884c4"));
				break;
			}

			case 4 : {
				noOp();
				noOp();
				ActivityStack.getInstance();
				ActivityStack.openFromTop(BottomTabCnetStore.class);
				break;
			}
		}
	}

	public static void noOp() {}

	StoreGridClickListener(BookStore s) {
		this.store = s;
	}

	/**
	 * The grid's owning activity, used as the launch context and as the analytics context.
	 */
	final BookStore store;
}
