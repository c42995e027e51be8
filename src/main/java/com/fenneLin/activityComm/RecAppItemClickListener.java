/*
 * Item click handler for the RecAppStore gallery that dispatches on the type of the clicked
 * BookEntry. Type 0 carries an Integer book id and opens Cmcc_BsBookDetail. Type 1 carries a
 * String that is passed, with the entry name and a target path under the app storage path, to
 * DownloadService; a toast follows. Type 2 carries a URI string that is started as an activity
 * Intent. Every click, including unknown types, ends by reporting one fixed analytics event.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.analytics.AnalyticsReporter;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.common.BookEntry;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class RecAppItemClickListener implements ItemClickListener {
    final RecAppStore store;

    RecAppItemClickListener(final RecAppStore store) {
        this.store = store;
    }

    @Override
    public final void onItemClick(MyAdapterView parent, View view, int position) {
        // The adapter must be a GalleryAdapter whose items are BookEntry objects, or these casts
        // throw ClassCastException.
        GalleryAdapter localAdapt = ((GalleryAdapter)parent.getAdapter());
        BookEntry localEntr = ((BookEntry)localAdapt.getItem(position));
        if (localEntr.type == 0) {
            // Book entry: open the book detail page
            int localBookId = ((Integer)localEntr.data).intValue();
            // Only bookId is filled in. The detail screen receives the whole info object as a
            // Parcelable extra under a decrypted key.
            BookMeta.MBookSimpleInfo inf = new BookMeta.MBookSimpleInfo();
            inf.bookId = localBookId;
            Bundle localBundle = new Bundle();
            localBundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt("493553ae22d881cd8739186def7d5fbbcadb9f276fe3729c14a6e4fddaee93799b7c8bc428b8d18fc76615dfd048245c")), inf);
            // This path always sends -1 for the second extra.
            localBundle.putInt(AESUtils.decrypt(AESUtils.decrypt("fa01dfe54d11f800dd4abd7012011f717006148e5870cba5b2f6bb76f63c3d2f7540c3cd5f90540e4ddea8753fd62dcb45124298659a93a483d13972574cb7882c0d105c27c61b11d8c673cbcf1cea21")), -1);
            Intent localIntent = new Intent(this.store, Cmcc_BsBookDetail.class);
            localIntent.putExtras(localBundle);
            this.store.startActivity(localIntent);
        } else if (localEntr.type == 1) {
            // App entry: start the download service
            String localUrl = (String)localEntr.data;
            // Types 1 and 2 report the entry's name here. With the fixed event at the end, each
            // such click therefore logs two analytics events, while type 0 logs one.
            AnalyticsReporter.reportEvent(this.store, localEntr.name);
            Intent localServiceIntent = new Intent(this.store, DownloadService.class);
            localServiceIntent.putExtra(AESUtils.decrypt(AESUtils.decrypt("d380f31253196a206507720524d833e1bb9e1f83a3867c7694800aa4edcfc398314aba6e21d787f504bd894275e2833e")), localEntr.name);
            localServiceIntent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("54eaed04657bc4c6ef1b3fee54900b29936a14f02fee89f728996eb5445981627ca0b879947d55909377f767c4f6293e2a07924321b0903a02d1240c0af74908083452ed3deb36a4e312bbb17712aee652e9bf250649b4256d51f442c9b9e3cc79dee14de057f31311ece9701a5aadde"))), localUrl);
            // The path is the storage path followed directly by a decrypted suffix. String.valueOf
            // turns a null storagePath into the text null rather than throwing.
            localServiceIntent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))), String.valueOf(AppEnvironment.getInstance().storagePath) + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ff8682d7897504362fe3a188e6358980b9f2d4dc2031a2032a9699aec6018b0a0b334f790ea034431d47dc615b69407d30eda91b78b6e8a9cf1a6452fbc30f03f194a18263267c8e4c55cf6c7a856da83f5d8c9a5e69b345546f8d1b37035936142624a08ac0f0168da322dda10fb35909586dc4a0353f84ff566775a3dd27cad3edeb5b8fb3f22d2d0675a17470765d7fb3777f5badd0456f74494e58515c368e424080b411c61d1cf9d3e45f8787a5"))));
            // startService returns without waiting for the service, so the toast appears before
            // any service work runs.
            this.store.startService(localServiceIntent);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.store, AESUtils.decrypt(AESUtils.decrypt("775a9078b7494f3fe391ea645ee46c97b22f088fd8ef8d334c4a0b1f9b185b47484bbb277ffa9782621d43484d62f41e14e2434e331152c65532da8208c1ca275e9b04cf16f7068153fa1b8c1a25b9a850c522d0d20b58ca7af60059c6559dc43e5e91e61d145d716758876f720ecfdd806da0edbeb5368ff1db2595ac025e9f03123f7a9c53e4d68eb973a7b6e809251bda97429e08537ff03008497b7e85de14a696ca7292a9059a3672ba00cf8c6db6da211f46031c2dba9c3bbda8cb4d6d00ae2fa56abf556f2e694fd1049071205ea84fce345a9847ff7e58bedb14f35aee4c7892b09d7dc3b68e1ce16a99a199")), 0).show();
        } else if (localEntr.type == 2) {
            // Link entry: open the address in a viewer
            AnalyticsReporter.reportEvent(this.store, localEntr.name);
            // The action is a decrypted constant. Uri.parse does not validate the string, and
            // startActivity throws ActivityNotFoundException if no installed activity matches the
            // Intent.
            Intent viewIntent = new Intent(AESUtils.decrypt("3d3dbc2f24edbb258f10e38604d40c3240a46802e2afa1b62037850a172e5d13"), Uri.parse((String)localEntr.data));
            this.store.startActivity(viewIntent);
        }
        // Runs after whichever branch ran, and also when the type matches none of them.
        AnalyticsReporter.reportEvent(this.store, AESUtils.decrypt(AESUtils.decrypt("9f3500074a0c2920884af8a415f23c2016b8951ab21fe47637ceb1edd260a937df30c32129d7397a8e44b243ad6b6554fafe49f17abe21bb2d3cb8f3a32eca7310d5878a951f5a3549d9dc6d9eb6fce3")));
    }
}
