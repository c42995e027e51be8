/*
 * Builds and drives the program's settings screen, whose preferences each either mirror a static
 * field in ReaderSettings or AppConfig or persist through the default shared preferences under
 * their own key. onCreate assembles the whole preference tree in code, leaving out the lower
 * sections when a ReaderLayoutToast activity is already on the stack. onStart pushes the current
 * static values back into the non-persistent widgets, and onPreferenceChange writes edits back,
 * validates them and refreshes summaries through formatSummary and buildSummary. The static
 * helpers back up a fixed set of files from the app's data directory into one zip on external
 * storage, and restore either by deleting the stored settings or by unpacking that same zip after
 * checkArchiveEntries has vetted every entry path.
 */
package com.fenneLin.activityComm;

import android.text.InputType;
import com.fenneLin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.AppConfig;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.Logger;
import com.fenneLin.util.ZipUtils;
import com.fenneLin.views.ButtonPreference;
import com.fenneLin.views.MyEditTextPreference;
import com.fenneLin.views.MyListPreference;
import com.fenneLin.views.PwdPreference;
import com.fenneLin.views.SeekbarPreference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Acts as its own change listener for every preference that calls
 * setOnPreferenceChangeListener(this), and as the click listener for the toolbar back button.
 * onPreferenceChange tells the preferences apart by reference or by type.
 */
public class SystemSetting extends BasePreferenceActivity implements
		Preference.OnPreferenceChangeListener, View.OnClickListener {
	/**
	 * The dialog type codes passed to showConfirmDialog. A 1 picks the first message and hands
	 * true to SystemSettingToggleCallback, and any other value hands false.
	 */
	private static int MODE_BACKUP = 1;
	private static int MODE_RESTORE = 2;
	/**
	 * The checkbox preferences are set non-persistent, so their state comes only from
	 * ReaderSettings.adEnabled, which onStart reloads.
	 */
	private CheckBoxPreference adPref;
	/**
	 * The list and edit-text preferences below are also non-persistent. Their shown values are
	 * copied in from static fields and written back in onPreferenceChange, never read from shared
	 * preferences.
	 */
	private MyEditTextPreference pageSizePref;
	private MyListPreference listPref;
	private EditTextPreference countPref;
	private Preference pathPref;
	/**
	 * Along with nightModePref, these are assigned only when readerOpen is false and stay null
	 * otherwise. The reference comparisons in onPreferenceChange then simply never match them.
	 */
	private ListPreference themePref, pageTurnPref, modePref;
	private EditTextPreference numberPref;
	private CheckBoxPreference nightModePref;
	/**
	 * Despite its name, this field holds the shake-strength seek bar, which maps to
	 * AppConfig.channelId and is enabled only while AppConfig.sortMode is nonzero.
	 */
	private SeekbarPreference brightnessPref;
	private Button backButton;
	/**
	 * This is true when ReaderLayoutToast was found on the ActivityStack during onCreate, and it
	 * decides whether the theme, backup and password sections are built.
	 */
	private boolean readerOpen;

	/**
	 * Only a result with request code 100 and RESULT_OK is handled. The chosen path becomes
	 * pathPref's summary and is stored under the same key that pathPref.setKey uses in onCreate.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == RESULT_OK) {
			String path = FilePathSelect.pathOf(data);
			pathPref.setSummary(path);
			BookmarkStore.putString(
					AESUtils.decrypt("df0b0f186d4dda103d4d3f24c69ae634545d0ae48d976f5f6eb368ef33e6c644d60c39cfcde8bda9273c9320af68bec44b9d49a218aa2aef6290f0b8b235d925de41e5d23f40fbe205321ffe59403b5d"),
					path);
		}
	}

	@Override
	public void onClick(View v) {
		// The back button just finishes the screen. Any other view that is a CheckBox only
		// produces a log line, and no setting changes here.
		if (v == backButton) {
			finish();
		} else if (v instanceof CheckBox) {
			Logger.log(AESUtils.decrypt("bda20583f0719d55260c34bb0bd2058a"));
		}
	}

	/**
	 * Builds the whole preference tree in code and not from XML. Persistent preferences take their
	 * defaults from setDefaultValue, while non-persistent ones are seeded from static config
	 * fields. The theme is applied at the end, once backButton and the title views exist.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is added, so this
		// call has to come before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preferencelist);
		ActivityStack.getInstance();
		// A non-null lookup means a reader activity is alive. This flag is read once here, so the
		// layout does not change if that activity goes away while this screen is open.
		readerOpen = ActivityStack.findActivity(ReaderLayoutToast.class) != null ? true
				: false;
		applyFullscreen();
		getListView().setOnHierarchyChangeListener(new HierarchyListener(this));
		backButton = ((Button) this.findViewById(R.id.toolbar_btn));
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.toptitle_tv))
				.setText(AESUtils.decrypt(AESUtils.decrypt("2a7f8ba3bc739177a29c593ae70370bd897ab77b2a2d813cbfaf93a0449b4e93a7956825bdfed69414f9a6abbc482464")));
		// The root screen gets a fixed key so that later steps can find it again through
		// findPreference and append further categories to it.
		PreferenceManager mPreferenceManager = getPreferenceManager();
		PreferenceScreen preferenceScreen = mPreferenceManager
				.createPreferenceScreen(this);
		preferenceScreen.setKey(AESUtils.decrypt("8461ea0b3dcb6bbb39c435a30f529d30"));
		// The root screen itself stores nothing and only groups the preferences added to it.
		preferenceScreen.setPersistent(false);
		PreferenceCategory readcatog = new PreferenceCategory(this);
		readcatog.setTitle(AESUtils.decrypt("86362bf858815b08f407f08610936d94e71ff95be14e7ffb770a515a1533a813"));
		readcatog.setLayoutResource(R.layout.custom_prefcategory_layout);
		preferenceScreen.addPreference(readcatog);
		// A click-only entry with no stored value, whose action lives entirely in
		// ExportClickListener.
		Preference preference = new Preference(this);
		preference.setPersistent(false);
		preference.setTitle(AESUtils.decrypt(AESUtils.decrypt("8903e47854aeb115080283b50633aaad44e8a69bd506aea37275b87a2059476d6d57070f2d6516c07bdd404c63ad35b604b3e7df69c1d9088f0352384ef461cd5adeb874ddbf2e55683cd883d229c69a1d35cd4331d9109f1feabc57dc82dadf58ab681322d21a27e56a4c38b5414c7fa21beaea409af1e59150cf7173abb47efb5d666141e80e2e6a456c68ee6b9af99c17fdee7163e7af39a4a85f879bdfc6b3b132a7bcfa9c8d488e893e5969ed82")));
		preference.setLayoutResource(R.layout.custom_pref_layout);
		preference
				.setSummary(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ebbda8fa3f5e8956ee61a74ddd71c1f17c0467dd25518ff17156f0e62a94d9e10e412324078f73b02d91b72b9eec89a1390d98c8384e21f487a16d4e853d7b7438509b064a6eeb054facca7a348890b2089282849944a43bef3d4b13006f02ce67f07428e4107af3b761ac49fb84b5ee68e0d38e14d356d210a597e8a959eb0005bd3dedc43640a7be5ef10d7d03eda1bc8499a32617a01d76ff80ce2d0fae6cbeb613879f06dd5dd92aeff0e7eb7b59930f01b4b587ff708d866d9c2793affe26b9f850cc08e2280a4735b670ab9d5565d8b406a548f37a5c8439d3d473007af5ea96517a0177cb808228fd4d7b32f3018fafe57e7a2886c82b9d658bab08971312a5329bb4002329d7ca0b69c19c31c09795dc05ad590a81152fbc10886118dd59c80a6fd684980782b8e3b9cad1cc"))));
		preferenceScreen.addPreference(preference);
		preference
				.setOnPreferenceClickListener(new ExportClickListener(this));
		// The ad checkbox is non-persistent. Its checked state is set in onStart from
		// ReaderSettings.adEnabled, and toggling it writes straight back to that field.
		adPref = new CheckBoxPreference(this);
		adPref.setTitle(AESUtils.decrypt("83b10d37933edd0d8f6d3fbf63dee2daf0fb7edb93cfe97d50c1de7af26437b0"));
		adPref.setSummary(AESUtils.decrypt(AESUtils.decrypt("648aff607dcc08973f5719a8616b6c203a9e43d4575e770b74ad9366fe87a3f6fb6046fb7ca94bfbb5770c36f972b2bdcd71c569fe8e5bff4a92bd95e9012864812abc978d874c67e448f3b026fd4728d4e509758c60846fb61d818e7f5e2eefdfd7ae801df468132b44edc8f68b25efc25f03998583e7977b2ce2f996098f915ecca43741777bb0a40112b991bfbd08ea345a2bd6dd9f7ee695b38918313140ee944c38a75863ea6f6f201ff8e81c050f42608e1fdc3101b55df977b5513fdd7040d337390d2c9a3c0fc5ccdd435e1a1b1af7eb48d637aea931764822902da03d0a47644a6102d3e8ed09c7eea103f6")));
		adPref.setPersistent(false);
		adPref.setLayoutResource(R.layout.custom_pref_layout);
		adPref.setWidgetLayoutResource(R.layout.custom_check_widget);
		adPref.setOnPreferenceChangeListener(this);
		preferenceScreen.addPreference(adPref);
		// A persistent checkbox defaulting to true. The framework reads and writes its value under
		// its key, so this class never touches it again after adding it.
		CheckBoxPreference autoPreference = new CheckBoxPreference(this);
		autoPreference.setTitle(AESUtils.decrypt("1916b446a6d400e58d2388d0c7335e9e90d1766b107ac7c56a7c8da9e3fa5dbc077323dd7c48126c51fb42b5b5ca32a04061b246866199e95e1ea3a849308199d21e1a77f109a9d461d6954b13bbe13c"));
		autoPreference.setSummary(AESUtils.decrypt("511ee6dc3665aa6409a151bdc7c6552aaab7d0c23a95e6bc78f58f502a1210c6984db7e78669d8329a7ac1187b8452eb538aa66bd7f6e23b723ff17ba84357578200d3015de7144aad6ccc0ae93afa0598b0b6b1431866b3c72448f94047c4c3b4e7a6d5d803b9ffe911abdb56dd3236c394de1ba28d9ff9c99026e066608985865b51e2cf104de891e9a4499a11bcd184f489b70e5cb536a07123e35e42a7d3f5acbad9723375c99312eb63c6fc3ce140dc8291b54138adbe36f13dd4c536dd3aa7c64e41aa62a7e46000906993241fc309affe2621ca96dab37d5f883e5af8d692aa2558f0c957532661cb5f66019772cc90f9b9bb01b3c12bf918804894bb77655885a761de39946b5ad5af7bcdbb"));
		autoPreference.setKey(AESUtils.decrypt("d10be49b9ad1c1bd22ad067c8c7d8243"));
		autoPreference.setPersistent(true);
		autoPreference.setDefaultValue(true);
		autoPreference
				.setLayoutResource(R.layout.custom_pref_layout);
		autoPreference.setWidgetLayoutResource(R.layout.custom_check_widget);
		preferenceScreen.addPreference(autoPreference);
		// It is also persistent with a true default and is not wired to onPreferenceChange.
		CheckBoxPreference updatePreference = new CheckBoxPreference(this);
		updatePreference
				.setTitle(AESUtils.decrypt(AESUtils.decrypt("9569a579697f2e75ec33a04b01ff7ab6eecd8d66ada137196d210d9e2f5a84b64e55a3d067c32c50d344428cf50075436e94ab460fb4c725d07142d1ca55652d2780d7aac8f14a0b87708e908f3c69aa8958924d74026042e93a48658dd058a7b6e7378e9e6d6b871674ef95b90ed54f")));
		updatePreference
				.setSummary(AESUtils.decrypt("2c177ff650568a04ca059f7fd2cbc4fb7e700c9cf85584b8a9738b2d250d38e625cf0b7c53cdd9b58b8ee9853f18f549a30e83391c89f0cd562e0c36484707f09dfc7d1a4f643aeafb14d7d53bca9ec009700cbb5407c7d013d77b69d8fe576b630565e7893ef29c5bd965094890ad5666458fe87c9df72e10070af692392cb34c08653d856eed563c7b28f5d559ca4d0434f09319fa603a82c29d8a1b84ffb791669aab4b07ecd49a2796a15a2589c6de1abd811cfaa05857cd19c4dc5b06597c1011e81c726570a9ce256c0de49598"));
		updatePreference
				.setKey(AESUtils.decrypt(AESUtils.decrypt("7ab13882de92713d00c407101ccc0a5c3d63072aef2d41786892ebfb0aa0ed34b9827558e18c0cc1e59d8fbcb9d01ead136762aff0b8ff88d0035c54f29003fa2ce704570d381394588bc54b2832a67e65bc7a1bf6f1beded52ca6e363be8a5cc1a56879b21be29d89e2227c8dc0f4b2")));
		updatePreference.setPersistent(true);
		updatePreference.setDefaultValue(true);
		updatePreference
				.setLayoutResource(R.layout.custom_pref_layout);
		updatePreference
				.setWidgetLayoutResource(R.layout.custom_check_widget);
		preferenceScreen.addPreference(updatePreference);
		// An edit box for ReaderSettings.pageSize. onPreferenceChange accepts only whole numbers
		// from 100 to 3000, and onStart overwrites its text on every start.
		pageSizePref = new MyEditTextPreference(this);
		pageSizePref.setPersistent(false);
		pageSizePref
				.setPositiveButtonText(R.string.confirm);
		pageSizePref
				.setDialogTitle(AESUtils.decrypt(AESUtils.decrypt("7aaf0903e967345dd7c3313d027a108a2f9312ab309b61d7a8dc9c9d433741beecae9c5f376fd0f819a3e6deebb43ee5743bd7c59f35abbb5744aff804c80327edbb33ec17b443f8c0a8ade5ff0e83dd6b112a86a7faaf98cce74891d4cdde43be707fefc28e1437ea8067b9f673272d369cfe30a4c12ab67d0e135a0fb6abb1d8f83848ccfac4b1092f2c30612cd6c38aff9a26eae5a1384f79ff451d2088a91c6836077a26fc6fec8442fc481d9a9f")));
		int p = ReaderSettings.pageSize;
		String pageSizeValue = String.valueOf(p);
		pageSizePref.setDefaultValue(pageSizeValue);
		// formatSummary parses the string as an int, so a pageSize of 800 shows "800", while 0
		// would show the special zero text instead.
		pageSizePref.setSummary(formatSummary(pageSizePref, pageSizeValue));
		pageSizePref
				.setTitle(AESUtils.decrypt("c932ccd5085eda86fb0a0a81de31ebcc5d1a81382e7f756646512f3f44577cd539670a5dbea755ad01a95709a7f878b429aa9621da5f481284fbee754e3376f3a05ee846839eb179df290ca0962ff636"));
		pageSizePref.setLayoutResource(R.layout.custom_pref_layout);
		// The keyboard permits a decimal point, but the value is parsed with Integer.valueOf.
		// Input such as "12.5" lands in the catch in onPreferenceChange and leaves the static
		// field unchanged.
		pageSizePref.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Selecting everything on focus makes a new number replace the old one instead of being
		// appended to it.
		pageSizePref.getEditText().setSelectAllOnFocus(true);
		pageSizePref.setOnPreferenceChangeListener(this);
		preferenceScreen.addPreference(pageSizePref);
		// A list preference over ReaderSettings.pageCount. It is non-persistent, so the value
		// comes from the static field through setDefaultValue here and setValue in onStart.
		listPref = new MyListPreference(this);
		listPref.setPersistent(false);
		listPref
				.setNegativeButtonText(R.string.cancel);
		listPref.setTitle(AESUtils.decrypt(AESUtils.decrypt(
				"a794b47c755c66929b3913a284ecf4b29782ef293613de45cc43584ecc1178073f0cb6f65d78a6fbd1281e94d1b1969c97bf6735f9b59d8c688de59db19e1e2686227a6f500285b44e5a176ec8059ea9cbb9c9f6b47e0b8786dbdc29b19e1420339b83b2dfefa2460560d71bdc0fc13e02daf56ab98bf29ead38ad528cfa05a5439ceb1f24d9f80d17aa824af6b8cbce1abd2e33c0e7b8ce4b04366a76bed1e19c846b250dfef53ca30bca4265f49938")));
		// The entries and entry values must be parallel arrays, and the values must be the numbers
		// 1 to N. formatSummary shows entries[value - 1], so a value of 3 displays the third
		// entry.
		listPref.setEntries(R.array.srd_volumeaction_list_preference);
		listPref.setEntryValues(R.array.srd_volumeaction_list_preference_values);
		int defaultListPref = ReaderSettings.pageCount;
		listPref.setDefaultValue(String.valueOf(defaultListPref));
		listPref.setSummary(formatSummary(listPref, String.valueOf(defaultListPref)));
		listPref
				.setDialogTitle(AESUtils.decrypt("14f32a648e3a4c083d9f622959910979ed125d6325a5886c7dd16fe446eba907"));
		listPref.setLayoutResource(R.layout.custom_pref_layout);
		listPref.setOnPreferenceChangeListener(this);
		preferenceScreen.addPreference(listPref);
		// An edit box for ReaderSettings.numberValue, with the same numeric input setup as
		// pageSizePref but no range limit.
		numberPref = new MyEditTextPreference(this);
		numberPref.setPersistent(false);
		numberPref
				.setPositiveButtonText(R.string.confirm);
		numberPref
				.setDialogTitle(AESUtils.decrypt("94a17765fbddb09c286bca3ff810f7a07cc2fd2e3133d954e3c76a810f5253dd"));
		// The int local is reused for each static value in turn, and only its current value
		// matters at each setDefaultValue call.
		defaultListPref = ReaderSettings.numberValue;
		numberPref.setDefaultValue(String.valueOf(defaultListPref));
		numberPref
				.setSummary(formatSummary(numberPref, String.valueOf(defaultListPref)));
		numberPref.setTitle(AESUtils.decrypt("14ac8b648c502b286616857788f104aae9f43e7a3d1e431fa9043187a553cf9b"));
		numberPref.setLayoutResource(R.layout.custom_pref_layout);
		numberPref.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		numberPref.getEditText().setSelectAllOnFocus(true);
		numberPref.setOnPreferenceChangeListener(this);
		preferenceScreen.addPreference(numberPref);
		// An edit box for ReaderSettings.countValue. A value that does not parse is swallowed in
		// onPreferenceChange without changing the field.
		countPref = new MyEditTextPreference(this);
		countPref.setPersistent(false);
		countPref
				.setPositiveButtonText(R.string.confirm);
		countPref.setDialogTitle(AESUtils.decrypt(AESUtils.decrypt("1225b5ad627f6ae5266f1670fb740480ec0b2901431e2992dc40d35beea49f4bcef8881e8ed5c04bd80a4783c9f78661ed5e99eb7795600abd73dd88f11c4c6608a3e5a857af2b22f1789780fcc3aa21")));
		defaultListPref = ReaderSettings.countValue;
		countPref.setDefaultValue(String.valueOf(defaultListPref));
		countPref.setSummary(formatSummary(countPref, String.valueOf(defaultListPref)));
		countPref
				.setTitle(AESUtils.decrypt("898e80a026dba9a88dc3e2c9936bc02c958584e0bc000eb754d2de6420fb9ddc"));
		countPref.setLayoutResource(R.layout.custom_pref_layout);
		countPref.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		countPref.getEditText().setSelectAllOnFocus(true);
		countPref.setOnPreferenceChangeListener(this);
		preferenceScreen.addPreference(countPref);
		// The shelf's shake (ShakeListener): what a shake does, and how light a shake may be.
		modePref = new MyListPreference(this);
		// Unlike the other lists, this one sets no summary and sets its value directly from
		// AppConfig.sortMode.
		modePref.setPersistent(false);
		modePref.setNegativeButtonText(R.string.cancel);
		modePref.setTitle(com.fenneLin.R.string.shake_mode);
		modePref.setDialogTitle(com.fenneLin.R.string.shake_mode);
		modePref.setEntries(com.fenneLin.R.array.shake_mode);
		modePref.setEntryValues(com.fenneLin.R.array.shake_mode_values);
		modePref.setValue(String.valueOf(AppConfig.sortMode));
		modePref.setLayoutResource(R.layout.custom_pref_layout);
		modePref.setOnPreferenceChangeListener(this);
		preferenceScreen.addPreference(modePref);
		// The seek bar's default is the current AppConfig.channelId. Changes come back to
		// onPreferenceChange as an Integer, which is cast without a check.
		brightnessPref = new SeekbarPreference(this);
		brightnessPref.setPersistent(false);
		brightnessPref.setDefaultValue(AppConfig.channelId);
		brightnessPref.setTitle(com.fenneLin.R.string.shake_strength);
		brightnessPref.setDialogTitle(com.fenneLin.R.string.shake_strength);
		brightnessPref.setLayoutResource(R.layout.custom_pref_layout);
		brightnessPref.setDialogLayoutResource(com.fenneLin.R.layout.preference_seekbar);
		// A sortMode of 0 disables the strength setting. onPreferenceChange repeats this test
		// whenever the mode changes, so the two always agree.
		brightnessPref.setEnabled(AppConfig.sortMode != 0);
		brightnessPref.setOnPreferenceChangeListener(this);
		preferenceScreen.addPreference(brightnessPref);
		// The screen must be attached before findPreference can locate it by key in the steps
		// below.
		setPreferenceScreen(preferenceScreen);
		// The tree is looked up again by the key set earlier, and this returns the same root
		// object that was just attached.
		PreferenceScreen commonScreen = (PreferenceScreen) getPreferenceManager()
				.findPreference(AESUtils.decrypt("8461ea0b3dcb6bbb39c435a30f529d30"));
		PreferenceCategory grouppreference = new PreferenceCategory(this);
		grouppreference.setTitle(AESUtils.decrypt("8e664538e64e1c88d1cf78b036a992dae0e423290f0197eeaba66efe72e575f7"));
		grouppreference
				.setLayoutResource(R.layout.custom_prefcategory_layout);
		commonScreen.addPreference(grouppreference);
		// A persistent checkbox defaulting to true, read by other code through its key.
		CheckBoxPreference checkBoxPreference = new CheckBoxPreference(this);
		checkBoxPreference.setTitle(AESUtils.decrypt("737dc15d9706942f529ceb101c156a5f6edb7f0b1d296ed8a9233fcfddeba7767602fa2704e58f8fbaa7cc0d454c532925f6ae475a68a1cca1b26612db6db91a39b288089debfb05af7daa031e9b3742"));
		checkBoxPreference
				.setSummary(AESUtils.decrypt(AESUtils.decrypt("ea34ab03295648b08199b709e97795b489fc674a52eec1f0ebc416785342179a012c47462916069976b9080b19e861d97d4aba9f1d5a7ed4792aa1065d7d9e4de029d90d735a296fa71d0ad0611d4272152197dc3ceb090e31739871eec13242737fcf3f76f824797955fb98e9059d335a1880fb68aff430964d19c09c456cc4e1f35538307483c6245860b872b8959da17750144ca0f1f37595129c4048bfea1b3460ad50468b5f0e7b6bd18b69dd7b64f1b5ee7c39e136c67e0ba3cfad5f177fbcfc3c359c5c56bb3bb3027d68fdadb8ef957e9b50d9128be2525216fbd336d47e91fc17555513b46d7224e4601700")));
		checkBoxPreference.setKey(AESUtils.decrypt("028c0247c3351dee9a51ad55792e6b0bb6fadcdbb1390957f9039466095ab9cb"));
		checkBoxPreference.setDefaultValue(true);
		checkBoxPreference.setPersistent(true);
		checkBoxPreference
				.setLayoutResource(R.layout.custom_pref_layout);
		checkBoxPreference
				.setWidgetLayoutResource(R.layout.custom_check_widget);
		commonScreen.addPreference(checkBoxPreference);
		// The same local is reused for each new checkbox. Each one is a fresh object, so earlier
		// ones already added to the screen are unaffected.
		checkBoxPreference = new CheckBoxPreference(this);
		checkBoxPreference.setTitle(AESUtils.decrypt("b1f1c2911017324969509b6fa143967b1753962909724ac88186e8361f645eb9"));
		checkBoxPreference
				.setSummary(AESUtils.decrypt("4e1be5c8da903acd7c792cb0f4c44c2eab2d4f56be715bb186d9ae6be65b32e0b7c11be4b3261bc92ff146043550e23e746fd75898068817eee997b5ab480d27"));
		checkBoxPreference.setKey(AESUtils.decrypt(AESUtils.decrypt(
				"aae97649b34902ffd43af52705820630adf99dbe84793af1b937298859ca962778653331207325a6ffc94476f2059d419f1ec4bc737c895625e02932e10a0ead85d42af9e5d3e67285cb2bb74bb23ca4")));
		checkBoxPreference.setDefaultValue(false);
		checkBoxPreference.setPersistent(true);
		checkBoxPreference
				.setLayoutResource(R.layout.custom_pref_layout);
		checkBoxPreference
				.setWidgetLayoutResource(R.layout.custom_check_widget);
		commonScreen.addPreference(checkBoxPreference);
		checkBoxPreference = new CheckBoxPreference(this);
		checkBoxPreference.setTitle(AESUtils.decrypt(AESUtils.decrypt(
				"3b7dcec7f881a75c5a1a5bd7d8480926fb704c72406e71482a971bf35fdb1a832ecc8713e47d25dcde61bafdca262853")));
		checkBoxPreference
				.setSummary(AESUtils.decrypt("4952ee974f0edc66239ecdcbd1d3dbc1c1312075b8ab8d8e4426ea2fc85c1147b9a5020e6735ee0bfb6aafd67c5b24b7"));
		checkBoxPreference.setKey(AESUtils.decrypt(AESUtils.decrypt("879abe0d9d222660064e70e6b038093e5d07729e01066a2cc1455f1cfbb58eb825cd9effc9d9aca69bfd367b8e9ea20591ba0657e1772ee0a5a896505250cfc186a372a60cb165ea80a30bf83073ef7b5f8cb1d053c0be277e42f14356536885f56ed9ce8a4e5b68e7abd47485e246c0")));
		checkBoxPreference.setDefaultValue(true);
		checkBoxPreference.setPersistent(true);
		checkBoxPreference
				.setLayoutResource(R.layout.custom_pref_layout);
		checkBoxPreference
				.setWidgetLayoutResource(R.layout.custom_check_widget);
		commonScreen.addPreference(checkBoxPreference);
		// A persistent preference whose key matches the one onActivityResult writes to. Clicking
		// it goes through PathClickListener, and its summary shows the current path.
		pathPref = new Preference(this);
		pathPref.setKey(AESUtils.decrypt("df0b0f186d4dda103d4d3f24c69ae634545d0ae48d976f5f6eb368ef33e6c644d60c39cfcde8bda9273c9320af68bec44b9d49a218aa2aef6290f0b8b235d925de41e5d23f40fbe205321ffe59403b5d"));
		pathPref.setPersistent(true);
		pathPref
				.setTitle(AESUtils.decrypt(AESUtils.decrypt("78dd3489f1bf08173cb7a3f8e572463c3950829a9c03dc488a43ac183ba803287a1c3bf633f84d265d5fddf25d67a510eb2e6955d77118c6894186ad252ce0d3cae90d05e756a8e40190a74b570d701e")));
		pathPref.setLayoutResource(R.layout.custom_pref_layout);
		pathPref.setOnPreferenceChangeListener(this);
		// The displayed path is read under a second key with a null fallback, so a first run can
		// be told apart from a stored value.
		String path = BookmarkStore
				.getString(AESUtils.decrypt("22b78051c0afd78fd745a0dad78c1e752af8574c903ce3835ab5a8275f0e5ae3"), null);
		// On a first run the path defaults to the storage root plus a fixed suffix and is saved at
		// once. Later opens then read the stored string and skip this branch.
		if (path == null) {
			path = AppEnvironment.getInstance().storagePath
					+ AESUtils.decrypt(AESUtils.decrypt("f78a5d87f64196cbef383493e92a2a4335d3a2e2c6bdb67685dc8870733f470bdd33eb2a3df67a7fe441d5f0a3da1e6b"));
			BookmarkStore.putString(AESUtils.decrypt("22b78051c0afd78fd745a0dad78c1e752af8574c903ce3835ab5a8275f0e5ae3"), path);
		}
		pathPref.setDefaultValue(path);
		pathPref.setSummary(path);
		commonScreen.addPreference(pathPref);
		pathPref.setOnPreferenceClickListener(new PathClickListener(this));
		// This whole block is skipped while a reader activity is open, so themePref, nightModePref
		// and pageTurnPref stay null in that case.
		if (!readerOpen) {
			commonScreen = (PreferenceScreen) getPreferenceManager()
					.findPreference(AESUtils.decrypt("8461ea0b3dcb6bbb39c435a30f529d30"));
			grouppreference = new PreferenceCategory(this);
			grouppreference.setTitle(AESUtils.decrypt(AESUtils
					.decrypt(AESUtils
							.decrypt("8541ee3e200eb6644059800443d960ddf3ba062e562df700b9f0682ed7978d75099e990e9df6df561ff239a2ef807252708d89eb52efe08e3d6779be3ba983a63aeafe9f6d439140ba2b5ccbc7975a8ed30cb525ddadbf2b3cb67aecfb6e1b8a1f51df00272f14ee0edf081009bb93a7c39d541ca4a7e01bc2747f51b04deb4bee525d01a624d0aad28b875ee878ec80c9686a7e8f4ce6a810f1ec2a5ae9fcd2bb81d5378ae4f4f76ac219591abf8dd5"))));
			grouppreference
					.setLayoutResource(R.layout.custom_prefcategory_layout);
			commonScreen.addPreference(grouppreference);
			// A list for AppConfig.pageStyle whose summary shows the matching entry. Its values
			// follow the same 1-based rule formatSummary applies to every ListPreference.
			themePref = new MyListPreference(this);
			themePref.setPersistent(false);
			themePref
					.setNegativeButtonText(R.string.cancel);
			themePref.setTitle(AESUtils.decrypt("dbdead0e014135cfd0bf7dac7f12f6d21928e219afdc6ee642e1c95f612c29f921378459bedd46a012418ce7efb222469c0d4dbb55093624bd7ccf2768af2e47d1990ae753dced9904087d9692b99a45"));
			themePref.setEntries(R.array.sfm_backfunc_list_preference);
			themePref.setEntryValues(R.array.sfm_backfunc_list_preference_values);
			themePref
					.setDialogTitle(AESUtils.decrypt("bcc55a77bb1631b81b7e181d52db6abb2636677f6bb4a6b869c680efd9f1680a"));
			themePref.setLayoutResource(R.layout.custom_pref_layout);
			themePref.setOnPreferenceChangeListener(this);
			themePref.setValue(String.valueOf(AppConfig.pageStyle));
			themePref.setSummary(formatSummary(themePref, String.valueOf(AppConfig.pageStyle)));
			commonScreen.addPreference(themePref);
			// A non-persistent checkbox bound to AppConfig.firstRun. buildSummary reads the static
			// field and not the checkbox, so it does not matter that the summary is set before
			// setChecked.
			nightModePref = new CheckBoxPreference(this);
			nightModePref.setTitle(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
					"a387d850b901947ace5cde9131b98ae6c518b5694ae548d537f803fd87e968d31b8340ff00ba20c77f57fbfb138bb4e3be8255c09531cd266c450c90a494a16d89b5021c302c819afbb07b1583a8af4ffb706d760f6b8302a438ca3a031a0c7a5c77ad83d095b40aff711dc4e589b2ae0dc2af0dc261a202737a160056f34c3cc1a0b39c158787925ce464dc307a7d5f4e23a09ea2752afb21bccdd3394d829336085db2e1fa3b19d8b2983f298420b8"))));
			nightModePref.setSummary(buildSummary(nightModePref));
			nightModePref.setPersistent(false);
			nightModePref.setChecked(AppConfig.firstRun);
			nightModePref
					.setLayoutResource(R.layout.custom_pref_layout);
			nightModePref
					.setWidgetLayoutResource(R.layout.custom_check_widget);
			nightModePref.setOnPreferenceChangeListener(this);
			commonScreen.addPreference(nightModePref);
			// The root is looked up again, and the next category is appended after the ones
			// already added.
			commonScreen = (PreferenceScreen) getPreferenceManager()
					.findPreference(AESUtils.decrypt("8461ea0b3dcb6bbb39c435a30f529d30"));
			PreferenceCategory category = new PreferenceCategory(this);
			category.setTitle(AESUtils
					.decrypt(AESUtils.decrypt(AESUtils.decrypt("bdedfff26ece9a4a8d237f87a361eb74d058b32f31e8eb2fa4fc5b2fd3d56b5cf0fd7199b65e4473e8a5591bb6f487521e5beda127970a19aded1b1ec8541bb3b478a1ba83ebfec56e27cfca51eb44fed7c63e6331c9723a44b352a3f916543d3fc8420b43e6f92109695a01c2352deb"))));
			category.setLayoutResource(R.layout.custom_prefcategory_layout);
			commonScreen.addPreference(category);
			// Persistent and defaulting to true. It gets no summary and no change listener.
			checkBoxPreference = new CheckBoxPreference(this);
			checkBoxPreference.setTitle(AESUtils.decrypt("d7995642dcaf5db3b330efdc19504cce"));
			checkBoxPreference.setKey(AESUtils.decrypt("62102ae58968de6918cfb5546d5bcd185d843dce97db24b4324ca36c66c49abc"));
			checkBoxPreference.setDefaultValue(true);
			checkBoxPreference.setPersistent(true);
			checkBoxPreference
					.setLayoutResource(R.layout.custom_pref_layout);
			checkBoxPreference
					.setWidgetLayoutResource(R.layout.custom_check_widget);
			commonScreen.addPreference(checkBoxPreference);
			checkBoxPreference = new CheckBoxPreference(this);
			checkBoxPreference.setTitle(AESUtils.decrypt(AESUtils.decrypt("6cbaa15fd12a2658179ee7aec7e95ebb658199965ae5d2ca140112d1acd738bbe766374796cf4e16bdc37abecd5de11324021c779d4c1b3bf9e370ad2172a89ffb1edd496d7a66922ee90e683a673ce33f3e1212ce2f5ef8b41bdf9ab3e1c618488f5201897012d9f5278b5565c50d9d26058d73d76916d4324d108ae184a99eeb16f5bb8bfc179c20b8a351d076f9d051a61f8370153bc91d4b9bd548ff48061825602096db8fff79805a264fa9e703")));
			checkBoxPreference.setSummary(AESUtils.decrypt("103a46538b0ddd93998ae8d80f69a2f48ed26a43c3005a9c37e0cb75230b2a9f4b9ed6fea548383aa03deeab793fabefd96839f8d85d384e89cfd20e8180fae5f07ce82fb149cbf45fce7bb749f5021b5f348f9ca57dd14ed3d46e710c861d96e8f21f253ed94372e0065d9a6f1b5a7259c7e184a4020f95d5e638c331cefab79a2e29ab8c8aa54b01b48367b36b27f5458ae575eb805f894b83b5bd27ae18137310eab7a2d226a81fb63610d0f672d4"));
			checkBoxPreference.setKey(AESUtils.decrypt(AESUtils.decrypt("2030934d3e8c27f4ecca125b37fb640831e3d95750069cd058d3faf50963790e754094824afa773c5e22759590f93f214099672ba74032d65a997c3d82073434a9bf39029450f08f543c1adf2de44528d0f04c649e8d495b34b9c4537091d2acf3226da050315d646a0912911ff7b6ae2a284a95fe624da0b57a77541ac3ec0bead5bb3def3654e015723bf7202ccf0b5cfef9a2bf3d0ac750b37945adf2ab32f821b1320fcae6673c6e055065535c27")));
			checkBoxPreference.setDefaultValue(true);
			checkBoxPreference.setPersistent(true);
			checkBoxPreference
					.setLayoutResource(R.layout.custom_pref_layout);
			checkBoxPreference
					.setWidgetLayoutResource(R.layout.custom_check_widget);
			commonScreen.addPreference(checkBoxPreference);
			// A dialog preference whose buttons report their view id as the new value.
			// onPreferenceChange dispatches on that id to backup or to one of the two confirm
			// dialogs.
			ButtonPreference buttonPreference = new ButtonPreference(this);
			buttonPreference.setPersistent(false);
			// Only the positive button is shown, since the actions come from the buttons inside
			// the dialog layout.
			buttonPreference.setNegativeButtonText(null);
			buttonPreference.setPositiveButtonText(R.string.back);
			buttonPreference.setTitle(AESUtils.decrypt("e37402173cd7f35002ef9a3f4136e556"));
			buttonPreference.setSummary(AESUtils.decrypt("c0276cd230a7df19e6b96f0ba45643b96fdf6166671f9e71150f6c69a78702e94a1775681ada36367cf02e1220d55d35a992bd2369382cd51168ae417306fbd19d63236068df89252cd37526e10704770eb2d29cac62b23f2adbb6452806d5c4"));
			buttonPreference.setDialogTitle(AESUtils.decrypt("0aeb84cfef4e0af6c1cfb94cfc7123b798271ac7ed70beba1735dd3975eddc88"));
			buttonPreference
					.setLayoutResource(R.layout.custom_pref_layout);
			buttonPreference.setDialogLayoutResource(R.layout.buttonpreference);
			buttonPreference.setOnPreferenceChangeListener(this);
			commonScreen.addPreference(buttonPreference);
			// A list for AppConfig.readMode. Its summary is a fixed string and is not refreshed on
			// change, unlike themePref.
			pageTurnPref = new MyListPreference(this);
			pageTurnPref.setPersistent(false);
			pageTurnPref.setNegativeButtonText(R.string.cancel);
			pageTurnPref.setTitle(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5a2317ea83c5c52c3d67aaa12499067b36d7e1527efa79479ffeb3d6333ba266cda8be151b3714d3d4b072847e1f24f7cd6130086d5131ca95b453d2c0d4e6ce1f4e623f833512408c900a60354c350988a083845c1c09c59c8f6a11091c8f9cebc05c874d45fa6bb4782aa77792aa2daa86e2ea8fd1d44232e8fcb0c3a7c8627424d1b32906a58799b6c9b2882214b9110edd98840214d77568b07a29ca2a3f5ef7a730aa979098e5dc6d2388e94d4f"))));
			pageTurnPref.setEntries(R.array.sys_backup_list_preference);
			pageTurnPref.setEntryValues(R.array.sys_backup_list_preference_values);
			pageTurnPref
					.setDialogTitle(AESUtils.decrypt("33d72b619348aa97ed1fa5511378f1a05cf122978c61a31ea22ebe5c114a10da"));
			pageTurnPref.setLayoutResource(R.layout.custom_pref_layout);
			pageTurnPref.setOnPreferenceChangeListener(this);
			pageTurnPref.setValue(String.valueOf(AppConfig.readMode));
			pageTurnPref.setSummary(AESUtils.decrypt("f37f2c4e5548f14d6b071042afed1887add9f8a7d653f42e0879922632f76f3db9437f5d6f03c0e2b0da27bf7a1947939830f048f258a36952a336ce107973940d8da7dbe03a707430ee3666b0bffe180cfc29549c5b4f4232d1189a679530b3be61841a0260dac4a72291e5af862dbc9850dc060f4656f77c16707ffcc309ae"));
			commonScreen.addPreference(pageTurnPref);
			// A password dialog persisted under its key, and onPreferenceChange reads that same
			// key. The new value it delivers is a String array holding the entered current
			// password and the new one.
			PwdPreference pwdPreference = new PwdPreference(this);
			pwdPreference.setKey(AESUtils.decrypt(AESUtils.decrypt("40ef46be206cc293416c377b9612ba1da43481f5c80615ff44185fc6f3864c72e531a5015c34103eb4f48b5a2329744cc20c1500b5cd2938dc480c0b5fc9ebf60b898c078eda887cf658dd5e063c4efb9476df85f5338f8bd598729f93fbd45698a0cf82b545000f5746995ff73f60442652c5591603214a8a3416d375b59a87f82cbb980d7fc139641125078f4a649368fc85957067945e9bc01e6e221ecce95c2a6157b478efa0aafa0b696e3fb2a2")));
			pwdPreference.setPersistent(true);
			pwdPreference.setNegativeButtonText(R.string.back);
			pwdPreference.setPositiveButtonText(R.string.confirm);
			pwdPreference.setTitle(AESUtils.decrypt("987586ae6a01111a6811923c6c39fb9ed8adedee74041617ed30feb8ff566913"));
			pwdPreference
					.setSummary(AESUtils.decrypt(AESUtils
							.decrypt("726606346cc78158d01992b87c68e4181736748da7540acd2722bc0d14f0417939ac0d560337d0d77c623ad09bff075de505c796ac838e36aa13ee6df9d215b7f392be2d831f2749c90151d31a8aeb76a3a79c221f3730861a695e296335f4c9c1ff99f56b5f7c77de696abd719106dbd816f1f1a71be5622b85bfe8269f5420d9b8c79c438c46308994949410fd663562f936aede1e3ae4edf11e69576f83b02b0be599d5ab5fd50d4c8341a217eff89232d5aed2d632d1f85e7447405e9a9caec97d651c2bc173db0ef0e1d8fac56aa873ff134c12fe8f953b9d7864f39ae2a8eca82fc52143a97c941316955e1bc7ee6c5922941d8efcba0d2b6e75675f27f2b44ea5198edc8c8ae4a68ae1277b024f54bcb9feca442168e22ceaa656d8deddc4328241872727bbcbc8f5bfb18513")));
			pwdPreference
					.setDialogTitle(AESUtils
							.decrypt(AESUtils.decrypt("ebf634560238329b12f0c601abf58ba335985471d879679d2f1fe5a96f46474b387e87b1de4725989f2f8258632b04e35237cb675f440376c4689661b3fb4b4471bce4ea9c01e24aa762fafd6c9c0aeb8c14035b82f26c56dcadd9819b5f3fc5279d69373f364525424a06b2d2bc6e51d32e6710ca37876221627793f1d5556a7f785fb1b190682ad573717fd8c38bf98376313b60f7c74fac85cc3630b227c5950ba75cd06397871cf9599e505daff9")));
			pwdPreference.setLayoutResource(R.layout.custom_pref_layout);
			pwdPreference.setDialogLayoutResource(R.layout.pwdpreference);
			pwdPreference.setOnPreferenceChangeListener(this);
			commonScreen.addPreference(pwdPreference);
			// Non-persistent and click-only, and ResetClickListener receives this activity to act
			// on.
			Preference repreference = new Preference(this);
			repreference.setPersistent(false);
			repreference.setTitle(AESUtils.decrypt("ed8a746b9bd8fe9172360ea739dbcb47"));
			repreference
					.setLayoutResource(R.layout.custom_pref_layout);
			commonScreen.addPreference(repreference);
			repreference.setOnPreferenceClickListener(new ResetClickListener(
					this));
		}
		// This call has to follow the setup of backButton and the title views, which it styles and
		// which would otherwise be null.
		onThemeChanged();
	}

	/**
	 * Returning true lets the framework keep the new value, and false discards it. Everything
	 * falls through to true except an out-of-range page size. Each branch writes the matching
	 * static field before updating the summary.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (preference == listPref) {
			// Integer.valueOf here is not wrapped in a try. A non-numeric entry value would
			// therefore throw, which the 1-to-N values from the arrays avoid.
			ReaderSettings.pageCount = Integer.valueOf(newValue.toString());
			preference.setSummary(formatSummary(preference, newValue));
		} else if (preference == brightnessPref) {
			// The seek bar delivers an Integer, and it is stored unchanged.
			AppConfig.channelId = (Integer) newValue;
		} else if (preference == themePref) {
			AppConfig.pageStyle = Integer.valueOf(newValue.toString());
			preference.setSummary(formatSummary(preference, newValue));
		} else if (preference == pageTurnPref) {
			AppConfig.readMode = Integer.valueOf(newValue.toString());
		} else if (preference == modePref) {
			AppConfig.sortMode = Integer.valueOf(newValue.toString());
			// Re-enables or disables the strength seek bar to match the new mode, for example
			// disabling it when mode "0" is chosen.
			brightnessPref.setEnabled(AppConfig.sortMode != 0);
		} else if (preference == numberPref) {
			// If parsing fails, the catch returns true without touching the field or the summary.
			// Because the preference is non-persistent, onStart restores the shown text from the
			// static value next time.
			try {
				ReaderSettings.numberValue = Integer.valueOf(newValue.toString());
				preference.setSummary(formatSummary(preference, newValue));
			} catch (Exception e2) {
				return true;
			}
		} else if (preference == countPref) {
			try {
				ReaderSettings.countValue = Integer.valueOf(newValue.toString());
				preference.setSummary(formatSummary(preference, newValue));
			} catch (Exception e2) {
				return true;
			}
		} else if (preference == pageSizePref) {
			try {
				int size;
				// Both ends are inclusive: 100 and 3000 are accepted, while 99 or 3001 return
				// false and leave the preference unchanged.
				if ((size = Integer.valueOf(newValue.toString())) >= 100
						&& size <= 3000) {
					ReaderSettings.pageSize = size;
					preference.setSummary(formatSummary(preference, newValue));
				} else {
					// out-of-range values are rejected
					return false;
				}
			} catch (Exception e2) {
				// Non-numeric input ends up here and returns true, unlike out-of-range numbers, so
				// the field keeps its old value.
				return true;
			}
		} else if (preference == adPref) {
			// The new value of a checkbox preference arrives as a Boolean.
			ReaderSettings.adEnabled = (Boolean) newValue;
		} else if (preference == nightModePref) {
			// The summary is rebuilt after the field is written, because buildSummary reads
			// AppConfig.firstRun and not the checkbox.
			AppConfig.firstRun = ((Boolean) newValue);
			nightModePref.setSummary(buildSummary(nightModePref));
		} else if (preference instanceof ButtonPreference) {
			// The new value is the id of the button pressed inside the dialog layout.
			int id = (Integer) newValue;
			if (id == R.id.btn_sysbackup) {
				// A chapter of 0 makes backupData record the current time instead.
				backupData(this, 0);
			} else if (id == R.id.btn_systodefault) {
				// btn_systodefault shows the dialog with the first type code, and any other id
				// shows it with the second.
				showConfirmDialog(MODE_BACKUP);
			} else
				showConfirmDialog(MODE_RESTORE);
		} else if (preference instanceof PwdPreference) {
			// When no password has been stored, the fallback string passed here is what the hash
			// of the entered password must match.
			String pwd = BookmarkStore.getString(
					AESUtils.decrypt(AESUtils.decrypt("40ef46be206cc293416c377b9612ba1da43481f5c80615ff44185fc6f3864c72e531a5015c34103eb4f48b5a2329744cc20c1500b5cd2938dc480c0b5fc9ebf60b898c078eda887cf658dd5e063c4efb9476df85f5338f8bd598729f93fbd45698a0cf82b545000f5746995ff73f60442652c5591603214a8a3416d375b59a87f82cbb980d7fc139641125078f4a649368fc85957067945e9bc01e6e221ecce95c2a6157b478efa0aafa0b696e3fb2a2")),
					AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
			String[] arr = (String[]) newValue;
			// Only hashes are compared and stored, so the typed text itself is never written.
			String enterPwd = AppHelper.hash(arr[0]);
			// compareTo returning 0 means the two hashes are equal strings. Any mismatch goes to
			// the error toast at the end of this branch.
			if (enterPwd.compareTo(pwd) == 0) {
				// An empty new password clears protection. The key is removed only if it exists,
				// and the toast is shown only in that case.
				if (arr[1].length() <= 0) {
					if (BookmarkStore
							.contains(AESUtils.decrypt(AESUtils.decrypt("40ef46be206cc293416c377b9612ba1da43481f5c80615ff44185fc6f3864c72e531a5015c34103eb4f48b5a2329744cc20c1500b5cd2938dc480c0b5fc9ebf60b898c078eda887cf658dd5e063c4efb9476df85f5338f8bd598729f93fbd45698a0cf82b545000f5746995ff73f60442652c5591603214a8a3416d375b59a87f82cbb980d7fc139641125078f4a649368fc85957067945e9bc01e6e221ecce95c2a6157b478efa0aafa0b696e3fb2a2")))) {
						BookmarkStore
								.remove(AESUtils.decrypt(AESUtils.decrypt("40ef46be206cc293416c377b9612ba1da43481f5c80615ff44185fc6f3864c72e531a5015c34103eb4f48b5a2329744cc20c1500b5cd2938dc480c0b5fc9ebf60b898c078eda887cf658dd5e063c4efb9476df85f5338f8bd598729f93fbd45698a0cf82b545000f5746995ff73f60442652c5591603214a8a3416d375b59a87f82cbb980d7fc139641125078f4a649368fc85957067945e9bc01e6e221ecce95c2a6157b478efa0aafa0b696e3fb2a2")));
						Toast.makeText(
								this,
								AESUtils.decrypt(AESUtils
										.decrypt("e824d9a4dc72bf0c0339f3d0a174d1c158fdf31699c34308dcc5ac08736b87e543a09be393df65a8ead5c1b229d7ef8ea099ab95e2924fa0f41b12d9b71b85b51e92105f19785c162b95e3b45c5715a1379c0d3e6747f3aa7df57d4e044921be0124153985a5ca5717f98c43f1c73219ab74abdf9f83b6fc33e5ef0fc721b0a5710419ec016d3f52970712acc44eff6222eed29f6d163d9321271763b624e243d15a54a53c7c1ea8b06e352e0e10e3dc")),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					// A non-empty new password is hashed the same way before being saved through
					// the preference, so later checks compare like with like.
					String newPwd = AppHelper.hash(arr[1]);
					((PwdPreference) preference).savePassword(newPwd);
					Toast.makeText(
							this,
							AESUtils
									.decrypt(AESUtils.decrypt("493a0bf2c96f3bb150f5f961925f710b8ea9398c6dd8ee8f9f4a9f46fba15a73dd6316feaf81f8da684336a6c31683bba8806b83619bea9bb2d0f80f5047b96038f0c23b2887c4b2a93d3ac5eb3224f443521c049f62f3e033dda5f7236bfae7a1bcdbef15179f3247be02373c5bbd80f4f1e18015ce150083fcb50a2ce9a1d85ecb39192d9ea5ca6bfd67191295c637257642a4a33e61c6c33a0fcaaaa457c391248fea0cc406fd1430e4a55421ad15")),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				// A wrong current password changes nothing, and the method still returns true.
				Toast.makeText(
						this,
						AESUtils
								.decrypt(AESUtils.decrypt("dd53f35d082d8a300b891fdb02e1a3c9c4ce7e711e0806f97e431c99e5ba4da7a5c8d63063731fc51ca8b30687ecfeb5803d0e0539ccfe46e9ca646c789ff7ee53c5e6d9aad9209cfb2b77fca8e71688f9ee6963f53573ce3294bdf10cce3b5c653deb0b5651954a9078b5cf8c02fad1")),
						Toast.LENGTH_SHORT).show();
			}
		}
		return true;
	}

	/**
	 * Repaints the window, title bar, back button and list from the current ThemeManager state.
	 * The integer arguments pick drawables and colors out of that manager.
	 */
	@Override
	public final void onThemeChanged() {
		// The decor view gets the screen background, so it shows behind the transparent list.
		getWindow().getDecorView().setBackgroundDrawable(
				ThemeManager.getInstance().getDrawable(1, new boolean[0]));
		View titlebar = findViewById(R.id.title_text_container);
		titlebar.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0, new boolean[0]));
		TextView titletv = ((TextView) titlebar.findViewById(R.id.toptitle_tv));
		titletv.setTextColor(ThemeManager.getInstance().colors[0]);
		// The back button's background, text color and label are set together so that all three
		// follow the same theme.
		backButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(
				9, new boolean[] { false }));
		backButton.setTextColor(ThemeManager.getInstance().colors[1]);
		backButton.setText(AESUtils.decrypt("ae8bc2fc93dbd2253547074a21119b92"));
		ListView listView = getListView();
		// The list's selector and dividers are themed as well, so pressed rows and separators
		// match the rest of the screen.
		listView.setSelector(ThemeManager.getInstance().getDrawable(32,
				new boolean[] { false }));
		listView.setDivider(ThemeManager.getInstance()
				.getDrawable(17));
	}

	/**
	 * Runs on every return to the screen, because the non-persistent preferences only mirror
	 * static fields that other screens may have changed. Each value is written to the widget and
	 * to its summary with the same string.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Only preferences built in every case are touched here, because the ones built inside the
		// readerOpen branch may be null.
		adPref.setChecked(ReaderSettings.adEnabled);
		String value = String.valueOf(ReaderSettings.pageSize);
		pageSizePref.setText(value);
		pageSizePref.setSummary(formatSummary(pageSizePref, value));
		value = String.valueOf(ReaderSettings.pageCount);
		listPref.setValue(value);
		listPref.setSummary(formatSummary(listPref, value));
		value = String.valueOf(ReaderSettings.numberValue);
		numberPref.setText(value);
		numberPref.setSummary(formatSummary(numberPref, value));
		value = String.valueOf(ReaderSettings.countValue);
		countPref.setText(value);
		countPref.setSummary(formatSummary(countPref, value));
	}

	/**
	 * Makes the display text for a numeric preference, using newValue when given and otherwise the
	 * preference's current value. A ListPreference shows its entry at index value minus one, and
	 * an EditTextPreference shows the number or a special text for 0. Any other type keeps the
	 * default string. A non-numeric value throws NumberFormatException.
	 */
	private static String formatSummary(Preference preference, Object newValue) {
		// This is the result for any preference that is neither a list nor an edit-text
		// preference.
		String summary = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
		int value;
		// The list branch is tested first. Non-numeric values or values outside 1 to N throw from
		// parseInt or from the array index.
		if (preference instanceof ListPreference) {
			String valueStr;
			if (newValue != null) {
				valueStr = newValue.toString();
			} else {
				valueStr = ((ListPreference) preference).getValue();
			}
			value = Integer.parseInt(valueStr);
			// list values are 1-based
			summary = ((ListPreference) preference).getEntries()[value - 1]
					.toString();
		} else if (preference instanceof EditTextPreference) {
			String valueStr;
			if (newValue != null) {
				valueStr = newValue.toString();
			} else {
				valueStr = ((EditTextPreference) preference).getText();
			}
			// A value of 0 gets its own fixed text. For example, "0" shows that text while "25"
			// shows "25".
			value = Integer.parseInt(valueStr);
			if (value == 0) {
				summary = AESUtils.decrypt("5d8ec28a910c23a48bb17c7d6d0c05f3");
			} else
				summary = String.valueOf(value);
		}
		return summary;
	}

	/**
	 * Only nightModePref has a real summary, which is chosen from AppConfig.firstRun. Any other
	 * preference gets the same default string formatSummary starts from.
	 */
	private String buildSummary(Preference preference) {
		String summary;
		if (preference == nightModePref) {
			if (AppConfig.firstRun) {
				// When the flag is on, AppConfig.sessionKey is put in front of the fixed text.
				summary = AppConfig.sessionKey + AESUtils.decrypt("a1d88f120b0bdfd4bbfca9c08bc282ea2f3dec52d9ab661cb985cea9731caffdee13bcd0d06a168c2d3846d85e3f34c897d8587198bd6fd3149558eec11daa01f15539673f490e4b92c9d69a5b52ea47fe11391b4839b5a4174c9bab0e4d29bf");
			} else
				summary = AESUtils
						.decrypt("954f0a44b2143439ff7694ab554aecc75c90c0491c4bb485b131878c6c15404a464caf2ec23d508a3e8baf3dcf430442");
		} else
			summary = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
		return summary;
	}

	/**
	 * Shows a two-button confirmation with the message for the given type.
	 * SystemSettingToggleCallback gets the activity and a boolean that is true only for
	 * MODE_BACKUP and acts on the user's choice.
	 */
	private void showConfirmDialog(int type) {
		String content;
		if (MODE_BACKUP == type) {
			content = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c4a9bf0b26b463e8afe1b0673f3363512b1e5a9a4d14c374f8e94a6f71b461406b957b982279bc536fbf3c49745c0509b50e71abbb0d8a0cf009bb6e05cc1bd3e74c731bd6caebb6a339e314c1e00006dae7c5060e1130c8600baced3ef068a179dd8e091130827fc5a7f6de81a263c00943a81ee4d0ec5d92fa300f76051e25fbbc5be80dab2e2b6afb7ceca41c1449058e46083ee3aad350831dcb9435b1711170bb5238064b2cd138793563d452d036ee4836d2f9658fb5631f1c38ddce39831971f85d46db77aad13446fd5f1e80624ef709ec59b21af672ccdbbd1d98e1852d14aaba05896f664a9ad3aad16aa831fb03f361555482bf540146f56f5b1306bca5b397fe5bd60d077f60953075ee11f164d6bff78c8be7937ed6775e3a073c7e26ad42845d76edb0204a2eb001d987367ed6a9992a9e55503fd4787c1b8f8e806aea22e85d27b31b319d52483a7ad06821f1ce36ffd8a42532cf193d20d7af367eea2c5ef5c3f224d2fef6d7208718b45b017b637a62f89391d25d2ad5c7be89fe459938ce8cd5de28ec2efab2ed67b3849ca61a4958d01372d88be1eb3de72c86d3c43b0942452624cc26749449")));
		} else
			content = AESUtils
					.decrypt("a7b1346f3761838390c7b6bf45631765f714a12f02f02949027cc5a3de3d9972ee83185def6b947d0102d7a4beeb293f3ab0cc3f0b56d237c717fef549885b7da7ccf872efd79a3330e8c458af021c39fa09e62275e45e49e7ae48018a928770");
		// The button labels are a fixed first string and the cancel text. The final null argument
		// is passed straight to DialogFactory.
		CustomDialog dialog = DialogFactory.showTextDialog(
				this,
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c959c922c695742e1c17ae9df4444d6f982c1e1329abfaef90fb0b3f500dcedaeb10c46170a470a0ee8ebbf80a8db16b501c488830135873f2b957d398ac9c192876cd4acfca046b1f020f07c203ab7e71ded9cf2f9687f4e164cf90d714102917575ceba9124ae9c04980e639c427c5"))),
				content,
				new String[] {
						AESUtils
								.decrypt(AESUtils.decrypt("a1b3747739dfc9e9f14c6e1f132b4e5722bbc5ad586cdfa60f5581d6b01f6cd1e5c04ec80b135daa961de49cfbe7e29d")),
						getString(R.string.cancel) }, new SystemSettingToggleCallback(
						this, MODE_BACKUP == type), null);
		// The dialog can also be dismissed by back or by tapping outside it, and neither triggers
		// the callback's button handling.
		dialog.enableCancel();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Zips a fixed set of files from the app's data directory into one archive on external
	 * storage. restoreData reads the same path back. It first records a timestamp, using the
	 * caller's chapter when positive and otherwise the current time. It is static and takes a
	 * Context, so it can run outside this screen.
	 */
	public static void backupData(final Context context, long chapter) {
		// Without available storage, nothing is recorded or written, and only the error toast is
		// shown.
		if (AppEnvironment.getInstance().storageAvailable) {
			// Zero or negative means no value was given, so for example backupData(this, 0) stores
			// System.currentTimeMillis().
			if(chapter<=0)
				chapter = System.currentTimeMillis();
			// The timestamp is put and flushed before the file list is built, so writing it comes
			// before the archive is made.
			BookmarkStore
					.putLong(AESUtils.decrypt(AESUtils.decrypt("b3094cb9ff181ea654941995eeffa9cd79551de0c80366b410d7978f4b2c89a3694afdf01e4d15c6cf93bad6d51ca160d1496aa88a497f24c6464665e915684f40d21aee005a2f6107d7fe78086bbc11")), chapter);
			BookmarkStore.flush();
			// This external path is built from the same suffix as in restoreData, so a restore
			// looks exactly where backup writes.
			String os = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ AESUtils.decrypt("cf39a49e98bf0b35b3a0b929f115087f19537bfb9b098d37f8d2fcf4c94ba219");
			// This is the parent of the files directory, meaning the app's data root, and every
			// path below is this root plus a fixed suffix.
			String path = context.getFilesDir().getParent();
			// The 6 is only an initial capacity, and the list grows as more files are added.
			List<File> files = new ArrayList<File>(6);
			// This entry is added without an existence check, and so is its contents.
			File f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt("a0e6b94e48c65eea240517a593887c7f18919bbb2da53a8653313c820de3c72b7dc83c678e4e9dc35509c042080887fa")));
			files.add(f);
			// listFiles returns null when the path is not a readable directory, which the null
			// check covers. Only children accepted by BackupFileFilter are added.
			File[] cacheFiles = f.listFiles(new BackupFileFilter());
			if (cacheFiles != null)
				for (File cf : cacheFiles) {
					files.add(cf);
				}
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt("48c76aba53185cf332a177822d5460c1ae035487f577e8e99640418213e08e0ccfa02942b39c52b79616326b9adf1c7bba9a9bd5fd4f56b5161552b9c362967b2cf2579d3e450e34a04af31baee79803")));
			// Each remaining candidate is added only if it exists, so a partial install still
			// produces an archive.
			if (f.exists()
					)
				files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("90effc67b68c04614918937a30545f9d60b6735d69552e95b78b6984aeb1d5b7798c7add446325306615ad6909bdb199f1b5e4dda0f72dcd7d0ba9b47814f3e5531f3eda53541e558108313a08ccd9e1b56bbb21e3fe7619b88c377aa98a23976afbe9bff12e16b6bce94873da263a1152e963e5d4093a7a46893c8baab83865c87270959c58e584c4cac80c1f646890d001e91ccbe76ef42fa0a8e6e16b5a0ea91f815602ab947fcf1a00809a74c786")))
					);
			if (f.exists()
					)
				files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt("40df5481d02f5c4919b1f1e3de1ca7e2d2120b794de428e61aa973d70d2441c3d31c64095a98bd3d12b2e73fdad068b8fe3c8e69b87c00d36aa71faf04694df9a55f373c4a021a5bc086f6987b888a88")));
			if (f.exists()
					)
				files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt("daa782b057ec3347ec82b5057c14cf3343b9798354d007c3cdf68f566bdfead9d173a87930373e6e1def3c50acc7db570395749fcdeec57077dcd43818571b637303a8abc6e7b39a1dec96df2e1507ab")));
			if (f.exists()
					)
				files.add(f);
			f = new File(path + AESUtils.decrypt("e18260aa25ca6625f3b2c71bccebc4a502acf4a59587ef1e5ed3a1dc4ef79d64"));
			if (f.exists())
				files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ace24d8db32be2b99bae3d13d2fdee848f7e28ae163f61de3c45c279800736f9ed014bae42a311b960938def6528e1ccd803b49153f645445f6c3bfe3662bf9e8391544e601cb3703480e82eb87771d9b961d82c272915bf69cce14bf26d8509c6bbd10e3b66eff96383927c29e9a3bcd1d25755f9b0e7dd3277016961962a8ee8a890703e0ce71fd3f92b4e27b204d7b6646ee099ea439cdfbc8762556d2e7f290d0d4c21c600206bdc909823c5b302"))));
			if (f.exists()
					)
				files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt("01ff8c8294dfeda7ace247c0809d2c34507d649e60d1a99030b3924aa8a69d99"));
			if (f.exists()
					)
				files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt("7c93c3d0f5a55872ba0addd6fd012cf3bcd55d6316dc9b49acc6d66ab22bb586bb972cf880f49f225c5e105d2af63a9ea98a058752b8d66b3d08cb1f09952d7ca6cc05fdba1e0866212b73418a0af162")));
			if (f.exists()
					)
				files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2ceaa71eef1b249a0d1090ed33254205b579240dabfbd3ccd2b936c6a8a8757aad9fda1fd9669299a0ee70675e5be4eda4d29843bc9d131cf16da3f0d49941964216358a98e273e69a3b1824bd2925b70c96428e3d023028cf98cc913e994de948d51d5b96149658c748a49a57dcfdc7"))));
			// This file, unlike its neighbors, is added with no exists check.
			files.add(f);
			f = new File(
					path
							+ AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c080f8e2ae8d06ff5e993c0307a2390cc9eea15c8e77b20500dee00ae85a50fc3b4acf18b9c2ba2fdf23aa8954ebdfee7f8561c542eeea512aa86abbd855d358902e87c303d371dc54c4f02246e8fd76f98af828730461b470e834c6cd91484cf37572104ef2a2c1907c516b918ad4667f3d6d305d743c9531f517cfc081ed7c2885bb225faf1df9c18ab246db4719bc70199e63efda731aa16c3f7042ea9ca6e6c6500ce5c2a5bba10fdb70f19efd85cd3cbfa9a8b0d70219b8081e61d1019aa4638230eb94b4341c005ad0e62d57f9cb41597625d878725636dc6e92e71e6fdd9ca367e6c0bf2982ed2fb32bfef44bddde667264f7e7cd5f0cf8f69b180d368e43685ae30ba70accd7815ec2013efc02eb0a068be185abc2aa160e5e9a77f6592b3a1969ceb36c1fe48de9e325e072"))));
			if (f.exists()
					)
				files.add(f);
			try {
				// Any exception from zipping, including one from a listed file that is missing,
				// ends up in the catch below as a failure toast instead of crashing.
				ZipUtils.zipFileList(files, os);
				Toast.makeText(
						context,
						AESUtils
								.decrypt("0aeb84cfef4e0af6c1cfb94cfc7123b7581eaf79d36f5748ae891c63319a1ce6"),
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(
						context,
						AESUtils.decrypt(AESUtils
								.decrypt("2c3fd728fad8377895e45c81e66f463a8432e38509b59f4db95a67b886ab4d41fd8ba867aa60b64fd3832c1b7292b753f8012debeade3f140fb9f776e4ed7ca89a8871021738abbb704d037825288ed9")),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// This toast is the only result when storage is unavailable.
			Toast.makeText(
					context,
					AESUtils
							.decrypt("099f5b1f0475d473a48112dff261a489b1a563ba7cfd985d13f7410d31472986c82c3888af6f165184f41d664fbbd3d2"),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds the confirmation dialog for a reset and routes the user's choice through
	 * RestoreListener, which holds the activity. It is package-private and static, so listeners in
	 * this package can call it with the activity.
	 */
	static void showResetDialog(SystemSetting setting) {
		RestoreListener listener = new RestoreListener(setting);
		String title = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7d88bb3bbaaf586947f6d81c14280510daf6721d9e27b11a6cf5015a611cbbfbe4fabe4152cedb8abc1f360d088ba796ef3608a7536dd7c553162b9bf11cde1bebc6f19294587fdc683ccbe8528dab0cb56e55260938cc51a9426ed087e363d6534c615227761d504ce91022cc78bfff")));
		String content = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5bf4dd4abe63f303165c8b3eacdb7a75c6d1256c55fce6933d2c203e41857fd4e0a14094151938b033d70607c730745d49c7237b1ec2f0f6264848269d766d244a9bd6a4ed142cafb0b7cfb4d8385886f5558ef4cf745415370f54087e245c6fd1c181bb790efe40106cb1c4d46e81fee23251b6efc1176abbc7cb80c37d8e7337523ea6651c579911bd1b72c2acda1716d851dbf625fd8b5b38949b34b7e2677269d7cb7dd5b13daaab7a744d22538d79b28f5130b6136cc2533d73f8fb048f0885d3e321f3e717d2043be944d04729d50472c200fc0cdc322c6615a76c5d12922817cf3bd9520fa6b5ec8d8e66d55545e63a67662b1460969a438b46414f2c7d5e15298ee9a6a982c994b703a826d24266bdc131895a59d308f18cdfc9d08d1fa5a82dc8b3571a75d0971d45a84131c0246d484e37bb3dfd8c9cb9e21705260aeb340fb4f6100f274a715616d515575d1f2d5ddb8fc28db7adb1e6dbb99cbfcf971f19ebe8973e5760850b4130ee446be87707dd89809be306aa782e8ef905b4fe9937d15d19293392453ca626d74944f518c7912cfcf8da1b20882e035c989cf07461f8ad958efc83e40891de9817")));
		String[] buttons = new String[] { setting.getString(R.string.confirm),
				setting.getString(R.string.cancel) };
		// The final null argument is passed straight to DialogFactory, as in showConfirmDialog.
		CustomDialog dialog = DialogFactory.showTextDialog(setting, title,
				content, buttons, listener, null);
		dialog.enableCancel();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Throws IOException, naming the entry, if any entry in the archive would resolve outside
	 * baseDir. It reads every entry before anything is extracted. For example, with a base of
	 * /base, an entry "../x" resolves to /x and fails, while "a/b" resolves to /base/a/b and
	 * passes.
	 */
	private static void checkArchiveEntries(File archive, File baseDir)
			throws IOException {
		// The canonical form resolves ".." segments and symbolic links, so the comparison works on
		// real locations and not on raw strings.
		String base = baseDir.getCanonicalPath();
		ZipFile zip = new ZipFile(archive);
		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Each entry name is resolved against baseDir exactly as extraction into that
				// directory would be, then made canonical.
				String target = new File(baseDir, entry.getName())
						.getCanonicalPath();
				// A bare prefix test would let /base2 pass for /base, so the separator is added.
				// An entry resolving to /base itself is allowed separately.
				if (!target.equals(base)
						&& !target.startsWith(base + File.separator)) {
					throw new IOException(entry.getName());
				}
			}
		} finally {
			// The zip is closed in finally, so the file handle is released whether the scan passes
			// or throws.
			zip.close();
		}
	}

	// Either deletes the stored settings or unpacks the external archive into
	// the data directory, then closes this screen and restarts the main tab.
	static void restoreData(SystemSetting setting, boolean clear) {
		// The clear branch always succeeds. Only a failed check or a failed unzip sets this flag
		// to false.
		boolean success = true;
		if (clear) {
			// Deletes the stored-settings file and one other fixed file from the app's private
			// files, then reloads BookmarkStore so its in-memory state matches the now-missing
			// files.
			MyApplication.getInstance().deleteFile(BookmarkStore.fileName);
			MyApplication.getInstance().deleteFile(
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("47faf861592fb7fcecf1d8530a3b4b29a5d50c4625271f734f519fb72a720d4374b1a767febd08a38fb45ae97bdb195b0dbcbc70a9c3f47841783068000dad91bc89cc72245dfdb560470913871b8e2dadaa08b4dd8f4994c9f0d00ec923ab2ee891a17a609bf5b5f71515f5e65617a9"))));
			BookmarkStore.reload();
		} else {
			// The same external path that backupData writes to.
			File file = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ AESUtils.decrypt("cf39a49e98bf0b35b3a0b929f115087f19537bfb9b098d37f8d2fcf4c94ba219"));
			// A missing archive shows a toast and returns early, without finishing the screen or
			// restarting.
			if (!file.exists()) {
				AppHelper.showToast(setting,
						AESUtils.decrypt("bb187b9b7152ff80c352cca4d0e82668f0e5de8b2f462abf3794a25a965dfd9c4b53db2b241c2cbd56d22f20a8a721a15970a7a7ea6f63f254f601a78cb22269b3f2e7649c149a302021ead5d644645ea1442bedabfb8665e9c6cefe09aee0475fdfcb7af731418fbb8090db41e3a2ff"),
						1);
				return;
			}
			// The parent of the files directory is the same data root that backupData collected
			// from, so entries extract back to where they came from.
			File parentFile = setting.getFilesDir().getParentFile();
			try {
				// The check must run before unzip. If it throws, unzip is skipped and nothing from
				// the archive is written.
				checkArchiveEntries(file, parentFile);
				ZipUtils.unzip(file, parentFile);
			} catch (Exception e) {
				e.printStackTrace();
				success = false;
			}
		}
		// On success the screen closes and the main tab restarts, so the rest of the program
		// reloads the restored or cleared data.
		if (success) {
			setting.finish();
			BottomTab.getInstance().restart();
		} else {
			// On failure a toast is shown and the screen stays open, though an unzip that threw
			// partway may already have written some files.
			Toast.makeText(
					setting,
					AESUtils.decrypt("085c266d8ab167f2e915890806a972fffd470da3be0ca20e1bec679799350edc"),
					Toast.LENGTH_SHORT).show();
		}
	}
}
