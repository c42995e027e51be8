/*
 * Startup screen that shows a background matching the screen's orientation, then either waits a
 * moment or asks for a password before moving on. onCreate decides where the book path comes from:
 * the launching intent's data, or the last opened book recorded in BookmarkStore. It also decides
 * whether the book is a picture book and loads the stored password hash. openNextScreen runs from
 * onClick after a matching password; when no password is set, onCreate instead posts a
 * SplashRunnable for this activity after splashDelayMs. openNextScreen compares a stored launch
 * value with the package versionCode to choose between opening the book, the BottomTab path and
 * the WizardLocal path.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.reader.BookFileReader;
import com.fenneLin.util.AppHelper;

import java.io.File;
import java.lang.reflect.Method;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Splash extends BaseActivity implements View.OnClickListener{
	/**
	 * Delay in milliseconds before the SplashRunnable runs, used only when no password is set.
	 */
	private final int splashDelayMs = 1000;
	/**
	 * MD5 hex of the required password, or the stored default; an empty value means no password
	 * prompt is shown.
	 */
	private String password;
	private String filePath;
	/**
	 * True when a book should be opened straight away: set for a matching intent action, otherwise
	 * copied from ReaderSettings.skipSetup.
	 */
	private boolean openedFromIntent;
	/**
	 * True sends the book to ReaderOfUmdCartoon after BookFileReader opens it; false sends it to
	 * TextReader.
	 */
	private boolean fromExternalFile;
	final void openNextScreen() {
		try {
	        // Refreshes MyApplication.launchCount from the package versionCode; if the lookup
	        // fails, the previous value is kept.
	        PackageInfo info = getPackageManager().getPackageInfo(
	        		MyApplication.packageName, 
	                PackageManager.GET_CONFIGURATIONS);
	        MyApplication.launchCount = info.versionCode;
	        
	    } catch (PackageManager.NameNotFoundException e) {
	    	e.printStackTrace();
	    }
		// A stored int at or above the current versionCode selects the normal path. A missing
		// entry reads as -1, so with any versionCode of 0 or more it falls to the final else
		// branch.
		if (BookmarkStore.preferences.getInt(AESUtils.decrypt("22aec55d122102e671604876ce61d67c00ec61c08ca3a271cc1ad8a3110b1e51"), -1)>=MyApplication.launchCount)
		{
			if (openedFromIntent&&filePath!=null)
			{
				File file=new File(filePath);
				if (file.exists())
				{
					if (fromExternalFile)
					{
						// Only a return of 0 from open starts the comic reader; with any other
						// result nothing is started, and the activity still finishes below.
						if (BookFileReader.getInstance().open(filePath)==0)
						{
							Bundle b = new Bundle();
							b.putString(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), filePath);
							ActivityStack.getInstance().startActivityFromTop(ReaderOfUmdCartoon.class, b);	
						}
					}
					else
					{
						Bundle b = new Bundle();
						b.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908"))), filePath);
						TextReader.launchOrResume(b);
					}
					// Splash leaves once a reader is launched, and the return skips the transition
					// call further down.
					finish();
					return;
				}
				else
				{
					// A missing file shows a short toast and passes BottomTab to finishActivityOf,
					// then runs the same transition as the normal path and returns without
					// finishing here.
					Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b52116786a900272d2acccdc6f847fcb441d80053d14e71da4967fdd73439c99a6172a5e93d57305022cc29fbd5312a8b47f591fb427408a80a89b08bc4b07d3fd66756bc7ce1c79f5137255a8eb688f2e1440dd25584aef0fb5b13daebf543d5f220ccc1ff1c9bcb9790c9c5db7c37f70f22541b2f9a4d41703b67f0e47be8a1e16d6192ec2cc5153e426aaa35de2ee30def6c1808f21796bfb50bed0aec43dc664216e86bbbc68755c02dace02accd"))), Toast.LENGTH_SHORT).show();
					ActivityStack.getInstance().finishActivityOf(BottomTab.class);
					try
					{

						// Looks up by reflection a public Activity method taking two ints and
						// calls it with the linear in and out window animations; any exception is
						// swallowed and the flow continues unchanged.
						Method InvokMethod = Activity.class.getMethod(AESUtils.decrypt(AESUtils.decrypt("e4bf94e3b663729374270ab322ba02608c923a05d3aa8397908caa200bbb9158a4b98bbe97772fa0201a0757e9eeb0228eab5f228ca1360266e64426fc8279d8728dada7d54818d921e5031413ebce21")), Integer.TYPE,Integer.TYPE);
						
						InvokMethod.invoke(Splash.this, R.anim.window_linear_in,R.anim.window_linear_out);
					}catch(Exception e)
					{
						
					}
					return;
				}
			}
			else
			{
				ActivityStack.getInstance().finishActivityOf(BottomTab.class);
			}
			try
			{

				Method InvokMethod = Activity.class.getMethod(AESUtils.decrypt(AESUtils.decrypt("e4bf94e3b663729374270ab322ba02608c923a05d3aa8397908caa200bbb9158a4b98bbe97772fa0201a0757e9eeb0228eab5f228ca1360266e64426fc8279d8728dada7d54818d921e5031413ebce21")), Integer.TYPE,Integer.TYPE);
				
				InvokMethod.invoke(Splash.this, R.anim.window_linear_in,R.anim.window_linear_out);
			}catch(Exception e)
			{
				
			}
		} 
		else
		{
			// Only when launchCount is exactly 3 and BookmarkStore reports an upgrade is needed
			// does a long centered toast appear first.
			if(MyApplication.launchCount==3&&BookmarkStore.isUpgradeNeeded())
			{
				AppHelper.showCenteredToast(Splash.this, AESUtils.decrypt(AESUtils.decrypt("cba7e68a1287e5e22a70ed36abdde6f0a434ef13fed24edbe4e7a643b99038fb0447a158106b59d78290268fb3d776cfaba22e38fb9b1e105062d01b6da746a71de1b96c52d0bbb2d595b804763c2281b47b005cf43c6013eb1af7e4483e13844fa2163dc9f40a7d3691881ebede37f47e1e5328d0167818437aae46268246ed68684bbfc80fcb706c0885cfa3f46df7116deeb226237037ca5f9be0f3cceb491bc6dd464c1c5276b9c58ad045f365b1")), Toast.LENGTH_LONG);
			}
				// This path hands WizardLocal, not BottomTab, to finishActivityOf.
				ActivityStack.getInstance().finishActivityOf(WizardLocal.class);
			try
			{

				// Same reflective two-int call as above, but the method name comes from a
				// different decrypted string.
				Method InvokMethod = Activity.class.getMethod(AESUtils.decrypt("a38388fe85b2b21b3aa62d54d27dfe338584c7db5fdf9f04ccdb6d80d6203439"), Integer.TYPE,Integer.TYPE);
				InvokMethod.invoke(Splash.this, R.anim.window_linear_in,R.anim.window_linear_out);
			}catch(Exception e)
			{
				
			}
		}
	}
	@Override
	public final void refreshData() {
		// Picks the landscape background only when width is strictly greater than height, so a
		// square 800 by 800 display gets the portrait one.
		if (getResources().getDisplayMetrics().widthPixels>getResources().getDisplayMetrics().heightPixels)
		{
			getWindow().getDecorView().setBackgroundResource(R.drawable.splash_bg_h);
		}
		else
		{
			getWindow().getDecorView().setBackgroundResource(R.drawable.splash_bg);
		}
		
	}
	@Override
	public void onClick(View view) {
		// Hashes the typed text with md5Hex and compares it to the stored hash; compareTo gives 0
		// only for equal strings. A match calls openNextScreen, and anything else shows a toast
		// and leaves the field as it is.
		if (password.compareTo(AppHelper.md5Hex(((EditText) findViewById(R.id.splash_password)).getText().toString()))==0)
		{
			openNextScreen();
		}
		else
		{
			Toast.makeText(Splash.this, AESUtils.decrypt(AESUtils.decrypt("1556f3f5a89697c8af52a267a4926397f803aa3ebb6bc68c549dc22db18ddb9cc9166f30003d7936d4936943960a961256f8b301f7a3c2100556f17156404bfa3a2066561d73304abefa17dc74de2d8ae76e53b4e5d7ca94b21691d906704efacbb824a5b5fa745b2fc4d3eff822e694")), Toast.LENGTH_SHORT).show();
		}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		statEnabled=false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		com.umeng.a.a_2.c(this);
		// The call below runs unless the stored flag is false; a missing flag counts as true.
		if (BookmarkStore.getBoolean( AESUtils.decrypt("f4c588715af0d985f2161fa75d18cf4d"), true))
			com.umeng.fb.b_2.a(this, com.umeng.fb.a_2.b);
		// The window pans rather than resizes for the soft keyboard and starts with it hidden, so
		// the password field does not squeeze the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		refreshData();
		Intent intent=getIntent();
		// An intent with this action carries the book's location in its data Uri, whose path
		// becomes filePath.
		if (AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa773821d4985ff7082cd643cb4668e5420d437ffdd7cb0ad17d81744d356240db8f770def3301a98911a7904604df1590910f5d6315953cfa139a941a6ece2b57f42235fe1a500bb04883486bdb771c7565848ed6c12337298de518581737166a012fa9af34d671f236b5d90f9821a16a212ed")).equals(intent.getAction()))
		{
			filePath=intent.getData().getPath();
			openedFromIntent=true;
			// A UMD book of pictures goes to the comic reader, as the last one opened does.
			fromExternalFile=TextReader.isUmdComic(filePath);
		}
		else
		{
			// Otherwise the last opened book from BookmarkStore is used, and it is opened directly
			// only when ReaderSettings.skipSetup is set.
			openedFromIntent=ReaderSettings.skipSetup;
			// One-element array used as an out parameter: getLastOpened writes a flag into slot 0,
			// where 1 marks a comic book.
			int[] fromExternalVar = new int[1];
			filePath = BookmarkStore.getLastOpened(fromExternalVar);
			fromExternalFile = fromExternalVar[0]==1;
		}
		// Loads the stored password hash, falling back to a decrypted default when none is saved.
		password=BookmarkStore.getString(AESUtils.decrypt(AESUtils.decrypt("40ef46be206cc29341b4847eb9044705ca98b0ae495918700ee08c1fea5ef40491f0487ed9b305b00d4ccf0df16040f277847b03460a4db0701ea38b9205522e5e34afde40e35a50199ff3c831102528e0035a2858ca332d804cad1fb3e457e7d7c93f279846faa235322b367443d861049d32d89e471f6687bda96c8e156c1f8a183451aeba3643c70201914be19449a70582a8a600dcfb9775a9b25a27d7232d615d2f6f64105cea2920a5b385ddee")), AESUtils.decrypt("31dec60c161fcf5b8111ac1594f52a6b"));
		// Shows which book is about to open. With a password set, only the first character of the
		// resolved path is shown, followed by a fixed suffix, so the rest stays hidden.
		if (openedFromIntent&&(filePath!=null))
		{
			View hintParent=findViewById(R.id.splash_hint_parent);
			hintParent.setVisibility(View.VISIBLE);
			((View)hintParent.getParent()).setVisibility(View.VISIBLE);
			if (password.length()<=0)
				((TextView)findViewById(R.id.splash_hint)).setText(AppHelper.getResolvedPath(filePath));
			else
				((TextView)findViewById(R.id.splash_hint)).setText(String.valueOf(AppHelper.getResolvedPath(filePath).substring(0, 1))+AESUtils.decrypt(AESUtils.decrypt("2afb22592f0a7a2856fefbca6768b928b967dacaa5843bbc9bdb756e84e19eed2cca5823d7f1ba14db09b45c9c6816b5")));
		}
		// Without a password, the next step is scheduled on a Handler after splashDelayMs. With
		// one, the password panel and its parent become visible, and the left button, not the text
		// field, triggers onClick.
		if (password.length()<=0)
			new Handler().postDelayed(new SplashRunnable(this), splashDelayMs);
		else
		{
			View passwordParent=findViewById(R.id.splash_password_parent);
			passwordParent.setVisibility(View.VISIBLE);
			((View)passwordParent.getParent()).setVisibility(View.VISIBLE);
			View.OnClickListener clickListener=(View.OnClickListener)this;
			findViewById(R.id.sign_menu_left_btn).setOnClickListener(clickListener);
		}
	}
}
