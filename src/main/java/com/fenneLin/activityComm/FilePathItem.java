/*
 * Row holders for the FilePathSelect directory list. The instance built with a context and item
 * list acts as the factory, and createItemHolder makes a new holder for each inflated row, caching
 * its icon, title and trailing button. bindItemView fills a holder from a Map row: an icon
 * resource id, title text tinted with theme colour index 2, and an integer flag that shows or
 * hides the trailing button. A tap on that button reaches the factory's onClick, which finds the
 * row's index and hands it to FilePathSelect.selectDirectory.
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
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FilePathItem extends ItemHolderFactory implements View.OnClickListener
{
    final FilePathSelect owner;
    private ImageView icon;
    private TextView title;
    private ImageView clearButton;

    /**
     * Builds a per-row holder that shares owner but has no context or item list of its own; only
     * createItemHolder uses it.
     */
    private FilePathItem(FilePathSelect outer)
    {
        super(null, null);
        owner = outer;
    }

    public FilePathItem(FilePathSelect outer, Context context, List items)
    {
        super(context, items);
        owner = outer;
    }

    @Override
    public final ItemHolderFactory createItemHolder(View view)
    {
        FilePathItem item = new FilePathItem(owner);
        item.icon = (ImageView)view.findViewById(R.id.element_icon);
        item.title = (TextView)view.findViewById(R.id.element_name);
        item.clearButton = (ImageView)view.findViewById(R.id.element_tail);
        // The listener is this factory, not the new holder; that works because onClick reads only
        // owner, which both of them hold.
        item.clearButton.setOnClickListener(this);
        return item;
    }

    @Override
    public final void bindItemView(int position, Object item)
    {
        Map map = (Map)item;
        // The icon entry must be an Integer resource id; a missing entry fails on unboxing, and
        // any other type fails the cast.
        icon.setImageResource(((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770")))).intValue());
        // The title entry can be of any type because toString is used, but a missing entry throws.
        title.setText(map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))).toString());
        title.setTextColor(ThemeManager.getInstance().colors[2]);
        Integer canclear = (Integer)map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fac58ea61f4b0ba958870f7e77990d62afc425d9abfb46fcfb1d82426eefa5dcdda2f6455ecb5399630a545c1f701c2a5881f381cdf90d0f7f18a01818c41237c60f2c6f170f3b38dd99a21c841ea9f5046263c56df3a61d0323cd80bb978eae5961ac7834ecb6c856971cec56666347"))));
        // A zero flag hides the clear button (GONE); any other value shows it (VISIBLE). A
        // missing key would fail on unboxing.
        if(canclear.intValue() == 0)
            clearButton.setVisibility(View.GONE);
        else
            clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view)
    {
        // The clicked view is the row's trailing button, which is mapped back to its row index
        // before the owner is told.
        int itemPosition = owner.fileListView.getPositionForView(view);
        FilePathSelect.selectDirectory(owner, itemPosition);
    }
}
