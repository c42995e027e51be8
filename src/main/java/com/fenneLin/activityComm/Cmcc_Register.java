/*
 * Runs a phone-number registration screen that makes captcha round trips through BookstoreManager.
 * onCreate builds the views, applies the theme and asks for a captcha. Results come back through
 * matches, which stores the captcha image URL and request key that onClick later needs for
 * resending or registering. A successful registration hands the phone number back to the caller
 * with RESULT_OK and closes the screen. While a request is pending a progress bar or dialog is
 * shown, and cancelling the dialog drops it and releases the shared HttpRequestManager.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.Invoker;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.image.ImageLoader;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_Register extends BaseActivity implements OnClickListener,Invoker{

	private Button backButton;
	private Button registerButton;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText confirmEdit;
	private EditText codeEdit;
	private ImageView captchaImage;
	private Button resendButton;
	private ProgressBar progressBar;
	
	/**
	 * Key from the latest captcha response. It stays null until the first one arrives, and while
	 * it is null both resend and register taps do nothing.
	 */
	private String requestKey;
	private String captchaUrl;
	/**
	 * Wait dialog shown during registration. It is nulled right after dismissal so a later
	 * callback or cancel skips it.
	 */
	private Dialog dialog;
	/**
	 * Captured when register is tapped so that the success branch in matches can return it.
	 */
	private String phone;
	/**
	 * Suppresses the message in the first captcha response that carries one, so opening the screen
	 * shows no toast but later refreshes do.
	 */
	private boolean firstLoad = true;
	
	@Override
	public void onCancel(DialogInterface dialog) {
		if(this.dialog != null){
			this.dialog.dismiss();
			this.dialog = null;
		}
		BookstoreManager.getInstance();
		// Asks the shared request manager to release when the user cancels the wait dialog.
		HttpRequestManager.getInstance().release();
	}

	@Override
	public final boolean matches(int updateHint, int errCode, Object rtn_data, Object... args) {
		// Every callback, success or error, first clears the dialog and the progress bar.
		if(dialog != null){dialog.dismiss();dialog = null;}
		progressBar.setVisibility(View.GONE);
		// Any nonzero errCode shows the same decrypted toast, whatever updateHint is.
		if(errCode != 0){
			Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4065943d66be07de17959b973d422c5b46de5bb03eaa22bd4ee874b5f6b6be78d60017932475ac68b9ac24812699375c319e726eae360389a4fb039d5516509366ffe9c7fcd82f7e31ed009f55a2f1361df82bd7363ed31e8d64e97d2a371fec86b631e32f37f8ecb8e0c2d14fca7583224c938f8137a92b4a6e27b16f14e0cd11ec4f0d07ed6608843bf1df1a04e98aafc28665a737dafbea10d30aeb3bf1f818abcef85199bd04feb41f9251c06d9f"))), Toast.LENGTH_SHORT).show();
		}
		else{
			// Hints 303 and 305 are handled the same way. Each response overwrites requestKey, so
			// later resend and register calls use the newest key.
			if(updateHint == 303 || updateHint == 305){
				// captcha data: image url, request key and an optional message
				@SuppressWarnings("unchecked") List<String> captcha = (List<String>)rtn_data;
				captchaUrl = captcha.get(0);
				requestKey=captcha.get(1);
				// ImageLoader.display gets only the view, so the URL is attached to it as the
				// tag_first tag beforehand.
				captchaImage.setTag(R.id.tag_first, captchaUrl);
				ImageLoader.getInstance().display(captchaImage, false);
				// Two-item lists never change firstLoad. A first three-item list flips it without
				// a toast, and each later three-item list toasts its third item.
				if(captcha.size()>=3){
					if(!firstLoad)
						Toast.makeText(this, captcha.get(2),Toast.LENGTH_LONG).show();
					firstLoad=false;
				}
			}
			else if(updateHint == 304){
				// Registration succeeded. The phone goes back under an extra key decrypted from
				// the same literal that Cmcc_WebCharge uses to read its URL.
				Intent intent = new Intent();
				intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))), phone);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		// Returns true for every hint. Hints other than 303, 304 and 305 only clear the progress
		// UI.
		return true;
	}
	
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cmcc_register);
		
		// The keyboard stays hidden on entry, and the layout pans rather than resizes when it
		// opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		TextView titleText = (TextView)findViewById(R.id.DefaultTitle_Text);
		titleText.setText(AESUtils.decrypt(AESUtils.decrypt("6e77b2390fcfa6f48f98a7c6bc605a1b5b1d756467fb45badf87865a1a18c92355581014a0dbbaba82fd50556acff602")));
		backButton = (Button)findViewById(R.id.DefaultTitle_Button1);
		backButton.setOnClickListener(this);
		
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		
		captchaImage = (ImageView) findViewById(R.id.captchaImage);
		resendButton = (Button)findViewById(R.id.resendButton);
		resendButton.setOnClickListener(this);
		
		registerButton = (Button)findViewById(R.id.registerButton);
		registerButton.setOnClickListener(this);
		
		phoneEdit = (EditText)findViewById(R.id.phoneEdit);
		passwordEdit = (EditText)findViewById(R.id.passwordEdit);
		confirmEdit = (EditText)findViewById(R.id.AffirmEdit);
		codeEdit = (EditText)findViewById(R.id.ValidateEdit);
		
		// refreshData styles backButton, so it must run after the views are looked up.
		refreshData();
		
		// First captcha request. Its result lands in matches with hint 303 or 305.
		BookstoreManager.getInstance().requestCaptcha(this);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if(v == backButton){
			finish();
		}
		else if(v == resendButton){
			if(requestKey!=null){
				BookstoreManager.getInstance().refreshCaptcha(requestKey, this);
				progressBar.setVisibility(View.VISIBLE);
			}
		}
		else if(v == registerButton){
			// All four fields must be non-empty. Otherwise the toast at the end of this branch is
			// shown.
			if(phoneEdit.length()>0 && passwordEdit.length()>0 && confirmEdit.length()>0 && codeEdit.length()>0 ){
				phone = phoneEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				String comfimpass = confirmEdit.getText().toString();
				String code = codeEdit.getText().toString();
				// compareTo is nonzero for any difference, so "abc" and "abc " are rejected as a
				// mismatch.
				if(password.compareTo(comfimpass)!=0){
					Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("d290949dce20cfae824d53ee3a89ca8c3cae7dec846a2768c4cebaf1ac62bcc7c142418a2b94c2344d1253f9d881768cf05e84d87b011f812a654c99c2c70393c2d1d95aa4a443736bf8a84b59e70c30")), Toast.LENGTH_SHORT).show();
					return;
				}
				if(requestKey!=null){
					// The request goes out first, then the wait dialog opens. matches later
					// dismisses it whatever the outcome.
					BookstoreManager.getInstance().register(requestKey,phone,password,code,this);
					dialog = DialogHelper.showMessage(this,AESUtils.decrypt("6b79413b7e587d314dc2b7a04ef093ae0eb2c7b9c8f64dd4cad64c0fdde7aaf5"),this);
				}
				return;
			}else{
				Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("d3a70e5e7c74a1201c65ac886ca89166a4f2f96657de6296d7d82f199f7c1382f7ce6ecfdf0805185a62088cbcde6ad49ebe81db300ea87e2224d4cd729510936d1f3f83bcce132fc4969cd5ca8f937e")), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public final void refreshData() {
		View title = findViewById(R.id.DefaultTitle);
		title.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
		TextView title_txt = (TextView)title.findViewById(R.id.DefaultTitle_Text);
		title_txt.setTextColor(ThemeManager.getInstance().colors[0]);
		
		getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
		backButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9,false));
		backButton.setTextColor(ThemeManager.getInstance().colors[1]);
		
		TextView textView = (TextView) findViewById(R.id.titleCL1_textView);
		textView.setTextColor(ThemeManager.getInstance().colors[2]);
		textView = (TextView) findViewById(R.id.titleCL3_textView);
		textView.setTextColor(ThemeManager.getInstance().colors[2]);
		textView = (TextView) findViewById(R.id.titleCl2_textView);
		textView.setTextColor(ThemeManager.getInstance().colors[2]);
		textView = (TextView) findViewById(R.id.titleCl5_textView);
		textView.setTextColor(ThemeManager.getInstance().colors[2]);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press closes the screen. Repeats and other keys return false without
		// calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(event.getRepeatCount() == 0) {
				finish();
				return true;
			}
		}
		return false;
	}
}
