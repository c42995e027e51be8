/*
 * Applies the reading-mode choice from a radio-button dialog. On button 0 it resets the book's
 * stored value to -1 through BookmarkStore.updateBook. It then maps the checked button to a page
 * index, hands that index to any TextReader found through ActivityStack, and finishes the
 * manager's parent activity.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.widget.RadioGroup;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class ReaderModeCallback extends SimpleDialogClickListener
{
	private final RadioGroup group;
	final BookContentsManager manager;
	
	ReaderModeCallback(BookContentsManager manager, RadioGroup group)
	{
		this.manager = manager;
		this.group = group;
	}
	
	public static void noop(){}
	
	@Override
	public final void onClick(Object dialog, int which){
		if(which == 0){
			noop();
			BookmarkStore.updateBook(manager.bookPath, -1);
			// The singleWindow button gives 0. Any other checked id, including -1 when nothing is
			// checked, gives 1.
			int index = group.getCheckedRadioButtonId() == R.id.singleWindow ? 0 : 1;
			ActivityStack.getInstance();
			TextReader reader = (TextReader)ActivityStack.findActivity(TextReader.class);
			// If no TextReader is found, the index is not applied, but the parent activity is
			// still finished.
			if(reader != null){
				reader.setPageIndex(index);
			}
			manager.getParent().finish();
		}
	}
}
