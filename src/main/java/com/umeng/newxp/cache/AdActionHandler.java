/*
 * Handles a click on an ad item by choosing and carrying out an action, and records each handled
 * click by building a report request. handleAd checks, in this order, whether the item's package
 * is installed, whether its target URL uses the primary scheme, and whether it uses the secondary
 * scheme; if none applies, the item's action type picks the path. Most paths build a
 * RequestBuilder from the same fields of the ReportRequest before showing a dialog, opening a
 * screen or starting an activity. sendReport and openIntent are the shared endpoints that the
 * action-type switch also uses as fallbacks when resources are missing.
 */
package com.umeng.newxp.cache;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.umeng.common.DeviceInfo;
import com.umeng.common.ReflectionHelper;
import com.umeng.newxp.AdItem;
import com.umeng.newxp.UriSchemes;
import com.umeng.newxp.config.AppUtils;
import com.umeng.newxp.config.ConfigConstants;
import com.umeng.newxp.request.MapRequest;
import com.umeng.newxp.request.NetworkReporter;
import com.umeng.newxp.request.RequestBuilder;
import com.umeng.newxp.request.RetryReporter;
import com.umeng.newxp.resource.ResourceChecker;
import com.umeng.newxp.view.AdDialog;
import com.umeng.newxp.view.AdPopupDialog;
import com.umeng.newxp.view.AdViewLauncher;
import com.umeng.newxp.view.DialogStyle;
import com.umeng.newxp.view.UrlDialog;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class AdActionHandler {

    /**
     * Builds a report with request type 7 and orientation 3 for one item, hands it to a
     * NetworkReporter and closes that reporter. No other action is taken, so this is the whole
     * handling for action type 1 and the fallback for action type 0.
     */
    private static void sendReport(Context context, ReportRequest request, int index, AdItem item, int source) {
        AdActionHandler.noop();
        RequestBuilder builder = new RequestBuilder(context);
        AdActionHandler.noop();
        AdActionHandler.noop();
        builder = builder.setRequestType(7);
        builder = builder.setAdType(source);
        AdActionHandler.noop();
        AdActionHandler.noop();
        builder = builder.setOrientation(3);

        // The caller's index is sent as the count, and the one clicked item is wrapped in a
        // one-element array because addItems takes an array.
        builder = builder.setCount(index);

        AdItem[] adItems = new AdItem[] {item };

        AdActionHandler.noop();
        AdActionHandler.noop();
        builder = builder.addItems(adItems);
        AdActionHandler.noop();
        AdActionHandler.noop();
        // The slot id, app key, placement id and tag come from the same ReportRequest in every
        // report this class builds, so all paths report against the same request context.
        builder = builder.setSlotId(request.getTimingInfo());
        AdActionHandler.noop();
        builder = builder.setAppKey(AppUtils.getAppKey(context, request));
        AdActionHandler.noop();
        builder = builder.setPlacementId(request.i);

        AdActionHandler.noop();
        builder = builder.setTag(request.d);
        // The reporter is closed straight after it is constructed, and nothing else in this method
        // uses it.
        new NetworkReporter(context, item, builder).close();
    }

    /**
     * Entry point for an ad click; index is reported as the count, disable turns action type 0
     * into type 1, and source is reported as the ad type. Every branch returns after one action,
     * so a click never triggers two of them.
     */
    public static void handleAd(IndexedAd indexedAd, Context context, ReportRequest request, int index, boolean disable, int source) {
        AdActionHandler.noop();
        final AdItem item = indexedAd.ad;
        
        // The installed-app check runs before the URL is looked at, so an installed package always
        // wins over any scheme or action type.
        if (DeviceInfo.isPackageInstalled(item.packageName, context)) {
            AdActionHandler.noop();
            AdActionHandler.noop();
            RequestBuilder builder = new RequestBuilder(context);
            AdActionHandler.noop();
            // This is the only report built with request type 5 and orientation 0; every other
            // report uses orientation 3.
            builder = builder.setRequestType(5);
            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setAdType(source);
            builder = builder.setOrientation(0);
            builder = builder.setCount(index);

            AdItem[] adItems = new AdItem[] {item };

            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.addItems(adItems);
            AdActionHandler.noop();
            String timingId = request.getTimingInfo();
            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setSlotId(timingId);
            AdActionHandler.noop();
            builder = builder.setAppKey(AppUtils.getAppKey(context, request));
            builder = builder.setPlacementId(request.i);

            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setTag(request.d);
            AdActionHandler.noop();
            AdActionHandler.noop();
            // The request is built and passed to a RetryReporter, which happens before the market
            // URL or package is acted on.
            MapRequest mapRequest = builder.build();
            RetryReporter retryReporter = new RetryReporter(context);
            AdActionHandler.noop();
            retryReporter.setRequest(mapRequest);
            AdActionHandler.noop();
            AdActionHandler.noop();
            // The outcome of b_2.c on the market URL decides the path: one result passes the
            // market URL to b_2.b, the other passes the package name to b_2.a.
            if (!com.umeng.common.b.b_2.c(item.marketUrl)) {
                AdActionHandler.noop();
                AdActionHandler.noop();
                String uri = item.marketUrl;
                AdActionHandler.noop();
                AdActionHandler.noop();
                com.umeng.common.b.b_2.b(context, uri);
            } else {
                String packageName = item.packageName;
                AdActionHandler.noop();
                com.umeng.common.b.b_2.a(context, packageName);
            }
            return;
        }

        String url = item.targetUrl;
        AdActionHandler.noop();
        AdActionHandler.noop();
        // getScheme returns null for a URL with no scheme, and both scheme checks below then stay
        // false, so such a URL goes to the action-type switch.
        Uri uri = Uri.parse(url);
        AdActionHandler.noop();
        String scheme = uri.getScheme();

        boolean primaryScheme = false;
        if (scheme != null) {
            String primaryScheme1 = UriSchemes.primaryScheme.toString();
            AdActionHandler.noop();
            if (scheme.equalsIgnoreCase(primaryScheme1)) {
                primaryScheme = true;
            }
        }
        // A primary-scheme URL opens its own view with no report from this method; the URL's
        // authority becomes the new request's identifier, and its field f is set to 7 before
        // launch.
        if (primaryScheme) {
            AdActionHandler.noop();
            String host = uri.getAuthority();
            AdActionHandler.noop();
            AdActionHandler.noop();
            ReportRequest request2 = new ReportRequest(host);
            request2.f = 7;
            AdActionHandler.noop();
            AdViewLauncher.open(context, request2);
            return;
        }

        boolean dialogScheme = false;
        if (scheme != null) {
            String dialog = UriSchemes.secondaryScheme.toString();
            AdActionHandler.noop();
            if (scheme.equalsIgnoreCase(dialog)) {
                dialogScheme = true;
            }
        }
        // A secondary-scheme URL reports with request type 2 and then shows an AdDialog in the
        // default style, whatever the item's action type is.
        if (dialogScheme) {
            AdActionHandler.noop();
            AdActionHandler.noop();
            RequestBuilder builder = new RequestBuilder(context);
            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setRequestType(2);
            AdActionHandler.noop();
            builder = builder.setAdType(source);
            AdActionHandler.noop();
            builder = builder.setOrientation(3);
            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setCount(index);

            AdItem[] adItems = new AdItem[] {item };

            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.addItems(adItems).setSlotId(request.getTimingInfo());
            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setAppKey(AppUtils.getAppKey(context, request));
            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setPlacementId(request.i);

            AdActionHandler.noop();
            AdActionHandler.noop();
            builder = builder.setTag(request.d);
            AdActionHandler.noop();
            AdActionHandler.noop();
            MapRequest mapRequest = builder.build();

            AdActionHandler.noop();
            RetryReporter retryReporter = new RetryReporter(context);
            AdActionHandler.noop();
            retryReporter.setRequest(mapRequest);
            AdActionHandler.noop();
            AdActionHandler.noop();
            Resources res = context.getResources();
            AdActionHandler.noop();
            AdActionHandler.noop();
            String pkg1 = context.getPackageName();
            // The resource name is decrypted three times in a row, and each step depends on the
            // one before it, so none of the calls can be dropped or reordered.
            String resName = AESUtils.decrypt("38a0262889ff0c23ac1ad2f67964228ebf884ea352ed4a1a8fbff3d85ce37a9b97688a76925af229926235f85aeca0913c61c7fa461f7dbd68da845b3c60d582dd754398301ee971d791bdcfa954e2169b53ddfd086fb50dc2facfc2fc3267d86d6c9c01090afca7162305f8913bd0fffd89142d9c7a51fe5727bd579f5a515e723b12073ea31062fed57af1ad440dd89c370d028a7e91da5db131f945f8247494c2ad6f3c5312d77991d695ff468d89");

            AdActionHandler.noop();
            AdActionHandler.noop();
            
            resName = AESUtils.decrypt(resName);

            resName = AESUtils.decrypt(resName);
            String resType = AESUtils.decrypt("081ce6812dd714cf6dd0ba9ac120764421fbc014d2233d42cf0f2a80fdd8193062023bdf049996590a4a80e546524c57");
            AdActionHandler.noop();
            AdActionHandler.noop();
            resType = AESUtils.decrypt(resType);
            // getIdentifier returns 0 when no resource of that name and type exists in the app
            // package, and that 0 is then passed into the dialog.
            int resId = res.getIdentifier(resName, resType, pkg1);
            // The image size type comes from the IndexedAd's own index, not from the index
            // parameter, which is reported as the count.
            int imgSizeType = indexedAd.index;
            AdActionHandler.noop();
            AdActionHandler.noop();
            DialogStyle style = DialogStyle.DEFAULT_STYLE;
            AdActionHandler.noop();
            AdActionHandler.noop();
            Dialog dialog = new AdDialog(context, item, index, imgSizeType, request, resId,
                    style);

            AdActionHandler.noop();
            dialog.show();

        } else {
            int actionType = item.actionType;
            // When disabled, action 0 is handled like action 1
            if (disable && actionType == 0)
                actionType = 1;

            // For example, if disable is true and actionType is 0, the value becomes 1 and only
            // sendReport runs; action type 4 behaves exactly like 2, and any value above 4 or
            // below 0 does nothing.
            switch (actionType) {
            case 0:
                AdActionHandler.noop();
                AdActionHandler.noop();
                // If the resource check returns less than 1, the dialog cannot be shown, so a
                // warning is logged and the click falls back to the plain type 7 report.
                if (1 > ResourceChecker.checkDialogResources(context)) {
                    String tag = ConfigConstants.regionCode;
                    String msg = "c284d66e24e00c3cfaf2e62d8919894ddaabf12b2307f05a99e12a38be346dd4ce176ce74fb5703821c0e2bf0f9984f9";

                    AdActionHandler.noop();
                    msg = AESUtils.decrypt(msg);

                    Log.w(tag, msg);

                    AdActionHandler.noop();
                    sendReport(context, request, index, item, source);
                    return;
                }
                AdActionHandler.noop();
                RequestBuilder builder3 = new RequestBuilder(context);
                AdActionHandler.noop();
                builder3 = builder3.setRequestType(2);
                AdActionHandler.noop();
                AdActionHandler.noop();
                builder3 = builder3.setAdType(source);
                builder3 = builder3.setOrientation(3);
                AdActionHandler.noop();
                AdActionHandler.noop();
                builder3 = builder3.setCount(index);
                AdItem[] adItems3 = new AdItem[] {item };

                AdActionHandler.noop();
                AdActionHandler.noop();
                builder3 = builder3.addItems(adItems3);
                AdActionHandler.noop();
                String timingId3 = request.getTimingInfo();
                AdActionHandler.noop();
                AdActionHandler.noop();
                builder3 = builder3.setSlotId(timingId3);
                AdActionHandler.noop();
                builder3 = builder3.setAppKey(AppUtils.getAppKey(context, request));
                AdActionHandler.noop();
                builder3 = builder3.setPlacementId(request.i);
                AdActionHandler.noop();
                AdActionHandler.noop();
                builder3 = builder3.setTag(request.d);
                AdActionHandler.noop();
                MapRequest mapRequest3 = builder3.build();

                AdActionHandler.noop();
                RetryReporter retryReporter3 = new RetryReporter(context);
                AdActionHandler.noop();
                AdActionHandler.noop();
                retryReporter3.setRequest(mapRequest3);

                // When debugLogging is on, a popup dialog is shown instead of the styled AdDialog,
                // and the report has already been handed off by this point.
                if (ConfigConstants.debugLogging) {
                    int imageType1 = indexedAd.index;
                    AdActionHandler.noop();
                    new AdPopupDialog(context, item, index, imageType1, request).show();
                    return;
                }
                AdActionHandler.noop();
                Resources res7 = context.getResources();
                AdActionHandler.noop();
                AdActionHandler.noop();
                String pkg7 = context.getPackageName();
                AdActionHandler.noop();
                String resName7 = AESUtils.decrypt("56f4be956719966ac8f38ddc693107308b560c08bcdf5061a60ab29eb25d74b4");
                AdActionHandler.noop();
                String resType7 = AESUtils.decrypt("4ed45f84e9243244b1b46c336dafc22337d7ce2992128f8f921c7cf49e0a8ffcd757af4dcae153baa840cfc78dcc89f31f9ef6f2b3c9a56552f895bdb8c99a363ad3dc507f9349a6984217756b576f2d7fd0f89a4f4471116c73aee6f3c1c3c420a3018d5e836112e4af41ddd3c92315");

                // Only the resource type string is decrypted more than once here (three times in
                // total), while the resource name is decrypted once.
                resType7 = AESUtils.decrypt(resType7);
                resType7 = AESUtils.decrypt(resType7);

                AdActionHandler.noop();
                AdActionHandler.noop();
                int identifier7 = res7.getIdentifier(resName7, resType7, pkg7);

                int imageType7 = indexedAd.index;
                AdActionHandler.noop();
                DialogStyle style7 = DialogStyle.ALTERNATE_STYLE;

                // The alternate style sets this dialog apart from the default-style dialog used
                // for secondary-scheme URLs.
                new AdDialog(context, item, index, imageType7, request, identifier7, style7).show();

                break;
            case 1:
                sendReport(context, request, index, item, source);
                break;
            case 2:
            case 4:
                // If the web-resource check returns less than 1, the click falls back to
                // openIntent, which builds its own type 2 report, so the click is still reported
                // on that path.
                if (1 > ResourceChecker.checkWebResources(context))
                {
                    String tag = ConfigConstants.regionCode;
                    AdActionHandler.noop();
                    String msg = "c284d66e24e00c3cfaf2e62d8919894d86f84dfd4ac1a91444854102c91cdea056e9cd4783f1c4b82b5924865895a9ca";
                    AdActionHandler.noop();
                    msg = AESUtils.decrypt(msg);
                    AdActionHandler.noop();
                    Log.w(tag, msg);
                    AdActionHandler.noop();
                    openIntent(context, request, index, item, source);
                    return;
                }
                AdActionHandler.noop();
                RequestBuilder builder4 = new RequestBuilder(context);
                AdActionHandler.noop();
                builder4 = builder4.setRequestType(2);
                AdActionHandler.noop();
                builder4 = builder4.setAdType(source);
                AdActionHandler.noop();
                builder4 = builder4.setOrientation(3);

                builder4 = builder4.setCount(index);

                AdItem[] adItems4 = new AdItem[] {item };

                AdActionHandler.noop();
                AdActionHandler.noop();
                builder4 = builder4.addItems(adItems4);
                AdActionHandler.noop();
                AdActionHandler.noop();
                builder4 = builder4.setSlotId(request.getTimingInfo());
                builder4 = builder4.setAppKey(AppUtils.getAppKey(context, request));

                AdActionHandler.noop();
                AdActionHandler.noop();
                builder4 = builder4.setPlacementId(request.i);

                AdActionHandler.noop();
                AdActionHandler.noop();
                builder4 = builder4.setTag(request.d);
                AdActionHandler.noop();
                AdActionHandler.noop();
                MapRequest mapRequest4 = builder4.build();
                
                AdActionHandler.noop();
                AdActionHandler.noop();
                RetryReporter retryReporter4 = new RetryReporter(context);
                AdActionHandler.noop();
                retryReporter4.setRequest(mapRequest4);
                AdActionHandler.noop();
                AdActionHandler.noop();
                String url4 = item.targetUrl;
                AdActionHandler.noop();
                AdActionHandler.noop();
                // The dialog is given the raw target URL of the item, not the parsed Uri.
                new UrlDialog(context, url4).show();

                break;
            case 3:
                // Action type 3 goes straight to an activity intent without any resource check.
                openIntent(context, request, index, item, source);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Reports with request type 2 and then starts an activity for the item's target URL, using an
     * action string that is decrypted at run time. The report is handed off before the activity
     * starts, so it happens even when no activity can handle the intent.
     */
    private static void openIntent(Context context, ReportRequest request, int index, AdItem item, int source) {
        RequestBuilder builder2 = new RequestBuilder(context).setRequestType(2).setAdType(source);
        AdActionHandler.noop();
        builder2 = builder2.setOrientation(3);
        AdActionHandler.noop();
        AdActionHandler.noop();
        builder2 = builder2.setCount(index);

        AdItem[] adItems2 = new AdItem[] {item };

        AdActionHandler.noop();
        AdActionHandler.noop();
        builder2 = builder2.addItems(adItems2);
        AdActionHandler.noop();
        String timingId2 = request.getTimingInfo();
        AdActionHandler.noop();
        builder2 = builder2.setSlotId(timingId2);
        AdActionHandler.noop();
        builder2 = builder2.setAppKey(AppUtils.getAppKey(context, request));
        AdActionHandler.noop();
        AdActionHandler.noop();
        builder2 = builder2.setPlacementId(request.i);

        AdActionHandler.noop();
        AdActionHandler.noop();
        builder2 = builder2.setTag(request.d);

        MapRequest mapRequest2 = builder2.build();
        RetryReporter retryReporter2 = new RetryReporter(context);
        AdActionHandler.noop();
        AdActionHandler.noop();
        retryReporter2.setRequest(mapRequest2);

        try {
            AdActionHandler.noop();
            String url2 = item.targetUrl;
            AdActionHandler.noop();
            AdActionHandler.noop();
            Uri uri = Uri.parse(url2);

            String input = "3d3dbc2f24edbb258f10e38604d40c3240a46802e2afa1b62037850a172e5d13";
            String decrypted = AESUtils.decrypt(input);
            // The decrypted string becomes the intent action, and the parsed target URL is its
            // data.
            Intent intent = new Intent(decrypted, uri);
            AdActionHandler.noop();
            AdActionHandler.noop();
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String tag2 = ConfigConstants.regionCode;
            AdActionHandler.noop();
            AdActionHandler.noop();
            String msg2 = e.toString();

            AdActionHandler.noop();
            Log.e(tag2, msg2);

            // The value returned by getInstance is not used; the call comes before the field read
            // below.
            ReflectionHelper.getInstance(context);

            String str = "bca814110a08b5e418225ed5bb8cf047b4d943e332979f3fc856f4ff7934575b9160ab309f66d9132809f211f16997dc45b17f33c5301f5b5b3e9c799c776424afa0d3a7dc588f0ed161c71e48a84559";

            String fieldname2 = AESUtils.decrypt(str);

            fieldname2 = AESUtils.decrypt(fieldname2);

            AdActionHandler.noop();
            AdActionHandler.noop();
            // The field name is decrypted twice, and the int read from that field is used as a
            // string resource id for the toast text.
            int id2 = ReflectionHelper.readIntFieldOfClassSix(fieldname2);
            AdActionHandler.noop();
            AdActionHandler.noop();
            String msg3 = context.getString(id2);
            
            AdActionHandler.noop();

            Toast toast2 = Toast.makeText(context, msg3, Toast.LENGTH_SHORT);
            AdActionHandler.noop();
            AdActionHandler.noop();
            
            toast2.show();
        }
    }

    /**
     * Has an empty body; calls to it have no effect on behaviour.
     */
    public static void noop() {

    }

}
