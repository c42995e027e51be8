/*
 * Handles taps in the store gallery. The tapped BookEntry is fetched through the view's
 * GalleryAdapter, and its type picks one of three actions, each reported to AnalyticsReporter
 * first. Type 0 opens Cmcc_BsBookDetail for a book id. Type 1 starts DownloadService for a file
 * named by the entry with its md5. Type 2 opens the entry's address with an implicit intent. Any
 * other type does nothing. item.data holds a different kind of value per type, so each cast is
 * correct only when the type matches what was stored.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.analytics.AnalyticsReporter;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.common.BookEntry;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class StoreItemClickListener implements ItemClickListener{
	final BookStore store;
	StoreItemClickListener(BookStore book_store)
	{
		this.store = book_store;
	}
	@Override
	public void onItemClick(MyAdapterView view, View child,
			int position) {
		// The cast requires the view's adapter to be a GalleryAdapter; any other adapter throws
		// ClassCastException.
		GalleryAdapter adapter = (GalleryAdapter) view.getAdapter();
		BookEntry item = (BookEntry) adapter.getItem(position);
		if(item.type == 0)
		{
			// The event name for type 0 is a fixed prefix followed by the item name. Types 1 and 2
			// report the bare name.
			AnalyticsReporter.reportEvent(store, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5fdcc03215f6e82ae86debc38764b5e52c3de1b151a3399751285e79c086373bd2ba9c35898d9e80f1d9bdb7e5a89d726070cd7091016640274b3ef297124c6966903cc157ea5fed2febd25f63e0668be233a0358ed1428674d31a9d19e52360e59c24f31ef6383826e0d992235d2e531d3113990538a9f854c06bc5511fb67e67a604dbe90c89898378c82ddf241884e84cab9e0b840fa40cd54c4c94b703fc394a769ec101b1bda064cd3f0e35210d"))) + item.name);
			BookMeta.MBookSimpleInfo sbi = new BookMeta.MBookSimpleInfo();
			// For type 0, item.data must be an Integer book id. A null value throws
			// NullPointerException on unboxing.
			sbi.bookId = (Integer) item.data;
			Bundle bundle = new Bundle();
			// The detail screen receives only the book id, wrapped in an MBookSimpleInfo parcel.
			bundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d5d0dd7bade48976ef1815d12ba82ed3320d364cf5bedd48e93946e4e8bb42dfd9c835269939f36f4c101cba9a90517304e6545f16a960986c1970ce436fc41937cb7a368aab15359d53b33404d8a14195accd361ccb5f75378fdb0b5799851f434be2ee054d373552094c3e865fe6c"))), sbi);
			// An int extra of -1 travels with the parcel in the same bundle.
			bundle.putInt(AESUtils.decrypt(AESUtils.decrypt("fa01dfe54d11f800dd4abd7012011f717006148e5870cba5b2f6bb76f63c3d2f7540c3cd5f90540e4ddea8753fd62dcb45124298659a93a483d13972574cb7882c0d105c27c61b11d8c673cbcf1cea21")), -1);
			Intent intent = new Intent(store, Cmcc_BsBookDetail.class);
			intent.putExtras(bundle);
			store.startActivity(intent);
		}
		else if(item.type == 1)
		{
			// For type 1, item.data is the md5 string. It goes out as its own extra next to the
			// name.
			String md5 = (String) item.data;
			AnalyticsReporter.reportEvent(store, item.name);
			Intent intent = new Intent(store, DownloadService.class);
			// This uses the same name key as ShareCallback, so DownloadService reads both requests
			// the same way.
			intent.putExtra(AESUtils.decrypt("94ea3ed6f837fbc767ad7c5a601901a0"), item.name);
            intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("997d6dd4a77221f695d5374326b115ddf43c0ac219b4392692aa2986b7549f249233a7f558ba87f1160c78fb2fb5b84f")), md5);
            // The key and the suffix match ShareCallback exactly, so both branches yield the same
            // target path for a given AppEnvironment storage path.
            intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))), AppEnvironment.getInstance().storagePath+
            		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ff8682d7897504362fe3a188e6358980b9f2d4dc2031a2032a9699aec6018b0a0b334f790ea034431d47dc615b69407d30eda91b78b6e8a9cf1a6452fbc30f03f194a18263267c8e4c55cf6c7a856da83f5d8c9a5e69b345546f8d1b37035936142624a08ac0f0168da322dda10fb35909586dc4a0353f84ff566775a3dd27cad3edeb5b8fb3f22d2d0675a17470765d7fb3777f5badd0456f74494e58515c368e424080b411c61d1cf9d3e45f8787a5"))));
            store.startService(intent);
            // The toast is shown as soon as the service is asked to start, not when the file
            // arrives.
            Toast.makeText(store, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("775a9078b7494f3fe391ea645ee46c97b22f088fd8ef8d334c4a0b1f9b185b47484bbb277ffa9782621d43484d62f41e14e2434e331152c65532da8208c1ca275e9b04cf16f7068153fa1b8c1a25b9a850c522d0d20b58ca7af60059c6559dc43e5e91e61d145d716758876f720ecfdd806da0edbeb5368ff1db2595ac025e9f03123f7a9c53e4d68eb973a7b6e809251bda97429e08537ff03008497b7e85de14a696ca7292a9059a3672ba00cf8c6db6da211f46031c2dba9c3bbda8cb4d6d00ae2fa56abf556f2e694fd1049071205ea84fce345a9847ff7e58bedb14f35aee4c7892b09d7dc3b68e1ce16a99a199"))), Toast.LENGTH_SHORT).show();
		}
		else if(item.type == 2)
		{
			// For type 2, item.data is a URL string. Uri.parse accepts it without checking its
			// form.
			AnalyticsReporter.reportEvent(store, item.name);
			String website = (String) item.data;
			Uri url = Uri.parse(website);
			// The intent action is a string from AESUtils.decrypt.
			Intent intent = new Intent(AESUtils.decrypt("3d3dbc2f24edbb258f10e38604d40c3240a46802e2afa1b62037850a172e5d13"), url);
	        // If no installed app handles the intent, startActivity throws
	        // ActivityNotFoundException, and nothing catches it here.
	        store.startActivity(intent);
		}
	}
}
