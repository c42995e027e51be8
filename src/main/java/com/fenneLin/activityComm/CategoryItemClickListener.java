/*
 * Acts on a tapped gallery entry on the category screen according to BookEntry.type. For type 1,
 * data is an Integer book id, and the screen opens Cmcc_BsBookDetail with a parcelled
 * MBookSimpleInfo. For type 2, data is a URL, and the screen starts DownloadService with the name,
 * the URL and a target path under AppEnvironment's storagePath, then shows a toast. For type 3,
 * data is parsed as a URI and an activity is started for it. Each branch reports an analytics
 * event first, and any other type does nothing.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.common.BookEntry;
import com.fenneLin.analytics.AnalyticsReporter;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CategoryItemClickListener implements ItemClickListener {
    final Cmcc_BsCategorybooks categoryBooks;

    CategoryItemClickListener(Cmcc_BsCategorybooks categorybooks) {
        this.categoryBooks = categorybooks;
        markCategoryClickStep();
    }

    @Override
    public final void onItemClick(MyAdapterView parent, View v, int position) {
        markCategoryClickStep();
        // The parent's adapter must be a GalleryAdapter and its item at this position a BookEntry,
        // or the casts throw ClassCastException.
        GalleryAdapter adapter = (GalleryAdapter) parent.getAdapter();
        markCategoryClickStep();
        BookEntry entry = (BookEntry) adapter.getItem(position);
        int bookId;
        if (entry.type == 1) {
            Cmcc_BsCategorybooks categoryBooks = this.categoryBooks;
            markCategoryClickStep();
            String eventPrefix = AESUtils.decrypt("84b47a62c4a897eaba7a0c9d8b2099c3");
            markCategoryClickStep();
            // The event name is a fixed prefix followed by the entry name, while types 2 and 3
            // report the bare name.
            String eventName = new StringBuilder(eventPrefix).append(entry.name).toString();
            markCategoryClickStep();
            markCategoryClickStep();
            AnalyticsReporter.reportEvent(categoryBooks, eventName);
            // Unboxing requires data to be a non-null Integer for type 1; a null value throws
            // NullPointerException.
            bookId = (Integer) entry.data;
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            // Only bookId and title are filled, so the detail screen gets no other book fields
            // from this path.
            MBookSimpleInfo tag = new MBookSimpleInfo();
            tag.bookId = bookId;
            markCategoryClickStep();
            markCategoryClickStep();
            tag.title = entry.name;
            markCategoryClickStep();
            Bundle extras = new Bundle();
            markCategoryClickStep();
            markCategoryClickStep();
            extras.putParcelable(AESUtils.decrypt("e39d2ec1405ddbf7d83df3e129ff0756"), tag);
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            String startTypeEncrypted = AESUtils.decrypt("db3aa4feec797832550d139e8f786ed56260e9c480c9c68573b0e212b48ae34a208815a2d8964e2d839ef3bbf22eb4362bd54c6d1f90111406f1d8b102c28da16e64c8dc11a0876c9d9b3e7b32c3b446a3079520931b679d1e66790dbbe4d264282cf6c84c0833182227ff99e97f75f158ed88a846e2e285ddfada7f84d5058fe16bdf3d40e2d447639610a1731363d8713fd8817bf1c2baee67f81115d8e582682db65bc18c201afa4b976459a42c40");
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            // The key takes three decrypt passes in all, and it carries the fixed value -1.
            extras.putInt(AESUtils.decrypt(AESUtils.decrypt(startTypeEncrypted)), -1);
            markCategoryClickStep();
            markCategoryClickStep();
            Cmcc_BsCategorybooks categoryBooks2 = this.categoryBooks;
            // An explicit intent started from the category screen as context, so the detail screen
            // opens above it.
            Intent intent = new Intent(categoryBooks2, Cmcc_BsBookDetail.class);
            Intent launchIntent = intent;
            launchIntent.putExtras(extras);
            markCategoryClickStep();
            markCategoryClickStep();
            Cmcc_BsCategorybooks categoryBooks3 = this.categoryBooks;
            markCategoryClickStep();
            markCategoryClickStep();
            categoryBooks3.startActivity(launchIntent);
        } else if (entry.type == 2) {
            markCategoryClickStep();
            markCategoryClickStep();
            // For type 2, data must be a String, and it is passed on as the download URL.
            String url = (String) entry.data;
            markCategoryClickStep();
            Cmcc_BsCategorybooks categoryBooks4 = this.categoryBooks;
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            AnalyticsReporter.reportEvent(categoryBooks4, entry.name);
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            Cmcc_BsCategorybooks categoryBooks5 = this.categoryBooks;
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            Intent intent = new Intent(categoryBooks5, DownloadService.class);
            markCategoryClickStep();
            markCategoryClickStep();
            String nameKey = AESUtils.decrypt("94ea3ed6f837fbc767ad7c5a601901a0");
            markCategoryClickStep();
            markCategoryClickStep();
            intent.putExtra(nameKey, entry.name);
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(
                    "997d6dd4a77221f695d5374326b115ddf43c0ac219b4392692aa2986b7549f249233a7f558ba87f1160c78fb2fb5b84f")), url);
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            String storagePath = String.valueOf(AppEnvironment.getInstance().storagePath);
            StringBuilder sb = new StringBuilder(storagePath);
            markCategoryClickStep();
            // The file suffix also takes three decrypt passes in all, the last one where it is
            // appended to the storage path.
            String extSuffix = AESUtils.decrypt(AESUtils.decrypt(
                    "ff8682d7897504362fe3a188e6358980b9f2d4dc2031a2032a9699aec6018b0a0b334f790ea034431d47dc615b69407d30eda91b78b6e8a9cf1a6452fbc30f03f194a18263267c8e4c55cf6c7a856da83f5d8c9a5e69b345546f8d1b37035936142624a08ac0f0168da322dda10fb35909586dc4a0353f84ff566775a3dd27cad3edeb5b8fb3f22d2d0675a17470765d7fb3777f5badd0456f74494e58515c368e424080b411c61d1cf9d3e45f8787a5"));
            markCategoryClickStep();
            markCategoryClickStep();
            intent.putExtra(AESUtils.decrypt("a3c5cafd6bee55647166da6d26e634ba"),
                    sb.append(AESUtils.decrypt(extSuffix)).toString());
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            // The toast follows the service request at once, so it does not wait for the download
            // to start or finish.
            categoryBooks5.startService(intent);
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            Toast toast = Toast.makeText(this.categoryBooks,
                    AESUtils.decrypt("2c4d16fdd2f9c0b33c00a4901b7f187e6008088902b3fb68967815d962a2bdbe1bbfc6f195e7a10099fa5e9fc0487f00"),
                    Toast.LENGTH_SHORT);
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            toast.show();
        } else if (entry.type == 3) {
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            Cmcc_BsCategorybooks categoryBooks6 = this.categoryBooks;
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            AnalyticsReporter.reportEvent(categoryBooks6, entry.name);
            markCategoryClickStep();
            markCategoryClickStep();
            // For type 3, data must be a String, or the cast throws ClassCastException.
            Uri uri = Uri.parse((String) entry.data);
            markCategoryClickStep();
            markCategoryClickStep();
            markCategoryClickStep();
            // An implicit intent built from a decrypted action and the URI, so the system picks
            // the handling app; if none exists, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                    "ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa773821d4985ff7082cd643cb4668e5420d437ffdd7cb0ad17d81744d356240db8f770def3301a98911a7904604df1590910f5d6315953cfa139a941a6ece2b57f42235fe1a500bb04883486bdb771c7565848ed6c12337298de518581737166a012fa9af34d671f236b5d90f9821a16a212ed"))), uri);
            markCategoryClickStep();
            Cmcc_BsCategorybooks categoryBooks7 = this.categoryBooks;
            markCategoryClickStep();
            markCategoryClickStep();
            categoryBooks7.startActivity(intent);
        }
    }

    public static void markCategoryClickStep() {
    }
}
