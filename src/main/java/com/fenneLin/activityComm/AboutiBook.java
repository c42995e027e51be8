/*
 * Builds an about screen as a preference list created in code, under a custom title bar with a
 * close button, then styles it from ThemeManager. onCreate sets the layout, wires the close button
 * and a hierarchy listener on the list, and fills a PreferenceScreen with header rows and entries.
 * Entry text comes from AESUtils.decrypt or from resource strings joined with app-wide fields. It
 * then installs that screen and calls onThemeChanged last, because onThemeChanged reads
 * closeButton and the layout's views and only works once onCreate has assigned them. onClick
 * closes the activity when that button is tapped.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.common.BaseRequestor;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class AboutiBook extends BasePreferenceActivity implements View.OnClickListener  {

	public AboutiBook(){
		super();
	}
    /**关闭按钮*/
    private Button closeButton;
    
    /**
     * Re-applies drawables and colours from the ThemeManager singleton to the window, title frame,
     * close button and list, and each call overwrites whatever styling was set before.
     * Precondition: setContentView and the closeButton assignment in onCreate must already have
     * run. Otherwise findViewById returns null or closeButton is null, and a NullPointerException
     * follows.
     */
    @Override
	public final void onThemeChanged() {
		this.getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
		
		// The title text view is looked up inside this frame rather than in the whole window, so
		// the layout must keep title_view nested within title_fram.
		View titleframe = findViewById(R.id.title_fram);
		titleframe.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
		((TextView)titleframe.findViewById(R.id.title_view)).setTextColor(ThemeManager.getInstance().colors[0]);
		closeButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
		closeButton.setTextColor(ThemeManager.getInstance().colors[1]);
		// The button label is assigned here rather than in onCreate, so it is set again on every
		// theme application.
		closeButton.setText(AESUtils.decrypt("ae8bc2fc93dbd2253547074a21119b92"));
		// The selector sets the highlight drawn on a pressed preference row, and the divider is
		// drawn between rows.
		ListView listview = getListView();
		listview.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		listview.setDivider(ThemeManager.getInstance().getDrawable(17));
	}
	@Override
	public void onClick(View v) {
		// Compares by reference. This activity registers itself only on closeButton, so any other
		// view passed in is ignored.
		if(v==closeButton)
			this.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this call comes before
		// both super.onCreate and setContentView; moving it after setContentView makes
		// requestWindowFeature throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		applyFullscreen();
		// The listener is installed before any rows exist, so it is notified of each row view the
		// list adds or removes once the preference screen is bound below.
		getListView().setOnHierarchyChangeListener(new AboutItemStyler(this));
		// closeButton must be assigned here, before onThemeChanged runs at the end of this method,
		// since that method dereferences it.
		closeButton = (Button)findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);
		((TextView)findViewById(R.id.title_view)).setText(R.string.about);
        // Calling setPersistent(false) on the screen and on every plain entry keeps them from
        // writing to SharedPreferences; only the two checkboxes below store values.
        PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(this);
        preferenceScreen.setKey(AESUtils.decrypt(AESUtils.decrypt("a061adfb11b3e354dbf780724220954af110e079b52f12d9797b9c97f07e738ec694e37437bddcac4def8dc9b287d899")));
        preferenceScreen.setPersistent(false);
        {
        	// Category rows and entries are all added directly to the screen, not to the category.
        	// Categories therefore act only as header rows, and entries are flat siblings shown in
        	// insertion order.
        	PreferenceCategory category = new PreferenceCategory(this);
        	category.setTitle(AESUtils.decrypt(AESUtils.decrypt("c671c6df8461c73d9721785f53adfdb140ee9d8f7573d5e5bd50b4ed7c486609fabedbb8287be46eb4ae6113bdf88916")));
        	category.setLayoutResource(R.layout.preference_category);
        	preferenceScreen.addPreference(category);
        	{
	        	Preference preference = new Preference(this);
	        	preference.setPersistent(false);
	        	// The title joins a resource string with the MyApplication.apiBaseUrl field, read
	        	// once here. If that field were null, the title would end in the text "null",
	        	// because Java string concatenation renders null that way.
	        	preference.setTitle(getResources().getString(R.string.homepage)+MyApplication.apiBaseUrl);
	        	preference.setLayoutResource(R.layout.preference_simple);
	        	preference.setSummary(MyApplication.downloadUrl);
	        	preferenceScreen.addPreference(preference);
        	}
        	{
	        	Preference preference = new Preference(this);
	        	preference.setPersistent(false);
	        	preference.setTitle(AESUtils.decrypt("aa88966cc2e76fcf01fc5fc086860611d214c86d9d5aa0c0447dd3e8e3fb4716"));
	        	preference.setLayoutResource(R.layout.preference_simple);
	        	// Clicks on this row are handed to a separate listener object that holds this
	        	// activity; the click behaviour itself is not defined in this class.
	        	AboutPreferenceClickListener l = new AboutPreferenceClickListener(this);
	        	preference.setOnPreferenceClickListener(l);
	        	preferenceScreen.addPreference(preference);
        	}
        	{
        		// Unlike the plain entries, this checkbox is persistent: its checked state is
        		// stored in the PreferenceManager's SharedPreferences under the key set below.
        		// When nothing is stored yet, it reads as checked because of
        		// setDefaultValue(true). The key, default and persistence are all configured
        		// before addPreference, the point where the stored or default value is first
        		// loaded.
        		CheckBoxPreference preference = new CheckBoxPreference(this);
        		preference.setTitle(AESUtils.decrypt(AESUtils.decrypt("5e42b05bde8075f344d4c81781e8df8da13de585a2434845776887b34e06a00826a8588f840973ee974a8598c2132f8d16f7a153d84af9c2d4dbfa5e6bc3d1ce617c0e475cdb31a9ef762a347ec2339f")));
        		preference.setSummary(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("310adf29c6b5dd78f807917f5f46fa8ee8cf2b09913d6a49104171f4357d8ecf04bf7caf4a552b23c199cf07e8a5fdf7e764e6bfe8781a2cb34d5839af9f935de35b35099b2ec653240e2fe3da04c61aa1c8c77e8203ab5bc0b2f7374d362d761f225f8cca8f61089cb8d49d317a128af8e4f2408b6d3d5d7bc1551164000856f28cc60ea1cd09b1940a40790587d599f11d9b01582447f16d5f717584089f71301ae2f3fc150b27d2b6d2e5cac8771ecf72b0a281ac41d2febfb4c82a2d06c22f394cda92b9c4254ee35235df1a3ee0bc6d6c4fb13b4f733c90fdf14ca4265655efbb587d6af4233e50644afdf69e87"))));
        		preference.setKey(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("14b66dff4b692b815cd911750440f32f1fab6e0449a79d943aabfa646f69b2be1b20852bf4368cd9bfb042b9566e128b9634efc81e785aceb101a265e7902d27d629759d8ebada129cb24cdf46a6e0a462063de4b630ff3d67e3fe59c337422d2859206efbbac1baba99150fcde1e05cb34788e7b302b8bc4eda437ddb466c1c09b8c35fbb5d920df5fe118c365228d228156128ac8d1bf367d5ae2841a36fe25d8ab106b378baaf511ec20c74a05282"))));
        		preference.setDefaultValue(true);
        		preference.setPersistent(true);
        		preference.setLayoutResource(R.layout.preference_simple);
	        	preference.setWidgetLayoutResource(R.layout.preference_widget_checkbox);
	        	preferenceScreen.addPreference(preference);
        	}
        	{
	        	Preference preference = new Preference(this);
	        	preference.setPersistent(false);
	        	preference.setTitle(AESUtils.decrypt(AESUtils.decrypt("22a058c2677d67199453983ae746fddc4c60bf3fcd4a9ce2ceafe1c37b00f82c6969776489a4ea86e6d4920ed75be4e4533f47b0babd30a4c4cc26025eac449c5a121d6bb3bd5483fbf74fd673b3b7285bd44a80a7c16a524adaa887e0feabb552da7a029098baad0580fef686d44264")));
	        	// The summary joins R.string.feedback with BaseRequestor.defaultHost, read only
	        	// when the screen is built. A later change to that field is not shown until
	        	// onCreate runs again.
	        	preference.setSummary(		
	        			getResources().getString(R.string.feedback)+BaseRequestor.defaultHost
	        			);
	        	preference.setLayoutResource(R.layout.preference_simple);
	        	preference.setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
	        	preferenceScreen.addPreference(preference);
        	}
        	{
    		// A second persistent checkbox, set up the same way as the first but with its own key.
    		// If the two keys were ever equal, both boxes would read and write one shared stored
    		// value.
    		CheckBoxPreference preference = new CheckBoxPreference(this);
    		preference.setTitle(AESUtils.decrypt(AESUtils.decrypt("0741c792bb106b6537d083b7b61a04241a5b41d6808dbda51b6f9ff1d0f0ed748f5aee98ffc027975190f7dee665e8534e903fcc46e1000e50724608baa680b788accc421d1d377ea1ec656ba13a606e")));
    		preference.setSummary(AESUtils.decrypt(AESUtils.decrypt("d2f01d50518d09957741a42bfeca2cbe9d94bcb20e44ffbd313078c7684f566343418f69585f0a34aa56924262486c03494acdf8df447e81b043b2e6d4e758ff27887618f5f71a9b5835f4987d2fcb53de62212ebce1827f939091a5d7050c8a90b954663806919c84683e55c70dba8399bc17b0538a0215c2630a03a688266aea2ce011ee6c67e412b6b514ba48b8c0242f87074ec4d2ad5a5b44f1bd2db07b2a597c24d3170c4c34a0048e2288411078209f569d75973d5ce498b8f9e5aa58eee74a844c76b72aaf87f0c5abfcb50a6722233edcdde75e88fa276f874d5b34ba994db99d0d74d083322e3b3a2935164f9ea0ac6fc491979cfee5353437a29a21c1e6ff0464726c62afcbd966b2084681f0a702c31e2ea60d12777dd62d31fe06adfa2fa28c5a58d83d98f82c9d9124fa77051878b4b8a4fd2b9b778a374a5e1ed8651310ada969aa6da6bb7a7d785ba45898c177c774f8032883deb01e445130d0ff04f508c36a4b17389a6cbbe2b3633ee29ade071811cef6030357f0a3a29478c4487ab26a58408bc929a3e974568300ff9a0c8d9fa335070aa6fb0d3852fb7af090fe802549cfccc655fc4fc0753b31e3f7e1838b72399f3262cd336425807111fab37276e1376a068b8eb2b1f09dff794816798beb662eed5052107efe3164651ab16cb8c690a41050db650eff741da337e4a7e28e8d94e6e50ab40d0efa99ac45761d43dbb573791f694039b6dcad1dfb78de574a1fd5c105e169807cd8b0c0dc218ae54c72b7a6b75505a112")));
    		preference.setKey(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4731d3496c5839a44ebcb61faa07e40ed5b58267ea31b26edcf6becf43741ab8a14f6a48542038aef68a84a6eefd46588e003e3d1ffb10a7642da4e31d312d92357179bcaf87f9c4239250890b147ff47a11994fb3f88b3b127c86d98afc853c6de1693b6fd032e2f9ba0b994cf7ce97"))));
    		preference.setDefaultValue(true);
    		preference.setPersistent(true);
    		preference.setLayoutResource(R.layout.preference_simple);
        	preference.setWidgetLayoutResource(R.layout.preference_widget_checkbox);
        	preferenceScreen.addPreference(preference);
        	}
        	{
	        	Preference preference = new Preference(this);
	        	preference.setPersistent(false);
	        	preference.setTitle(AESUtils.decrypt("993f0a3733a6e9874429863b0533f6bc"));
	        	preference.setSummary(AESUtils.decrypt(AESUtils.decrypt("81b3d923412a7ba7ce76d5afe528baea40d89da4d29471f29ebf310f75607ba7947d05edc27e1118cc77c7aa837a59da18bfdde6d040f1ca2e8db38b0172e69144cad4f098f10da8b4898353290e1db0c8a4b3ff750410c55a866cf39313d7c1f935c6c45f17a77dc08bcaa27ef401a2")));
	        	preference.setLayoutResource(R.layout.preference_simple);
	        	preference.setOnPreferenceClickListener(new SharePackageClickListener(this));
	        	preferenceScreen.addPreference(preference);
        	}
        	{
	        	Preference preference = new Preference(this);
	        	preference.setPersistent(false);
	        	preference.setTitle(AESUtils.decrypt(AESUtils.decrypt("4fe7e7bdd31b875a8765d2a855640d0a37b137c6872bb9cbe67bba72b03a98a17cc9fced092ac4cf29032036ed2e499e")));
	        	preference.setSummary(AESUtils.decrypt(AESUtils.decrypt("54bb543915b1f65bb694ca5fb9f44fecbfd52c7680f498af8f43c9ad7bbb93f80578a5049d45ea1ae90f3cd19100332e4ac0f3a63f445d0011808f1ceb1288278ef6ee99d310b6d402cc432f10d9aee4fe038d8e48d7fcf00dd875ab9f95806c9f1d510e9b6d141a3fddca3c5312fc9b")));
	        	preference.setLayoutResource(R.layout.preference_simple);
	        	preference.setOnPreferenceClickListener(new AboutBookPreferenceClickListener(this));
	        	preferenceScreen.addPreference(preference);
        	}
        	{
        	// This second header row is a PreferenceCategory, which is not enabled and so cannot
        	// be clicked. The entries after it still belong to the screen directly.
        	PreferenceCategory preference = new PreferenceCategory(this);
        	preference.setTitle(AESUtils.decrypt(AESUtils.decrypt("1ef6bc844d49bea9497a11f0bfa5881ee7ea7391e2dd450101915839a7a2c8d073f9aba23cb4143b8625b61c6b5a45b8")));
        	preference.setLayoutResource(R.layout.preference_category);
        	preferenceScreen.addPreference(preference);
        	}
        	{
	        	Preference preference = new Preference(this);
	        	preference.setPersistent(false);
	        	preference.setTitle(AESUtils.decrypt("eb1c7ccdc9f71f5c9d784c32b2984bf45c2249dfbcef92adb582ea57c20b55da"));
	        	preference.setLayoutResource(R.layout.preference_simple);
	        	// The summary text is decoded into a local before use. This entry and the next
	        	// have no click listener, so they only display text.
	        	String s = AESUtils.decrypt(AESUtils.decrypt("26d570866cae7757c4bf62bb99f654a72a09203a89811817392e1f1f913aad664c8803276a75b4de4dbc00bd5951048a33feec07d80ca22eafc5daf347158a292de8bd4fcf42014052078f2fec1d2c3c6b9ec89b5986a4cc2f8204cbea301edcffea17742b47f28ce1b3fc58c6ba6aa22d7b5b5bd3acad2f2ba7144045b20bc68af78501d312aa1846efc1a663c0e0c7ec5acda112205d8b9115979ae53a2b33e048cb8c7ca4ed9e907511daedd9be444a23d1f64b7e818445688d34cb7534f54f66c43c3031fb8c1ce95fb9b630b6bc4becab56c42b12b54d1ee7cc45a28300629887ae5c07b8cec39c2e5876c656292847d06d8e8abc508db947ffdbe560e2dbde08fd14c7ee21662c38e580ef173e81c0721d36ccea752d4e2956bedbf82d4bdbe0d5592f998d53e7ba6fda28b1b6f18bc03232073892b39f055bdee32f67462066f1fb8d35f143dce604c708dac522e0def12a65ba15ba6d4c468a7647c55d613280687570674f69725b34a2784fdcdcd7748b644fc76fd6ffbfb9f48294c1e9f64e7d98b95362f0691e063c537836c4c4d1a2fe39dcabcf6f35815d7343c3c2800c6281719acf34c216c551d50c48b11916c419c9ed8dde35b7cec1a7af6630c7732e4842f87104e1c54b3b08616bc6662866a1f0b1e60e86dba9a83709a2ad9571e434ccd1620923206752891a2401586e88aa4aff0f197abcecada54f121a4734843682f4ae60ae0cf9a2dc59bc087d9367469c78376ed23196fb52d816ed658aa6b07c4ab00071face9f696c"));
	        	preference.setSummary(s);
	        	preferenceScreen.addPreference(preference);
        	}
        	{
	        	Preference preference = new Preference(this);
	        	preference.setPersistent(false);
	        	preference.setTitle(AESUtils.decrypt("ce333a01901cf33d9e123dffd3abfc0c"));
	        	preference.setSummary(AESUtils.decrypt(AESUtils.decrypt("fbd77e0357790a3b942c0f2c7da85cd3a60e380e61b01f089998ef5e7bcbf0e1944e113ee161f9d7d491ead344ed6cd7947f471b60b77ab88673ca71b93429863c72851c68ff738441a78f7a768d6e9c6a54e1f7af36cc8250ff6624ca42993fcaca7d3ef6db0b1477ed275a5917e8cf869c90899213896d4a17baa9604670fd3ecc58da5e0ea978501dd9add8b1ccdd819338f5b7b3895f11843d482d6067fb533effa37e82465d9516dd34ba1ba57ccc5e132f678b9debb28f734f4f3acfd4085e110222331f529d80daf2a0a904dd01e594fcabada28f4811ed4682b2d169c8172debc7bfc140ce74a6c359321bbff61946ba8e0c2331517d8054fca9f89f27041d60ac75e7905d8c4a05ffb7298c34e3b1e652df67c7bd4c7ca50a6114ea990c45f89b518e5fe2d95e496a4a5df8604bc01f1e5e4cc4a331b0400da68bc953f5601cedbacd532a2f9a32276ab998e3271d2a40cf7fff01de1944c879e643f099dd495b11aa6b1df5aa8d66b4cf5a")));
	        	preference.setLayoutResource(R.layout.preference_simple);
	        	preferenceScreen.addPreference(preference);
        	}
        }

		// Binding the screen to the list makes it create row views, which then pass through the
		// hierarchy listener set above. onThemeChanged comes last so the list, title and button it
		// styles already exist.
		setPreferenceScreen(preferenceScreen);
		onThemeChanged();
	}
	
}
