/*
 * Handles the add dialog. It starts from a default text given by AESUtils.decrypt and replaces it
 * with the field text when the dialog passes a Map. On index 0 it trims the text and checks it
 * with BookmarkStore.validateName. A result of 0 refreshes the manager's list and adds a shelf of
 * that name with an empty int array to Bookshelf. Integer.MAX_VALUE, Integer.MIN_VALUE and every
 * other nonzero result each show their own short toast.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import java.util.Map;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SearchKeywordHandler extends SimpleDialogClickListener
{
	final BookshelfManager manager;

	SearchKeywordHandler(BookshelfManager manager)
	{
		super();
		this.manager = manager;
	}

	@Override
	public final void onClick(Object obj, int i)
	{
		String s = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
		// Any obj that is not a Map, including null, leaves s at its default text.
		boolean flag2 = obj != null && obj instanceof Map;
		if (flag2) {
			Map map = (Map) obj;
			// The label of the add dialog's field (BookshelfManager), by which the dialog keys its text.
			String key = AESUtils.decrypt(AESUtils.decrypt("56399736ffd264a047a8e342ab786a7f4726f0c88a8ffe6b3d233a11e4f349318f2842c66218a6022a2b539ac0a6d015"));
			s = (String)map.get(key);
		}
		switch(i){
			case 0:
				// Trimming turns a name made only of spaces into an empty string, which is dropped
				// without a toast. For example, "  Work " is validated as "Work".
				String target = s.trim();
				boolean flag1 = target != null;
				flag1 = flag1 && target.length() > 0;
				if (flag1) {
					int result = BookmarkStore.validateName(target);
					if (result == 0) {
						BookshelfManager.refreshList(manager);
						Bookshelf.getInstance().addShelf(target, new int[0]);
					}
					else {
						// Only 0 counts as success. The two extreme int values select their own
						// messages, and any other code falls through to the last one.
						if (result == Integer.MAX_VALUE) {
							Toast.makeText(manager, AESUtils.decrypt(AESUtils.decrypt("fa6f853dd43f976dfee34103221f23b0fa601a5e87ef684ea4e98d7eef1bd4cfd26ae48bf158039b2da8b4ed136e2a020112e2aabd96a637a23580c1afbbd63b26288e6b957503ddbd3a07abae4b7a37")), 0).show();
						}
						else if (result == Integer.MIN_VALUE)
							Toast.makeText(manager, AESUtils.decrypt("6eeecb1918f125514061d19d9800c3f84d07cf8e8f4978527767d36263f56119"), 0).show();
						else Toast.makeText(manager, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4d7edd85f3219ec98f8763a83c78682fc2480059fba36c66743d5729cd85553f8838f5370c2144eeaa72b820dc0431cd96799bae071f32739ed9e7a0df75a5a8e523a8a2d72bf3a10ff7b2965ee884cd975885a5db2da62215db2ed15b578f3039aa7c2f35c8726e5e06a3f593f2afa28907985e7617550c316e9a05a07741c086f12f21c255fb722d1334f8370f8779bd38c5d78404f00d06ccfd9b4e911b3b7784693c14450cdbcd8ee12c6aaf081f4a64b62a1c18ec0d97ea2838a022d85d45daadaf0e4ecfd5454d1c6744fb7e402a09399387e623933b97a248205c717d82775a0b5426845ba0f5c4d4e3a73cc"))), 0).show();
					}
				}
				// Any index other than 0 only reads the text and does nothing with it.
				break;
		}
	}
}
