/*
 * Row holder for the board list, built on ItemHolderFactory. The public instance acts as the
 * factory: createItemHolder makes a separate holder for each row view, and that holder caches the
 * cover, title and info views. bindItemView then fills those cached views from a
 * BookMeta.MBoardInfo. It depends on the view fields, so it works only on holders returned by
 * createItemHolder, never on the factory instance, whose fields stay null.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import com.fenneLin.bookstore.BookMeta;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MBoardInfo;
import com.fenneLin.image.ImageLoader;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BoardListAdapter extends ItemHolderFactory
{
  private ImageView coverView;
  private TextView infoView;
  private TextView titleView;
  final BsAllBoards boards;

  /**
   * Passes a null context and list to the super constructor; the holder keeps only the boards
   * reference.
   */
  private BoardListAdapter(BsAllBoards paramBsAllBoards)
  {
    super(null, null);
    this.boards = paramBsAllBoards;
  }

  public BoardListAdapter(BsAllBoards paramBsAllBoards, Context paramContext, List paramList)
  {
    super(paramContext, paramList);
    this.boards = paramBsAllBoards;
  }

  @Override
  public final ItemHolderFactory createItemHolder(View paramView)
  {
    BoardListAdapter localBoardListAdapter = new BoardListAdapter(this.boards);
    localBoardListAdapter.coverView = ((ImageView)paramView.findViewById(R.id.headthumb_iv));
    // The background and text colours are applied once, when the holder is created, so a row keeps
    // the theme it was built with until a new holder replaces it.
    localBoardListAdapter.coverView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21, new boolean[0]));
    localBoardListAdapter.titleView = ((TextView)paramView.findViewById(R.id.name_tv));
    localBoardListAdapter.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
    localBoardListAdapter.infoView = ((TextView)paramView.findViewById(R.id.desp_tv));
    localBoardListAdapter.infoView.setTextColor(ThemeManager.getInstance().colors[3]);
    return localBoardListAdapter;
  }

  @Override
  public final void bindItemView(int paramInt, Object paramObject)
  {
    BookMeta.MBoardInfo localMBoardInfo = (BookMeta.MBoardInfo)paramObject;
    this.titleView.setText(localMBoardInfo.title);
    // The info text is the board's count placed between two strings decrypted at runtime.
    this.infoView.setText(AESUtils.decrypt(AESUtils.decrypt("c5e929370292cdd042d88c460f6f5fbc1fca960256dd63b5a58481491f4076986b6783ee8706cefecb9ab80e29878ef286a5f2b8e43ded4acfc00a92fff02945926044914da7ec4c3f9d5955ba557fc6f46423f3cc426b3a1b3da1954ab18d2f9806480c582adc599662394569070ecd")) + localMBoardInfo.count + AESUtils.decrypt(AESUtils.decrypt("159014b571ff31968c9e82f2adf36fc4bed2e272fd494ca942d2dbc4263aef7c8179b37046043ce4b9b4d16ce578a7c814463d7f03472fcca526dc65963b34de596bc53b462e1f1857d8d3a3e4d2e318f49babbc075b2ce8b2240ef7a292a5bba42bcdb886c9c1f00d2f6be197b25768")));
    // Both tags are set before display is called, since display receives only the view and a flag.
    this.coverView.setTag(R.id.tag_first, localMBoardInfo.cover);
    this.coverView.setTag(R.id.tag_second, Boolean.valueOf(MyApplication.logEnabled));
    ImageLoader.getInstance().display(this.coverView, true);
  }
}
