/*
 * Binds each entry of a list of maps to a row that shows a reading-background choice. The row's
 * text comes from the map, and the map's flags and values pick its colours or background image.
 * getView first uses a stored colour pair if one is flagged. Otherwise it loads a bitmap from a
 * file path or a drawable resource. If that fails, it falls back to built-in colour presets
 * matched by name, or to a plain white row. Several branches write flags and colours back into the
 * item map and pass the chosen colours to BookmarkStore.apply, so the map carries state between
 * successive binds of the same row.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.content.res.Resources;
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

/**
 * List adapter owned by a ReadSettingsPanel, whose reader supplies the Resources used to resolve
 * drawable names.
 */
final class MenuItemAdapter extends BaseListAdapter {
    /**
     * Kept so that resource names can be resolved against owner.reader's resources.
     */
    final ReadSettingsPanel owner;
    private Context context;
    /**
     * Backing data. Every element is cast to a Map in getView, and those maps are changed as rows
     * are bound, so the caller sees the updates.
     */
    private List items;
    /**
     * Row layout inflated for each new row; it must contain a TextView with id readbg_name.
     */
    private int layoutId;

    public MenuItemAdapter(ReadSettingsPanel owner, Context context, List items) {
        this.owner = owner;
        this.context = context;
        this.items = items;
        layoutId = R.layout.theme_readbg_listitem;
    }

    // Intentionally empty.
    public static void noop() {}

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id follows the position rather than the item if entries
        // are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Anti-aliasing is set only when a row is freshly inflated, since a recycled convertView
        // already had it applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            textView = (TextView) convertView.findViewById(R.id.readbg_name);
            textView.getPaint().setAntiAlias(true);
        } else {
            textView = (TextView) convertView.findViewById(R.id.readbg_name);
        }
        // Each element must be a Map, or this cast throws ClassCastException.
        Map map = (Map) items.get(position);
        String str = (String) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
        // Unboxing throws NullPointerException if the map lacks this flag or the text colour read
        // next, so every item must carry both.
        boolean booleanValue = ((Boolean) map.get(AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9"))).booleanValue();
        int intValue = ((Integer) map.get(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"))).intValue();
        textView.setText(str);
        // When this flag is set, the stored text and background colours are used directly and no
        // image is decoded.
        if (booleanValue) {
            textView.setTextColor(intValue);
            textView.setBackgroundColor(((Integer) map.get(AESUtils.decrypt("709e4f0dd5faa6cbca9dd9b59a708821"))).intValue());
            return convertView;
        }
        // toString throws if the image entry is missing; the value is treated either as a file
        // path or as a resource name.
        String imageName = map.get(AESUtils.decrypt(AESUtils.decrypt("d12b947bcdecfe4ee02a1ac35d8312d83a6579e1db10b665e39d97d708f1fb230f765707c95adb301970897e6f7c16ae"))).toString();
        // Character code 47 is a slash, so any name containing one is treated as a file path.
        if (imageName.indexOf(47) != -1) {
            // A path: load the background image from a file.
            int width = AppHelper.dpToPx(context, 58.0f);
            int height = AppHelper.dpToPx(context, 40.0f);
            // Decodes a downsampled bitmap for a 58 by 40 dp target, converted to pixels for this
            // context.
            Bitmap bitmap = AppHelper.decodeSampledBitmapFromFile(imageName, width, height);
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                textView.setTextColor(intValue);
                textView.setBackgroundDrawable(bitmapDrawable);
                // Records that the image loaded; the fallback for unresolved resource names sets
                // this same key to true.
                map.put(AESUtils.decrypt(AESUtils.decrypt("ff618b71a66f3e3af0e89cfaef63c0e6926607c4e82d1dad94c4404f30ccaa4dd036a19861a39bd2e36c546fb25f372d")), Boolean.valueOf(false));
                return convertView;
            }
            // The file could not be decoded, so the row text is compared case-insensitively with
            // preset names, each of which has fixed colours.
            if (str.equalsIgnoreCase(AESUtils.decrypt("dccc89a3aab2ddddbc4d8f6237e32004"))) {
                // Night mode picks the darker pair, for example text argb(255,33,66,83) on
                // argb(255,0,20,33) instead of argb(255,153,204,204) on argb(255,27,67,60).
                int textColor = ReaderSettings.nightMode ? Color.argb(255, 33, 66, 83) : Color.argb(255, 153, 204, 204);
                int backgroundColor = ReaderSettings.nightMode ? Color.argb(255, 0, 20, 33) : Color.argb(255, 27, 67, 60);
                // Colours and flags are written back into the item map so that later binds of this
                // row can reuse them.
                map.put(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")), Boolean.valueOf(true));
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))), Integer.valueOf(backgroundColor));
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7a2666886deaf5d69b321ba5367b68a9d85bdf3266b7f180b9d791bc9a428f23ae639b662ff1432198fc0228fdf735dc6829c9fe1f9d3e61bc3497ca6a02b2c3ef8770cdb4bab0739d9211f5b67e2f4ea449e937b8c94dfcab29e51ca77243fa25a33aaf0fc9553750e2832c781760b4"))), Integer.valueOf(textColor));
                textView.setTextColor(textColor);
                textView.setBackgroundColor(backgroundColor);
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))), Boolean.valueOf(false));
                // Passes the chosen colours and the row's name to BookmarkStore.apply; this runs
                // on every bind of the row while the file stays undecodable.
                BookmarkStore.apply(textColor, true, backgroundColor, null, str, ReaderSettings.nightMode);
                return convertView;
            } else if (str.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("c81888f92e3068c07418b396e9c3c36cb09a8e048bc18b84ff46b1a6c6d8282727ae57191dc567540ea8003cbf431a0d")))) {
                int textColor = ReaderSettings.nightMode ? Color.argb(255, 46, 66, 71) : Color.argb(255, 226, 255, 255);
                int backgroundColor = ReaderSettings.nightMode ? Color.argb(255, 16, 24, 25) : Color.argb(255, 37, 43, 48);
                map.put(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")), Boolean.valueOf(true));
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))), Integer.valueOf(backgroundColor));
                // Uses the same key literal as the text colour read into intValue, so later binds
                // see this preset's text colour.
                map.put(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"), Integer.valueOf(textColor));
                textView.setTextColor(textColor);
                textView.setBackgroundColor(backgroundColor);
                map.put(AESUtils.decrypt("410a3f90ddad0c6e378fe50d44efc454"), Boolean.valueOf(false));
                BookmarkStore.apply(textColor, true, backgroundColor, null, str, new boolean[]{ReaderSettings.nightMode});
                return convertView;
            } else if (str.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7ceec23f5911e2b8cc0f80db7e21aaa2d4dc515381abea3cbfbfee406fc49eeaad7d36081fea52786f87b3e6761f1120125397f9b4a6849b301f44c0b97aa0a3510fdd94bdd3eb2cc68677278323918f5351f99785ef213a6ddf2c54f30f187b9461de6cb65394f73570f1211cb2a54c"))))) {
                // Writes true under the same key literal that is read into booleanValue, so the
                // next bind of this row takes the early stored-colour branch.
                map.put(AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9"), Boolean.valueOf(true));
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))), Integer.valueOf(Color.argb(255, 92, 92, 92)));
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7a2666886deaf5d69b321ba5367b68a9d85bdf3266b7f180b9d791bc9a428f23ae639b662ff1432198fc0228fdf735dc6829c9fe1f9d3e61bc3497ca6a02b2c3ef8770cdb4bab0739d9211f5b67e2f4ea449e937b8c94dfcab29e51ca77243fa25a33aaf0fc9553750e2832c781760b4"))), Integer.valueOf(Color.argb(255, 247, 247, 247)));
                textView.setTextColor(Color.argb(255, 247, 247, 247));
                textView.setBackgroundColor(Color.argb(255, 92, 92, 92));
                map.put(AESUtils.decrypt("410a3f90ddad0c6e378fe50d44efc454"), Boolean.valueOf(false));
                // Unlike the other presets, this one uses fixed grey colours with no night-mode
                // variant and passes false instead of the night-mode setting.
                BookmarkStore.apply(Color.argb(255, 247, 247, 247), true, Color.argb(255, 92, 92, 92), null, str, false);
                return convertView;
            } else {
                // No preset matched, so the row gets its stored text colour on opaque white (-1 is
                // 0xFFFFFFFF) and a replacement label.
                textView.setTextColor(intValue);
                textView.setBackgroundColor(-1);
                textView.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c3f2c792125bb4b3d7c51e07a60009c7241f0f39d22f6bceec34936d84512c7d23d78bbdec82e8f7dbec3585e6fea21642fea53749280addc97cc1107913dbf36564ef90a3381ff6c3482d459ff149ff5ce9d21c2588b38f715fed0a6f4dff5939e72a759691571ff41f424768433da"))));
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))), Boolean.valueOf(true));
                return convertView;
            }
        } else {
            // A resource name: look it up in the reader's resources.
            Resources resources = owner.reader.getResources();
            // The identifier is looked up in owner.reader's resources under
            // MyApplication.packageName; getIdentifier returns 0 when no such resource exists.
            String resourceType = AESUtils.decrypt(AESUtils.decrypt("425599c679a16f47d778e537a53d90042ecc81d9257cdf45f1db4724dfea1ffad9eb094eb5333d865ee742c8c72ecfc3"));
            String packageName = MyApplication.packageName;
            int identifier = resources.getIdentifier(imageName, resourceType, packageName);
            // The bitmap is decoded through this adapter's context resources, with the same 58 by
            // 40 dp target as the file branch.
            Bitmap bitmap = AppHelper.decodeSampledBitmapFromResource(context.getResources(), identifier, AppHelper.dpToPx(context, 58.0f), AppHelper.dpToPx(context, 40.0f));
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                textView.setTextColor(intValue);
                textView.setBackgroundDrawable(drawable);
                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))), Boolean.valueOf(false));
                return convertView;
            }
            // Decoding failed, so the row shows its stored text colour on white with a replacement
            // label, and the image flag is set to true.
            textView.setTextColor(intValue);
            textView.setBackgroundColor(-1);
            textView.setText(AESUtils.decrypt("013e79ab107d792cce67b58dce1f06d7"));
            map.put(AESUtils.decrypt(AESUtils.decrypt("ff618b71a66f3e3af0e89cfaef63c0e6926607c4e82d1dad94c4404f30ccaa4dd036a19861a39bd2e36c546fb25f372d")), Boolean.valueOf(true));
            return convertView;
        }
    }
}
