package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenneLin.adapter.BaseListAdapter;
import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.util.AppHelper;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ColorItemAdapter extends BaseListAdapter {
	final ColorPicker colorPicker;
private Context context;
 private List items;
 private int layoutResId;

 public ColorItemAdapter(ColorPicker colorpicker, Context context, List list) {
  colorPicker = colorpicker;
  this.context = context;
  this.items = list;
  this.layoutResId = R.layout.theme_readbg_listitem;
 }

 @Override
 public int getCount() {
  return this.items.size();
 }

 @Override
 public Object getItem(int i) {
  return this.items.get(i);
 }

 @Override
 public long getItemId(int i) {
  return (long) i;
 }

 @Override
 public View getView( int i,  View oldV ,   ViewGroup group ) {
	
	 View initView=oldV;
  TextView textview;
  if (initView== null) {
	  
	  LayoutInflater layoutInflater = LayoutInflater.from(context);
	  initView = layoutInflater.inflate(layoutResId, null);
	  
	  textview = (TextView) initView.findViewById(R.id.readbg_name);
	  textview.getPaint().setAntiAlias(true);
  } else {
	  textview = (TextView) initView.findViewById(R.id.readbg_name);
  }
  
  
  
  Map map=(Map)items.get(i);
  String txt=  (String) map.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
  boolean selected=(Boolean) map.get(AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9"));
  int txtColor= (Integer) map.get(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"));
  
  textview.setText(txt);
  
  if ( selected ) {
  textview.setTextColor(txtColor);
  textview.setBackgroundColor((Integer) map.get(AESUtils.decrypt(AESUtils.decrypt("2f54d48cdd3ea4afc9f9dedf438bb2d29f64e60720bd9174eb3867fbc44454b8bac00707281d13fdcc30e8f818bd7b56"))));
  }else {
	  String png=map.get(AESUtils.decrypt(AESUtils.decrypt("d12b947bcdecfe4ee02a1ac35d8312d83a6579e1db10b665e39d97d708f1fb230f765707c95adb301970897e6f7c16ae"))).toString();
	  String png_x;
	  // a value containing '/' is a file path, otherwise a drawable resource name
	  if ( png.toString().indexOf('/') != -1){
		  png_x=png.toString();
		  Bitmap bitmap= AppHelper.decodeSampledBitmapFromFile(png_x, AppHelper.dpToPx(context, 58),AppHelper.dpToPx(context, 40));
		  
    	   if (bitmap != null) {
   BitmapDrawable bd = new BitmapDrawable(bitmap);
   textview.setTextColor(txtColor);
   textview.setBackgroundDrawable(bd);
   map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))), false);
   } else {
   	 

if (txt.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("d19681998b2198715610556cd020f5c389c56a2d57406a82b0cd380f621078c4900807813d923be6c45debd14fa562fc")))) {
    		int newPreBkg, newPreTxt;
    		
    		// night mode uses a darker palette
    		if ( ReaderSettings.nightMode ) {
    			newPreBkg = Color.argb(255, 33, 66, 83);
    			newPreTxt = Color.argb(255, 0, 20, 33);
    		}else{
    			newPreBkg =  Color.argb(255, 153, 204, 204);
    			newPreTxt = Color.argb(255, 27, 67, 60);
    		}
	  map.put(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")), true);
	  map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))), newPreTxt);
	  map.put(AESUtils.decrypt(AESUtils.decrypt("40ed93fd416f74bf25a70aad92baf911cbfe6254e580711c241f98232f2b7790226b61db339cc14f431927b3dd86b10d")), newPreBkg);
	  textview.setTextColor(newPreBkg);
	  textview.setBackgroundColor((Integer) newPreTxt);
	  map.put( AESUtils.decrypt("410a3f90ddad0c6e378fe50d44efc454"), false);
	  BookmarkStore.saveColorScheme( newPreBkg, true, newPreTxt, null, txt, new boolean[] { ReaderSettings.nightMode } );
  }else if (txt.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0e8b02bb38f276fbf7c68f94d2fbc86906e6d52b30031542307dc63d469a6ed51aa397de3af39213a8492a2c6c5b606b4dd384b23df41c1e9a5c392191e43fa7cd88b373cd5d678d9f6e08730dcd7e0c94fa20a3b4d1f74ae27fdf9737cf129dbbcd31d31b2f7ac05be16c4f719a6bd5"))))) {
  	int newPreBkg, newPreTxt;
  		// night mode uses a darker palette
  		if ( ReaderSettings.nightMode ) {
  		newPreBkg = Color.argb(255, 46, 66, 71);
  		newPreTxt = Color.argb(255, 16, 24, 25);
  	}else{
		newPreBkg =  Color.argb(255, 226, 255, 255);
		newPreTxt = Color.argb(255, 37, 43, 48);
  	}
	  map.put(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")), true);
	  map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))), newPreTxt);
	  map.put(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"), newPreBkg);
	  textview.setTextColor(newPreBkg);
	  textview.setBackgroundColor((Integer) newPreTxt);
	  map.put( AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))), false);
	  BookmarkStore.saveColorScheme( newPreBkg, true, newPreTxt, null, txt, new boolean[] {  ReaderSettings.nightMode } );
	   } else if (txt.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("770f47422384045a3de1b861971d716240213e4cfe0931ef4ea5f773b195705dccd5f987cd88b21e54c1a47f31e6471a"))))
	    {
	    	int newPreBkg = Color.argb(255, 92, 92, 92);
	    	 int newPreTxt = Color.argb(255, 247, 247, 247);
	    	map.put(AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9"), true);

	    	map.put(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12")), newPreBkg);


	    	map.put(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"), Color.argb(255, 247, 247, 247));
	    	textview.setTextColor(Color.argb(255, 247, 247, 247));
	    	textview.setBackgroundColor(Color.argb(255, 92, 92, 92));

	    	map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))), false);
	    	newPreBkg=Color.argb(255, 247, 247, 247);
	    	newPreTxt=Color.argb(255, 92, 92, 92);
	    
	    	BookmarkStore.saveColorScheme( newPreBkg, true, newPreTxt, null, txt, new boolean[] { false } );
	    } else{
   	 textview.setTextColor(txtColor);
   	 textview.setBackgroundColor(0xFFFFFFFF);
   	 textview.setText(AESUtils.decrypt(AESUtils.decrypt("e9924625d05396eb5504f0148999ca2c8feda7fdcfe7c380f0f2de7dbb5322ff6e7960a2a41adf7e329efb19943c66a2")));
   	 map.put(AESUtils.decrypt("410a3f90ddad0c6e378fe50d44efc454"), true);
   	
    }
   }
		  
	  }else {
	  int pngId = colorPicker.getResources().getIdentifier(png, AESUtils.decrypt(AESUtils.decrypt("425599c679a16f47d778e537a53d90042ecc81d9257cdf45f1db4724dfea1ffad9eb094eb5333d865ee742c8c72ecfc3")),  MyApplication.packageName );
	  Bitmap bitmap= AppHelper.decodeSampledBitmapFromResource(context.getResources(), pngId, AppHelper.dpToPx(context, 58),AppHelper.dpToPx(context, 40));
	  if (bitmap != null) {
		  BitmapDrawable bd = new BitmapDrawable(bitmap);
		  textview.setTextColor(txtColor);
		  textview.setBackgroundDrawable(bd);
		  map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))), false);
	  } else {
		  textview.setTextColor(txtColor);
		  textview.setBackgroundColor(0xFFFFFFFF);
		  textview.setText(AESUtils.decrypt("013e79ab107d792cce67b58dce1f06d7"));
		  map.put(AESUtils.decrypt("410a3f90ddad0c6e378fe50d44efc454"), true);
	  }
  
	  }
  
  }
  return initView;
 }
}
