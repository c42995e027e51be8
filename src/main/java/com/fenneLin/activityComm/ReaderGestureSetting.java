/*
 * Builds the reader gesture settings screen in code and keeps its summaries and two static gesture
 * fields of ReaderSettings in step with the user's choices. onCreate puts a first category, with a
 * checkbox and a tap-action list, on a new preference screen and attaches it. It then adds a
 * second category with two seekbars and two more action lists. The lists persist their values and
 * take their starting value from BookmarkStore; the seekbars are not persistent, and
 * onPreferenceChange writes their values straight into ReaderSettings. onThemeChanged restyles the
 * window, header, close button and list, so it needs the layout and closeButton that onCreate sets
 * up.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.views.MyListPreference;
import com.fenneLin.views.SeekbarPreference;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Registers itself as the change listener for every list and seekbar it builds and as the click
 * listener for the close button.
 */
public class ReaderGestureSetting extends BasePreferenceActivity implements Preference.OnPreferenceChangeListener, View.OnClickListener {
	private ListPreference tapActionPreference;
	/**
	 * Kept as fields so onPreferenceChange can tell the two seekbars apart by identity; the lists
	 * need no such check because they share one branch.
	 */
	private SeekbarPreference zoneSizePreference;
	private SeekbarPreference zoneOffsetPreference;
	private ListPreference swipeActionPreference;
	private ListPreference extraActionPreference;
	/**
	 * Assigned in onCreate before onThemeChanged runs, because both onThemeChanged and onClick
	 * dereference or compare it.
	 */
	private Button closeButton;
	
	/**
	 * Android creates activities through a public no-argument constructor, so this one must stay.
	 */
	public ReaderGestureSetting(){
		
	}
	
	// Returns the selected entry text for list preferences, a fixed text otherwise.
	private static String summaryFor(Preference pref,Object val) {
		// This fixed text is the result for any preference that is not a ListPreference.
		String ret=AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
    	noop();
		if(pref instanceof ListPreference)
		{
			// When no new value is given, the list's current value is used instead; onCreate
			// always passes the value it read from BookmarkStore.
			String v=val!=null?val.toString():((ListPreference)pref).getValue();
			noop();noop();
			// Entry values must be decimal strings equal to their position in the entries array: a
			// value of "2" returns the text of getEntries()[2]. A non-numeric value throws
			// NumberFormatException, and an index outside the array throws
			// ArrayIndexOutOfBoundsException.
			int index = Integer.parseInt(v);
			ret=((ListPreference)pref).getEntries()[index].toString();
		}
		return ret;
	}
    
	/**
	 * Reads the static ReaderSettings.gestureZoneSize each time it runs, so callers must update
	 * that field first. Zero selects a separate fixed text; any other size, for example 40, is
	 * passed as the single argument to the format pattern.
	 */
	private static String zoneSizeSummary() {
	    noop();
		return com.fenneLin.config.ReaderSettings.gestureZoneSize==0?
		        AESUtils.decrypt(AESUtils.decrypt("29439ab7506956371245e3d102f575000c27cbe7511d909b1526be536685ea38ce3b2292bd560e90391c286cb729ec7e"))
		        :String.format(AESUtils.decrypt("587829bef64556d5c436663475caadd87b69202551343c6afc790d63c0396850"),new Object[]{com.fenneLin.config.ReaderSettings.gestureZoneSize});
	}

	// Intentionally empty.
	public static void noop() {}
	
    /**
     * Every drawable and colour comes from the ThemeManager singleton, so calling this again after
     * a theme switch restyles the screen in place.
     */
    @Override
    public final void onThemeChanged()
    {
    	noop();
    	noop();
    	getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
    	noop();
    	// The header title is looked up inside the custom_actionbar view, so both ids must exist
    	// in reader_gesture_setting.
    	View v = findViewById(R.id.custom_actionbar);
    	noop();
    	v.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
    	noop();
    	((TextView) v.findViewById(R.id.title)).setTextColor(ThemeManager.getInstance().colors[0]);
    	noop();noop();
    	closeButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
    	noop();
    	closeButton.setTextColor(ThemeManager.getInstance().colors[1]);
    	noop();
    	// The close button's text is set here rather than in onCreate, so it is assigned again on
    	// each theme change.
    	closeButton.setText(AESUtils.decrypt(AESUtils.decrypt("9da9a7dd10ce0d7fb56ca2b6c10e8f8da0c63467682dc4f27fa5e98c7c6eeb112c95192d1e413af13616396503aa02b0")));
        
        
    	noop();
    	ListView listview = getListView();
    	noop();
    	
    	// Divider and selector are set on the preference list itself, so the rows built in
    	// onCreate pick them up.
    	listview.setDivider(ThemeManager.getInstance().getDrawable(17));
    	listview.setSelector(ThemeManager.getInstance().getDrawable(32, false));

    }
    
	@Override
	public void onClick(View v) {
    	noop();
		// Only closeButton is registered with this listener here; finishing the activity closes
		// the screen, and the list values are already stored by then.
		if(v==closeButton)
		{
	    	noop();
			finish();
		}
		
	}
        
  @SuppressWarnings("deprecation")
@Override
	public void onCreate(Bundle savedInstanceState) {
    	// The no-title feature has to be requested before setContentView, because Android rejects
    	// window features once content has been added.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	noop();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reader_gesture_setting);
		applyFullscreen();
		{
			ListView list = getListView();
	    	noop();
			// The hierarchy listener is attached before any preference exists, so
			// GestureSettingChildListener sees the rows as the list adds them.
			list.setOnHierarchyChangeListener(new GestureSettingChildListener(this));
		}
        
    	noop();
        closeButton = (Button)findViewById(R.id.close_button);
    	noop();
        closeButton.setOnClickListener(this);
        ((TextView)findViewById(R.id.title)).setText(AESUtils.decrypt(AESUtils.decrypt("f0cfc136e1dd2e35948fdd0b50689e61bdff821e5caabd66aca924aba71f557385f57f9813ff2e51aee5d950fef692a43b4caf8a8919acc1b3a20e390af3ac078bbf4495b0ad9822d8ceea03442d76b1")));

    	noop();
		// The screen is made in code with a key so it can be found again once it is attached; it
		// is not persisted itself.
		PreferenceScreen ps = getPreferenceManager().createPreferenceScreen(this);
    	noop();
		ps.setKey(AESUtils.decrypt("8461ea0b3dcb6bbb39c435a30f529d30"));
		ps.setPersistent(false);
    	noop();
		{
			PreferenceCategory cat = new PreferenceCategory(this);
	    	noop();
			cat.setTitle(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5ee9ccad925b9b00ee538b156b2da8f9e43fbb5b0f27e0454bc2c8d87e9f537c68ac655b8c35f25f70ace6d3d74ad71dadb6bc8e57d03ef66c9da4a1c647303984e4cb0cb0124389f33d886174fe2aa0ecd4a6ab95ff6f7e0ec1aad988fc16e1f94b082c052499ed5168319b1734ac60"))));
			cat.setLayoutResource(R.layout.preference_category);
	    	noop();
			ps.addPreference(cat);
		}
    	noop();
		{
	        // The checkbox has no change listener, so the preference framework alone stores its
	        // value under its key, starting from true.
	        CheckBoxPreference check = new CheckBoxPreference(this);
	    	noop();
	        check.setTitle(AESUtils.decrypt(AESUtils.decrypt("eb073f6c7274682e07764fb105a608f8d97967c7b3bd7f36acc6375c6bdcfba0791e1ad572de7912d81f111f5ee113b6c1eb851cf4031d46dfa6f520f7869f552105d3bf40624b65ac9d528d8be18122")));
	        check.setSummary(AESUtils.decrypt("5f2cceca703ba07458f8e164086bc29f91824e4de029aaa181ca3e4dc7ad5da5f95a3dec4f1ba78ce4052e9e91b13127d2842f5e0baaeacc96c810b45a2499ed8a510985ea7ab183c526bccdae25137f0ed18b6df52a9789e347f80640a276eec55d5ff85911c6dfc13ed52ecd1f1464"));
	    	noop();
	        check.setKey(AESUtils.decrypt("e8f973eae0c0ef4a1e809cf186c2eec4a736b3b1ba0d6e46a234a852a1707327"));
	    	noop();
	        check.setDefaultValue(true);
	        check.setPersistent(true);
	    	noop();
	        check.setLayoutResource(R.layout.preference_editbox);
	        check.setWidgetLayoutResource(R.layout.preference_checkox);
	    	noop();
	        ps.addPreference(check);
		}
		
		{
			noop();
			// A MyListPreference is used where a ListPreference is expected, so the instanceof
			// test in summaryFor and in onPreferenceChange covers it.
			tapActionPreference= new MyListPreference(this);
	    	noop();
			tapActionPreference.setPersistent(true);
	    	noop();
			tapActionPreference.setKey(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("818480bdf59cd9cf03867a73466e44255071b541fc52583c31067b338b8d8c07998c7c7614a30f768c20c7246aa7e70fb01a9a093efe6f1551cb670ce760e0cea0ae697e7ec3818ce7ec60f189b414e1960dfbbe93b6949d9786c7e8d627b17d263043dd70a9addcdd9e3e21a7e818ca795ebe81ee2ead4bebc042412de7ec874f92bb174c144ba6750797898005ff9d4858768d4453b4263aaa3fabce8b0f762045a898070835f89727a7c86514e248"))));
			tapActionPreference.setNegativeButtonText(R.string.cancel);
	    	noop();
			tapActionPreference.setTitle(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("22ba7e98df9b1ecca6a2a2e5f4dfdc28c2579a3e19ec2c51055d7c2abb0104dc23308158f261872c895b0d1e1c036186bbe49d7388bd53dfdbeadd7c471ac84f48ca0a21a40227ffbd41ebaa201aea62c1f6de964eb2fd21d9fcd915bb941b1890b31949332ead2660349aa2463f2ca7"))));
	    	noop();
			tapActionPreference.setEntries(R.array.pref_reader_tap_action_entries);
			tapActionPreference.setEntryValues(R.array.pref_reader_tap_action_entry_values);
	    	noop();
			// The stored value is read under the same key given to setKey, with a fallback when
			// nothing is stored yet. It becomes both the default and the source of the first
			// summary, so the summary matches the saved choice before any dialog opens.
			String v = BookmarkStore.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("818480bdf59cd9cf03867a73466e44255071b541fc52583c31067b338b8d8c07998c7c7614a30f768c20c7246aa7e70fb01a9a093efe6f1551cb670ce760e0cea0ae697e7ec3818ce7ec60f189b414e1960dfbbe93b6949d9786c7e8d627b17d263043dd70a9addcdd9e3e21a7e818ca795ebe81ee2ead4bebc042412de7ec874f92bb174c144ba6750797898005ff9d4858768d4453b4263aaa3fabce8b0f762045a898070835f89727a7c86514e248")))
					, AESUtils.decrypt("340362a95b676bfa8b1d7ed4d10b0c42"));
			tapActionPreference.setDefaultValue(v);
	    	noop();noop();
			tapActionPreference.setSummary(summaryFor(tapActionPreference,v));
	    	noop();
			tapActionPreference.setDialogTitle(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9a34b0e3d897ed1234b6d602065759c93767d7e29086d97a84f03fc4fb7ed5f5ee8bbf9ab66d82a37508f165c5cb5805560821605e3bc70b2ceb0d9f8eb60c76a3884c13abcd3c2f3cb6f7d5c773614ff2d19767592b447c0b89660ca43a4a5835234dcc00c08d912e852bba2ff00713253079fbfe87e7d0d927c812077682e7451db010485d6a1d9a977189abbc0961d0c1ca40ce15cc081d9b4ee4dc63d7b730b94dafb285b9e20e84a32955a5a3f2"))));
			tapActionPreference.setLayoutResource(R.layout.preference_editbox);
			tapActionPreference.setOnPreferenceChangeListener(this);
	    	noop();
			ps.addPreference(tapActionPreference);
		}

    	noop();
		// Only the first category is attached here; the rest of the rows are added to the screen
		// after this call.
		setPreferenceScreen(ps);
        
    	noop();
        // Fetches the attached screen again by the key set at creation, so the following rows go
        // into the same screen.
        ps = (PreferenceScreen)getPreferenceManager().findPreference(AESUtils.decrypt("8461ea0b3dcb6bbb39c435a30f529d30"));
    	noop();
		{
			PreferenceCategory cat = new PreferenceCategory(this);
	    	noop();
			cat.setTitle(AESUtils.decrypt("a5c2892c917e4dfb12d41940d918651d3da96cd7b6695f5d45d8e1792a3abad43047f80969b3a3e2b93657f541996a7b"));
			cat.setLayoutResource(R.layout.preference_category);
	    	noop();
			ps.addPreference(cat);
		}
        
    	noop();
        // The zone size is not persistent: its seekbar starts from the static
        // ReaderSettings.gestureZoneSize, and onPreferenceChange writes changes back there.
        zoneSizePreference = new SeekbarPreference(this);
        zoneSizePreference.setPersistent(false);
    	noop();
        zoneSizePreference.setDefaultValue(com.fenneLin.config.ReaderSettings.gestureZoneSize);
    	noop();noop();
        zoneSizePreference.resetMax();
    	noop();
        zoneSizePreference.setTitle(AESUtils.decrypt(AESUtils.decrypt("36e7008370f1fc4f35a541f937aa608d3fc6e9acc21ccbfa7c66807c792dfaeca377a8ff0833f8f918892030c69cd3925693f36dbc80c1f50ca22d44f11b7922b8fd68519a58867081d8138e72ef80f9bdb71d0643af71b970e2a6767a15f088df9e790f9fb493ebe3e593b86bfe05c0ffd6191b995d4b80a4d4676da84d881e536a97e7c0845e6ca2da9d0cdea4e93e40ed885701f6e9462403b1c25c53ca72cb9f7e6b0c37140da3253155e2af0b60")));
    	noop();
        zoneSizePreference.setSummary(zoneSizeSummary());
    	noop();
        zoneSizePreference.setDialogTitle(AESUtils.decrypt(AESUtils.decrypt("a164ec6928107d691069e0819a2a224318a957cd49678d57da5bed0b9a7544289dc20884639ef81defd28b48578b476aa79f2dc8a0889426decc7b73051e5671aabf7df9afb45d8712772167bef19d6b")));
    	noop();
    	noop();
        zoneSizePreference.setLayoutResource(R.layout.preference_editbox);
        zoneSizePreference.setDialogLayoutResource(R.layout.preference_seekbar);
        zoneSizePreference.setOnPreferenceChangeListener(this);
    	noop();
        ps.addPreference(zoneSizePreference);
        
    	noop();
        zoneOffsetPreference = new SeekbarPreference(this);
        zoneOffsetPreference.setPersistent(false);
    	noop();
        // The stored setting is kept inverted relative to the seekbar value.
        zoneOffsetPreference.setDefaultValue(100-com.fenneLin.config.ReaderSettings.gestureZoneOffset);
    	noop();noop();
        zoneOffsetPreference.resetMax();
    	noop();
        zoneOffsetPreference.setUnitMode();
    	noop();
        zoneOffsetPreference.setTitle(AESUtils.decrypt("deca99f4d824bf600139edb5ab411f9104a167f7053e50578f051bbc821608eb"));
    	noop();
        zoneOffsetPreference.setSummary(AESUtils.decrypt(AESUtils.decrypt("c52276862bc6e9e2d0f7948ab1b76d90ecafe8ff25887fa2458b57c2bda218c9c58782529bb20e05b7aee2b0166092ee30c8806d94f5f8b78aad5fd13e9a9175110e8ca9c48dfa4ee10d7d829ec51715")));
        zoneOffsetPreference.setDialogTitle(AESUtils.decrypt(AESUtils.decrypt("c1f8394989ccb67286676de5bb59cf67640793ecc95b64066b8a5400aab974d2b6f4d9e3ae5e909861031cf2f7c3e66bf8812ac04ff5112550bff1872cc4e7da535d83b284b62b22c3b483471e519375")));
        zoneOffsetPreference.setLayoutResource(R.layout.preference_editbox);
    	noop();
        zoneOffsetPreference.setDialogLayoutResource(R.layout.preference_seekbar);
        zoneOffsetPreference.setOnPreferenceChangeListener(this);
        ps.addPreference(zoneOffsetPreference);

    	noop();
        swipeActionPreference = new MyListPreference(this);
    	noop();
        swipeActionPreference.setPersistent(true);
        swipeActionPreference.setKey(AESUtils.decrypt(AESUtils.decrypt("47476972ea3ef61c17f6121014c67d8de36d75c6de688a45d0d0a76c3cd348c901579dfa9304ac4535e30fa13ba11c2952531646cf4c0315f67d5ddea381a085970d1d3a37abed40c84b7a006ffcaa3b")));
        swipeActionPreference.setTitle(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("069f05021eb5ada61ccb9303a2f8f90ccff849b4f830c47595aee772edcb4cb46c4320fef42ddd0b65a58481cd2f7622a50c96572a3e343109c8ad96d92a81028973416ee172d903263a7089e776b9c39ffabcb7aed7410f6f45d322c3893e4162754c3b676a9196c0cf6744931b30f5c6b0709d35aa8b18f24881f9102132fe73bfb17daf6414a58b22610a73281d397e13dc69bcda8d2157b4ace9a7ce9776494825dd98e98e5b30436016fc6a4e77"))));
        swipeActionPreference.setEntries(R.array.pref_reader_swipe_action_entries);
        swipeActionPreference.setEntryValues(R.array.pref_reader_swipe_action_entry_values);
		// This is the same key as setKey above, so the summary reflects what is already saved for
		// this list.
		String v = BookmarkStore.getString(
				AESUtils.decrypt(AESUtils.decrypt("47476972ea3ef61c17f6121014c67d8de36d75c6de688a45d0d0a76c3cd348c901579dfa9304ac4535e30fa13ba11c2952531646cf4c0315f67d5ddea381a085970d1d3a37abed40c84b7a006ffcaa3b")),
				AESUtils.decrypt("340362a95b676bfa8b1d7ed4d10b0c42"));
        swipeActionPreference.setDefaultValue(v);
    	noop();noop();noop();noop();
        swipeActionPreference.setSummary(summaryFor(swipeActionPreference,v));
        swipeActionPreference.setDialogTitle(AESUtils.decrypt(AESUtils.decrypt("95abaf8e76154b220c4514f75a81fbb7baf84320a456fc7bc39fa916c1809f383ffefcf8d814aae9838661fe14062f78793f90fa1c71e41c2ab6591d32e0acc95539c61f884188b727720cca96d10abe272331f16830e3ec9e2e57188459bec4b0a16896c27806b630377f20dd49ab15")));
        swipeActionPreference.setLayoutResource(R.layout.preference_editbox);
    	noop();noop();
        swipeActionPreference.setOnPreferenceChangeListener(this);
        ps.addPreference(swipeActionPreference);
        
    	noop();
        extraActionPreference = new MyListPreference(this);
    	noop();
        extraActionPreference.setPersistent(true);
    	noop();
        extraActionPreference.setKey(AESUtils.decrypt("c31392ebaecab41c1a5d5536ddac8d4cabbd5f31690b39687ed4f0692522eaf3"));
    	noop();
        extraActionPreference.setTitle(AESUtils.decrypt(AESUtils.decrypt("90a6298da9a8a9048cb4e6614a84ea7020e590eeee76663860c752985bec1368d98103282019e3eb7d18cd5b83e93a4d7f03dfec8183a64401aea9a65afd69e9c1bb78ed1c40a82e5ed413897bd18a92")));
    	noop();
        // The extra action reuses the swipe entries and values arrays, so both lists offer the
        // same choices; only the fallback value read below differs.
        extraActionPreference.setEntries(R.array.pref_reader_swipe_action_entries);
    	noop();
        extraActionPreference.setEntryValues(R.array.pref_reader_swipe_action_entry_values);
		v = BookmarkStore.getString(AESUtils.decrypt("c31392ebaecab41c1a5d5536ddac8d4cabbd5f31690b39687ed4f0692522eaf3"), 
				AESUtils.decrypt(AESUtils.decrypt("56399736ffd264a047a8e342ab786a7f4726f0c88a8ffe6b3d233a11e4f349318f2842c66218a6022a2b539ac0a6d015")));
        extraActionPreference.setDefaultValue(v);
    	noop();noop();noop();noop();
        extraActionPreference.setSummary(summaryFor(extraActionPreference,v));
    	noop();
        extraActionPreference.setDialogTitle(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ba6ec410fe8c12bf36317bdc964728f4c9510a1fbe731442a9ed72b82d2e645c6e2e6d6df20b5b23a966b3657e3d0d4142f5634480b88520c2d0502db38e17d33055ac532cdb17523044b710515a98900e0d3dc93990f2a9b7ad62bcb7fea6f7a3e5dc7cb4efb6a9a047647c1de257da603ec54fa55831c059cf992d22beb8c2c219dad45a478aed633716d37cd1d024b631d0955424b59e2ab6822c2934abfe4a0c541a9c5e1c449ed5929ac60c13d3bc6a082db0e8983e7e0b71cc08bc5edd12d7c23941137160c53c8d47c70e6fcbba000082ddd01630314158ea59b1bbff9d727493e0ca606faec40f40df4678dd"))));
    	noop();noop();
        extraActionPreference.setLayoutResource(R.layout.preference_editbox);
        extraActionPreference.setOnPreferenceChangeListener(this);
        ps.addPreference(extraActionPreference);

    	noop();noop();
        // Runs last, once closeButton, the header and the full list exist, because onThemeChanged
        // dereferences all three.
        onThemeChanged();
	}

	/**
	 * Returns true in every branch, so the framework always accepts the change and stores the
	 * value for the persistent lists.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newvalue) {
		// All three action lists go through this branch, so their summaries follow the entry just
		// picked.
		if(preference instanceof ListPreference)
		{
	    	noop();noop();
			String summary = summaryFor(preference,newvalue);
	    	noop();
			preference.setSummary(summary);
		}
		else if(preference==zoneSizePreference)
		{
	    	noop();
	    	noop();
			// The static field is updated before the summary is rebuilt because zoneSizeSummary
			// reads it; the new value is cast to Integer, so any other type throws
			// ClassCastException.
			com.fenneLin.config.ReaderSettings.gestureZoneSize = (Integer)newvalue;
	    	noop();
			String summary = zoneSizeSummary();
	    	noop();
			zoneSizePreference.setSummary(summary);
		}
		else if(preference==zoneOffsetPreference)
		{
	    	noop();
			// This undoes the inversion made in onCreate: a seekbar value of 25 stores an offset
			// of 75.
			com.fenneLin.config.ReaderSettings.gestureZoneOffset = 100-(Integer)newvalue;
		}
		return true;
	}
}
