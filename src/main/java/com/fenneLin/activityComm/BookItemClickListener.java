/*
 * Opens the detail screen for a tapped book row. The list's books collection is indexed by the
 * tapped position, and that entry is cast to BookMeta.MBookSimpleInfo. The entry is stored as a
 * Parcelable in a Bundle under a key string produced by AESUtils.decrypt. The ActivityStack
 * singleton then starts BsBookDetail with that Bundle.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookMeta;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

//==============================================
//类说明：点击显示书籍详情
/**@ClassName BookItemClickListener*/
final class BookItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * onItemClick indexes this list's books collection directly by the adapter position, so rows
	 * must match that collection one to one.
	 */
	final BsGeneralBooksList listView;
	
	
	BookItemClickListener(final BsGeneralBooksList v)
	{
		listView=v;
		traceClick();
	}

	public static void traceClick()
	{
		
	}

	@Override
	public final void onItemClick(AdapterView<?> adp, View view,
			int pos, long id)
	{
		traceClick();
		//获得书籍信息
		BookMeta.MBookSimpleInfo book = (BookMeta.MBookSimpleInfo) listView.books.get(pos);
		traceClick();
		traceClick();
		//跳转书籍详情
		Bundle extras=new Bundle();
		traceClick();
		traceClick();
		extras.putParcelable(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))), book);
		traceClick();
		ActivityStack.getInstance().startActivityFromTop(BsBookDetail.class, extras);
	}
	
}
