/*
 * Starts the feedback background work and later reports a reply to the user through process-wide
 * static fields. a(Context, a_2) stores the context in c and the mode in b, starts two worker
 * threads, and only then sets d, which a() reports. notifyReply reads c and b, so a(Context, a_2)
 * must have run first or c is still null. When b equals a_2.b it posts a status bar notification
 * that opens FeedbackConversations; otherwise it shows the given text in an AlertDialog whose
 * buttons get listeners holding that dialog.
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.common.ReflectionHelper;
import com.umeng.fb.payload.FeedbackLauncher;
import com.umeng.fb.ui.FeedbackConversations;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Holds feedback start-up state in static fields shared by the whole process; c and b are read
 * later by notifyReply.
 */
public final class b_2 {

	/**
	 * Becomes true only as the last step of a(Context, a_2), after both threads have been started;
	 * nothing in this class sets it back to false.
	 */
	private static boolean d = false;

	/**
	 * Null until a(Context, a_2) runs; notifyReply uses it for system services, resources,
	 * inflation and the dialog.
	 */
	static Context c;

	/**
	 * Passes the context straight on to FeedbackLauncher; no state in this class changes.
	 */
	public static void a(final Context context) {
		FeedbackLauncher.openFeedback(context);

	}

	/**
	 * c and b are assigned before either thread starts, so they are already in place for any later
	 * notifyReply call; calling this again overwrites both fields and starts two more threads.
	 */
	public static void a(final Context context, final a_2 mode) {
		noOp();
		noOp();
		// The j handler goes only to the first thread; the second thread gets just the context.
		j handler = new j();

		c = context;
		b = mode;

		noOp();
		noOp();
		Thread thread = new com.umeng.fb.a.e(context, handler);
		noOp();
		noOp();
		thread.start();
		noOp();
		Thread replyThread = new com.umeng.fb.a.d(context);
		noOp();
		replyThread.start();

		// Set last, so a() reports true only after both threads were started without an exception.
		d = true;
	}

	// Depending on the configured mode, either posts a status bar notification
	// or shows the given text in a dialog.
	static void notifyReply(final String text) {
		// Any other mode, including a still-null b, takes the dialog branch.
		if (b == a_2.b) {
			noOp();
			String serviceName = AESUtils.decrypt("aac6c17a820efdea1e9832116e84d3404bf801dfa650b220de3b8e89cfd76a456a3fbc37b48a51cdce1791ac266d7b2b");
			noOp();
			noOp();
			// The string is passed through AESUtils.decrypt a second time before getSystemService,
			// and the result is cast to NotificationManager.
			NotificationManager manager = (NotificationManager) c.getSystemService(AESUtils.decrypt(serviceName));
			noOp();
			// The returned instance is discarded; each readIntFieldOfClass lookup in this method
			// follows such a call.
			ReflectionHelper.getInstance(c);
			String iconName = AESUtils.decrypt("10951afc739cb7de99bcbdd5f482a1fbac0dc232562969c2d39809027923cfbd9de4389d3ecb636e9551640c6aa66064c7bc7bff2c1f8f21bba55915003f00b7da142319d34ab08412ee1ba209e15af137e3265dae355e7685161343aeb4bfca2397c74dbf44203fbe7f99273fb4b2051a8b4ae0b44d4ef07cd6a34cb99fd00ac14daa60f56fe85af7e1878a0a0c3c26d0019808a6f9f8259e3c4679d1366f1ae8d557ad4ec3955c188618e3b5f0d50f");
			noOp();
			noOp();
			iconName = AESUtils.decrypt(iconName);
			noOp();
			// The icon is read as an int field by name, after the name has gone through decrypt
			// three times in total.
			int icon = ReflectionHelper.readIntFieldOfClassTwo(AESUtils.decrypt(iconName));

			noOp();
			ReflectionHelper.getInstance(c);
			noOp();
			noOp();
			int tickerId = ReflectionHelper.readIntFieldOfClassSix(AESUtils.decrypt(AESUtils.decrypt("782a4272fd27652c5c9286a91a747b238ff8231a145211b3516507911b71f060a769cbba522df674b640990eb3aa8975")));
			noOp();
			noOp();
			String ticker = c.getString(tickerId);
			noOp();
			noOp();
			long when = System.currentTimeMillis();
			noOp();
			noOp();
			Notification notification = new Notification(icon, ticker, when);

			Intent intent = new Intent(c, FeedbackConversations.class);
			noOp();
			noOp();
			// REORDER_TO_FRONT brings an existing FeedbackConversations activity forward instead
			// of starting a second copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			noOp();
			noOp();
			PendingIntent pendingIntent = PendingIntent.getActivity(c, 0, intent, 0);
			noOp();
			noOp();
			PackageManager packageManager = c.getPackageManager();

			CharSequence appLabel;
			try {
				noOp();
				String packageName = c.getPackageName();
				noOp();
				ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
				noOp();
				noOp();
				appLabel = packageManager.getApplicationLabel(info);
			} catch (PackageManager.NameNotFoundException e) {
				// The stack trace is printed only when FeedbackConfig.verboseLogging is set; otherwise the failure is silent
				// and the label stays null.
				if (FeedbackConfig.verboseLogging) {
					e.printStackTrace();
				}
				appLabel = null;
			}
			// The suffix is added only when a label was found.
			if (appLabel != null) {
				noOp();
				String label = String.valueOf(appLabel);
				noOp();
				String suffix = AESUtils.decrypt("575e4a9016fe0b7666c1103c0fcf8f0b");
				noOp();
				noOp();
				noOp();
				appLabel = label + suffix;
			}

			// If the label lookup failed, String.valueOf turns the null into the four characters
			// "null", which then begin the title.
			String titlePrefix = String.valueOf(appLabel);
			ReflectionHelper.getInstance(c);
			noOp();
			noOp();
			String titleName = AESUtils.decrypt("2597091edeef1015aea9963f8a900b50a8fda68e075db84a4ebbb6eb8f4cbc5d38b6ca0305d75b0dc79a61c73f280da2");
			noOp();
			titleName = AESUtils.decrypt(titleName);
			noOp();
			String title = titlePrefix + c.getString(ReflectionHelper.readIntFieldOfClassSix(titleName));
			noOp();
			noOp();

			noOp();
			ReflectionHelper.getInstance(c);
			String textName = AESUtils.decrypt("411805dd170d1cce43f6c657347b3323b2fa93601a4e99d6c107241a037ff0c42a7f02b1423b7519ad9e6c68d5e67e2a6c269b740997933f32fc445148aee7f62cfa31d096d7b89ce6a10a61a3aecd4484e6d08b42bb974b166b80c8bbf04b1359ae22012c924b0e271c0122e93c04a7");
			noOp();
			noOp();
			int textId = ReflectionHelper.readIntFieldOfClassSix(AESUtils.decrypt(AESUtils.decrypt(textName)));
			noOp();
			noOp();
			// The text argument is not used in this branch; the body comes from a string resource.
			notification.setLatestEventInfo(c, title, c.getString(textId), pendingIntent);
			// Plain assignment, so AUTO_CANCEL is the only flag set; tapping the notification
			// removes it.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// A fixed id of 0 means each call replaces the notification posted by the previous
			// one.
			manager.notify(0, notification);
		} else {
			LayoutInflater inflater = LayoutInflater.from(c);
			ReflectionHelper.getInstance(c);
			String layoutName = AESUtils.decrypt("0f50226fbd23d6ec3e9bf34eac50c46065e9ca6fb55faa76d82fb0d93e4d5eb3");
			noOp();
			int layoutId = ReflectionHelper.readIntFieldOfClassThree(layoutName);
			noOp();
			noOp();
			// Inflated without a parent; the view is attached to the dialog further down.
			LinearLayout layout = (LinearLayout) inflater.inflate(layoutId, null);

			ReflectionHelper.getInstance(c);
			noOp();
			noOp();
			String headerName = AESUtils.decrypt("3fe1d9240598cf2fc8aeb71af75ec946024d37d1ed96db70ecace7dcd5bc8628d8ce1fb151b85315a57502c68aab8e3ce73e918bd9df8896b2c5aebd893ee748e4ca399c92891b9a3d72e58d3fb35130e3b91ad6811a5b8e590b41735983c8427a9235d73f45a892dabb901f1cbf0a2d0698f8ac291d8dd52d265b8faf1f9b8f27416aed34cb5b52c195ad644da310b64cf84a4922e51663462a62444ad667a22e2f460b8e618ce31026ef3fda5a42ac");
			noOp();
			int headerId = ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt(AESUtils.decrypt(headerName)));
			noOp();
			noOp();
			TextView headerView = (TextView) layout.findViewById(headerId);

			noOp();
			ReflectionHelper.getInstance(c);
			noOp();
			noOp();
			TextView textView = (TextView) layout.findViewById(ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt("a8f29a3bc093e552ada4e32d807739d2c785cdf3437b2a9c8ffd006fc3e38e03")));
			noOp();
			textView.setText(text);

			noOp();
			AlertDialog.Builder builder = new AlertDialog.Builder(c);
			noOp();
			AlertDialog dialog = builder.create();
			dialog.show();
			noOp();
			noOp();
			// The content view is set after show(), because an AlertDialog installs its own layout
			// when first shown and would replace a view set earlier.
			dialog.setContentView(layout);

			ReflectionHelper.getInstance(c);
			noOp();
			String headerTextName = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cd2bfe32dd8d6013a7aa0962dac67167253c44871ed7a5f578f05006d4a1bb51ad9e7e21af9d5bf4dffd0fab87f9a33d0ebeb8f2e631ed1cc45330c948e664ab1e0445dccccd6dc3bd1cb530fce178e77641c9c631d242d8c1fa4b5dded34cc8abb08b36ec131717d1c8998e7795a087abea04174204d643f0e9a887e5c85481a6771661e363a566386a545ba2d4ff9bda838f1ab23d56ef827a6c0dd315bc82168ab5e5cf98dab3346cf82791e65cd8")));
			noOp();
			int headerTextId = ReflectionHelper.readIntFieldOfClassSix(headerTextName);
			noOp();
			String headerText = c.getString(headerTextId);
			noOp();
			headerView.setText(headerText);

			ReflectionHelper.getInstance(c);
			noOp();
			noOp();
			String buttonName = AESUtils.decrypt("0d4762ae1098f24f6b1190cfe96331b59250ff577187c0531bd3419986bdb1db");
			noOp();
			int buttonId = ReflectionHelper.readIntFieldOfClassOne(buttonName);
			noOp();
			Button button = (Button) layout.findViewById(buttonId);
			// h receives the dialog, so the button's handler can act on that dialog.
			h buttonListener = new h(dialog);
			noOp();
			noOp();
			button.setOnClickListener(buttonListener);

			noOp();
			ReflectionHelper.getInstance(c);
			String otherButtonName = AESUtils.decrypt("f9d0b925bc08b94cadf177bf1b77432da288c6f49c5432ac8d0d99c8fd28ab50093c2382caeb5f54bf958408de741c6109c8811a180e6688aeb7fc7bb7e29335aae8323524d36653f6b7f360eeeb7a9bdf1c82cafd1a7103bb446b26ba2fdfcc74990a25094995bfa03fd4c18596a80628ee757e62a62eede37a498430c3f67caa49996f3cbf03d90a3d3a8ba88d464701d2079cf261dd5b2ef310d58cbf0c9043d8305a2ec1a9cb5a2d7393b244aaa0");
			noOp();
			otherButtonName = AESUtils.decrypt(otherButtonName);
			noOp();
			noOp();
			int otherButtonId = ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt(otherButtonName));
			noOp();
			Button otherButton = (Button) layout.findViewById(otherButtonId);
			noOp();
			// The second button and the text view share one listener
			i clickListener = new i(dialog);
			otherButton.setOnClickListener(clickListener);
			noOp();
			noOp();
			textView.setOnClickListener(clickListener);
		}
	}

	/**
	 * Reports whether a(Context, a_2) has finished starting its threads.
	 */
	public static boolean a() {

		return d;
	}

	/**
	 * Sets a static flag in FeedbackLauncher; nothing in this class reads it.
	 */
	public static void b() {
		FeedbackLauncher.initialized = true;

	}

	/**
	 * Empty body; every call to it has no effect.
	 */
	public static void noOp() {

	}

	/**
	 * Mode chosen in a(Context, a_2); compared against a_2.b in notifyReply.
	 */
	static a_2 b;

	/**
	 * Public static field that no code in this class reads or writes.
	 */
	public static com.umeng.fb.c.b_2 a;

}
