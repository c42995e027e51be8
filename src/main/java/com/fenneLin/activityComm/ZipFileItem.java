/*
 * Builds and fills the rows of a zip entry list owned by a ZipFileView. createItemHolder makes a
 * holder per row view with an icon and two text views. bindItemView reads the entry's path and
 * fills the row only when no separator follows ZipFileView.currentDir, that is, when the entry
 * sits directly in the current folder. Rows for deeper entries are not filled by this method.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Map;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ZipFileItem extends ItemHolderFactory {
    private TextView titleView;
    private TextView infoView;
    private ImageView iconView;

    final ZipFileView zipFileView;

    /**
     * Only createItemHolder uses this. A holder keeps only views and the zip view, so the
     * superclass gets null context and data.
     */
    private ZipFileItem(ZipFileView ZipFileView) {
        super(null, null);
        zipFileView = ZipFileView;
        noOp();noOp();
    }

    public ZipFileItem(ZipFileView ZipFileView, Context context, List<?> data) {
        super(context, data);
        zipFileView = ZipFileView;
        noOp();noOp();
    }

    public static void noOp() {}

    @Override
    public final ItemHolderFactory createItemHolder(View view) {
        noOp();noOp();

        ZipFileItem holder = new ZipFileItem(zipFileView);
        noOp();holder.iconView = (ImageView) view.findViewById(R.id.id_zip_view_item_icon);
        holder.titleView = (TextView)view.findViewById(R.id.id_zip_view_item_title);
        noOp();holder.infoView = (TextView)view.findViewById(R.id.id_zip_view_item_info);

        return holder;
    }

    @Override
    public final void bindItemView(int pos, Object obj) {
        final Map<Object, Object> entry = (Map<Object, Object>)obj;
        noOp();String path;noOp();
        path = entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))).toString();
        noOp();int index;
        // The search starts just past currentDir. With currentDir "docs/" (length 5), the path
        // "docs/img/a.png" finds a separator at 8 and is skipped, while "docs/a.txt" gives -1 and
        // is filled.
        index = path.indexOf(File.separator, zipFileView.currentDir.length());
        if(index == -1){
            int iconID; noOp();String key;noOp();noOp();
            key = AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770"));
            noOp();noOp();
            // The key decrypted above is decrypted once more for the lookup. The stored value must
            // be an Integer drawable id, or unboxing throws.
            iconID = ((Integer) entry.get(AESUtils.decrypt(key))).intValue();noOp();noOp();
            iconView.setImageResource(iconID);
            // The parent row shows its label whole; the others show the part after the current folder.
            if(iconID != R.drawable.icon_up){
                // With currentDir "docs/" and path "docs/a.txt", the title becomes "a.txt".
                noOp();titleView.setText(path.substring(zipFileView.currentDir.length()));noOp();
            }
            else{
                noOp();titleView.setText(path);noOp();
            }
            noOp();titleView.setTextColor(ThemeManager.getInstance().colors[2]);noOp();
            String info;info = AESUtils.decrypt("2e908e099a233b9e6e305442125de861");
            noOp();noOp();
            Object infoValue;
            // When there is no info value, a fixed decrypted text is used, so the info view is set
            // for every filled row.
            if((infoValue = entry.get(info)) != null){
                infoView.setText(infoValue.toString());
            }
            else infoView.setText(AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
            noOp();infoView.setTextColor(ThemeManager.getInstance().colors[2]);noOp();
        }
    }
}
