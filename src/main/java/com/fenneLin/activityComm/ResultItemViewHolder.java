/*
 * Fills one result row from a Map whose keys come from AESUtils.decrypt: a cover image, an icon, a
 * title, an optional subtitle and a detail line. The instance built with a context and list is the
 * factory. createItemHolder makes a new holder per row view and caches its five views, which
 * bindItemView then fills.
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

final class ResultItemViewHolder extends ItemHolderFactory {
    final FileSearchResult owner;
    private ImageView coverView;
    private ImageView iconView;
    private TextView titleText;
    private TextView subtitleText;
    private TextView detailText;
    @Override
    public ItemHolderFactory createItemHolder(View itemView) {
        // Made with a null context and list; binding relies only on the view fields set here.
        ResultItemViewHolder holder = new ResultItemViewHolder(this.owner);
        holder.coverView = (ImageView)itemView.findViewById(R.id.pdf_listitem_cover);
        holder.iconView = (ImageView)itemView.findViewById(R.id.fileicon);
        holder.titleText = (TextView)itemView.findViewById(R.id.pdf_listitem_title);
        holder.subtitleText = (TextView)itemView.findViewById(R.id.pdf_listitem_info);
        holder.detailText = (TextView)itemView.findViewById(R.id.pdf_listitem_time);
        return holder;
    }

    @Override
    public void bindItemView(int position, Object data) {
        Map map = (Map)data;
        // True when the key is absent or maps to Boolean true; only false triggers the image cover
        // check.
        boolean flag = !map.containsKey(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14")) || (Boolean)map.get(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14"));
        boolean useDefaultCover = true;
        String coverPath;
        if (!flag) {
            // Same key as the title text below.
            coverPath = map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))).toString();
            // Image files are shown by their own picture as cover
            if(PictureBrowser.isImageFile(coverPath)) {
                String prefix = map.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString();
                // The prefix, read under the detail text's key, is joined in front of the name
                // with no separator.
                coverPath = (new StringBuilder(prefix)).append(coverPath).toString();
                useDefaultCover = false;
            }
        } else {
            coverPath = null;
        }
        // Used when flag is true or the name is not an image: a decrypted constant followed by
        // another map value, which must be present or toString throws.
        if (useDefaultCover) {
            coverPath = (new StringBuilder(AESUtils.decrypt("60e316c486a6ecbb8f0270069052fb70"))).append(map.get(AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669")).toString()).toString();
        }

        // The path goes into the tag before decodeInto, which receives only the view.
        this.coverView.setTag(R.id.tag_first, coverPath);
        ImageLoader.getInstance().decodeInto(this.coverView);

        // Needs an Integer resource id; a missing value throws on unboxing.
        this.iconView.setImageResource(((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue());
        this.titleText.setText(map.get(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))).toString());
        this.titleText.setTextColor(ThemeManager.getInstance().colors[2]);
        Object subtitle = map.get(AESUtils.decrypt(AESUtils.decrypt("eba998789f903fb71b960a8b45b1c6ecb8e2c867c423ba4e8763512ddbf8134a3d415c2c470f27a0974d7369984535b395dac62911f82ea1a003574516f4d8a0a3bfc970e25a851cadc24313c6b6c8129a655396601065fd99fed85d8c4573691d638893b81eb4940f5832e5ca5d51a6")));
        if (subtitle != null) {
            this.subtitleText.setTextColor(ThemeManager.getInstance().colors[2]);
            this.subtitleText.setText(subtitle.toString());
        } else{
            // With no subtitle, a fixed decrypted text is shown and the color is left as it was.
            this.subtitleText.setText(AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
        }
        // Title and detail values must be non-null for toString; detail uses colors[3], while
        // title and subtitle use colors[2].
        this.detailText.setText(map.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString());
        this.detailText.setTextColor(ThemeManager.getInstance().colors[3]);
    }

    public ResultItemViewHolder(FileSearchResult owner, Context context, List items) {
        super(context, items);
        this.owner = owner;
    }

    /**
     * Private holder for one row, with no context or items of its own.
     */
    private ResultItemViewHolder(FileSearchResult owner) {
        super((Context)null, (List)null);
        this.owner = owner;
    }
}
