/*
 * Shows a one-page wizard that is built in code. onCreate inflates a page, fills its row container
 * with a heading and four text rows, and sets up the pager, the page dots and the confirm button.
 * The finishOnly intent extra picks one of two modes. With it, the button is enabled and only
 * closes this screen. Without it, clicking stores MyApplication.launchCount under a key and closes
 * the BottomTab activity through ActivityStack. A per-second countdown can hold the button locked.
 * The countdown runs on delayed messages posted to handler, and onDestroy cancels them.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.DotView;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class WizardLocal extends BaseActivity implements View.OnClickListener
{
	ViewPager pager;
	/**
	 * This is the shown page's index. It is compared with count - 1 to detect the last page, and
	 * its dot gets the highlight colour.
	 */
	int currentPage = 0;
	/**
	 * This is the dot that is repainted with the theme colour on each indicator update. This class
	 * never changes it, so here it stays 0.
	 */
	int dotIndex = 0;
	Button nextButton;
	LinearLayout rowContainer;
	private TextView headerText;
	private TextView footerText;
	/**
	 * Read from an intent extra in onCreate, defaulting to false when the extra is absent.
	 */
	boolean finishOnly = false;
	/**
	 * Starting at 5, calls to updateCountdown show 5, 4, 3, 2 and 1, then the sixth call enables
	 * the button.
	 */
	private int countdownSeconds = 5;
	
	
	/**
	 * Builds one horizontal row: a fixed label followed by the given description. Passing a
	 * Boolean true as the first extra paints both texts red. Passing no extras, or an empty array,
	 * uses theme colour index 3. A non-Boolean first extra throws ClassCastException.
	 */
	private View createRow(String description, Object... extras) {
		boolean isWarning = false;
		if (extras.length > 0) isWarning = (Boolean) extras[0];
		LinearLayout row = new LinearLayout(this);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// The padding values are raw pixels, not dp.
		row.setPadding(0, 8, 0, 8);
		
		TextView label = new TextView(this);
		if (isWarning) label.setTextColor(0xffff0000);
		else label.setTextColor(ThemeManager.getInstance().colors[3]);
		// getDimension already returns pixels, so the PX unit stops the size from being scaled a
		// second time.
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_font));
		label.setText(AESUtils.decrypt(AESUtils.decrypt("a9c8c518a39972fb3504340db48c3a2b599e2391259bebd9abf39269c1b581d1d30c441341a5de5dd88bab7299fe8feb")));
		row.addView(label);
		
		TextView value = new TextView(this);
		value.setLineSpacing(0, 1.2f);
		if (isWarning) value.setTextColor(0xffff0000);
		else value.setTextColor(ThemeManager.getInstance().colors[3]);
		value.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_font));
		value.setText(description);
		row.addView(value);
		
		return row;
	}
	
	
	/**
	 * Created when the activity object is constructed, before onCreate runs.
	 */
	private Handler handler = new LocalHandler(this);
	
	// Shows the remaining seconds on the button and enables it once the countdown reaches zero
	final void updateCountdown() {
		if (countdownSeconds > 0) {
			// The label is built from a fixed prefix, the seconds left and a fixed suffix.
			nextButton.setText(new StringBuilder(AESUtils.decrypt("6d627a869ca82fdae51c958db9cfe1ac")).append(countdownSeconds)
					.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7bcbf2ea3cf7464a4e7b9f64128b0e8bc45e437307282aec0a9151463db0bca32a7a3a58238bf3d2e1a4f23cf324165aacd5cf6d8fbb017a7c5e84a0ad445e685eeea9601e8552cba18b94b39dd1fd5221ad0c64a359308c9cd44a0c52bb54e9fc1014592e968966a0231564879dae6a")))).toString());
			// Posts message what=1000 with a 1000 ms delay. The decrement happens after posting,
			// so the next call sees one second less.
			handler.sendEmptyMessageDelayed(1000, 1000);
			countdownSeconds--;
		} else {
			// Once the counter reaches 0 it stays there, so any later call lands here again.
			nextButton.setEnabled(true);
			nextButton.setText(AESUtils.decrypt(AESUtils.decrypt("2e9a7b802fb5bb2fb57c4175bf6f27c8160493ae23e47eb0f2a79faf5c9778623b4b5e9b258c7f4913fc35be9663308d")));
		}
	}
	
	
	// On the last page the countdown runs (or the button is enabled right away); on other pages the button is locked
	static void onPageChanged(WizardLocal local) {
		// Runs on every page change. Only the last page, at index count - 1, can start the
		// countdown.
		int numPages = local.pager.getAdapter().getCount();
		if (local.currentPage == numPages - 1) {
			if (!local.finishOnly) local.updateCountdown();
			else local.nextButton.setEnabled(true);
		} else {
			if (!local.finishOnly) {
				// In the default mode, leaving the last page locks the button again. In finishOnly
				// mode the button is left as it was.
				local.nextButton.setEnabled(false);
				local.nextButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3a4cd05149b4a5376c2ef11405b29ddeefc99451812c3005ba8ff17e5a7afe98dc4c9602643a60f9979900cd340d7abd014b636064d0db234253d214295c42a86122c4dac31dd2b9a46dd6def22b64ecc8ba68cde4da0d664532efd727dd175fc9fc0ea3309c507de9c3ca550c9fbfdcea5e03d8c8bbb83e0e340c1006900659696a7d9a5fec801ba84b250fe1933a9f51b0b036097de3be01639605b95eed650b729fabf468e7d3fa926739cfe1e07f"))));
			}
		}
		local.updatePageIndicator();
	}
	
	
	final void updatePageIndicator() {
		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.indicator);
		android.support.v4.view.PagerAdapter adapter = pager.getAdapter();
		int numPages = adapter.getCount();
		// With zero or one page no dots are drawn. That is the case for the single page built in
		// onCreate.
		if (numPages <= 1) return;
		int brandColor = ThemeManager.getInstance().colors[3];
		// Dots are created only on the first call. Later calls just recolour the existing dots.
		if (dotLayout.getChildCount() <= 0) {
			int dotSize = AppHelper.dpToPx(this, 10.0f);
			android.widget.LinearLayout.LayoutParams dotParams = new android.widget.LinearLayout.LayoutParams(dotSize, dotSize);
			for (int i = 0; i < numPages; i++) {
				DotView dot = new DotView(this, brandColor);
				if (i != 0) dotParams.leftMargin = AppHelper.dpToPx(this, 6.0f);
				dotLayout.addView(dot, dotParams);
			}
		}
		((DotView) dotLayout.getChildAt(dotIndex)).setColor(brandColor);
		((DotView) dotLayout.getChildAt(currentPage)).setColor(0xffe98100);
	}
	
	
	public static void noop() {}


	@Override
	public final void refreshData()
	{
		// Themed drawable index 1 becomes the window background. refreshData runs in onCreate
		// before any view lookup.
		getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1, new boolean[0]));
	}

	@Override
	public void onClick(View v)
	{
		if (v == nextButton)
		{
			// In finishOnly mode a click only closes this activity and stores nothing.
			if (finishOnly) finish();
			else
			{
				// Saves the current launch count under a fixed key, then closes BottomTab through
				// the activity stack.
				BookmarkStore.saveValue(AESUtils.decrypt("22aec55d122102e671604876ce61d67c00ec61c08ca3a271cc1ad8a3110b1e51"), MyApplication.launchCount);
				ActivityStack.getInstance().finishActivityOf(BottomTab.class);
			}
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate, so the flag is already false while the base class's onCreate
		// runs.
		statEnabled = false;
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wizard);
		Intent tmp = getIntent();
		finishOnly = tmp.getBooleanExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("55450fb6c3f2e605787b924c67ec063072c0214fa91c4afb1dddecb35269b32af56a082716e61450f33d712452e3a14236373a7fa007fe40bafd399147c4f0900b78e1a1835705569cc6783b1a4b4c97621abd65dc64924b54b61cd2583b9dc1e611c74fd0f36175c1f6defaa7ad81fb"))), false);
		
		refreshData();
		
		headerText = (TextView) findViewById(R.id.full_java_info);
		footerText = (TextView) findViewById(R.id.full_java_size);
		nextButton = (Button) findViewById(R.id.confirm);
		nextButton.setOnClickListener(this);
		
		// The pager holds exactly one page, and every row below is added to that page's container.
		List<View> pageList = new ArrayList<View>();
		LayoutInflater pf = getLayoutInflater();
		View page = pf.inflate(R.layout.full_package_info, null);
		rowContainer = (LinearLayout) page.findViewById(R.id.full_rom_info);
		pageList.add(page);
		
		PagerAdapter adapter = new PagerAdapter(pageList);
		pager = (ViewPager) findViewById(R.id.java_slider);
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentPage);
		// PageChangeListener receives this activity so it can reach its fields.
		pager.setOnPageChangeListener(new PageChangeListener(this));
		// The header text joins a string resource, a fixed piece and MyApplication.apiBaseUrl.
		headerText.setText(String.valueOf(getResources().getString(R.string.existing_java)) + AESUtils.decrypt(AESUtils.decrypt("3fac788d11519c6c5477de2c58179083bd55ee0fc3a96174b29bcee8ed8d0a9d08bf5a83b006290da8257f4023e70f0a")) + MyApplication.apiBaseUrl);
		footerText.setText(new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("c31bea48c1b9a1005e65e75377eaf93bbed4d2950096ce3428c6f28b6aebfce8e12e61d534ec95b6b988c0c3595683c6"))).append(MyApplication.versionTag).toString());
		
		String hardwararInfo = AESUtils.decrypt(AESUtils.decrypt("7c63a7c0049ca9e13198e4b634f77f9635690b10685716e88bce21c3eeed3c7a1daf6448a88e9a92f12a9f209d5e3421b0621870b412e4a473eb70f8baea9e78a03ab4cb2bb53dd3778699ae4b7951ec"));
		TextView hardwareColumn = new TextView(this);
		// The heading uses theme colour index 2 so it stands apart from the rows, which use index
		// 3.
		hardwareColumn.setTextColor(ThemeManager.getInstance().colors[2]);
		hardwareColumn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_font));
		hardwareColumn.setText(hardwararInfo);
		rowContainer.addView(hardwareColumn);
		// None of the four rows passes true, so all of them use the theme colour rather than red.
		rowContainer.addView(createRow(AESUtils.decrypt("7eae4f9c33ed1c177f608adc2f5d658f4ba8ae4bf6c7fad92a30d32b8290f20a8c4652a44ff28215692926d2e289ca8e")));
		rowContainer.addView(createRow(AESUtils.decrypt(AESUtils.decrypt("75128b0ce5a8d59b96a6921b91a2c78f07d96d370efc2a7a4244f24069613999b079fc0f39dfc66c38130ed500b0bdf46f80e9d778c6928ce04c1d84e53d28e46ed621849d15a242f3bf99f52dc745fdb871b555c9a28328c146e6c042b91363228ca6a93822a96325f881a9ff7063ba")), new Object[0]));
		rowContainer.addView(createRow(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("860a227b1156bc1f9d2a142cf1e3f4cce9b580e7a9c95242b8c83ca54a059e3e0f94e3e48c14847ae5502e9d5569debde390555e7eac4425d872430bccc2962e3059f29571dd501058dbc6c28e0724e3cfc88c23cd7a05d0e35c4ae676bb555ae57712d4632446dc5b268c79bbdee94c3b08df1ac1a52d14474d38c47138d1a5a6d518546e96f06a497e1cdd3874dd37652c196570f75477af94e33d4fd3ec2e5198d83788e7bd69461b34ee2bfb913be91db88120af6c6ecc71554f452a64e2f8a1bf8a3a0c4d7ea1ad6af8a8cb84c65bb8351742cfb40105d6d24d252f463fd173ba71a470918b91a75f77482c487f62e7ecd9f875ea4fc5e466595bb8ab5d01825adc07314e1377dfe8f0aef0d6b935618d38361de84c4eba289e34763ba1119dc9cd16d3fe045d724e908c6c8553bb0bb736cf3fcf9a4eef3b2d3b6e68a5e117c2b411fa191a90340250a76a6d4eff23a85e17f796e4309b941a55f44f09cb5fa1294c060b0fa5889fa3d82d6be5"))), new Object[0]));
		rowContainer.addView(createRow(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e8eec2470480630a3df098683ad766ad930239929a0efdf0175a43602854852eeefa52fed6acf5965684050965ce5d80a7b456704a262de99812e3a43151c82b6ba57d31706635fc38d7a2b43e67f46f4373cb645dec04b1ee256ccbf3fbb7e4f91e5c9a914e9223e7392a7052e82acee07e8e8871c55ea27c247c066115f88a4e2abc0121fc9d5f3429e65f132ed4ac51c527cdb557d23d0d525c3f9681584bdb0ccb6be0dc87943dd0d8843516d7390568c0aa5871ddb7784c509d7b083fad3610e8816687eba990004ad5f9b2a330f1e9b64176afc4bd2bf3d124f773bf16d294acf2068d4e976c7f57d79e58614bad90d9d0af08e6068b0de360620cc58f431522340cdba0dfdf63bbdb683fcd51852409da0715f07eae1849181d49c2bbe5b71675f45f1a46154269a05061d6f4")))));
		
		// Called here as well because the listener fires only on later page changes. With one page
		// it returns at once.
		updatePageIndicator();
		
		// The button starts in one of three states. finishOnly gives enabled. More than one page
		// gives locked. Otherwise it is enabled.
		if (finishOnly)
		{
			nextButton.setEnabled(true);
			nextButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("67cb4b6b4ed38a5b400707c2250e7e82e75dd3b7e46e07a0e1ccfa6a202f47555b6a8c23ad9bedc18c1ddabf4bd5cef186da8ee3cd9d52b06e45bebe9755a99c25a2ef11cdd6ed417afcadcaf3a0dee9efbff11abe738ad74d2e6c12a464c98b9461e23173a20ff24d890e963031c772"))));
			return;
		}
		// With the single page built above this check is false, so the default path ends enabled.
		if (pageList.size() > 1)
		{
			nextButton.setEnabled(false);
			nextButton.setText(AESUtils.decrypt("4f6189c365c0d6cb7dee58720ac44b46f4ec78ea419cce219aa37c1c7fdba1c8"));
			return;
		}
		nextButton.setEnabled(true);
		nextButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("06b5c0040b919784821891f86534f4c9b51177b85372eea88f5965d69b5634735047c3c0f6c8e362212aee913d0da7321620e7951a29dbcf61b5d602fc41b8c987bb14f2b1c031e16ca123b5fce59a2a7e1154908afd8869a06f8c4069d834d7e51f9f19a30392d870331d958b2a2c04"))));
	}



	@Override
	protected void onDestroy() {
		// Drops any pending countdown message so the handler does not act after the activity is
		// destroyed.
		handler.removeMessages(1000);
		super.onDestroy();
	}
	
}
