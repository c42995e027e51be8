/*
 * Binds one map per row of a book-style list to a cover image, an optional badge image, a title,
 * and optional subtitle and tag texts. createItemHolder builds a fresh instance through the
 * private constructor and caches the row's child views in it. bindItemView must then be called on
 * that returned holder, because its view fields stay null until createItemHolder fills them. Map
 * keys are decrypted at run time by AESUtils. Images reach the ImageLoader singleton through the
 * view's R.id.tag_first tag rather than as arguments.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.image.ImageLoader;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookListAdapter extends ItemHolderFactory{
	/**
	 * Passes null context and data, so this instance must not act as a list adapter itself; it
	 * only carries view references and the shared fileman.
	 */
	private BookListAdapter(Fileman filemanIn) {//仅用于保存子项视图控件
		super(null, null);fileman=filemanIn;
	}
	public BookListAdapter(Fileman filemanIn,Context contextIn,List dataIn) {
		super(contextIn, dataIn);fileman=filemanIn;
	}
	private ImageView coverView;
	private ImageView badgeView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView tagView;
	final Fileman fileman;
	@Override
	public final ItemHolderFactory createItemHolder(View convertView) {//创建子项视图控件
		BookListAdapter adapter=new BookListAdapter(fileman);
		adapter.coverView=(ImageView)convertView.findViewById(R.id.book_cover);
		adapter.badgeView=(ImageView)convertView.findViewById(R.id.res_badge);
		adapter.titleView=(TextView)convertView.findViewById(R.id.main_line);
		adapter.subtitleView=(TextView)convertView.findViewById(R.id.auxiliary_line);
		adapter.tagView=(TextView)convertView.findViewById(R.id.book_tag);
		return adapter;
	}
	@Override
	public final void bindItemView(int index, Object obj) {//为子项视图控件绑定自身值
		Map<String,Object> dat=(Map<String, Object>)obj;//数据必须为Map类型
		boolean useDefaultIcon=true;
		String filePath=null;
		if(dat.containsKey(AESUtils.decrypt(AESUtils.decrypt("fdbbb67690b5963e69d91e6d3ebe126eba777250261170927052d0d74a9d8850324d2f390fb965bcc30444233f8dc979"))))//参数存在时读取是否使用默认图标
		{
			// The stored value must be a non-null Boolean, since the cast unboxes it. When the
			// checked key is absent, the default icon stays on.
			useDefaultIcon=(Boolean)dat.get(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14"));
		}
		if(!useDefaultIcon)//尝试以图片文件本身作为预览
		{
			filePath=dat.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))).toString();//获取文件路径
			// A non-image file falls back to the default icon. The relative name is appended
			// straight onto currentPath with no separator, so currentPath must already end with
			// one; for example "/sdcard/books/" plus "a.jpg" gives "/sdcard/books/a.jpg".
			if(PictureBrowser.isImageFile(filePath))//是图片文件
				filePath=fileman.currentPath+filePath;//设置文件绝对路径
			else useDefaultIcon=true;
		}
		if(useDefaultIcon)//不需要缩略图预览
		{
			filePath=AESUtils.decrypt("60e316c486a6ecbb8f0270069052fb70")+dat.get(AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669")).toString();//显示默认图标
		}
		// The loader is handed only the view, so this tag is the only way it gets the path; the
		// tag must be set before the call.
		coverView.setTag(R.id.tag_first,filePath);//设置图标标记
		ImageLoader.getInstance().decodeInto(coverView);//加载图片
		// Must be a non-null Integer. Zero means no badge and clears any earlier bitmap. Any other
		// id is appended to a decrypted prefix to form the tag; for example 7 gives that prefix
		// followed by "7".
		int badgeId=(Integer)dat.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2b5f00eb92bb84b98895e53a642be770aaee1e90f02d7f2bd3ce936dc894b1f9270a1d68a71da91d44ed2335010fcc262ad6becb80ed09d1b0e2a83b91cd9ea0b67887f8d583cd6b7282a62f499f1a04c967c15e80ddfe137fb72523db5a115aa46d70c0dc54f0049728fef96d1ad808"))));//获取图标参数
		if(badgeId==0)badgeView.setImageBitmap(null);//图标资源为空，释放图标位图
		else
		{
			badgeView.setTag(R.id.tag_first,AESUtils.decrypt(AESUtils.decrypt("0f27d9483e13e9c41a5f9c3f04ecfa073002979b5dc3dea93f9c8b2edf68aa1c3a1573a6b71409d064ff8db84de0574f"))+String.valueOf(badgeId));//非空则设置标记
			ImageLoader.getInstance().tryLoadCached(badgeView);//从缓存加载
		}
		titleView.setText(dat.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b")).toString());//标题
		titleView.setTextColor(ThemeManager.getInstance().colors[2]);//标题颜色
		// findViewById returns null when the row layout lacks the view, so the subtitle and tag
		// parts are optional per layout.
		if(subtitleView!=null)//是否有副标题
		{
			Object info=dat.get(AESUtils.decrypt(AESUtils.decrypt("6c78b3447675e2f97b5e7ea292542c501ed2e63e218610ef2cb82629058d578e78d6768688bf6cbf7bd39e19c017389b")));//副标题信息
			if(info!=null)
			{
				subtitleView.setText(info.toString());subtitleView.setTextColor(ThemeManager.getInstance().colors[3]);//副文字颜色
			}
			else subtitleView.setText(AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));//无信息时的默认文字
		}
		if(tagView!=null)//是否有标签
		{
			Object info=dat.get(AESUtils.decrypt("a1038a1a65d25287e7a4259abdb5fd35"));//标签文字
			// Both branches set visibility, so the result never depends on what an earlier bind
			// left on these views.
			if(info!=null)
			{
				tagView.setVisibility(View.VISIBLE);//可见
				tagView.setText(info.toString());tagView.setTextColor(ThemeManager.getInstance().colors[3]);//副文字颜色
			}
			else tagView.setVisibility(View.GONE);//隐藏
		}
	}
}
