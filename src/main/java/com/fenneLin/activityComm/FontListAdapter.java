/*
 * Supplies the rows of a font list: each item is a map whose text entry is shown in a TextView and
 * whose file-path entry, when present, is loaded as that row's typeface. getView reuses a recycled
 * row when one is given and inflates a new one otherwise. When the font file can't be loaded, the
 * row falls back to a fixed text and the default typeface.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenneLin.adapter.BaseListAdapter;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FontListAdapter extends BaseListAdapter
{
  final ReadSettingsPanel host;
  private Context context;
  /**
   * Every element is cast to a Map in getView, so the list must hold only maps.
   */
  private List items;
  private int layoutRes;

  public FontListAdapter(ReadSettingsPanel paramReaderHost, Context paramContext, List paramList)
  {
    this.host = paramReaderHost;
    noOp();
    noOp();
    this.context = paramContext;
    this.items = paramList;
    this.layoutRes = R.layout.theme_readttf_listitem;
  }

  // Intentionally empty.
  public static void noOp()
  {
  }

  @Override
  public final int getCount()
  {
    // Reads the list size on every call, so removals made elsewhere show up once the adapter is
    // notified.
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    noOp();
    List localList = this.items;
    noOp();
    noOp();
    return localList.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The id is just the position, so after a removal every later row's id shifts down by one.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TextView localTextView;
    // A null view means no row is being recycled, so one is inflated from the layout.
    if (paramView == null)
    {
      noOp();
      noOp();
      paramView = LayoutInflater.from(this.context).inflate(this.layoutRes, null);
      noOp();
      noOp();
      localTextView = (TextView)paramView.findViewById(R.id.readttf_name);
      noOp();
      noOp();
      TextPaint localTextPaint = localTextView.getPaint();
      noOp();
      // Anti-aliasing is set only when the row is first inflated; a recycled row keeps the paint
      // setting it already has.
      localTextPaint.setAntiAlias(true);
    }
    else
    {
      noOp();
      noOp();
      localTextView = (TextView)paramView.findViewById(R.id.readttf_name);
    }
    noOp();
    noOp();
    Map localMap = (Map)this.items.get(paramInt);
    noOp();
    noOp();
    // The map's entry under this decrypted key becomes the row's visible text.
    String str = (String)localMap.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
    noOp();
    localTextView.setText(str);
    noOp();
    noOp();
    String str1 = (String)localMap.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")));
    // Only a value longer than one character is tried as a font file, so null, empty or
    // one-character paths fall through to the default typeface.
    if ((str1 != null) && (str1.length() > 1))
    {
      noOp();
      noOp();
      try
      {
        Typeface localTypeface = Typeface.createFromFile(str1);
        noOp();
        localTextView.setTypeface(localTypeface);
        return paramView;
      }
      catch (Exception localException)
      {
        noOp();
        noOp();
        // If the file can't be turned into a typeface, a fixed text replaces the row's text so the
        // row still shows something.
        localTextView.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c41536cf9c9e950278ba78255f94a8b2323b542126bfa5c5cc685690fe2147f48d25fff31f653ee289ab8147b57912a995ab84344b1a657702880a2d3bcd4f1f579b5f6398435d9c9a3c0203515f56aea37ed3235b4c4bcc890806f315c1a9bc1369887058d37f2b7c97a1e7a4acc5ba"))));
        noOp();
        noOp();
        localTextView.setTypeface(Typeface.DEFAULT);
        return paramView;
      }
    }
    // The default typeface has to be set explicitly because a recycled row may still carry an
    // earlier row's custom typeface.
    localTextView.setTypeface(Typeface.DEFAULT);
    return paramView;
  }
}
