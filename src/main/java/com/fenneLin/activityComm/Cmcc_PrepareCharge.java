/*
 * Lets the user pick one of five charge amounts and hands the choice to Cmcc_WebCharge. onCreate
 * disables the pay button and passes the URL from the launching intent to BookstoreManager.load,
 * with this activity as the Invoker callback. Results come back through matches. Code 306 supplies
 * the list of amounts and enables paying, and code 307 opens Cmcc_WebCharge directly with the
 * returned string. A click on pay reads the amount at selectedIndex, which the radio listener
 * keeps in step with the checked button.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.analytics.AnalyticsReporter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.Invoker;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.http.HttpRequestManager;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_PrepareCharge extends BaseActivity implements View.OnClickListener,Invoker
{
	private RadioGroup chargeGroup;
	private Button backButton;
	private Button payButton;
	private Dialog progressDialog;
	/**
	 * Position of the checked radio button, 0 to 4, used as an index into amounts; it starts at 0.
	 */
	private int selectedIndex=0;
	/**
	 * Stays null until matches receives code 306; its entries are cast to String when read.
	 */
	private List amounts;
	
	/**
	 * Maps the checked button ID to an index, so charge_amount3 gives 2. If nothing is checked (ID
	 * -1) or the ID is unknown, the previous index is kept.
	 */
	final void updateSelectedIndex()
	{
		int checkedID=chargeGroup.getCheckedRadioButtonId();
		if(checkedID==R.id.charge_amount1)
			selectedIndex=0;
		else if(checkedID==R.id.charge_amount2)
			selectedIndex=1;
		else if(checkedID==R.id.charge_amount3)
			selectedIndex=2;
		else if(checkedID==R.id.charge_amount4)
			selectedIndex=3;
		else if(checkedID==R.id.charge_amount5)
			selectedIndex=4;
	}
	/**
	 * Keeps selectedIndex current on every change of the checked radio button.
	 */
	class PrepareChargeCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener
	{

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			updateSelectedIndex();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cmcc_prepare_charge);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		TextView tv=(TextView)findViewById(R.id.common_title_textview);
		tv.setText(AESUtils.decrypt(AESUtils.decrypt("dd37a987f31ffd65f574df4af401cd1846c5ec36f6b3b9ad0907816d68d6588b474a584d76f376a67c911ecd5797b39d1b60fa3badca4c79ed48e489ebb9c3e864bad33bf94f4b74fc4ca7c657f9c964")));
		backButton=(Button)findViewById(R.id.common_title_cancel_button);
		backButton.setOnClickListener(this);
		chargeGroup=(RadioGroup)findViewById(R.id.charge_group);
		chargeGroup.setOnCheckedChangeListener(new PrepareChargeCheckedListener());
		payButton=(Button)findViewById(R.id.cmcc_pay_button);
		payButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7c3f35214f8e5b9ba341d4a927b42d8d64284f22e16e7d3e5d53b259aee192cd3e1c1025f39ca0fd2525a0447511f6a5676e23ba8a402956510c86e0ad401b08bdc5f9c28a0e66eda849706b9851b14a122a4560aaa779a17e50c4b4afc505f2a7043ed568751ee2ac5ad8287112b33cdc09ff47b31eebb322b1f76487238a508f15270a61b1bfe11c4897e967b2c91ecca571bacb829f31cb5b11b5f2410c53c4cc8b807bb7eb82fe69cf39cd0103eb"))));
		// Stays disabled until matches delivers the amounts, so a click cannot run before the list
		// exists.
		payButton.setEnabled(false);
		payButton.setOnClickListener(this);
		// Reads whichever button the layout checks by default, since the listener only fires on
		// later changes.
		updateSelectedIndex();
		// Must run after backButton is assigned, because refreshData styles that button.
		refreshData();
		Intent intent=getIntent();
		// The URL comes from an intent extra and is passed to load; the results arrive later in
		// matches.
		String url=intent.getStringExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")));
		BookstoreManager.getInstance().load(url, this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back press event finishes the activity; other keys return false and are
		// not consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			finish();
			return true;
		}
		return false;
	}

	/**
	 * Applies the current theme: drawables 0, 1 and 9 and colors 0 to 2 for the title, window,
	 * back button and radio labels.
	 */
	@Override
	public final void refreshData() {
		View root=findViewById(R.id.common_title_linearlayout);
		root.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
		((TextView)root.findViewById(R.id.common_title_textview)).setTextColor(ThemeManager.getInstance().colors[0]);
		
		getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
		
		backButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9,false));
		backButton.setTextColor(ThemeManager.getInstance().colors[1]);
		
		((TextView)findViewById(R.id.charge_group_title)).setTextColor(ThemeManager.getInstance().colors[2]);
		
		((RadioButton)findViewById(R.id.charge_amount1)).setTextColor(ThemeManager.getInstance().colors[2]);
		((RadioButton)findViewById(R.id.charge_amount2)).setTextColor(ThemeManager.getInstance().colors[2]);
		((RadioButton)findViewById(R.id.charge_amount3)).setTextColor(ThemeManager.getInstance().colors[2]);
		((RadioButton)findViewById(R.id.charge_amount4)).setTextColor(ThemeManager.getInstance().colors[2]);
		((RadioButton)findViewById(R.id.charge_amount5)).setTextColor(ThemeManager.getInstance().colors[2]);
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		// Dismisses the progress dialog only if one exists, then calls release on the shared
		// HttpRequestManager.
		if(progressDialog!=null)
		{
			progressDialog.dismiss();
			progressDialog=null;
		}
		BookstoreManager.getInstance();
		HttpRequestManager.getInstance().release();
	}
	@Override
	public void onClick(View v) {
		if(v==backButton)
		{
			finish();
		}
		else if(v==payButton)
		{
			// Blocks paying before code 306 has arrived, or when the list is too short. For
			// example, three amounts with the fifth button checked gives index 4 >= 3, so a toast
			// is shown instead.
			if(amounts==null||selectedIndex>=amounts.size())
			{
				Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("074b7fa6ab803a7bcb816679d4f1d48fd89ee1416fde3754ac2a8a89863facb58ed68211a88db218f712c03eaf2b47a6d6d34d63f75f976be823a3887db8893e050664381d615e89571fdd62ea8d9514")), Toast.LENGTH_SHORT).show();
				return;
			}
			String amount=(String)amounts.get(selectedIndex);
			// With the network disabled the click does nothing and shows no message.
			if(!ServerSettings.isNetworkEnabled) return;
			String source=AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fdf8e52e88f6c827d293d1daca3c765112168c00f07e16cb968f5da26030295c641c1f4d4b7cc0184fc64648a406ee92cfd20e82c5ce839f756b8d5c29e4ae95910f146ef67e704d0d6578b42e94f344b4d9995e8eb671e5fee2569a36096bac4996e46c9dd5d16f305ebeb90aa528e2")));
			AnalyticsReporter.reportEvent(this, source);
			Intent intent=new Intent(this,Cmcc_WebCharge.class);
			// The extra value is text from AESUtils.decrypt followed directly by the chosen amount
			// string.
			intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))),AESUtils.decrypt("de44f73c5cd328a5437e65eaf3f33b539b85358d20c862211620034bd2685d5b")+amount);
			startActivity(intent);
			// Finishing means going back from Cmcc_WebCharge skips this screen.
			finish();
		}
	}

	/**
	 * Always returns true. Any non-zero result is handled as a failure whatever the code, and the
	 * pay button keeps its disabled state. Other codes with result 0 only dismiss the dialog.
	 */
	@Override
	public final boolean matches(int what, int result, Object obj, Object... args) {
		if(progressDialog!=null)
		{
			progressDialog.dismiss();
			progressDialog=null;
		}

		if(result!=0)
		{
			payButton.setText(AESUtils.decrypt("590bb5c84c04147d83f2d7b4a4359e01ce03e2563c738dfb1617a92080543717fd96b972167ccceb504e03fe1dfdf998"));
		}
		else if(what==306)
		{
			amounts=(List)obj;
			payButton.setText(AESUtils.decrypt(AESUtils.decrypt("81c614b1d52705b919b7ee8b538e796fe3bee2ed042921728384b075c147ff2034a2dd14df21ea235152cced3aa443a9")));
			payButton.setEnabled(true);
		}
		else if(what==307)
		{
			String source=AESUtils.decrypt(AESUtils.decrypt("f45dfd454ca0eb8defb2de44d1d66b1f251fe73a9cef236aa481b7c0bcb4fc7945377a70a92bcac16595123b2333cb5c"));
			AnalyticsReporter.reportEvent(this, source);
			Intent intent=new Intent(this,Cmcc_WebCharge.class);
			// Uses the same extra key as onClick, but passes the returned string unchanged instead
			// of a prefix plus amount.
			intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))),(String)obj);
			startActivity(intent);
			finish();
		}
		return true;
	}
	
}
