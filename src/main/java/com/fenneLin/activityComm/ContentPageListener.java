/*
 * Keeps the tab indicator and the hosted activities in step with the ViewPager of
 * GroupBookContent. Each page change stores the index in the static startPage and selects the same
 * tab. It then asks the activity behind page 0 or page 1 to rebuild its buttons.
 */
package com.fenneLin.activityComm;

import android.app.Activity;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ContentPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
    {
		private final GroupBookContent content;

		ContentPageListener(GroupBookContent groupBookContent) {
			content = groupBookContent;
		}

		@Override
        public void onPageSelected(int index)
        {
            // startPage is static, so the last selected page is shared by every GroupBookContent.
            GroupBookContent.startPage = index;
            this.content.indicator.selectTab(index);
            // The activity on page 0 is looked up by id in localActivityManager and cast according
            // to isOnlineBook, so that flag must match the kind of activity started there or the
            // cast throws ClassCastException.
            if (index == 0)
            {
            	Activity activity = content.localActivityManager.getActivity(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("27d5c90c12252cdd5d8bd2cc090dd6f8c13326d6fde877b5b31b75c0d6c072e49b80502490bb2edee65693592a71bb78648c122f61b54e4545ea6b972d3634857f642c35a2399ddb83825a91c3fa371a775c83970012d33d6bf74d965172ce283bf336a588b2b5ee15d1a3f88eb5cf65"))));
            	if(content.isOnlineBook)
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
            	BookmarkManager lv = (BookmarkManager) content.localActivityManager.getActivity(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d6c9e8aac69ba50d1320c7e7c80b7d3e7540cec6f257edb9f5df247f7706118f7ddffdf6d07da557009a7387c8cf831f73edab854970f2d3f1c6142d1efd50bcf7c7d1c0b4637bc7e7aeea4ee0ae536e491384d51a7c54f83c1175590afe0e326cf6aa37a7dfdf5bc48595f62b4c4730"))));
            	lv.initButtons();      		
            }
        }
    }
