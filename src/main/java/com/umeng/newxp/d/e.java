/*
 * Handles three callbacks of the r interface for the d instance it wraps, and each one writes an
 * error-level log line. Two of them also record the cached string b through the i instance c. The
 * constructor reads b (field p of the object from access$000) and c (from i.a on d's context)
 * once, so the callbacks do no lookups of their own. The no-argument a() may also show a short
 * toast, and it passes the request held by d to a new a_2 before recording b.
 */
package com.umeng.newxp.d;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.umeng.common.net.i;
import com.umeng.common.net.r;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class e implements r {
    /**
     * Keeps the d so the callbacks can reach its context, its k field and its stored request
     * later.
     */
    final d a;
    private String b;
    private i c;

    /**
     * Both values are read once here, so if field p on d's object is reassigned later, b still
     * holds the old string.
     */
    public e(d networkReporter) {
        a = networkReporter;
        b = d.access$000(networkReporter).p;
        c = i.a(d.access$100(networkReporter));
    }

    @Override
    public final void a() {
        com.umeng.common.LogUtil.error(d.a, AESUtils.decrypt(AESUtils.decrypt("678b13aa5643a49be6e897d97d5bb46c37838fcfa1f9eb2c954d31d7b2370da9b1e86f9a1a643f51d5ba5a82d1817b4f3d02e970b497a9c4ccd350114908de6bda1be557de1eb2470514a965ce42b271")));
        // The toast appears only while the static flag a_2.g is true. c_2.a(context) runs before
        // c_2.e looks up the resource id, and the shown text is that resource string with field k
        // appended.
        if (com.umeng.newxp.b.a_2.g) {
            Context context = d.access$100(a);
            Resources resources = context.getResources();
            com.umeng.common.c_2.a(context);
            Toast.makeText(context,
                    resources.getString(com.umeng.common.c_2.e(AESUtils.decrypt(AESUtils.decrypt("817a17d8015c3263af700bf19cd713f6f30f2bb72b7a7773ef0798199145288003d04e8574c79f6beccec4e8bf981d3e7d0f2938286ff3d5b8d36e34ece932c535aea8ac10cd97f5f47413407c5dcdb5")))) +
                    d.access$000(a).k, Toast.LENGTH_SHORT).show();
        }
        // hand the request kept by the reporter over to a_2
        if (d.access$300(a) != null)
            new a_2(d.access$100(a)).b(d.access$300(a));
        // Runs last, after any toast or handoff, passing a fixed key together with the cached b.
        c.a(AESUtils.decrypt("abbead750b367cc4ba18fd9c8f83ad5b"), b);
    }

    @Override
    public final void a(int errorCode, String reason) {
        com.umeng.common.LogUtil.error(d.a, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7e00e00321ce082a2e1ebce266fba0d3483b231ebe703757379d45c66885b22b6092883d3ea87e22856b4141ca4192cacac084f4f0b8d1a91b00828362fb9c5b57608017f25e973059b15ba6d52ed76618b6f033d6c758a44aa94b0aee5da9a198bb51250e8bc4fa04031f32b2f59ecb74185070a0a5eb3c67859ae977406d4387c5ecae8c2990e2f6d4ba9ca258d10524cf9da44fe81475f6282a9c3996bdf1938870dcc1acf98f21b9ba1dde068a70ee6730d197187126b491b2ed3c90288f36a1039f4e2b641bdbf6674ff8874aa8903d7f8940b6d5f90627f04ba98e5f8123cdeea21e16fdf09fe8052376a42ece")))
                + errorCode
                + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fb494642715419e30780d295dd7a0ec4059b9e53e1fc56aedb7143a1adcbf34cc29e0702731d5fb0d41a23d5bd0a585f22201170b26c2f241f97d132a3c4a685b6c84f2cbe11758c27e81af0241d2011194c5ed9ed7e780c318485fa9ecceb06bdd7dc5a3197e5e69532b5901ee34502")))
                + reason);
        // Only error code 1 is recorded through c.b; any other code is just logged, so a(2,
        // reason) writes the log line and returns.
        if (errorCode == 1) {
            c.b(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d60868cc72d20509676d406099d94f119f579434e84770ec6355d8a2b47b730e7653a42eb6f48e03b49ced269d874a2df582c1d04256a81b1e0178bcda777805ebd0d33efc377cdd14e7c6763b7f9404057f6b43ec0529520f786ada10ecaf168390a1148662eba5f0d5832cedf45f3f"))),
                    b);
        }
    }

    @Override
    public final void b() {
        // Unlike the other two callbacks, b() only logs and records nothing through c.
        com.umeng.common.LogUtil.error(d.a, AESUtils.decrypt(AESUtils.decrypt("678b13aa5643a49be6e897d97d5bb46c37838fcfa1f9eb2c954d31d7b2370da927124325d9fa9c414d34c2b72fcb26b271bd4d1868134c4a8cb9125ed87caecb324f072e240c5aae0b52a931fa264ee0b7f7e1fd58f5752419ab0749442b870968c7cabca1c4ed846e37311b2bcf49d9")));
    }

}
