/*
 * Picks the app's visual theme, loads its colors, bitmaps and drawables, and keeps the current and
 * previous theme names in BookmarkStore. init creates the single instance, chooses a theme name
 * from stored values, folder checks and the hour of day, then calls applyTheme; reload repeats
 * that choice on an instance that already exists. applyTheme sets themeName, rebuilds the tiled
 * background, fills the colors array from resources or from an XML file in the theme folder,
 * clears both caches and saves the names if they changed. getDrawable and getBitmap then map a
 * slot index to a built-in resource or to files under themeRoot plus themeName, caching results
 * behind soft references.
 */
package com.fenneLin.application;

import com.fenneLin.R;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.util.DrawableLoader;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class ThemeManager {
	
	/**
	 * Set only by init and never replaced afterwards, so getInstance returns null until init has
	 * run once.
	 */
	private static ThemeManager instance;
	
	/**
	 * Built in every applyTheme call; getDrawable hands out this object for slot 1 and never looks
	 * slot 1 up in the cache.
	 */
	public TiledBitmapDrawable background;
	/**
	 * Ten theme colors filled by applyTheme. The array is not reset between calls, so applyTheme
	 * only replaces an entry if the theme file supplies it or the entry is still zero.
	 */
	public int[] colors = new int[10];
	/**
	 * Maps the decimal string of a slot index to a SoftReference, so the collector may drop an
	 * entry under memory pressure; getDrawable removes entries whose referent is gone.
	 */
	private HashMap drawableCache;
	/**
	 * Same key scheme as drawableCache, but for decoded bitmaps. getBitmap only uses it when a
	 * caller passes true explicitly.
	 */
	private HashMap bitmapCache;
	public Animation fadeIn;
	public Animation fadeOut;
	public Animation slideUp;
	public Animation slideDown;
	public Animation zoomIn;
	public Animation slideLeft;
	public Animation slideRight;
	
	/**
	 * Absolute folder that holds the theme folders. A theme's files are reached by appending
	 * themeName and a fixed suffix, so changing this string moves every lookup.
	 */
	private static String themeRoot;
	
	/**
	 * Name of the theme now in effect. It is null until the first applyTheme call, which is why
	 * applyTheme checks it before copying it into lastThemeName.
	 */
	public String themeName;
	
	/**
	 * Previous theme name. applyTheme overwrites it whenever the theme actually changes, and the
	 * daytime branches of init and reload switch to it.
	 */
	public String lastThemeName;
	
	/**
	 * Both colors are always read from app resources, whatever theme is active.
	 */
	public int primaryColor;
	
	public int secondaryColor;
	
	/**
	 * The caches are created here, so they are never null once an instance exists, even though
	 * clearCaches and clearCache still check them.
	 */
	public ThemeManager() {
		drawableCache = new HashMap<String, SoftReference<Drawable>>();
		bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
	}
	
	/**
	 * Returns null before init; callers must call init first.
	 */
	public static ThemeManager getInstance() {
		return instance;
	}
	
	/**
	 * Does nothing on a second call and then returns false. On the first call it loads the seven
	 * shared animations and resolves themeRoot. It then reads a previous-theme name and a
	 * current-theme name from BookmarkStore, replacing each with a fallback if its folder does not
	 * exist, and applies one of them. The return value is true only when the hour check swapped
	 * the chosen theme for lastThemeName.
	 */
	public static boolean init() {
		boolean usedLastTheme = false;
		if (instance == null) {
			instance = new ThemeManager();
			instance.fadeIn = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.fade_in);
			instance.fadeOut = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.fade_out);
			instance.slideUp = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.slide_up);
			instance.slideDown = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.slide_down);
			instance.zoomIn = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.zoom_in);
			instance.slideLeft = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.slide_left);
			instance.slideRight = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.slide_right);
			
			// themeRoot must be set before any File check or applyTheme call below, because they
			// all build paths from it.
			themeRoot = MyApplication.getInstance().getFilesDir().getAbsolutePath() + AESUtils.decrypt("4098fa262ee260223c1caf3d4771e60b");
			// Reads the previous-theme name, with the constant held in defaultThemeName as the
			// value if nothing is stored. That same constant is what getDrawable and getBitmap
			// treat as the built-in theme.
			String themeName = BookmarkStore.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db4eadaf0ef092f6c468a8bc228ae6b01aca7805f2a39c7b1292576e0c983b7f9dbe6db6b55d975b67ae80354d7621813a87e03a9107417a0b215a09d5a183a018ca8ad1355f785ecd75499946a4c4d7c71d9725827d41d5bc38376d95d6279eb437cf25867a09e7596cd1a5cffd68ec3d653d06a53c1b88e60071ea7b3ce95ef377f9fce656f5d7b385e5c7b453d75a8b894cf38f24fdbcf82c43e3c87f67b4b9b9ede3c18893e5e26f88ff205b0def"))), AESUtils.decrypt(AESUtils.decrypt("17533e5348a603dbda4bf3ea5c907474bd69b8df7329f3597bf07248d9bd354aaa2354a0489f260878619eae63586847"))), defaultThemeName = AESUtils.decrypt("ed879688a131884ec0e516a279e61f11");
			// A stored name other than the default is kept only if its folder exists under
			// themeRoot; otherwise the default name is used. For example, a name whose folder was
			// deleted becomes defaultThemeName here.
			if (!themeName.equalsIgnoreCase(defaultThemeName) && 
					!(new File(themeRoot + themeName).exists()))
				themeName = AESUtils.decrypt("ed879688a131884ec0e516a279e61f11");
			// Kept as a fallback for the daytime branch below. themeName is still null at this
			// point, so the first applyTheme call will not overwrite this value.
			instance.lastThemeName = themeName;
			// The current-theme key is the same one applyTheme writes to, so this reads back the
			// last persisted choice.
			themeName = BookmarkStore.get(AESUtils.decrypt("35170bde112641029e5dd387c9813c7044176f2fd7af949dcb7d11fb12802d16"), AESUtils.decrypt("ed879688a131884ec0e516a279e61f11"));
			// Any name except this one constant must have a folder on disk; a missing folder
			// replaces it with a fixed fallback name.
			if (!themeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("17533e5348a603dbda4bf3ea5c907474bd69b8df7329f3597bf07248d9bd354aaa2354a0489f260878619eae63586847")))) {
				if (!(new File(themeRoot + themeName).exists())) {
					themeName = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c1a1c4f176d9c3c1d7c2e328c3af6fcffd1d29dd98c63c92918e3245b1b437458d8dd51720b395a1c94a996d654ed816ac9f6fb839304f4d4c7e09ffd7b57cbe85a9992dc96df7948561d1554c55e2f9ebb780ecd31cb80a1d18171bb67a1ec9857a4759a7813988a1563561bd509a9"))); 
				}
			}
			// Only this one theme name depends on the clock; any other name goes straight to
			// applyTheme at the end.
			if (themeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b7941a875273cf0c162110ef6e0f474ad685e432621cef71eba43b7fb05b6123addd2952a15292fab904bcb012f6058b565be0a124934f2ad7a4698d344a4a96f4728b5a9d0b61894d0bae3451c5a1eb07acefd287f1be930381e3a1668cbf3e58e86d547e21a07c06858cabd2bde3ef"))))) {
				Time time = new Time();
				time.setToNow();
				// Hours 0 to 5 and 21 to 23 keep this theme, applied with store false; at 22:00,
				// for example, it is applied and init returns false. Hours 6 to 20 fall through to
				// lastThemeName.
				if (time.hour < 6 || time.hour > 20) {
					instance.applyTheme(themeName, false);
					return usedLastTheme;
				}
				// At 10:00, for example, the theme becomes the previous one and init reports true
				// so the caller knows a substitution happened.
				themeName = instance.lastThemeName;
				usedLastTheme = true;
			}
			// themeName is still null here, so applyTheme treats the name as a change and persists
			// both names.
			instance.applyTheme(themeName, true);
		}
		return usedLastTheme;
	}
	
	/**
	 * Compares the current name without regard to case. It relies on themeName having been set by
	 * applyTheme or reload.
	 */
	public final boolean isDefaultTheme() {
		return themeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("be30875caad6462c1bef28cbbfafb732ffeea1ac220515536d1f0ea61b49f5881468b59423bb48fb2b43e31577f8dfb5")));
	}
	
	// Built-in drawable for each slot; 0 where the slot has none
	private static final int[] drawableIds = {
		R.drawable.titlebg,
		R.drawable.clientbg,
		R.drawable.bottomtabbg,
		R.drawable.bookshelf_bg,
		R.drawable.mode_list,
		R.drawable.mode_grid,
		R.drawable.cover_bg,
		R.drawable.cover_bg,
		R.drawable.tabselector,
		R.drawable.toolbarbtnselector,
		0,
		R.drawable.toolbar_down,
		0,
		R.drawable.cover_conner,
		R.drawable.bookgrid_selector,
		R.drawable.cove_name_bg,
		0,
		R.drawable.divider,
		R.drawable.menu_more,
		R.drawable.text_ind_bg,
		R.drawable.text_ind_focused,
		R.drawable.bookthumb_bg,
		0,
		0,
		R.drawable.bookshelf_leftedge,
		R.drawable.bookshelf_rightedge,
		R.drawable.cover_noconner,
		R.drawable.cove_name_bg_hori,
		R.drawable.vertical_toolbarbg,
		R.drawable.toolbar_groupselector,
		R.drawable.toolbar_childselector,
		R.drawable.cover_conner_2,
		R.drawable.listselector
	}; 
	
	// File name of each slot inside a theme folder
	private static final String[] drawableSuffixes = {
		AESUtils.decrypt("91168e36625c9aad26ebdaff833773f3"), AESUtils.decrypt("8c73441b8785aeb8c5229fa6927c44cc"), AESUtils.decrypt("86b9d73f61a47b8200f06269c669cfca"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3a105b3091a91cfd1d739325baa0cf143c24d1661dbae76e723f3a0fea32571c24e349f7453b1d282f5f511a126e40f999f1282f3f326496f88d9c367717600727ecff43da841166a83ce2db33465061c3fb8a9e7abc9d807f8f3019952bf0a0dab95ea989478241f2a94aae6bcc3bcf1779a87b530fb361023e363a581769f3909a72c0d93311be7bc9990941c13bffa2fc2678ca7381040ff69981d243fb6da20bc328a8cfe2c792d9b3a925cee0d5"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83b54271c6dd202104f5df2d20c82280cd20995b7834ce3191309b97a5186bc4025f0dec1458c54b8b6c9241d95fc5011b209b3c6ade9558f01810cb469e10ebd2e858c31590228c696f8ed824fe877fb919175a476429c6c61562dff3155f78fed43d554814bb6c71151f797596d327"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2889b7a771205c3dc4380eb898eda3061be2541725c725d8fbe92655dc5cc34701325ce66e6bd9dd50652c7766627c21f4f7f3de3acd6a284a3cc53b5dfdfe434d8b0887f108b73c145554d3afb99f7dab452372a9a5ba2324cb9cb892da04a2a6560136e0c9537d7da5469974ab2983"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("932062907ea93409dc6faeadcd02e596ffbad2b307ab54d5b466fe644eb676e0dbf4233973048881353769ad856c45df47670c8248d383daa497f21eb1aa277764fb194fca68a491003ff60ea1368e3e328f9bc231b2ed578eded568edd0f67b873515ea53516b2aff6e41c7a48bd81d1f72ffb7c6f9e39e6604a33fbe1b8383c647b1a396205f800e085be4bf7d582d079ceeca18583ef46e4b42015721e229895b37ef69c17027cfe6ddf93ca57aa3"))), 
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f07ed869389a0af10bd3fac2277f2fcacf1cab44eeab08b9d322d7c33fe5e7747832f83bf1dfa5b206a4b4c0a8463e66adfcaec01457cfd4d8fcc2f75aa54e888cf57866679fc7f29f01e41f59326f6130a7d862704a5930f65a69f6d297f15af951d0b994a205598a3212dfbcfeeff6"))), AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))), AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")), AESUtils.decrypt("f36c21c797fb9dd6c4f7d8f44c8efbbe038698b2fa73ae0ed8d0df8412d79081"), AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"), AESUtils.decrypt(AESUtils.decrypt("f207ed98fe7b0bc580e782c21135eb530ebfe695beabbbbb24dc5d07719f90a171a78c4b90e4d63e8e5ce8a569a3306ce4b34f4bacc0ebc7650cc5ce25d7ecd3afc8c8235e12d4ea68ddc7757dbd9cc8")), AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"), 
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5f6cdd47bdb1559113b4ac3b0f90f5667144d2b289bf091a18e2e3b17e3d9c9b7178aca8ba03ab4247d677b735b03df242d58c79ace310403de180c0e85f80f58db349524a1888c1809333146d642db5b471bd4ac757321556041a9d97549fbf6d168e3cf63008d77883129ddd6ddbe574509c44d816d8e25e6000a1ab5d5b458b4c581afe0406d9d17a385104f34fa9257e13aa6f6cda5fdfc57ae39d03424048563911b2c9c127b8e65db68c4f6116"))), 
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f56781a8bdda1009579ec74dcb3fcaef90624b04b8d65ec72f4e21ca09ba6907cce29a04e8cb9a0b4dc48ab4ac64c767c0af6114e69f0f928dcf28c9eb23a695ee2e0498b51d5217a64e2c278c8aadae3f2b80606e058e3817272928f355ca5977aa4bef32310353aae1d9f5ebe2ce36"))), AESUtils.decrypt(AESUtils.decrypt("15c0e0076d711146285d1a6b109ac1f34241a2ba0262577a85560a19d39352ae490b2592320fc59f1d60011fe256f689")), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("49c79f6f7bf69e8351c50f223baffb85e3d01570638211a4e9caf841ce41a50f3fd81c049cd5bf1caf3961b2696d29e06640a999568b8578e5796e95afe65b67f1bacfbbd1a6468ef09bcf5066013e53fc1e4e11b0526ce7736f7438a058c6f7e6137949ef1faef099396439439e012a"))), AESUtils.decrypt(AESUtils.decrypt("7c5954c11dfb35a3a0b28a25708057fbc6a296953cf9ccc5bad9b8c03c38f9e9a23b0e4a341f9cdbcaa58aa44dd16c84b2c061e13d6f73168d2d26b13b5f1267538f89f76764e5567667406f942c8d10")), AESUtils.decrypt(AESUtils.decrypt("f0bfdb8300c8577cabf86c18a5ddad3e85af57bb1a1b22e8f537bc6a5d014720d1432559b9ae41af9d53cb5f520995100c607b11d90f9e0e34853b0697a84679290e09a37ea8a09b0779e6be03890081")), AESUtils.decrypt("96d1415d12e9195b1e8b1dbded518f3c9203e1a096c0fbfb1b4b86207eb09a31"), AESUtils.decrypt("1c4f4930d9d6cb8b23521708f3356bb6df5fc784e7b2f06dd443c1bbca25836a"), AESUtils.decrypt(AESUtils.decrypt("19979240ef664fce72cd528d426b974c0cf367a3098544a47cf4427049a2a5b80c7cb2c21bf4bf6fd84e988b73e8ca981d881cb54dd953b1ae3078b4f1142087c8c028376733432852b95acee5801bf8")), AESUtils.decrypt("534c33222ed99e90d2e23ceaa39e7423ba2777aa088149022e5ec97d4137547f"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("052fc95f2d9ee7a0f1511442527aa5a910e27a787a2d9f825c5d9d0237b33e46b336f9b90f6ee91c19e9b47a9ffb1b9a9a79c27702aa466704534f11921b0572c31264ca5d639e4d7c99a3a577586a901a01430e7ff53c5297979db4e72f766b7b9f76085217c749eedbc399279fa73230673146adaa144113c682805b347b7410c44fd2e404fbb45fa645a282e02b952ec15ffde1fe73eef74dc68284b4abe452e4d4dd8cf7c6989d6c1b1912a88164"))), AESUtils.decrypt("8af8cb86b446ef61fe1122a93e5a55bba29bacecee66e47047f4d990b06c9a8e"), 
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("64c0fafb6bf6e1687e2a6abc6b82a4f5b736c4469d91834f888ebceb2de4716f3cd35f0d34e7c03e31e58a449f3a3f099080d91d1a4faee3f6db7f9412f3a71face4011346c3f9336e548160be6cf1a07f066f724b2ac886dbaa305ffc87003aebd31b9dadd968b3729d335d2186133bceac3f45f84b860d2513c3942294d587485b07ee990c880a5cbfdd926160eac032b41a20e6ad0174d62e1087a26a66e56b15480c9b8ce53015b9453f570793c1"))), 
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))), AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"), 
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("15476c1228ce9e2e1c83977c66fdcb56048df55a4e82635221906213f9804d9d5ea3f669610b2172658322e32a2cf8209c4702a2bdaf96da3d21d80561f5fd41269930256890ebe82bea226796539fa075608714a5c7bbb784023b3187301ce3132a46da43743390cf40eb4ec001f7cb380c57496771b376454baa39119560811a0c10023b58321d22626a0ea99797c1f3e52b78fc4ad4b89571fd5ad4e32879267f31306f3feffd86fcc164985313df"))), AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030")
	};
	
	/**
	 * Empty on purpose: calls to it leave all state as it was.
	 */
	public static void nop() { }
	
	/**
	 * Re-reads both stored theme names on an existing instance and applies one of them. Unlike
	 * init it writes instance.themeName directly before calling applyTheme, which affects what
	 * applyTheme sees as a change. Does nothing if init has not run.
	 */
	public static void reload() {
		if (instance != null) {
			// Recomputed on every reload, so a change of the app files directory takes effect
			// here.
			themeRoot = MyApplication.getInstance().getFilesDir().getAbsolutePath() + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("12dc6d483874f467a81081513bc5bd5cfa5921ceea92b2f8d6c6abce6aa43d09a114c3f0f90be55c54fbdb8c5b1c3b76ee4759bb7adb14291c570fd51a3994e1c3d697e6ae5b0b6531921cd6afe975ce978d44ab8f1bcdefa458c18faa7244632baeb51456df39c5c430c09c7c555d2d")));
			// Reads the same previous-theme key that applyTheme writes, with defaultThemeName's
			// constant as the value if nothing is stored.
			instance.lastThemeName = BookmarkStore.get(AESUtils.decrypt(AESUtils.decrypt("97aa952f38db88f91d2975d3bf2399447ba19ad15b716a4513b499585f21962a775dfbcd13436c40bdd0ed2a8bdb7fbd3dc156731183f938a69b78d800d11ba4f7e7a1899c5cb4fb92053af5d7709e07")), AESUtils.decrypt("ed879688a131884ec0e516a279e61f11"));
			// Like init, a name other than this constant must have a folder on disk, or it is
			// replaced by the fixed fallback name.
			if (!instance.lastThemeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("17533e5348a603dbda4bf3ea5c907474bd69b8df7329f3597bf07248d9bd354aaa2354a0489f260878619eae63586847")))) {
				if (!(new File(themeRoot + instance.lastThemeName).exists())) {
					instance.lastThemeName = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c1a1c4f176d9c3c1d7c2e328c3af6fcffd1d29dd98c63c92918e3245b1b437458d8dd51720b395a1c94a996d654ed816ac9f6fb839304f4d4c7e09ffd7b57cbe85a9992dc96df7948561d1554c55e2f9ebb780ecd31cb80a1d18171bb67a1ec9857a4759a7813988a1563561bd509a9"))); 
				}
			}
			// Setting themeName here before applyTheme means that applying this same name later
			// counts as no change, so nothing is written back to BookmarkStore.
			instance.themeName = BookmarkStore.get(AESUtils.decrypt("35170bde112641029e5dd387c9813c7044176f2fd7af949dcb7d11fb12802d16"), AESUtils.decrypt("ed879688a131884ec0e516a279e61f11"));
			// The current name is exempt from the folder check only when it already equals the
			// fallback name.
			if (!instance.themeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c1a1c4f176d9c3c1d7c2e328c3af6fcffd1d29dd98c63c92918e3245b1b437458d8dd51720b395a1c94a996d654ed816ac9f6fb839304f4d4c7e09ffd7b57cbe85a9992dc96df7948561d1554c55e2f9ebb780ecd31cb80a1d18171bb67a1ec9857a4759a7813988a1563561bd509a9"))))) {
				if (!(new File(themeRoot + instance.themeName).exists())) {
					instance.themeName = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c1a1c4f176d9c3c1d7c2e328c3af6fcffd1d29dd98c63c92918e3245b1b437458d8dd51720b395a1c94a996d654ed816ac9f6fb839304f4d4c7e09ffd7b57cbe85a9992dc96df7948561d1554c55e2f9ebb780ecd31cb80a1d18171bb67a1ec9857a4759a7813988a1563561bd509a9"))); 
				}
			}
			// This constant is the same one applyTheme uses to switch ReaderSettings.nightMode on.
			if (instance.themeName.equalsIgnoreCase(AESUtils.decrypt("51cc9fe17ad405c0de45322ad21aadd0"))) {
				Time time = new Time();
				time.setToNow();
				// Between 06:00 and 20:59 the previous theme is applied instead. Because themeName
				// differs from that name, applyTheme swaps the two names and saves them, so the
				// stored current and previous names trade places.
				if (time.hour >= 6 && time.hour <= 20)
					instance.applyTheme(instance.lastThemeName, true);
				else
					instance.applyTheme(instance.themeName, false);
			} else
				instance.applyTheme(instance.themeName, true);
		}
	}
	
	/**
	 * Empties both caches so later lookups decode from the newly selected theme folder; applyTheme
	 * calls this after it has loaded the new colors and background.
	 */
	private void clearCaches() {
		if (bitmapCache != null) {
			Set set = bitmapCache.entrySet();
			Iterator iterator = set.iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				SoftReference ref = (SoftReference) entry.getValue();
				ref.get();
			}
			// Entries are only dropped from the map; bitmaps already given to callers stay usable
			// by them.
			bitmapCache.clear();
		}
		nop();
		if (drawableCache != null) {
			nop();
			drawableCache.clear();
		}
	}
	
	/**
	 * Makes name the active theme. The store flag only decides whether a name that is not the
	 * night-mode constant turns ReaderSettings.nightMode off; whether anything is written to
	 * BookmarkStore depends only on whether the name changed. The order is name bookkeeping,
	 * background, colors, cache clear, then saving.
	 */
	public final void applyTheme(String name, boolean store) {
		
		// The comparison ignores case, so any casing of this constant turns night mode on whatever
		// store says.
		if (name.equalsIgnoreCase(AESUtils.decrypt("51cc9fe17ad405c0de45322ad21aadd0")))
			ReaderSettings.nightMode = true;
		else if (store)
			ReaderSettings.nightMode = false;
		
		boolean changed = false;
		
		// A name that matches the current one apart from case leaves lastThemeName alone and skips
		// saving at the end.
		if (!name.equalsIgnoreCase(themeName)) {
			if (themeName != null)
				lastThemeName = themeName;
			themeName = name;
			changed = true;
		}
		
		// Read through getBitmap without the cache, so the clearCaches call that comes later does
		// not affect these bitmaps. Slot 1 is the base image; slots 22 and 23 are passed to
		// setTiles. For the default theme, slots 22 and 23 have resource id 0, so both come back
		// null.
		Bitmap tile = getBitmap(1);
		background = new TiledBitmapDrawable(MyApplication.getInstance().getResources(), tile);
		Bitmap tile0 = getBitmap(22);
		background.setTiles(tile0, getBitmap(23, false));
		
		// Assigned before the colors branch and taken from resources whatever the theme.
		primaryColor = MyApplication.getInstance().getResources().getColor(R.color.primary_color);
		secondaryColor = MyApplication.getInstance().getResources().getColor(R.color.secondary_color);
		
		 
		// For this one theme name all ten colors come from app resources and no theme file is
		// read.
		if (themeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("17533e5348a603dbda4bf3ea5c907474bd69b8df7329f3597bf07248d9bd354aaa2354a0489f260878619eae63586847")))) {
			Resources res = MyApplication.getInstance().getResources();
			colors[0] = res.getColor(R.color.TTS_action_color);
			colors[1] = res.getColor(R.color.TTS_center_color);
			colors[2] = res.getColor(R.color.TTS_anchor_color);
			colors[3] = res.getColor(R.color.TTS_rewind_color);
			colors[4] = res.getColor(R.color.TTS_fastforward_color);
			colors[5] = res.getColor(R.color.option_background_color);
			colors[6] = res.getColor(R.color.action_text);
			colors[7] = res.getColor(R.color.TabDark);
			colors[8] = res.getColor(R.color.toc_background);
			colors[9] = res.getColor(R.color.toc_loading);
		} else {
			// Other themes supply colors in an XML file in their folder. Each matching element
			// carries a name attribute that picks the slot, and its text is a color written with a
			// one-character prefix followed by hex digits.
			XmlPullParser parser = Xml.newPullParser();
			int eventType;
			try {
				// The second argument is the input encoding passed to the pull parser. A missing
				// file throws here and goes straight to the empty catch, leaving colors unchanged
				// before the fallback loop.
				parser.setInput(new FileInputStream(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt("0c7a3d749085774a6ab152bc02a0658bc42d25deb9fef1784e14db15570691a6e678f58e55cb52f49a4734d04fcefffb"))), AESUtils.decrypt(AESUtils.decrypt("ed801c905befaec335738f18a717cb38fdf9d44abdfae85570a0d665a6ff95a2050cba23418c7d2fe4545b9f258f6688")));
				eventType = parser.getEventType();
				// Walks every parser event. Only start tags with one specific element name are
				// looked at; all other events just move the parser on.
				while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							if (parser.getName().equals(AESUtils.decrypt(AESUtils.decrypt("dbdef8014190c7f0c40609283ac6fd3e3da18aa40952593307f9e03dddc9e1c11f528e995a8158c6da4f9fd832f18960")))) {
								// A missing attribute gives null, and the equalsIgnoreCase call
								// below then throws; the outer catch ends parsing for the whole
								// file.
								String name2 = parser.getAttributeValue(null,AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
								if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("ac9f4b34f4af349a10e4c3e263a29697af5ea5306317c8d4689a79a024c8e6f166342a538e91e3360d63273f871c32e5")))) {
									// nextText leaves the parser on the end tag, so the next call
									// to next() continues after this element.
									String color = parser.nextText();
									// substring(1) drops the leading character and the rest is
									// read as base 16. For example "#FF8800" gives 0x00FF8800, and
									// "#80FF8800" gives 0x80FF8800, whose intValue is a negative
									// int with the same bits.
									colors[0] = Long.valueOf(color.substring(1), 16).intValue();
									// Only slot 0 is forced fully opaque: 0x00FF8800 becomes
									// 0xFFFF8800. The other slots keep whatever alpha the hex text
									// gives, so six hex digits leave the top byte zero.
									colors[0] |= 0xff000000;
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("96593881c0823deb5f0ef97098866af27bec526e7d5d2dbb8bba7b45b9d4e9d1e960ff7acb1030d22107c7a92f5e168c5a446785d89aade85c3a89365066abefcf68d5b9d540cdaf4e2eda448c3bf40d15ae470b6aa8f646e02c7b4465e695409ca3fc165c4a06fa62eeb2e81f38343a"))))) {
									String text = parser.nextText();
									// Text that is not valid hex throws NumberFormatException; the
									// outer catch stops parsing, so entries after this one in the
									// file are not read.
									colors[1] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt("eda4a5970d9a6084c52b7ca34c62bc9c743a82f57219726cd0707b257abc3317"))) {
									String text = parser.nextText();
									colors[2] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("5f6b64484cbd97a20ec1d9d2ef47ef669a3b5657277b58f8783d85ea51acc59ba7e36aa08b3388b85e2ad7e5f7a6b7ac0a7d6ccc6c72e73d1edc251c1089b4bcfaabf134a30f150227e235fda0c32d30")))) {
									String text = parser.nextText();
									colors[3] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("77a60ff6ce93699a75d803ea0e5dcb2fbf1fc0589d1e68788bd05df48eb19ca2022ed3f5065d9260fbd7ffdeb756bd8ab672b071eaa03791aab1419e15040790a570820659f4803ff9c99bbbc4bd56d6")))) {
									String text = parser.nextText();
									colors[4] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt("6de48ae59fc8a93b6e12954caff4ce68226e2a1d2fd23ac5fcd435fa2f5f92af"))) {
									String text = parser.nextText();
									colors[5] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("35891103e295012dbe8e474e8f61107a0b17a5f146e2e9778e76f0656f51df7c26a76cfa326aaf3567de571488a3ede4")))) {
									String text =  parser.nextText();
									colors[6] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("1ce11560596e44508d50b6ec71185899c2a8636587a12ce808f0329d22ecaa16162559e657dc40d9d9f9874d1dbcc7844ada7c40894f9b3fecb205a2e997012984b733fe98c34c492da514e295e59984")))) {
									String text =  parser.nextText();
									colors[7] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("837437835f3c92487467402023f7d68215d83d7eb37062b46b8ae214c812e0b55b41ae4ded663b7e925a3f6f2b10dde1ad7f5b0735d1fdf6cb271334e2595f308126b689d94c1c57d2549d542b7b78589de2e0a3567ba3197b9957cc8799c756fa95a58c4cf7339fbcf259531f1472967b9e5d37308e2bce1fba055dcc78f772ab871f3080a03b9e70231be35e777d3cee927d7670aa40016e6bc24f2bdbe39bb489c758883f01754bfbfa883f862d84"))))) {
									String text =  parser.nextText();
									colors[8] = Long.valueOf(text.substring(1), 16).intValue();
								} else if (name2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("29d991797f43c2750fcdfe1fc37135c82258eca79bea827659a262517493fe2688a28611235cc20595cbd2dadad4e43cdb73072a1e7c37a38c575577c8ce95a59136ea992e01a9a48b8f4abb23e9e3b8")))) {
									String text =  parser.nextText();
									colors[9] = Long.valueOf(text.substring(1), 16).intValue();
								}
							}
							break;
						default:
							break;
						}
						nop();
						 
						// Moves to the next event; the loop ends at END_DOCUMENT.
						eventType = parser.next();
				}
			} catch (Exception e) { }
			Resources res = MyApplication.getInstance().getResources();
			int len = colors.length;
			// Every slot still equal to 0 gets its resource default. A theme value of "#000000"
			// parses to 0 and is replaced the same way. A nonzero value left over from an earlier
			// theme is kept.
			for (int i = 0; i < len; i++) {
				if (colors[i] == 0) {
					switch (i) {
						case 0:
							colors[i] = res.getColor(R.color.TTS_action_color);
							break;
						case 1:
							colors[i] = res.getColor(R.color.TTS_center_color);
							break;
						case 2:
							colors[i] = res.getColor(R.color.TTS_anchor_color);
							break;
						case 3:
							colors[i] = res.getColor(R.color.TTS_rewind_color);
							break;
						case 4:
							colors[i] = res.getColor(R.color.TTS_fastforward_color);
							break;
						case 5:
							colors[i] = res.getColor(R.color.option_background_color);
							break;
						case 6:
							colors[i] = res.getColor(R.color.action_text);
							break;
						case 7:
							colors[i] = res.getColor(R.color.TabDark);
							break;
						case 8:
							colors[i] = res.getColor(R.color.toc_background);
							break;
						case 9:
							colors[i] = res.getColor(R.color.toc_loading);
							break;
						default:
							colors[i] = Color.BLACK;
							break;
					}
				}
			}
		}
		nop();
		 
		// Runs after the colors and background are set and before the names are saved, so
		// getDrawable and getBitmap never return an entry cached under the old theme.
		clearCaches();
		// Saves the previous name under the key reload reads first, and the current name under the
		// key init and reload both read.
		if (changed) {
			BookmarkStore.put(AESUtils.decrypt(AESUtils.decrypt("97aa952f38db88f91d2975d3bf2399447ba19ad15b716a4513b499585f21962a775dfbcd13436c40bdd0ed2a8bdb7fbd3dc156731183f938a69b78d800d11ba4f7e7a1899c5cb4fb92053af5d7709e07")),lastThemeName);
			BookmarkStore.put(AESUtils.decrypt("35170bde112641029e5dd387c9813c7044176f2fd7af949dcb7d11fb12802d16"),themeName);
		}
	}
	
	/**
	 * Resolves a slot index (0 to 32, the length of drawableIds) to a Drawable. The cache is on
	 * unless the first extra argument is false. Slot 1 is always the background built by
	 * applyTheme. For the default theme the built-in resource is used. Slots 8, 9, 14, 29, 30 and
	 * 32 build state lists from theme image files, and any other slot loads one theme file, with
	 * resource fallbacks. A null result is not cached, so the next call tries again.
	 */
	public final Drawable getDrawable(int index, boolean... useCache) {
		// Returned before the cache check; it is null if applyTheme has not run yet.
		if (index == 1)
			return background;
		boolean bCache;
		// The cache is on by default here, while getBitmap leaves it off by default.
		bCache = useCache.length > 0 ? useCache[0] : true;
		String key = String.valueOf(index);
		// A SoftReference cleared by the collector counts as a miss: its entry is removed and the
		// drawable is built again below.
		if (bCache && drawableCache.containsKey(key)) {
			nop();
			SoftReference<Drawable> ref = (SoftReference<Drawable>) drawableCache.get(key);
			Drawable d = ref.get();
			if (d != null)
				return d;
			nop();
			drawableCache.remove(key);
		}
		Drawable drawable = null;
		Resources resources = MyApplication.getInstance().getResources();
		// Uses the same constant that init names defaultThemeName. For it every slot comes from
		// drawableIds; a slot whose id is 0 fails inside getDrawable, the empty catch swallows the
		// error, and null is returned.
		if (themeName.equalsIgnoreCase(AESUtils.decrypt("ed879688a131884ec0e516a279e61f11"))) {
			try {
				drawable = resources.getDrawable(drawableIds[index]);
			} catch (Exception e) {}
		} else if (index == 8) {
			nop();
			StateListDrawable list = new StateListDrawable();
			nop();

			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Images in theme folders are treated as high density and scaled to the screen. On a
			// 320 dpi screen, for example, a 120 px wide file decodes at 120 × 320 / 240 = 160 px.
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			nop();
			Bitmap bmp = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4ae5cd760e2ef2ee3491b435630feed82d705f775c97b467e4ad7985dce8c6a85a6397865acf6de92d64395b6f95d125598fc34cd5c00e30472a2b45208625d6e452d0e4148656e9b06dbd0c9650593753e4f1343b108f4fe78698364399a32441e2c4030f346bf9113cda5f91bf009f4034a6788a9a650502d639770acadd8ba52457d02b74c5c7fc809b7acbb00d1c8a6d275bfe78a90d8f9763b9f1e6875f36ba8d4e1eb7255fc0e00287fec31b82"))), opts);
			Drawable d = new BitmapDrawable(resources, bmp);
			// A StateListDrawable uses the first state set that matches, so pressed is checked
			// before the selected-only image.
			list.addState(new int[]{android.R.attr.state_pressed}, d);
			
			bmp = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3ce6830892d3e83538ce26f32d017e8749ab93439ae7a1f699f1361d0649a2218895b336b65684d5b9b8c462a232d3eaf47487f89b8e38346c03c1adb09a3f8c91faee05c729b7fa5893b0d8b6c699d9c30fd940b23335dc9e4c8090f9ec95ae8ae195e317f7cfe09b15f55e3f7699ad1e07244d42d2ccd9ed21f0b54b40b0a7d345536abb177f69c177c0552b34229291235bdf9b56342e6d70326514771f3a7d7a58dc4f748e9f52ee5ab9e1d68872"))), opts);
			d = new BitmapDrawable(resources, bmp);
			// A view that is neither pressed nor selected matches no state, and the list draws
			// nothing.
			list.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_selected}, d);
			drawable = list;
		} else if (index == 9) {
			nop();
			StateListDrawable list = new StateListDrawable();
			nop();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			Bitmap bmp = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt("0a6bce9e3f4f91e2e741935eda09d6f1a158ccb20c6db1c1ba45b62c784baed6"), opts);
			Drawable d = new BitmapDrawable(resources, bmp);
			// Slot 9 uses two files whose state sets are opposites, so exactly one of them applies
			// at any moment.
			list.addState(new int[]{-android.R.attr.state_pressed}, d);
			
			bmp = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt("727f4bbfb6a1e2fb8d52699e97a53993c99215cb49cb555429092106a82b28ba45419b58f812064674e051be423a9fcc7a11c307c118ea3a6bbea69a47cd82a90027ec4ca12272a83782259d767d077d")), opts);
			d = new BitmapDrawable(resources, bmp);
			list.addState(new int[]{android.R.attr.state_pressed}, d);
			drawable = list;
		} else if (index == 14) {
			Bitmap b = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			
			Drawable d = null;
			b = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("665d44cc58518aad81526bbc0529f90cda0e1cfde1f3df20b0c6ea5d4d9f4826357b808c51b70a05fe2e6b432090c71aa05e5ea34f24f8707de69157b683d92b02bf004caac4c36c5fbe6c5d5380d1e046507db1400d1d97392fdde3d781a71c4ae37768eff841896642a59f5e51fba72e4092b19adce8f23c17ec8d012f86f3ba122eb1f7505920da0b3043783b7143a1ab10ec8a8d6a359133c528b096b56728033576a9466a70f1c2e9cbe2d77c3d"))), opts);
			if (b != null) {
				nop();
				StateListDrawable list = new StateListDrawable();
				nop();
				nop();
				d = new BitmapDrawable(resources, b);
				list.addState(new int[]{-android.R.attr.state_pressed}, d);
				// The pressed look comes from app resources even when a theme is active.
				d = resources.getDrawable(R.drawable.selector_highlight);
				list.addState(new int[]{android.R.attr.state_pressed}, d);
				drawable = list;
			} else {
				try {
					drawable = resources.getDrawable(drawableIds[index]);
				} catch (Exception e) {}
			}
		} else if (index == 29) {
			nop();
			Bitmap b = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			Drawable d = null;
			b = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt("29b0be95ce22c8ee508cc6bdd82f345d514b6beaec3bd7e6eb74134280e463c8f40b69fa6daeec40cfddf9879b67c3a49676ad8ea4548566e3aac4102657850be9d3f83fddd22ce776f22e5a352d20bb")), opts);
			if (b != null) {
				nop();
				StateListDrawable list = new StateListDrawable();
				d = new BitmapDrawable(resources, b);
				list.addState(new int[]{-android.R.attr.state_pressed}, d);
				// The result of this decode is used without a null check, unlike the first file.
				b = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt("7e19bfc8183dbb7cbaa2d2161963703de505959a64e8926174967c36324c803e244499d49f18ed6ee3caffaf47edbb6894c2036666851424849a5857e8dbd506f8b6daf05c3e283b620d83837f5f3d81")), opts);
				d = new BitmapDrawable(resources, b);
				nop();
				list.addState(new int[]{android.R.attr.state_pressed}, d);
				drawable = list;
			} else {
				try {
					drawable = resources.getDrawable(drawableIds[index]);
				} catch (Exception e) {}
			}
		} else if (index == 30) {
			Bitmap b = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			Drawable d = null;
			b = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1bcbf447b4c507fc0b0a8b2dacfed30db21037b043d63a5a6d4f3ce21e17905a7917399a47a7d369a243ddce239319191be9c25c738b36af02aacba156717deb99e550a2860e37f13de6f6b81db9abb881ae3534ab2ce8d44ea6d41af401aae93a8d829d13103110443d7d128aef8f0c2d869b31feb9a8a9c00eedc1364947d63850c39ae107f23eee74c1d384bfb2bef5292ce2425878810f010d6fca1a45497f87b58296aece93057626ef14715d70"))), opts);
			if (b != null) {
				nop();
				StateListDrawable list = new StateListDrawable();
				d = new BitmapDrawable(resources, b);
				list.addState(new int[]{-android.R.attr.state_pressed}, d);
				b = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5f613c646c08f8834e2a4ca14049ee629de97ee6d005b5e9ebcc25000bce3b786fdb9ac8d1b2c98b07afbed7d344ef0d3e7b8f5663c7a0205a989c23be6343b2348ba836c78c8c4173b25993ad1e097824ec478dab8df1d74c60d96e9e29bcf36cfc981ff7a28ea17769b39b6ac64bd5fcb0dfe0d935c5f9e1706cce612129eb3082ed6180a5a25c977e68e7b06e53a1156ec5ce33f303e6cc38b18bb1dc879f9be2b3309d6ee03dc540045feb86add3"))), opts);
				d = new BitmapDrawable(resources, b);
				nop();
				list.addState(new int[]{android.R.attr.state_pressed}, d);
				drawable = list;
			} else {
				try {
					drawable = resources.getDrawable(drawableIds[index]);
				} catch (Exception e) {}
			}
		} else if (index == 32) {
			nop();
			Bitmap b = null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			Drawable d = null;
			b = BitmapFactory.decodeFile(themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt("728bc04c3622c1d9e495397fad1810dc47e5911deffdb537793b5317fdbd581bceca7634bb945ce7923e4d94cea265676e068c7a9a266882ad007ff0303bf296cd214ec30c27770fb06a3298f8ea4ff9")), opts);
			if (b != null) {
				nop();
				StateListDrawable list = new StateListDrawable();
				nop();
				d = new BitmapDrawable(resources, b);
				list.addState(new int[]{android.R.attr.state_pressed}, d);
				drawable = list;
			} else {
				try {
					drawable = resources.getDrawable(drawableIds[index]);
				} catch (Exception e) {}
			}
		} else {
			// Every remaining slot loads one file, built from the theme folder, a fixed path part
			// and this slot's entry in drawableSuffixes.
			drawable = DrawableLoader.loadDrawable(resources, themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")) + drawableSuffixes[index]);
			// A missing file in slot 26 stays null with no fallback. Every other slot can fall
			// back to a built-in resource below.
			if (drawable == null && index != 26) {
				// slot 27 falls back to slot 15's image
				if (index == 27) {
					// Changing index also makes the resource fallback below use slot 15's id. The
					// cache key was built earlier from 27, so the result is still stored under
					// "27".
					index = 15;
					drawable = DrawableLoader.loadDrawable(resources, themeRoot + themeName + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857"))) + drawableSuffixes[15]);
				}
				// Reached when the file load failed, or when slot 27's second file load failed as
				// well.
				if (drawable == null) {
					try {
						drawable = resources.getDrawable(drawableIds[index]);
					} catch (Exception e) {}
				}
			}
		}
		if (bCache && drawable != null) {
			nop();
			drawableCache.put(key, new SoftReference<Drawable>(drawable));
		}
		return drawable;
	}
	
	/**
	 * Resolves a slot index to a Bitmap using the same slots as getDrawable, but with no state
	 * lists and no special case for slot 1. The cache is off unless the first extra argument is
	 * true. Built-in bitmaps and theme files both decode as high density scaled to the screen.
	 */
	public final Bitmap getBitmap(int index, boolean... useCache) {
		boolean bCache;
		// Off by default, so applyTheme's calls for slots 1, 22 and 23 always decode fresh
		// bitmaps.
		bCache = useCache.length > 0 ? useCache[0] : false;
		nop();
		String key = String.valueOf(index);
		nop();
		if (bCache && bitmapCache.containsKey(key)) {
			SoftReference<Bitmap> ref = (SoftReference<Bitmap>) bitmapCache.get(key);
			Bitmap b = ref.get();
			if (b != null)
				return b;
			bitmapCache.remove(key);
		}
		Bitmap bmp = null;
		Resources resources = MyApplication.getInstance().getResources();
		// For the default theme a slot whose id is 0 (10, 12, 16, 22 and 23) returns null without
		// trying a decode.
		if (themeName.equalsIgnoreCase(AESUtils.decrypt("ed879688a131884ec0e516a279e61f11"))) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			if (drawableIds[index] != 0) {
				bmp = BitmapFactory.decodeResource(resources, drawableIds[index], opts);
			}
		} else {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDensity = DisplayMetrics.DENSITY_HIGH;
			opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			// The path part added here differs from the one getDrawable uses, so theme bitmaps and
			// theme drawables may come from different places inside a theme folder.
			String path = themeRoot + themeName + AESUtils.decrypt("cc2e11693c4e54bbc0c4f678cf86b568") + drawableSuffixes[index];
			// If the file name has no '.', two fixed extensions are tried in turn; a name that
			// already has an extension is decoded as it is.
			if (new PathParser(path).getLastSegment().lastIndexOf('.') == -1) {
				nop();
				bmp = BitmapFactory.decodeFile(path + AESUtils.decrypt("5af28017eb1fb65af3951537de846c8e"), opts);
				if (bmp == null) {
					// Used only when the first extension gave no image.
					bmp = BitmapFactory.decodeFile(path + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d35a857580b7f28ba85c32a3db2fafafe4789042cad88c234611bf52a89855684838f2d7e504969fe136d8f27ceb853f1d5418dbd048369d08b402650a61ff752bd874fbd884562dbd05060fffc0d4af700cdfff697e1e781171c63036ff7a0026ed9897f8ec0c8a448271683784e2f7"))), opts);
				}
			} else
				bmp = BitmapFactory.decodeFile(path, opts);
			// If the theme file is missing, slots 24 and 25 stay null, while other slots with a
			// nonzero id fall back to the built-in image with the same scaling options.
			if (index != 24 && index != 25
					&& bmp == null && drawableIds[index] != 0) {
				bmp = BitmapFactory
						.decodeResource(resources, drawableIds[index], opts);
			}
		}
		nop();
		// Only a non-null bitmap is cached, and only when the caller asked for caching.
		if (bCache && bmp != null) {
			nop();
			nop();
			bitmapCache.put(key, new SoftReference<Bitmap>(bmp));
		}
		return bmp;
	}

	/**
	 * Empties both caches at once, the same as clearCaches does for callers outside this class.
	 */
	public final void clearCache() {
		if (bitmapCache != null)
			bitmapCache.clear();
		if (drawableCache != null)
			drawableCache.clear();
	}
}
