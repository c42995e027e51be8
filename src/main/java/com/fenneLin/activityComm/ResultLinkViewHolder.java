/*
 * Fills one result row from a Map: a title plus optional tag, size and time texts, read under keys
 * produced by AESUtils.decrypt. createItemHolder caches the row's views in a new holder and makes
 * the owning FileSearchResult the click listener of all four text views. bindItemView then sets
 * each view's text and stores a second map value as its tag. The factory instance comes from the
 * public constructor, and row holders from the private one.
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

final class ResultLinkViewHolder extends ItemHolderFactory {
    final FileSearchResult owner;
    private View sizeContainer;
    private View timeContainer;
    private View tagContainer;
    private TextView titleView;
    private TextView tagView;
    private TextView sizeView;
    private TextView timeView;

    @Override
    public ItemHolderFactory createItemHolder(View itemView) {
        ResultLinkViewHolder holder = new ResultLinkViewHolder(this.owner);
        holder.titleView = (TextView)itemView.findViewById(R.id.fs_item1);
        // The owner is passed as a click listener, so FileSearchResult must implement
        // View.OnClickListener; one listener serves every text view of every row.
        holder.titleView.setOnClickListener(this.owner);
        holder.tagView = (TextView)itemView.findViewById(R.id.fs_item2);
        holder.tagView.setOnClickListener(this.owner);
        holder.sizeView = (TextView)itemView.findViewById(R.id.fs_item3);
        holder.sizeView.setOnClickListener(this.owner);
        holder.timeView = (TextView)itemView.findViewById(R.id.fs_item4);
        holder.timeView.setOnClickListener(this.owner);
        // Containers are kept apart from their text views so a missing value can hide the whole
        // block.
        holder.tagContainer = itemView.findViewById(R.id.item_tag);
        holder.sizeContainer = itemView.findViewById(R.id.item_size);
        holder.timeContainer = itemView.findViewById(R.id.item_time);
        return holder;
    }

    @Override
    public void bindItemView(int position, Object data) {
        Map map = (Map)data;
        // The title is cast to String and set unconditionally; a non-String value throws
        // ClassCastException, while null just shows empty text.
        this.titleView.setText((String)map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b8c66db0189b98b88c4eeb54e7b99e40537bc40d22eff9c20e491d6a6ec2bbe04f5621a0c61e5522e70e36628eed68fcabc7669febd3ab687030fbf4368cf0d3f84fc1327da133a50851fbffd1539f1602432e4a87c29a72e3631f85025790c73849d3fc72820c032cc9c289bf821528")))));
        // The tag is read under its own key and set beside the text, so each view carries two map
        // values.
        this.titleView.setTag(map.get(AESUtils.decrypt(AESUtils.decrypt("ae2e5d7d06934adb64228d94ba4c6dd6b3516d127e6216211e9a4325b1aff8b08443f9fa153a7067ca0e27856ec534bf"))));
        String value = (String)map.get(AESUtils.decrypt(AESUtils.decrypt("1bc4a3289349419e21b6a6b387dc9159d1b81f44678f16892af10c08429bae78613fd56dc5784aa18472847e6e866039")));
        // Tag, size and time are optional: a null value hides both the text and its container (GONE),
        // so rows leave no gap.
        if (value == null) {
            this.tagView.setVisibility(View.GONE);
            this.tagContainer.setVisibility(View.GONE);
        } else {
            // Both views are made VISIBLE again because a holder reused for a new row may have
            // been hidden by an earlier bind.
            this.tagView.setVisibility(View.VISIBLE);
            this.tagContainer.setVisibility(View.VISIBLE);
            // value is already a String, so toString returns it unchanged.
            this.tagView.setText(value.toString());
            this.tagView.setTag(map.get(AESUtils.decrypt("5917c74923dd48f163b620fe8ce327b8")));
        }

        value = (String)map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1c196bb2d0a63d9a695c29ce2d564867e673864bcb4c4e27dfbbdf70f2c355b03cc61cdfbc0cc919d15a4fb28dea51fdee96d73d513bd0ba0ab9a518a0c4e4206922c6912a39a5bf8bed1f3cf2cba1b839583c0442b0fa7cbdc01f12f0b87cfdea4b67319276e1c01097049afd1e69c8"))));
        if (value == null) {
            this.sizeContainer.setVisibility(View.GONE);
            this.sizeView.setVisibility(View.GONE);
        } else {
            this.sizeContainer.setVisibility(View.VISIBLE);
            this.sizeView.setVisibility(View.VISIBLE);
            this.sizeView.setText(value);
            this.sizeView.setTag(map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe35bdf557060330c492af9df3541bbfd52562d3423018111d5bf55462e0bcc1ef1e4dbdc4eff13173192594ba68ca61372636de184efd2ba440c550048e14ffbddf917fdad115edce9180f8e240f459bbdba662412325e4918ce87384c79e7c8215cca198b4b9b65e415da7bac2a6d7")))));
        }

        // Time uses a single decryption for both its key and its tag key, with the same rule that
        // null hides the block.
        value = (String)map.get(AESUtils.decrypt("c9a96d6479b486870d80d9df2e6f3d97"));
        if (value == null) {
            this.timeContainer.setVisibility(View.GONE);
            this.timeView.setVisibility(View.GONE);
        } else {
            this.timeContainer.setVisibility(View.VISIBLE);
            this.timeView.setVisibility(View.VISIBLE);
            this.timeView.setText(value);
            this.timeView.setTag(map.get(AESUtils.decrypt("0a00a9f4d9d2da2396d9146d4e7e2e6a")));
        }

    }

    public ResultLinkViewHolder(FileSearchResult owner, Context context, List items) {
        super(context, items);
        this.owner = owner;
    }

    /**
     * Row holder with a null context and items; only its cached views are used.
     */
    private ResultLinkViewHolder(FileSearchResult owner) {
        super((Context)null, (List)null);
        this.owner = owner;
    }
}
