/*
 * Builds and immediately shows plain Android Dialogs for waiting messages, item lists and one-time
 * tips. Each is sized and placed through its window, in dp converted by AppHelper.dpToPx. Wait
 * dialogs ignore outside touches and may take an OnCancelListener as their first extra argument.
 * The tip dialog consults BookmarkStore so that each key is shown at most once.
 */
package com.fenneLin.dialog;

import com.fenneLin.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.util.AppHelper;

import java.util.List;

public final class DialogHelper {
	public static Dialog showMessage(Context context,String message,Object...args){
		Dialog dialog = new Dialog(context,R.style.customdlg_style);//R.style.dialog
		dialog.setCanceledOnTouchOutside(false);

		dialog.setContentView(R.layout.dlg_wait_nores);//R.layout.message_dialog
		// Only a first extra argument that is an OnCancelListener is used; any other or missing
		// argument leaves the dialog without one.
		if(args!=null&&args.length>0&&args[0]!=null&&args[0] instanceof DialogInterface.OnCancelListener){
			dialog.setOnCancelListener((DialogInterface.OnCancelListener)args[0]);
		}
		TextView txtMessage = (TextView)dialog.findViewById(R.id.msg_tv);//R.id.message

		txtMessage.setText(message);

		Window window = dialog.getWindow();
		int width = AppHelper.dpToPx(context, 240);
		int height = AppHelper.dpToPx(context, 150);
		
		window.setLayout(width, height);
		window.setGravity(Gravity.CENTER);

		dialog.show();
		return dialog;
	}
	public static Dialog showList(Context context,List items,AdapterView.OnItemClickListener listener){
		Dialog dialog = new Dialog(context,R.style.popcenter_menu_style);//R.style.dialog_menu
		dialog.setCanceledOnTouchOutside(true);

		dialog.setContentView(R.layout.single_textlist);//R.layout.dialog_list

		ListView listView = (ListView)dialog.findViewById(R.id.listview);//R.id.list
        // Each item appears as its toString text in a single_textlist_item_medium row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.single_textlist_item_medium, items);//R.layout.dialog_list_item
        listView.setAdapter(adapter);

        Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = AppHelper.dpToPx(context, 260);
		params.gravity = Gravity.CENTER;

		window.setAttributes(params);
		
		listView.setOnItemClickListener(listener);
		// The dialog is stored as the list view's tag so the item listener can reach it, for
		// example through the parent view's getTag, and dismiss it.
		listView.setTag(dialog);
		dialog.show();
		return dialog;
	}
	/**
	 * Same wait dialog as showMessage, but the layout's text is left as it is.
	 */
	public static Dialog showSmallDialog(Context context,Object...args){
		Dialog dialog = new Dialog(context,R.style.customdlg_style);//R.style.dialog
		dialog.setCanceledOnTouchOutside(false);

		dialog.setContentView(R.layout.dlg_wait_nores);//R.layout.message_dialog
		if(args!=null&&args.length>0&&args[0]!=null&&args[0] instanceof DialogInterface.OnCancelListener){
			dialog.setOnCancelListener((DialogInterface.OnCancelListener)args[0]);
		}

		Window window = dialog.getWindow();
		int width = AppHelper.dpToPx(context, 240);
		int height = AppHelper.dpToPx(context, 150);
		
		window.setLayout(width, height);
		window.setGravity(Gravity.CENTER);

		dialog.show();
		return dialog;
	}
	public static void showTipDialog(Context context,String message,String key,int... mode){
		// 每个key只提示一次
		if(BookmarkStore.getFlag(key,true)){
			// The flag is cleared before the dialog is built, so a key counts as shown even if
			// showing fails.
			BookmarkStore.setFlag(key, false);
			int localMode=0;
			if(mode.length>0){
				localMode = mode[0];
			}
			Dialog dialog = new Dialog(context,R.style.DialogNotDimStyle);//R.style.dialog_tip
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			dialog.setContentView(R.layout.dlg_toast);//R.layout.tip_dialog
			
			TextView txtMessage = (TextView)dialog.findViewById(R.id.msg_tv);//R.id.message

			txtMessage.setText(message);
			
			ImageView imgClose = (ImageView)dialog.findViewById(R.id.close_iv);//R.id.close
			imgClose.setOnClickListener(new DismissClickListener(dialog));

			Window window = dialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			int width = AppHelper.dpToPx(context, 480);

			params.width = width;
			// Mode 1 centers the tip. Mode 0, also used when no mode is given, places it at bottom
			// center raised by 90 dp. Any other mode stays at bottom center without that offset.
			params.gravity=localMode==1?Gravity.CENTER:(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
			if(localMode==0){
				params.y=AppHelper.dpToPx(context, 90);
			}
			window.setAttributes(params);
			window.setWindowAnimations(R.style.customdialoganim);//R.style.popwindow_anim_style
			dialog.show();
		}
	}
}
