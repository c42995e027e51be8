/*
 * Binds one map per row of a file-detail list to a name text and three optional lines for size,
 * date and info. createItemHolder builds a holder through the private constructor, caches the
 * texts and their row containers, and registers the shared Fileman as click listener on all four
 * texts. bindItemView must then run on that holder. Each text also gets a tag read from the map,
 * so the listener, which receives only the clicked view, can recover per-row data from it.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.fenneLin.adapter.ItemHolderFactory;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FileMenuAdapter extends ItemHolderFactory{
	/**
	 * Passes null context and data; the instance only holds view references and the shared
	 * listener.
	 */
	private FileMenuAdapter(Fileman filemanIn) {//仅用于保存子项视图控件
		super(null, null);fileman=filemanIn;
	}
	public FileMenuAdapter(Fileman filemanIn,Context contextIn,List dataIn) {
		super(contextIn, dataIn);fileman=filemanIn;
	}
	private TextView nameView;
	private TextView sizeView;
	private TextView dateView;
	private TextView infoView;
	private View sizeRow,dateRow,infoRow;
	final Fileman fileman;
	@Override
	public final ItemHolderFactory createItemHolder(View convertView) {//创建子项视图控件
		FileMenuAdapter adapter=new FileMenuAdapter(fileman);
		adapter.nameView=(TextView)convertView.findViewById(R.id.nameText);
		// Fileman must implement View.OnClickListener. The same listener object serves every row
		// and every text, so it tells them apart only through the clicked view.
		adapter.nameView.setOnClickListener(fileman);
		adapter.sizeView=(TextView)convertView.findViewById(R.id.sizeText);
		adapter.sizeView.setOnClickListener(fileman);
		adapter.dateView=(TextView)convertView.findViewById(R.id.dateText);
		adapter.dateView.setOnClickListener(fileman);
		adapter.infoView=(TextView)convertView.findViewById(R.id.infoText);
		adapter.infoView.setOnClickListener(fileman);
		adapter.sizeRow=convertView.findViewById(R.id.sizeRow);
		adapter.dateRow=convertView.findViewById(R.id.dateRow);
		adapter.infoRow=convertView.findViewById(R.id.infoRow);
		return adapter;
	}
	@Override
	public final void bindItemView(int index, Object obj) {//为子项视图控件绑定自身值
		Map<String,Object> dat=(Map<String, Object>)obj;//数据必须为Map类型
		// The cast needs a String or null; a value of any other type throws ClassCastException.
		nameView.setText((String)dat.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528")))));//名称文字
		// The tag is stored as whatever type the map holds, with no cast.
		nameView.setTag(dat.get(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf"))));
		String sizeText=(String)dat.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("18424263e0b3557bd36e2c1822d85781dbd02f0852f037a72e9e3f6b2207e92362e73ec355cbb210c5d8a736f62b8404f04ae8a4eb05d5712e9abce4129d1627e25ce69c14889da1f7fd779953796feb3d0515ca1166e74107e2c519274ae9bc68b7490a4a7d49f5207fd36f395f9c98"))));
		// A null value, whether the key is missing or maps to null, hides both the text and its
		// row. This makes each detail line optional per item.
		if(sizeText==null)//不存在
		{
			sizeView.setVisibility(View.GONE);//隐藏
			sizeRow.setVisibility(View.GONE);//隐藏
		}
		else//存在
		{
			// Visibility is set in both branches, so the outcome never depends on an earlier bind
			// of these views.
			sizeView.setVisibility(View.VISIBLE);//显示
			sizeRow.setVisibility(View.VISIBLE);
			sizeView.setText(sizeText);
			sizeView.setTag(dat.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("89bca8c0e2b1c7d9d0b7b4fc9f4439ab134f4d51779c1514aa9f95436e5e88cd041a6a1ebda0b6794c2d89b36f216bc27c7da8eee4f7dee4fe09f47a2447fdeba2babd0053a231818e7d665a4983f34646d318e60fb610cf5890c90067afd02ce56ab326b7243cbdbb756ddfe3094d30")))));
		}
		String dateText=(String)dat.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1c196bb2d0a63d9a695c29ce2d564867e673864bcb4c4e27dfbbdf70f2c355b03cc61cdfbc0cc919d15a4fb28dea51fdee96d73d513bd0ba0ab9a518a0c4e4206922c6912a39a5bf8bed1f3cf2cba1b839583c0442b0fa7cbdc01f12f0b87cfdea4b67319276e1c01097049afd1e69c8"))));
		if(dateText==null)//不存在
		{
			dateRow.setVisibility(View.GONE);//隐藏
			dateView.setVisibility(View.GONE);//隐藏
		}
		else//存在
		{
			dateRow.setVisibility(View.VISIBLE);//显示
			dateView.setVisibility(View.VISIBLE);//显示
			dateView.setText(dateText);
			dateView.setTag(dat.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe35bdf557060330c492af9df3541bbfd52562d3423018111d5bf55462e0bcc1ef1e4dbdc4eff13173192594ba68ca61372636de184efd2ba440c550048e14ffbddf917fdad115edce9180f8e240f459bbdba662412325e4918ce87384c79e7c8215cca198b4b9b65e415da7bac2a6d7")))));
		}
		// Follows the same pattern as size and date: null hides the info line, and a value shows
		// it with its own tag.
		String infoText=(String)dat.get(AESUtils.decrypt(AESUtils.decrypt("54f1a3338f7c92e92ae26415c147b079546d2caefdbbd98cc6b7d32c74b141208aff18498dbf62390dd5bbdb4e82bf07")));
		if(infoText==null)//不存在
		{
			infoRow.setVisibility(View.GONE);//隐藏
			infoView.setVisibility(View.GONE);//隐藏
		}
		else//存在
		{
			infoRow.setVisibility(View.VISIBLE);//显示
			infoView.setVisibility(View.VISIBLE);//显示
			infoView.setText(infoText);
			infoView.setTag(dat.get(AESUtils.decrypt(AESUtils.decrypt("d17d7f84cf554edd3756debaeff16f81166b6bc6b0ae8b846370b9d9222f7cea3c275aad62de4ed2b3c255e152bc453b"))));
		}
	}
}
