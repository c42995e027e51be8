/*
 * Turns click events from the search result screen into actions on FileSearchResult. Long clicks
 * pick an action by id: toggling edit mode, copying, moving, confirming through a dialog, sharing,
 * opening FilePathSelect, or adding the checked items to the shelf. Short clicks either toggle
 * item checks or pass a view option through. Every step reads or changes state on the owner, and
 * each action that needs checked items asks hasCheckedItems first and otherwise only shows a short
 * toast.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.views.ActionCallback;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ResultActionListener implements ActionCallback
{

	final FileSearchResult owner;
	
	ResultActionListener(FileSearchResult result)
	{
		owner = result;
	}

    @Override
    public final void onStateChanged(boolean isLongClick, int id, int type)
    {
        // Ids 2 to 7 do nothing, with no message, while owner.isTaskRunning is set, so none of
        // these actions starts while a task is under way.
        if(isLongClick)
        {
            switch(id)
            {
            case 0: // '\0'
                // The edit group is refreshed after the mode switch so that it shows the new mode.
                FileSearchResult.switchEditMode(owner);
                FileSearchResult.updateEditGroup(owner);
                break;

            case 2: // '\002'
                if(!owner.isTaskRunning)
                {
                    // With no checked items, only a toast is shown (duration 0 is
                    // Toast.LENGTH_SHORT), and edit mode and the checks stay as they are.
                    if(FileSearchResult.hasCheckedItems(owner))
                    {
                        FileSearchResult.copyChecked(owner);
                        FileSearchResult.leaveEditMode(owner);
                        Toast.makeText(owner, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e02f79062f4957d9146b6bdc86fb24a5af59f209a4b41742bbf9d7bad61781583c042c3423f04824545dee68eb5615724378bb2ff9e2f4abc0b741a4cce059c2220d5f2070b194daa82c416233d678916de81573e0451451f304058a8d768400bcad90b4d71060e2eef7ee6fdaa223a2dae99ec7f554b763be4c6fd295bd73457c577d789722f7571210e6dc09b0471c266c513a2ae7c5c017a5839413b97a8925390a620891ac27eb4dc29cbfd739d3"))), 0).show();
                    } else
                    {
                        Toast.makeText(owner, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0a8317179ea917514296e4a5629bae0a6f1f29988afecd116b74e39daea9934913fd613cefe33dcb19223b1dca031cf1ab7fa5a0d5d75e16cba33afefc516ae4313e79517b49c70ece6876fe8ce301cee321db0821df4776e2dd89b586e25841a1cf0d9dc4c37460279515a712438fdbf6a1161d4720e607301762db7160a24ed340a77145bf2056063d953e1411190b1bfb31898d8afe7dbd823cfc38ddac01d28e175d6001c040fbf34cf9ee89efc3"))), 0).show();
                    }
                }
                break;

            case 3: // '\003'
                if(!owner.isTaskRunning)
                {
                    if(FileSearchResult.hasCheckedItems(owner))
                    {
                        // Same shape as case 2, with moveChecked in place of copyChecked, and edit
                        // mode is left only after the move call returns.
                        FileSearchResult.moveChecked(owner);
                        FileSearchResult.leaveEditMode(owner);
                        Toast.makeText(owner, AESUtils.decrypt(AESUtils.decrypt("4a450785b23c850c53940ff265b5504cdca8486b3bedb8ff60faa6164a7db9198a7e93fcf7193e5c76b1a6bd61934188ea7303a6cdc06bc9fc14fd06287e456ce49107ebed30c1ddfc911fe38797a699")), 0).show();
                    } else
                    {
                        Toast.makeText(owner, AESUtils.decrypt("4f18f0f2c7dca5ee2345d353a0d8d432da49a92b2830b8a93039bfa3fd2e856b"), 0).show();
                    }
                }
                break;

            case 4: // '\004'
                if(!owner.isTaskRunning)
                {
                    if(FileSearchResult.hasCheckedItems(owner))
                    {
                        // Nothing changes yet: the dialog lists confirm first and cancel second,
                        // and ResultDialogCallback acts only on index 0, the confirm button, by
                        // starting a task on owner.
                        CustomDialog dialog = DialogFactory.showTextDialog(owner, owner.getString(R.string.app_title), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d11eb675809588fe2eeb6a15e57fa4c77314437281f120194c8c7e392b7e68406c6ae282c51f7aafb9d29189da2039c8314f38790ac5bdce48bc4af600336f30dead819c6254de3f23ca20e11b3c524172e8fd8792bd4cf0979e24296a571d90077d63e6a4eb522bc988a7ddca3a38f0a090c7fbc8e672120a2de0d05029c6b6423e822f95ef33b972f7e3b709d4c6082dad06677e619df53d1e0b3d11ffdcd772e24a5811787ab7662ca1c5359137e2ec88a99d010a1f003544fd3fc288aab0e218d899f73ff4f98a467fdb1289e5a6b784e12e406f6dd008c6a6bfb975f91484b33c330d5e735fd65c5314435ce1d2"))), (new String[] {
                            owner.getString(R.string.confirm), owner.getString(R.string.cancel)
                        }), new ResultDialogCallback(this), null);
                        dialog.enableCancel();
                        dialog.show();
                    } else
                    {
                        Toast.makeText(owner, AESUtils.decrypt(AESUtils.decrypt("13b44ee9cb8a7d271028755fad88c72cfb94d6beb9fa92971c0c245775c60f2f24cfd595c1831d50d3cc0c26bdd1401b784a917216d957f85af3a1de676ccae7e383633181d07c944ef8da02631eea2c")), 0).show();
                    }
                }
                break;

            case 5: // '\005'
                if(!owner.isTaskRunning)
                {
                    // This case does not call hasCheckedItems; shareChecked reports the outcome
                    // itself, and a false result shows a toast and keeps edit mode on.
                    if(FileSearchResult.shareChecked(owner))
                    {
                        FileSearchResult.leaveEditMode(owner);
                    } else
                    {
                        Toast.makeText(owner, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0a8317179ea917514296e4a5629bae0a6f1f29988afecd116b74e39daea9934913fd613cefe33dcb19223b1dca031cf1ab7fa5a0d5d75e16cba33afefc516ae4ddf1203a1d5c5a2f7aa86c9054f7497b5527e1728a8fd009bfefa98be983990a306ec0c7511d6ca2437057ebc3dabd2d9d75b3f69fc44d60c1fae2e88ef150ed44e1c784726041cb0381082f1932d1b00ba9f437c90ce5341f449d56ca7ea2ab6cd66fa88488f8650ea687af177bf128"))), 0).show();
                    }
                }
                break;

            case 6: // '\006'
                if(!owner.isTaskRunning)
                {
                    if(FileSearchResult.hasCheckedItems(owner))
                    {
                        ActivityStack.getInstance();
                        // Opens FilePathSelect with 100 as the request code, while the checked
                        // items stay checked and edit mode stays on.
                        ActivityStack.launchActivity(owner, FilePathSelect.class, 100, null);
                    } else
                    {
                        Toast.makeText(owner, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0a8317179ea917514296e4a5629bae0a6f1f29988afecd116b74e39daea9934913fd613cefe33dcb19223b1dca031cf1ab7fa5a0d5d75e16cba33afefc516ae4ee9d08fb9dcad5e8db6ded19b4299db2f3ed1d755d3f090695d79359d068a80e6bb45bf61935809c5b6e2fbc692e0584802b235fcceda856b5a1ba6b99d3d63c607c2b666ca04b194e0b2039eed85f79907bfc18f4c8c832195590b1603e227fa17b8d6ef39b9bf17e819894af57a60a"))), 0).show();
                    }
                }
                break;

            case 7: // '\007'
                if(!owner.isTaskRunning)
                {
                    // addCheckedToShelf returns -1 when it fails; any other value is shown in the
                    // toast.
                    int selectedIndex = FileSearchResult.addCheckedToShelf(owner);
                    if(selectedIndex != -1)
                    {
                        FileSearchResult.leaveEditMode(owner);
                        ActivityStack.getInstance();
                        Bookshelf bookshelf = (Bookshelf)ActivityStack.findActivity(Bookshelf.class);
                        // If a Bookshelf activity is found on the stack, its item with id 0 is
                        // removed; if none is open, this step is skipped.
                        if(bookshelf != null)
                            bookshelf.removeItemById(0);
                        // The message is built from two decrypted pieces placed around the
                        // returned number; a result of 3 gives the first piece, then 3, then the
                        // second piece.
                        Toast resToast = Toast.makeText(owner, new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("b01247d5538500e20f0601215177697581dd17f5ba1ea428a82dc1c3d6d91ec5afc141fbae2b547e9c13591bc175593d"))).append(selectedIndex).append(AESUtils.decrypt(AESUtils.decrypt("d93cef0203d44ae0f302492c0dcbeca43d1d30e07c97e2a353bb29ae9a4b1f9c4ef4b983bff202678e281f205394ebbd"))).toString(), 0);
                        resToast.show();
                    } else
                    {
                        Toast.makeText(owner, AESUtils.decrypt("0ba4a89445ee081f10cde9989483d147c2e6f74859f2c56a592b7cea797f2b5e82e2ae4575e7919ee60b2779743198da"), 0).show();
                    }
                }
                break;

            // A long click with id 1, or with any id not listed, ends here and does nothing.
            default:
                break;
            }
        } else
        if(id == 0)
        {
            switch(type)
            {
            default:
                break;

            case 0: // '\0'
                FileSearchResult.toggleItemCheck(owner, -1);
                break;

            case 1: // '\001'
                if(FileSearchResult.isEditMode(owner))
                    FileSearchResult.toggleItemCheck(owner, -2);
                break;
            }
        } else
        if(id == 1)
            FileSearchResult.applyViewOption(owner, type);
    }
}
