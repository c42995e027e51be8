/*
 * Shows either an update offer or, when no update data arrives, a fixed screen of app information.
 * onCreate reads a parcelable UpdateInfo from the launching Intent, applies the theme background
 * through refreshData, binds the title, info, content container and two buttons, and then fills
 * the container with one heading from createLabel and rows from createRow. When updateInfo is
 * present, the confirm button starts DownloadService with a title, a URL and a target path, shows
 * a toast and finishes. The updateInfo field is set once in onCreate and read by onClick, so
 * clicks depend on onCreate having run first.
 */
package com.fenneLin.activityComm;

import android.view.Window;
import com.fenneLin.R;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.http.ServerApiUtil;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Wizard extends BaseActivity implements View.OnClickListener
{

    public Wizard()
    {
    }

    /**
     * Builds one horizontal row of two TextViews: a leading one whose text comes from
     * AESUtils.decrypt on a constant, so it is identical in every row, followed by one showing s.
     * Both use theme color index 3 and the label text size in pixels. The row's layout params are
     * -1 width (MATCH_PARENT) and -2 height (WRAP_CONTENT), so each row spans the container and is
     * only as tall as its text.
     */
    private View createRow(String s)
    {
        String s1;
        TextView textview;
        LinearLayout linearlayout = new LinearLayout(this);
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);
        linearlayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        // Padding is in raw pixels: 4px above and below each row, with no horizontal padding.
        linearlayout.setPadding(0, 4, 0, 4);
        textview = new TextView(this);
        textview.setTextColor(ThemeManager.getInstance().colors[3]);
        // getDimension returns pixels, so the size is passed to setTextSize in pixel units.
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.label_text_height_px));
        s1 = AESUtils.decrypt("0502d2c53f93a4d15c081951c67d7c48");
        textview.setText(s1);
        linearlayout.addView(textview);
        // A fresh TextView is created for the second cell; reusing the first instance would make
        // addView throw, because that view already has a parent.
        textview = new TextView(this);
        textview.setTextColor(ThemeManager.getInstance().colors[3]);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.label_text_height_px));
        textview.setText(s);
        linearlayout.addView(textview);
        return linearlayout;
    }

    /**
     * Headings differ from rows only by color: theme index 2 here against index 3 in createRow, at
     * the same pixel text size.
     */
    private View createLabel(String s)
    {
        TextView textview = new TextView(this);
        textview.setTextColor(ThemeManager.getInstance().colors[2]);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.label_text_height_px));
        textview.setText(s);
        return textview;
    }

    /**
     * Looks up the ThemeManager instance on every call, so each call applies whatever drawable
     * index 1 the current theme returns. onCreate calls it before any child views are bound, which
     * works because it touches only the window's decor view.
     */
    @Override
    public final void refreshData()
    {
        getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
    }

    @Override
    public void onClick(View view)
    {
        // With a null updateInfo, the confirm click does nothing and the screen stays open; only
        // the close button leaves it in that case.
        if (view == confirmButton)
        {
            if (updateInfo != null)
            {
                Intent intent;
                // The download source defaults to updateInfo.url. MyApplication.appKey replaces it
                // only when appKey is non-null and starts with the prefix produced by
                // AESUtils.decrypt.
                String s = updateInfo.url;
                if (MyApplication.appKey != null)
                {
                    String s1 = MyApplication.appKey;
                    if (s1.startsWith(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e1e7bb6d1bcb850f21e091b31ff19382d5f4667d4b86bb7058da6a2ffcb1b6b66c0b0b1266690025df65928e24abd5d4f80903e65d59e02b274b7786717ade4c0f42a301f65b4e395bbf768388998d2e24755485830f62755e14d2528e9a3d3745e2a2732bf25f11013cf1135fba0ff8")))))
                    {
                        s = MyApplication.appKey;
                    }
                }
                // The intent carries three extras whose keys come from AESUtils.decrypt, so
                // DownloadService must read the same keys. The values are the update title, the
                // chosen URL and a target path.
                intent = new Intent(this, DownloadService.class);
                intent.putExtra(AESUtils.decrypt("94ea3ed6f837fbc767ad7c5a601901a0"), updateInfo.title);
                intent.putExtra(AESUtils.decrypt("cb34b413f36ae065e23e11125d11796c"), s);
                // The target path is AppEnvironment's storagePath with a decrypted suffix
                // appended. String.valueOf makes a null storagePath become the text "null" instead
                // of throwing.
                intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")), (new StringBuilder(String.valueOf(AppEnvironment.getInstance().storagePath))).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ff8682d7897504362fe3a188e6358980b9f2d4dc2031a2032a9699aec6018b0a0b334f790ea034431d47dc615b69407d30eda91b78b6e8a9cf1a6452fbc30f03f194a18263267c8e4c55cf6c7a856da83f5d8c9a5e69b345546f8d1b37035936142624a08ac0f0168da322dda10fb35909586dc4a0353f84ff566775a3dd27cad3edeb5b8fb3f22d2d0675a17470765d7fb3777f5badd0456f74494e58515c368e424080b411c61d1cf9d3e45f8787a5")))).toString());
                startService(intent);
                Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("a99dd7cd14ecedb06ac7a65612f0a23b86095457e4d72e8946dadefc7e64dec63ae62bac18cb4747b3bbeb3bea89fbac6e0ed0c4dc91dde94e1c413e603aeea6c1968bb1197d4725cf436907018e1145bff126c3eaa72a8c0f0c00093e472d11630d5c0595c04f65c90a4b6010db9c61")), Toast.LENGTH_SHORT).show();
                // The activity finishes right after startService, so the download runs in the
                // service and does not depend on this screen staying open.
                finish();
            }
        } else
        if (view == closeButton)
        {
            finish();
            return;
        }
    }

    private TextView titleView;
    private TextView infoView;
    private Button confirmButton;
    private Button closeButton;
    /**
     * Package-private, unlike the view fields above. It is null when the launching Intent carried
     * no update extra, and that null selects the info-only layout.
     */
    ServerApiUtil.UpdateInfo updateInfo;
    LinearLayout contentLayout;

    @Override
    public void onCreate(Bundle bundle)
    {
        // Set before super.onCreate, so the value is already in place when BaseActivity's onCreate
        // runs.
        statEnabled = false;
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView; Android throws if window features
        // are requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wizard);
        // getParcelableExtra returns null when the extra is absent, which sends onCreate down the
        // info-only branch below.
        updateInfo = (ServerApiUtil.UpdateInfo)getIntent().getParcelableExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83bd6b9899cf20b9c55f688ab9b324d89d666831f6e5f2e5afc30a4c0e60598223498733194e3da2a467914a026c918195ae0d20fc84c76519055f1d34a0f877b4ce2e102a2a8bccdcadf037631d8fc685c7d742e8991a33d3f9e13a5dd217991d83c3ca01f0aa1ee62da6d80542a917"))));
        refreshData();
        titleView = (TextView)findViewById(R.id.version_title);
        infoView = (TextView)findViewById(R.id.release_title);
        contentLayout = (LinearLayout)findViewById(R.id.desc_llayout);
        confirmButton = (Button)findViewById(R.id.go);
        confirmButton.setOnClickListener(this);
        closeButton = (Button)findViewById(R.id.cancel);
        closeButton.setOnClickListener(this);
        View view;
        if (updateInfo != null)
        {
            // The title is the update title, a separator from AESUtils.decrypt and then the
            // description; a null title or description shows as the text "null".
            titleView.setText((new StringBuilder(String.valueOf(updateInfo.title))).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f46c5a76f2ae2e4d2ec29186f9a2651ee0f37a9af7a5924a7904d00c709c00f23bf6758d5271d42713f405f0597227df680b94899fb8f54fa77a1d5abe69346d07fcc0b84d3c32af5a856a28b97928aaf3960ae42591a7204ea7125130748bea5d9468fc460e9ae1155d6e579869c017")))).append(updateInfo.description).toString());
            // The info line shows a decrypted prefix followed by the update's md5 value.
            infoView.setText((new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("978b613aec9cfd8d1b1f7ff50b9745973628a99fe80842ac1c63c2312953f0cbe6863b728ab320b156a00b1da9117a6582407e223e654a2997a52d9ab7c4478b3c228b2bf53181c80bb22aaba7e2562c5eca687331961b6de44cdfbb1cc9700d872a4f97784bbe01c427172e4c146ad9"))))).append(updateInfo.md5).toString());
            view = createLabel(AESUtils.decrypt("4fb96e2fe77411d10832340b787c5ba6fca98a1e457811e5cd0f00d7c3ebf3b3"));
            contentLayout.addView(view);
            // Each entry of items becomes one row, in list order, below the heading. An empty list
            // leaves only the heading, and items itself must be non-null. Entries are cast to
            // String.
            for (int i = 0; i < updateInfo.items.size(); i++)
            {
                LinearLayout linearlayout = contentLayout;
                View view3 = createRow((String)updateInfo.items.get(i));
                linearlayout.addView(view3);
            }

            // Only the update branch sets the confirm text and makes the close button visible. The
            // return then skips the info rows, so the two layouts never mix.
            confirmButton.setText(AESUtils.decrypt(AESUtils.decrypt("a198b379a651e6ec91027551c64475d1c4a65314826d0a7e89627f939f597015e72b88da92e8669d846defbb49cdaff3")));
            closeButton.setVisibility(View.VISIBLE);
            return;
        }
        View view1;
        LinearLayout view2;
        // The info branch reuses the same separator as the update title, but places the app_title
        // resource before it and MyApplication.apiBaseUrl after it.
        titleView.setText((new StringBuilder(String.valueOf(getResources().getString(R.string.app_title)))).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f46c5a76f2ae2e4d2ec29186f9a2651ee0f37a9af7a5924a7904d00c709c00f23bf6758d5271d42713f405f0597227df680b94899fb8f54fa77a1d5abe69346d07fcc0b84d3c32af5a856a28b97928aaf3960ae42591a7204ea7125130748bea5d9468fc460e9ae1155d6e579869c017")))).append(MyApplication.apiBaseUrl).toString());
        // The info line shows a decrypted prefix followed by MyApplication.versionTag.
        infoView.setText((new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("c31bea48c1b9a1005e65e75377eaf93bbed4d2950096ce3428c6f28b6aebfce8e12e61d534ec95b6b988c0c3595683c6")))).append(MyApplication.versionTag).toString());
        // contentLayout is reloaded into view2 before every addView. The heading goes in first and
        // the fixed rows follow in source order, which is the order they appear on screen.
        view2 = contentLayout;
        view1 = createLabel(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ada1efcfaf8ebf341181238cbc355f77f50074c6d16b410c85678509098d02c81a1ab5bca2436182d358167bd10ea0f736a331d6cc8ec8df568ddfea8ae53ac527a6fae6d8674495bd5377e50fd69a367e113f2058660531299bb542681c643783f4f3dbdcd1b205afe52a1be17404fd84c06e5470a371bb18a4c50277e90d176aa15a6898777f7ac98130b3a24314de501c69abc15013909d5e282a59bd2b455f41bc4947a5a85961ffa70d6e3839da"))));
        view2.addView(view1);
        view2 = contentLayout;
        // Each fixed row is built from decrypted text and added at once, so reordering these pairs
        // reorders the rows on screen.
        view1 = createRow(AESUtils.decrypt(AESUtils.decrypt("eaa87d555289980df3dbf0c8e8d2084d2cf1edb88db193dea2721374a568c56c1a50246b31866443461154423b8dcf85a87cc226db41a7f90e4585c64beff53700e256ca7b1886bc426c45b827e0a9268fb734b6efd0d63e10c0c0ac84573081fb0c3af056feabeca5a6145847039621d4775228ca04f35c4d10e99fb898343bb8564dfc8d3c050a1a1c6051c4720e77")));
        view2.addView(view1);
        view2 = contentLayout;
        view1 = createRow(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8b2d4572942a3c8fbf829074d4204459ce2c9157178d586f46b17ddc6707b49fbcf0dc1939ea6e42d4d502f4f15dd3eb8a08bb47a0437dd51dbe0b565af80bca335a845547c480fcf85d9920388495d34700fe5401dcd2aebd6b00d1cbd641d6da9bcdfd88c6ec1a7bc98df00b3b3c1fb83b5e133d6af7997bef275a02b57708623e952c17d5493de229b436d2a542fc6a2387d6329dbd487820accbe2d8d38bb8606dd93936da1c76c8675414312f695aab68342b435e769ce8f417067079e6f6bf21a79736ea1f549ff5d3c4df7b1b31f404431526d27d0f9d845d394633cff5cc70083a217eec6a50d6ad9537755cbb8912ef2d11b49f3c3c9ace5124f2edd2d8f5fe496a69dca5ea436e71090a58fb80ffb3c8556d4e1541716637f1c2fe8b1c1b8749a2d17db4b4093ff3b9e30c9e67023deb261df4b43982b282ae22b8453e41512c05bb617be5e36048e43974f4dc21a571c3fb492f1212cdc598abdfc99686345844a2ba6a43d8fbc6d958d0"))));
        view2.addView(view1);
        view2 = contentLayout;
        view1 = createRow(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7bc3a852bee40703bcb4d7261b4d84ff18594c8e2392d052d0e25f5c77a76157928c453707c4bee4a560e44750e4517e1aafeeb76d910ad2f47965a5aa86279a4d3c144d2c03d347b351452ada958d5d35a5fcf75dd07483fdde84cb2fd15fb7ce6c611814a94dabf54491c0cadb68c44a403ec955e5510e5a54cc5e8e746df7825786de5093123834575e8e0f4085e10331760cd01bc054fbee95b521b43944e50779387e2d556dc5b3cd93a87385a5"))));
        view2.addView(view1);
        view2 = contentLayout;
        view1 = createRow(AESUtils.decrypt(AESUtils.decrypt("4b24f69443b352ebcbe129054d43f72f0738c9f2bd9ca51581358dd436ff97f845ac1980d616c586cd2144505b1916af769c56f29d81d9c3754364ba86c05e5ce6c498fb9fc775703914177fc459d128c6e298763635cbd857087955a78075817c72525bda4edd627fb59c02e46014ba08fc72dc9a7985b3e1058a065be092e844d2a49fc920e00303f66a75197b8861")));
        view2.addView(view1);
        view2 = contentLayout;
        view1 = createRow(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8a0c06c7d1a9e412e7a274c2fb99e9590fe35be50f3615107020307cdb8d077cf14cf11b8b6f20798101f4f7610715b7a5fd83748eefcdf731e251b7f46664a9358e6fb82669593af2d65e3554b426c5336f38051266e049d90a6cddd25a23c81cbd127e55aca8fb2f14fa9b860b5c565951ec0d5cec634fe17a12105c61d857fd6cc59267844cb06a6f2df691daa432fa1a277ebc4d0f28b680349f3a8841c4dafa850e9cd6967bcbc879b226788a8c6669b2aeb4f9b46a4dc6859e9d267a3b39e1cd288a3fb97dc434138f13460333748cf387325bd47f016fc809199fe2ce698188810ac7ee4e2d42d8f20fcc649abcc02554479fb94e34474f23b52d6bf54a21a4b3a29ec39930cf6161cc77ca9b63652fb5ea26da19cf60177d0af50ca80b22207241f47a489dce1e62e9c12b1a7e3421d51f10b027e3955b4f14f80d0c0112fa8a03061aff7753fb25a8410d7e22fa1c290f949d498144324402d6948260d68b85b7d15821e8c19478f8e2724c"))));
        view2.addView(view1);
        view2 = contentLayout;
        view1 = createRow(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("64cb381c6317741eda29f0888509096eacc57d392e8454187b2e994b4971c5a8f8402358b2fa9d968037bfe11c64e3ff1b48fb193d564b6af985504f76861d671ca36df83a9e065a580b4d152432a3eb37f02da9e529467ce20a6f2fedea8fbc1cbe1e14aa9185a71add2271fca8a3da5246b52590cfd712902fa66a751262e6b093a3de028e114eacfb9cd3e3fff3a2f94c354b50ef72612af4f9f42e839110db24035af6163bb7e2ffec65e1c097d6015617c195b0848ded22edc87e9ebd5405c7777c8f27efb80cc0f08c232d5b7a593f98740038dc18b19929002ad97d89b2a67ee9fe4ea97f26cbd330b2f68fa3"))));
        view2.addView(view1);
        view2 = contentLayout;
        view1 = createRow(AESUtils.decrypt("0de179fae884750eac4023a849e0631d26616c6bb522135334083eecab63b0b5edf8c5eb3597de814b903fe6af3ca023"));
        view2.addView(view1);
        view2 = contentLayout;
        view1 = createRow(AESUtils.decrypt(AESUtils.decrypt("5eaa0dde89114a7f24ef8f191233e38eee93ff24c19af5c8658c8c1a2ff496a3f8fd517ca81234ce2d694048a33abae6a2b05f5811c5f9d795d436567d4ac96fc55da550a43aafc16c828bac090e33dddcfa38981c680b4f4dffd67690c9da181c319cd89639dc6bc709f16303404eea6595ef38c7a057a9790a99fa773203df70234f815b889a34e2d57029c7cdb17bf5905dfc7a6626898b1f6f576738f186c6ffe1ecda721de3e523bd83a4c0a727")));
        view2.addView(view1);
        view2 = contentLayout;
        // The last fixed row ends the info screen. The close button keeps its layout-defined
        // visibility here, because only the update branch changes it.
        view1 = createRow(AESUtils.decrypt("10a85849c2ca39db6b8d1f7cc6a11f56672bf72339ee9f4c993645d7c243b69b8f0770c0fd7b6256d12fda419eff883c90079f8fa20e2e192df417d754f4a824"));
        view2.addView(view1);
    }

}
