package com.fenneLin.activityComm;

import android.app.Activity;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Page change listener for the book content pager; page 0 is the contents list and page 1 the
 * bookmark list.
 */
final class ContentPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
    {
		private final GroupBookContent content;

		ContentPageListener(GroupBookContent groupBookContent) {
			content = groupBookContent;
		}

		@Override
        public void onPageSelected(int index)
        {
            // Stored in a static field, so the last page is shared by every instance.
            GroupBookContent.startPage = index;
            GroupBookContent.access$000(this.content).setCurrentIndex(index);
            if (index == 0)
            {
            	Activity activity = GroupBookContent.access$100(content).getActivity(AESUtils.decrypt(AESUtils.decrypt("9000448fce49a621f7cb9cf3da43b77f1e336f5f797c99cf3695d7e132255e88c59a753fee0f878097cd74dee36a97d2")));
            	// The flag picks which contents activity is hosted, online or local; the cast must
            	// match or it throws.
            	if(GroupBookContent.access$300(content))
            	{
            		Online_BookContentsManager lv = (Online_BookContentsManager) activity;
                	lv.setupButtons();
            	}
            	else
            	{
            		BookContentsManager lv = (BookContentsManager) activity;
                	lv.setupButtons();
            	}
            }else if(index == 1)
            {
            	// Page 1 always hosts a bookmark manager; other indexes do nothing.
            	BookmarkManager lv = (BookmarkManager) GroupBookContent.access$100(content).getActivity(AESUtils.decrypt(AESUtils.decrypt("2a9bd64aa15aaad2ee275c02f250697f37fae494b2ab8d03bda60ccb37f813244e44398d565c62333e787f648de39900")));
            	lv.initButtons();      		
            }
        }
    }
