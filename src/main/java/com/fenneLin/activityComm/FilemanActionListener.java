/*
 * Routes menu and action events to a Fileman activity. When killProcess is true, menuId alone
 * picks the branch; otherwise menuId and actionId together decide. Most branches first check
 * fileman.isBusy() and hasSelection() and show a short Toast when nothing is selected. Menu 5
 * starts a TaskRunner on fileman with the integer argument 0. Menu 6 opens a move dialog whose
 * FilemanDialogCallback reaches the activity back through this listener's fileman field.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.widget.Toast;

import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.util.TaskRunner;
import com.fenneLin.views.ActionCallback;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FilemanActionListener implements ActionCallback
{
	/**
	 * FilemanDialogCallback reaches the activity through this field, so it is package-visible
	 * rather than private.
	 */
	final Fileman fileman;
	
	FilemanActionListener(Fileman fileman)
	{
		this.fileman = fileman;
		noop();
	}
	
	public static void noop(){}
	
	@Override
	public final void onStateChanged(boolean killProcess,
			int menuId, int actionId) {
		// In this branch actionId is ignored. In the other branches, menuId 0 and 1 switch on
		// actionId, while menuId 2 and 3 pass it straight through.
		if(killProcess){
			switch (menuId) {
			case 0:
				noop();
				noop();
				fileman.toggleSelection();
				noop();
				fileman.updateItemState(0, -1);
				break;
			case 4:
				noop();
				// Nothing at all happens while fileman reports busy, and no message is shown.
				if(!fileman.isBusy()){
					noop();
					noop();
					if (fileman.canGoUp()) {
						fileman.clearSelection();
					} else {
						noop();
						noop();
						Toast.makeText(fileman, AESUtils.decrypt(AESUtils.decrypt("13b44ee9cb8a7d271028755fad88c72cfb94d6beb9fa92971c0c245775c60f2f1c9832919b1820c780aa7f899f81c2b243b55c5df227172e85eb1756107ae03736c0eb9fbd64f81e92cb22488b58608f")), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case 5:
				noop();
				noop();
				if(!fileman.isBusy()){
					noop();
					if(fileman.hasSelection()){
						// fileman is passed both as the context and as the last constructor
						// argument. execute receives Integer 0 here, whereas FilemanDialogCallback
						// passes 1 to a TaskRunner built the same way.
						new TaskRunner(fileman, AESUtils.decrypt(AESUtils.decrypt("a7c7aa027aa62721eb693f0e7c6b23696f6008283451b9c851ebb866ffb349dd72a7844935d7c12bd46b04c89612e346")), 2, fileman).execute(new Object[]{Integer.valueOf(0)});
					}else{
						noop();
						noop();
						Toast.makeText(fileman, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0a8317179ea917514296e4a5629bae0a6f1f29988afecd116b74e39daea9934913fd613cefe33dcb19223b1dca031cf1ab7fa5a0d5d75e16cba33afefc516ae4ee9d08fb9dcad5e8db6ded19b4299db2f3ed1d755d3f090695d79359d068a80e6bb45bf61935809c5b6e2fbc692e0584802b235fcceda856b5a1ba6b99d3d63c607c2b666ca04b194e0b2039eed85f79907bfc18f4c8c832195590b1603e227fa17b8d6ef39b9bf17e819894af57a60a"))), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case 6:
				noop();
				// The first press only enters select mode and refreshes the adapter. The move
				// dialog appears only on a later press, once select mode is on and something is
				// selected.
				if(!fileman.isSelectMode()){
					noop();
					noop();
					fileman.toggleSelection();
					noop();
					noop();
					fileman.updateItemState(0, -1);
					noop();
					noop();
					fileman.getAdapter().notifyDataSetChanged();
				}else {
					noop();
					noop();
					if(fileman.hasSelection()){
						// The callback keeps this listener so that its button handler can still
						// reach fileman when a dialog button is pressed.
						FilemanDialogCallback l = new FilemanDialogCallback(this);
						CustomDialog dialog = DialogFactory.showTextDialog(fileman, fileman.getString(R.string.moveFileTo), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d11eb675809588fe2eeb6a15e57fa4c77314437281f120194c8c7e392b7e68406c6ae282c51f7aafb9d29189da2039c8314f38790ac5bdce48bc4af600336f30dead819c6254de3f23ca20e11b3c524172e8fd8792bd4cf0979e24296a571d90077d63e6a4eb522bc988a7ddca3a38f0a090c7fbc8e672120a2de0d05029c6b6423e822f95ef33b972f7e3b709d4c6082dad06677e619df53d1e0b3d11ffdcd772e24a5811787ab7662ca1c5359137e2ec88a99d010a1f003544fd3fc288aab0e218d899f73ff4f98a467fdb1289e5a6b784e12e406f6dd008c6a6bfb975f91484b33c330d5e735fd65c5314435ce1d2"))), new String[]{fileman.getString(R.string.newFolder), fileman.getString(R.string.btn_cancel)}, l, null);
						// create must run before show so the dialog content is built first.
						dialog.create();
						dialog.show();
					}else{
						noop();
						noop();
						Toast.makeText(fileman, AESUtils.decrypt("4f18f0f2c7dca5ee2345d353a0d8d4329c488bf7a7f6b0ffa66949a407c1626b"), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
			}
		}else if(menuId == 0){
			switch (actionId) {
			case 0:
				noop();
				// actionId 0 always sets mode -1, while actionId 1 sets -2 only when already in
				// select mode, so outside select mode actionId 1 does nothing.
				fileman.setMode(-1);
				break;
			case 1:
				noop();
				noop();
				if(fileman.isSelectMode()){
					noop();
					noop();
					fileman.setMode(-2);
				}
				break;

			default:
				break;
			}
		}else if (menuId == 1) {
			switch (actionId) {
			case 0:
				noop();
				noop();
				if(!fileman.isBusy()){
					noop();
					noop();
					if(fileman.hasSelection()){
						// copySelection runs while the selection still exists; clearSelection then
						// empties it, and updateView(true) redraws the list.
						fileman.copySelection();
						noop();
						fileman.clearSelection();
						noop();
						noop();
						fileman.updateView(true);
					}else {
						noop();
						Toast.makeText(fileman, AESUtils.decrypt("4f18f0f2c7dca5ee2345d353a0d8d43202f2a2935394b6c52d783f13a0228c5d"), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case 1:
				noop();
				if (!fileman.isBusy()) {
					noop();
					if (fileman.hasSelection()) {
						noop();
						noop();
						// Like action 0, this runs only when something is already selected. It
						// calls selectAll and then clears the selection before redrawing.
						fileman.selectAll();
						noop();
						noop();
						fileman.clearSelection();
						noop();
						fileman.updateView(true);
					}else {
						noop();
						noop();
						noop();
						Toast.makeText(fileman, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0a8317179ea917514296e4a5629bae0a6f1f29988afecd116b74e39daea9934913fd613cefe33dcb19223b1dca031cf1ab7fa5a0d5d75e16cba33afefc516ae4c16e3d436c983be5de964b598f3f19a2f6d11e935ca3ca07dc718caef97462a7d99110337e5329073a6a58a845ae2f281e641f9cf22118bd62e7c00793166cda1d7644c7db0eaea297412bd26c6aa20ab5234e0e84c6b5d94e5d5e05ba734c6ce87a07c5076cefb0f6c166715d050305"))), Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
			}
		}else if(menuId == 2){
			noop();
			// For menu 2, actionId is forwarded unchanged as the selection value.
			fileman.setFileSelection(actionId);
		}else if(menuId == 3){
			noop();
			noop();
			// menuId is always 3 here, so updateItemState receives (3, actionId), unlike the fixed
			// (0, -1) used by menus 0 and 6.
			fileman.updateItemState(menuId, actionId);
		}
	}
}
