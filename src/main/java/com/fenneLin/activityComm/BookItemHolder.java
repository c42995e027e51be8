/*
 * Binds one row of a two-level list to a Map of values. createGroupHolder is called on the
 * instance built with a context and the two lists; it makes a fresh holder and finds either the
 * group-row views or the child-row views in the given view. bindGroupView then fills those same
 * views from a Map. The flag picks the row kind and must match in both calls, because each branch
 * sets up only the fields its own views use. Colors and backgrounds come from the ThemeManager
 * singleton.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemAdapterBase;
import com.fenneLin.application.ThemeManager;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookItemHolder extends ItemAdapterBase
{
    private ImageView badge;
    private ImageView icon;
    private ImageView subIcon;
    private TextView subtitle;
    private TextView title;

    /**
     * Holders made by createGroupHolder pass nulls to the base class; only their view fields are
     * used.
     */
    public BookItemHolder()
    {
        super(null, null, null);
    }

    public BookItemHolder(Context ctx, List main, List sub)
    {
        super(ctx, main, sub);
    }

    @Override
    public ItemAdapterBase createGroupHolder(View parent, boolean flag)
    {
        BookItemHolder holder = new BookItemHolder();
        if (flag)
        {
            // The theme background is set on the parent of the title (or subtitle) view, so that
            // view must sit directly inside the row container meant to receive drawable 29 (or
            // 30).
            holder.title = (TextView)parent.findViewById(R.id.book_title);
            holder.icon = (ImageView)parent.findViewById(R.id.diricon);
            holder.badge = (ImageView)parent.findViewById(R.id.mark_img);
            ((View)holder.title.getParent()).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(29, new boolean[] {
                        false
                    }));
        }
        else
        {
            holder.subtitle = (TextView)parent.findViewById(R.id.book_subtitle);
            holder.subIcon = (ImageView)parent.findViewById(R.id.book_subicon);
            ((View)holder.subtitle.getParent()).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(30, new boolean[] {
                        false
                    }));
        }
        return holder;
    }

    @Override
    public void bindGroupView(Object obj, boolean flag)
    {
        // obj must be a Map, and each value is looked up under a key returned by AESUtils.decrypt;
        // the title and subtitle entries must be present, since toString is called on them.
        Map map = (Map)obj;
        if (flag)
        {
            obj = map.get(AESUtils.decrypt("ac24004efc32b789afffe522f5aca4ad")).toString();
            this.title.setText(((CharSequence) (obj)));
            this.title.setTextColor(ThemeManager.getInstance().colors[7]);
            obj = map.get(AESUtils.decrypt("bee36123ba82c2cac946831c01e51411"));
            // Icon values are Integer resource ids. A missing icon leaves the old image in place,
            // but a missing badge is cleared with 0 so a recycled row does not keep a stale badge.
            if (obj != null)
            {
                this.icon.setImageResource(((Integer)obj).intValue());
            }
            obj = map.get(AESUtils.decrypt("ef1f54966a68fbbbaf62b790930b8333"));
            if (obj != null)
            {
                this.badge.setImageResource(((Integer)obj).intValue());
            }
            else
            {
                this.badge.setImageResource(0);
            }
        }
        else
        {
            this.subtitle.setTextColor(ThemeManager.getInstance().colors[8]);
            this.subtitle.setText(map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0efda18e4d3d2d0f7b6ed3c7984cfd962b870e9ce37d896ce8fc96e17b45cda7614996f7c5a9fdef3653b0ba852ef82ad2d78d37735942eda1a71f71d799e384176567c760512f7fa82030996a9a5a4fbe5780fc5b0693086273b4f62bf96f52fa855cc76961849763f22bc0a303ba9c")))).toString());
            obj = map.get(AESUtils.decrypt("e1f6db4867ebe24e93525a68a0b4065357950204776d2c994adc64a0f91b9fd7"));
            // Same clearing rule as the badge: a missing sub-icon entry sets resource 0.
            if (obj != null)
            {
				this.subIcon.setImageResource(((Integer)obj).intValue());
			} else
            {
                this.subIcon.setImageResource(0);
            }
        }
    }
}
