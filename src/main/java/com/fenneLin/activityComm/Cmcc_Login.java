/*
 * Runs a login screen: onCreate fills the account field from saved preferences and, if the
 * remember box was saved as checked, also fills the password field. The login button saves the
 * account, the remember flag and the password, or clears the saved password, then hands the
 * credentials to BookstoreManager with this activity as the callback and shows a progress dialog.
 * The result comes back through matches, which closes that dialog and either forwards the outcome
 * to ChapterLoader and finishes, or shows a toast. The register button opens Cmcc_Register, whose
 * returned account is put into the account field. refreshData applies ThemeManager colours and
 * drawables to the views.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.Invoker;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.http.Base64Coder;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.reader.ChapterLoader;
import com.fenneLin.util.Logger;
import com.fenneLin.config.BookmarkStore;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_Login extends BaseActivity implements View.OnClickListener, Invoker {

	/**
	 * Input fields and the remember box; they are looked up once in onCreate and read again when
	 * login is pressed.
	 */
	private EditText accountInput;
	private EditText passwordInput;
	private CheckBox rememberCheckBox;
	
	/**
	 * onClick compares the clicked view against these four references to choose an action, so each
	 * must be the instance registered in onCreate.
	 */
	private Button closeButton;
	private Button helpButton;
	private Button registerButton;
	private Button loginButton;
	
	/**
	 * Non-null only while a login request is running; matches and onCancel both dismiss it and set
	 * it back to null.
	 */
	private Dialog progressDialog;
	/**
	 * Must be assigned before refreshData runs, because refreshData sets their text colours.
	 */
	private TextView headerText;
	private TextView noticeText;
	private TextView footerText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cmcc_login);
		getWindow().setSoftInputMode(	
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		TextView titleTextView = (TextView)findViewById(R.id.cmcc_title);
		// The text is set here, but its colour comes later from refreshData.
		titleTextView.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("37142039d5175161b1d3687d139dcf8f4cd2b7cd514ed1f23cc46ac4464a9e786f20dc338f2ef08ebf1ff81814ea0db0ea586b546291b4456d693f063f89b9755a7fc43fbcf9b71e76ffc30139fb1c3b1bbf144907fd2dccc4635a126bba0241cf30fe19e02bb51cdc51228e60474b3e"))));
		closeButton = (Button)findViewById(R.id.cmcc_close);
		closeButton.setOnClickListener(this);
		
		helpButton = (Button)findViewById(R.id.cmcc_help);
		helpButton.setOnClickListener(this);
		
		registerButton = (Button)findViewById(R.id.cmcc_register);
		registerButton.setOnClickListener(this);
		
		loginButton = (Button)findViewById(R.id.cmcc_login);
		loginButton.setOnClickListener(this);
		
        // Defaults to false, so the password field stays empty on first launch or when nothing has
        // been saved yet.
        boolean remember = BookmarkStore.getBoolean(AESUtils.decrypt("558195b5599a10592790503d01a78efe1c3bf7480cbde71af535df3de0567f29"), false);
        String accountsave = "";
		accountInput = (EditText)findViewById(R.id.account);
		// The second argument is the default used when no account has been saved yet.
		accountsave = BookmarkStore.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b9b35ce5904604714c8adb3a569a0050eb4dd100062d332f0c30fdbdee37cccf406a870232918e0e85efd8dbed5af646689db7f45e4edebd1ec12ec6d088204d645b9c84dcf047409c9cfb02148af4595c03a501f6a773a1aa4493683be2e3a81e4914638955b22f259862df8761d4a3"))),
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))));
		accountInput.setText(accountsave);
        
		passwordInput = (EditText)findViewById(R.id.passwd);
		rememberCheckBox = (CheckBox)findViewById(R.id.cmcc_remember);
		rememberCheckBox.setChecked(remember);
		if (remember)
		{
			// the saved password is stored Base64-encoded
			accountsave = BookmarkStore.getString(AESUtils.decrypt(AESUtils.decrypt("35147f1eb2eb8301639e3fa4ba9dfe77505b52e8280e9cb4d43e5ed06ab56cdaf02afbcc48e18f1c63e4332ce593c2b7")),
					AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
			// An empty saved value, which is what gets written when remember was unchecked, skips
			// decoding and leaves the field empty.
			if (accountsave.length()>0) {
				accountsave = new String(Base64Coder.decode(accountsave));
			}
			passwordInput.setText(accountsave);
		}
		headerText = (TextView)findViewById(R.id.cmcc_note);
		noticeText = (TextView)findViewById(R.id.cmcc_note1);
		footerText = (TextView)findViewById(R.id.cmcc_note2);
		// Called only after the three note views are found, since refreshData sets their colours
		// and would fail on null views if called earlier.
		refreshData();
		headerText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d467d841945cfe4e4912cc09c71a2df65ca820fc81a73872e0e2e2fa2058bca33bf03e5b9ad54cc112202ade0155c4bda4c581c7775b58412cb0e744032736b51d1b976e4cd350361b24053e2d82713f35cc80eeb2081a559f948b3be460dc1b7be09051c67b32055cc1501b9365e7f108359a5da53bf8bf9dd53ab2e8e9a29837a7708d21a1ad68dc5f29a1f7bf9f3a10d61800a0ca0326b49bc521a21aa67055c3d98dbea8e92f0722bfd078d5b4c0f3227b19586bc4437d707dd7697644043e1f2b3eba66323360a785d2f408ef3263947fad55e9897b05d00f7d39efa0ef48dcd23fb7ce0d933070a1b0a2ef90ce"))));
		noticeText.setText(AESUtils.decrypt(AESUtils.decrypt("2156b953768c23f0025f2067e625b7c3bc74ace12011f2aa89d2bc4439a1c17c08970368eb4eb5a83c5f711c187f71747a58c914e7b73df69214be661de836c337dfb8a014e149d4587fbde43e50c3c93acf7bec754c425e28f3005fb20eb706f4e2dca5049b3d20933a2693f6df4c30be6267cf408e0eeec7419a743dadcbace3903579fe2bc179d000d1fd18b2cc7353f0a5b2117065b4cecc723b9b77ff6908b80c93cff590046b1c9c77bb9587d52190b3769f890535bc0b0994664edea3d78b54d0c56be08e79f13616f7e869be00fd5318e7842cd3724d636a7bce297ae6af6c90b47bae0ab44ea20f0fe9efbe2a8407bae046c2db0682c0a0d5569c31551b9f1530e622754e8d43a3ecba1cfcad5285752a3139e83493bf24e30baf8804fa420c48a00ea4f4effaaf835d8fdeee4abc4a95b0bd3d3a9bc1dac04c9a5ba3d1d3736311f7330cdc3fa55c2f8cf14f8487daeb19bd6a53b155f3ed03509c1e2f7ec966f0eb70469c5209a088d27a2c98cf1c65f38c4c277f50bebe2487b337931be4d1224436e23db4eee18a3b4771b54fa1771e112ac322c47710f88e9e1dc917024bd898feae2990a3e6a86d10")));
		footerText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f27858c49b42d3b139cc1bc984973132fba867539f8dc757b7d03761ff71d5f4fdeb1274879e818b6154e6957a23619aaf4b614051220f78a364234388f7ee4c104ecf6c48a1fb3cc808b733712f1993aae67458505b19f1f22b6b311e2bc7a63410b53eb878aaa9f6751d33b3359ebf69c99dd93ef140caf48b607399c6c81d7d4ccd6cc3b77a1078682d5629e3702098b5e43de815fcddb4f0e7b9dfc63e2999faccf7a672f588bc7bf3ebfa59e93fa865b92786206a79565515d012c9e604ff990bee13701652130d505b06b73296bff5c50161460d162723bac81c15dbe6b4b4fca7df697534ac1636eae3f04219"))));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code passed to startActivityForResult for Cmcc_Register; results for
		// any other code, or a cancelled registration, are ignored.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("a4ad1b6fe9d26545b53d9ec9cfc330aa497e8623b515b9d85458ee31cc6a2d33281b0a970ac5c2d31bb6012df7cf9c10045fc32dec9edd85d85bcca7d1b8f81ddb53a23ad907379112830d60b181a7b4")), Toast.LENGTH_SHORT).show();
			// Only the account field is filled from the returned extra; the password field is left
			// unchanged.
			String accountString = data.getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))));
			accountInput.setText(accountString);
		}
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// The null check allows this to run even when no login dialog is showing, and resetting
		// the field to null keeps a later matches call from dismissing the same dialog twice.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		BookstoreManager.getInstance();
		// Releases the HttpRequestManager singleton after the dialog is cancelled.
		HttpRequestManager.getInstance().release();
	}
	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		} else if (v == helpButton) {
			// If no installed activity can handle the intent, startActivity throws
			// ActivityNotFoundException, and a long toast is shown instead of crashing.
			try {
				Uri uri = Uri.parse(AESUtils.decrypt(AESUtils.decrypt("967e23068c74038762b8b11f0471080820a07d188696f08a9190ef89ebb4abcd1fd66582f3748001ae81a6509d24760a")));
				Intent intent = new Intent(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fc61556a0ac10a946f8515c40bc940449ee0a2c8675ec06b690d5e0d1bfa72ac4abe2ae8692e5b40ad7a466ced9579da16")),uri);
				intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ff8f6fb2a47806cce1cf5775a1c7347e637b2ba2a17ef42476da750610beec2edde3c68e4b93c109d5f614f849d24e661022b94916585c3fa618ee8bba89fdb02f9b6b14c1508b9a18e0889f0a76cc72e77f9e68ff4da48803887d86011ec8a4de6e7fbadf8243bdb1373f190ff29ee1"))), AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
				startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, AESUtils.decrypt("0a3c62cf17359e23b4cfdd643f7754e7e9e6202de9a4401962b29a145494cb2aa825e00cbcbd9f1de89e47cf1347113d4072b17f2b107241cccc652b59f68cd64a7c15091711979441d1f23d2ecfe431"), Toast.LENGTH_LONG).show();
			}
		} else if (v == registerButton) {
			Intent intent = new Intent(this,Cmcc_Register.class);
			// The request code 100 must match the check in onActivityResult, or the account sent
			// back by registration is dropped.
			startActivityForResult(intent, 100);
		} else if (v == loginButton) {
			// Both fields must be non-empty; input made only of spaces still passes, because only
			// the length is checked.
			if (accountInput.length() > 0 && passwordInput.length() > 0) {
				String account = accountInput.getText().toString();
				String passwd = passwordInput.getText().toString();
				// The account is saved before the login request is sent, so it is kept even if the
				// login later fails.
				BookmarkStore.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b9b35ce5904604714c8adb3a569a0050eb4dd100062d332f0c30fdbdee37cccf406a870232918e0e85efd8dbed5af646689db7f45e4edebd1ec12ec6d088204d645b9c84dcf047409c9cfb02148af4595c03a501f6a773a1aa4493683be2e3a81e4914638955b22f259862df8761d4a3"))), account);
				boolean bRemember = rememberCheckBox.isChecked();
				BookmarkStore.putBoolean(AESUtils.decrypt("558195b5599a10592790503d01a78efe1c3bf7480cbde71af535df3de0567f29"), bRemember);
				// When remember is on, the password is stored Base64-encoded; when it is off, an
				// empty string overwrites any earlier saved value, so the next onCreate leaves the
				// password field empty.
				if (bRemember) {
					String enpasswd = Base64Coder.encode(passwd);
					BookmarkStore.putString(AESUtils.decrypt(AESUtils.decrypt("35147f1eb2eb8301639e3fa4ba9dfe77505b52e8280e9cb4d43e5ed06ab56cdaf02afbcc48e18f1c63e4332ce593c2b7")), enpasswd);
				} else {
					BookmarkStore.putString(AESUtils.decrypt(AESUtils.decrypt("35147f1eb2eb8301639e3fa4ba9dfe77505b52e8280e9cb4d43e5ed06ab56cdaf02afbcc48e18f1c63e4332ce593c2b7")), "");
				}
				// Passes this activity as the callback, so the result arrives later in matches.
				BookstoreManager.getInstance().login(account, passwd, bRemember, this);
				String waitMessage = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("45a5417b2fd1bb18c73b7329c17823bcdcf3c036f2aab07b23515d69d3411c8fb708263ab07463db117940110668d1cba74e96adb33163f07bd5846f4dd8af361ef301098b2fa263dc8b1b16baf732f038029b4aa229d801e435980b0377bd28f6d52000f1c7f4e5b0d131d8075d7f33")));
				// The dialog is created after the request is sent; its reference is kept so
				// matches or onCancel can dismiss it.
				progressDialog = DialogHelper.showMessage(this, waitMessage, this);
			} else {
				Toast.makeText(this, AESUtils.decrypt("d992b9502551172defba65ba1ea71dc7a7d6ed3e6e3d14fa522e948b7267a208"), Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Callback for requests made with this activity as the Invoker. It first closes any progress
	 * dialog, then acts only when type is 302, branching on operateType: Integer.MIN_VALUE shows a
	 * toast and keeps the screen open; 0 and Integer.MAX_VALUE forward to ChapterLoader with type
	 * 6 and finish; -2 logs, shows a toast and finishes; any other value logs and shows a toast
	 * but stays open so the user can try again. It returns true in every case.
	 */
	@Override
	public final boolean matches(int type, int operateType, Object src,
			Object... params) {
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (type == 302) {
			if (operateType == Integer.MIN_VALUE) {
				Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("95c0a51e8e0df9030824b753665c7d0292fb0910a62a1e11bdd7f0f2d3e81efce7370f875ea32e4d6a895837e764adb7c59f619e208cd668e48f3ddce56d3aecebdb5079a1aa47fad87a33c5b2d8cc8e5fd6c44d5a5bce750da1b5cfae48cee96e6cfad5f444e4f4718cc71bf24db5373c14101bb438221190c516de85439af1e2011f8975a9ff07e527888ebcbbdfe1dbcae49d2bdbbf4127c4d7e41a639397dea6e47625ae9f3bc9259b51fd586c80"))), Toast.LENGTH_SHORT).show();
			} else if (operateType == 0) {
				Logger.log(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c8043abd9f5d1ada076b3256b23b7b05bb54ffd698a5679efe2f79c0e7a6f72503e4a4b3c1ea2d3b290ad1e419f4ec3d6164195501a16a9b25742d25d38c001ef733fa72e0f153c18fe586545e1c9591d8487e5433546bc1514555baf2067b44343077455665a91c6487252051aef13b58e1d0c22e5e01438974048513f2beb202cb08100ff31f7aa5c0b3efdb9e2098a24719d3a71e8c75419b75f4e5d97ef0aeb04c94e1982a57dd73d145cd072b95"))));
				// The value is swapped when forwarded: operateType 0 here becomes
				// Integer.MAX_VALUE for ChapterLoader, and Integer.MAX_VALUE below becomes 0.
				ChapterLoader.getInstance().matches(6, Integer.MAX_VALUE, src, params);
				finish();
			} else if (operateType == Integer.MAX_VALUE) {
				Logger.log(AESUtils.decrypt(AESUtils.decrypt("f90e7ee71ce10415ad29153be5072f038f85a3cc12937bf7ebc3abf813e44b4246ba9237fb3de623bcac4149879e2f9092c9bcd780aed9f2084b06d98bebad960ec096b8adc9881c96975a6c3beb1e4f465c9ff9cc8801400d0a627eacf11e4d317af2be55697640e4db4e61073293d1")));
				ChapterLoader.getInstance().matches(6, 0, src, params);
				finish();
			} else if (operateType == -2) {
				// The numeric operateType is appended to the logged text, so the log shows the
				// code that was received.
				Logger.log(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("be3e6ee884446d9ffb093339700e998a72e81965c17ba45b4cf9147d8a74b83bcccf2be4cc5985d0bfd28e6a1c187ad2714ff1544396442146d868de90bcb1d7985bf71f9425c944d2f9a6c0d626749704dd2c8027853689d26b53d9a55babd1693380fb8ce24514f0984cf94699f948"))) + operateType);
				Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("8d9cbda055f8c1c9b9a3d85e93840427bcb17d82658d7a7f692c48b74d83657eac19624983a3dc7e409a275fbc1dd77b2970000b77cf0d41f77fd8471b9ac63094267ceecc358bda8d0aa048477e11f8")), Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Logger.log(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3c298fa6538ff03efd772208683f8dfa8b060162b7c6cd74388a40acdf3eddfd341206d7a994393a3560ea0020828fb5f4b8e5ab217782f21acf3c5c6beb0fdba7dd71ec44a07b7e688cd09585e45a34dcf4055f32f0180541fef50a2465c741758c8c679c24224c78a4a978eabda7ed"))) + operateType);
				Toast.makeText(this, AESUtils.decrypt("38670a7596f4eb3be2d6cc98a79edf05e972e9399d14a7750e56c98186be8cbb85c7aeafd6c242e615792e2a1681fd4f7bf1645ee58638e46fbcf7ddc379ce85"), Toast.LENGTH_SHORT).show();
			}
		}
		return true;
	}
	/**
	 * Applies theme resources: drawables 0 and 1 go to the root layout and the window decor,
	 * drawable 9 goes to the close button, and colours 0 to 3 go to the title, the close button
	 * and the text views. It looks up views by id on each call, but it also uses the button and
	 * note fields, so it needs onCreate to have assigned them first.
	 */
	@Override
	public final void refreshData() {
		View layout = findViewById(R.id.cmcc_root);
		layout.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
		
		TextView titleTV = (TextView)layout.findViewById(R.id.cmcc_title);
		titleTV.setTextColor(ThemeManager.getInstance().colors[0]);
		
		// The window decor view gets a separate drawable, so the area outside the root layout is
		// themed as well.
		getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
		
		closeButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9,false));
		closeButton.setTextColor(ThemeManager.getInstance().colors[1]);
		
		headerText.setTextColor(ThemeManager.getInstance().colors[2]);
		noticeText.setTextColor(ThemeManager.getInstance().colors[3]);
		footerText.setTextColor(ThemeManager.getInstance().colors[2]);
		
		TextView accountHint = (TextView)findViewById(R.id.account_hint);
		accountHint.setTextColor(ThemeManager.getInstance().colors[2]);
		TextView passwdHint = (TextView)findViewById(R.id.passwd_hint);
		passwdHint.setTextColor(ThemeManager.getInstance().colors[2]);
		
		CheckBox rememberBox = (CheckBox)findViewById(R.id.cmcc_remember);
		rememberBox.setTextColor(ThemeManager.getInstance().colors[2]);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press event finishes the activity; repeated events from a held back
		// key are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		// Any other key returns false without calling the superclass handler.
		return false;
	}
}
