package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.fenneLin.adapter.BaseListAdapter2;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.image.ImageLoader;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Adapter that doubles as its own view holder: the public constructor builds the adapter, and
 * createHolder makes a bare instance that only caches row views.
 */
final class ResultItemViewHolder extends BaseListAdapter2 {
    final FileSearchResult owner;
    private ImageView coverView;
    private ImageView iconView;
    private TextView titleText;
    private TextView subtitleText;
    private TextView detailText;
    @Override
    public BaseListAdapter2 createItemHolder(View itemView) {
        // Holder instances use the private constructor with null context and list, so they must
        // only be used for binding, never as an adapter.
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
        // The custom cover is skipped when the first key is absent or its mapped Boolean is true;
        // a present key with a null value would throw on unboxing.
        boolean flag = !map.containsKey(AESUtils.decrypt("0d0e2f7a1e5788f0ec0b7917f94bce14")) || (Boolean)map.get(AESUtils.decrypt(AESUtils.decrypt("fdbbb67690b5963e69d91e6d3ebe126eba777250261170927052d0d74a9d8850324d2f390fb965bcc30444233f8dc979")));
        boolean useDefaultCover = true;
        String coverPath;
        // A cover path is kept only for image files, prefixed with another map value; any other
        // file falls back to the default cover.
        if (!flag) {
            coverPath = map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))).toString();
            // Image files are shown by their own picture as cover
            if(PictureBrowser.isImageFile(coverPath)) {
                String prefix = map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f")))).toString();
                coverPath = (new StringBuilder(prefix)).append(coverPath).toString();
                useDefaultCover = false;
            }
        } else {
            coverPath = null;
        }
        if (useDefaultCover) {
            // Default cover path is a fixed prefix plus a map value; this also replaces the null
            // set when flag is true.
            coverPath = (new StringBuilder(AESUtils.decrypt("60e316c486a6ecbb8f0270069052fb70"))).append(map.get(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770"))).toString()).toString();
        }

        // The path is stored as a view tag so ImageLoader can read it when decoding into the view.
        this.coverView.setTag(R.id.error_tag, coverPath);
        ImageLoader.getInstance().decodeInto(this.coverView);

        // The icon value must be an Integer resource id; a missing entry throws on unboxing.
        this.iconView.setImageResource(((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt("4b623abc25fbf3209891962ea8d80c710df6b0f158a10ad7466aab0f6f80c3efbac0225331f8ce4efec3d678bf8b7ca8")))).intValue());
        this.titleText.setText(map.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b")).toString());
        this.titleText.setTextColor(ThemeManager.getInstance().colors[2]);
        Object subtitle = map.get(AESUtils.decrypt(AESUtils.decrypt("6c78b3447675e2f97b5e7ea292542c501ed2e63e218610ef2cb82629058d578e78d6768688bf6cbf7bd39e19c017389b")));
        // A missing subtitle gets fixed text and keeps whatever color the recycled view last had.
        if (subtitle != null) {
            this.subtitleText.setTextColor(ThemeManager.getInstance().colors[2]);
            this.subtitleText.setText(subtitle.toString());
        } else{
            this.subtitleText.setText(AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
        }
        // Title and detail values must be present, since toString is called on them without a null
        // check.
        this.detailText.setText(map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f")))).toString());
        this.detailText.setTextColor(ThemeManager.getInstance().colors[3]);
    }

    public ResultItemViewHolder(FileSearchResult owner, Context context, List items) {
        super(context, items);
        this.owner = owner;
    }

    private ResultItemViewHolder(FileSearchResult owner) {
        super((Context)null, (List)null);
        this.owner = owner;
    }
}
