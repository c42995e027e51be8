package com.fenneLin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.fenneLin.activityComm.BottomTab;
import com.fenneLin.activityComm.StartTest;
import com.fenneLin.activityComm.WizardLocal;
import com.fenneLin.config.BookmarkStore;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The host's part of starting the program (the README's start command, not a test of a job):
 * starts the launcher activity as a launcher would, lets the splash delay pass, presses the first
 * run's Next, and prints the home screen (its tabs) and the shown tab's texts. With -Dfile=PATH it
 * then hands the file in as a VIEW intent that the manifest resolves, and prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Splash takes an empty stored password for "none"; under the AESUtils stand-in its default
        // is a non-empty hex string (README), so the empty value is stored under Splash's key.
        BookmarkStore.putString(StartTest.PASSWORD_KEY, "");
        Activity top = next(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        if (top instanceof WizardLocal) {
            top.findViewById(R.id.confirm).performClick();
            top = next(top);
        }
        print(top);
        if (top instanceof BottomTab) {
            // Robolectric's TabHost keeps the shown tab's intent but starts no tab content.
            ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf(BottomTab.tabHost).getCurrentTabSpec());
            print(launch(spec.getContentAsIntent()));
        }
        String file = System.getProperty("file", "");
        if (!file.isEmpty()) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(file)).toString());
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(file)),
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            android.content.pm.ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
            System.out.println("VIEW " + view.getType() + ": " + (handler == null ? "no activity takes it" : handler.activityInfo.name));
            if (handler != null)
                print(next(launch(view.setClassName(app, handler.activityInfo.name))));
        }
    }

    /** Lets 2 s pass and follows the activity started meanwhile, if any. */
    private static Activity next(Activity top) throws ClassNotFoundException {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? top : launch(next);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The activity's texts, then those of the dialog shown last, if it is still showing. */
    private static void print(Activity activity) {
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
