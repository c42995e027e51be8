package com.fenneLin.config;

import android.app.AppGlobals;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.fenneLin.R;
import com.fenneLin.http.settings;
import com.fenneLin.reader.TextLayoutParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The program's store, kept in two places: the preferences (get/put, flags, passwords, counters)
 * in the default SharedPreferences, where the settings screens keep theirs too, and everything else in one data file in the files folder ({@link
 * #fileName}): the shelves with their books, reading positions and bookmarks, the saved contents
 * of books, online chapter lists, folder marks, download records, search history, colour schemes,
 * themes, fonts and the other extras. The data file is written after every change.
 *
 * A book on a shelf is a map under the keys that the shelf's views read (type, title, path, cover,
 * progress, ...). Shelf ids are positions in the shelf list. Books are known by their path; a
 * book's own records (position, bookmarks, contents) by its file name, so that a full path and
 * its last segment find the same record.
 */
public final class BookmarkStore {
	public static SharedPreferences preferences;
	public static String fileName = "bookmarks.dat";
	private static final int DATA_VERSION = 1;
	private static HashMap<String, Object> data;

	// Book map keys, as the shelf's views read them.
	public static final String KEY_TYPE = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4a66b95820806f5b3f99144c9a4e16e53ad86238e4e6d6a81cc712c7581509ad44ecd6771bf5338dbd0db965e139151052970de15fcc12271c37a92979f3ca1ded2e35492c9afab3d72bfbfecd9313e74f3b52010534621df4b58a1e084d9fed8c2d7eefc162f5c4686d913a47e05f82")));
	static final String KEY_COVER = AESUtils.decrypt(AESUtils.decrypt("bca4a4275dceced13684aa4b7c09b34aa46612f1fd9dec824e25f241c32b4a7f25b6ee22138e4352c275a259f4cdbb25"));
	static final String KEY_COVER_FLAG = AESUtils.decrypt(AESUtils.decrypt("aa6d5ad8af2228eb2e767b53c37b13ac56db8e34c2d327dc9ab7581035f8bb266c4b0bd8b9ffc5ac467af1dad47c988a"));
	public static final String KEY_PATH = AESUtils.decrypt(AESUtils.decrypt("d8b0dc7f830f28c02a6f5cca4b93a1b843057a4d6b7c0684415c7b2a660a55650b7f046ec57145995c12507a49ca98b4"));
	public static final String KEY_TITLE = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3")));
	static final String KEY_MARK = AESUtils.decrypt(AESUtils.decrypt("493b29abfb25d905708ff84d6d6ca615e45fb57395ce1548c38f6a67ad9e7ebf79df201be408956005eccb7fef5d9f2680c45e6025d804278646cc8bf6dfbaf2464066511cead2bd2d3cf467a5941f946513470a39789a539e1b42c179002af49ebbc9c98028fcc49cd4adf1fa71b575"));
	static final String KEY_PROGRESS = AESUtils.decrypt(AESUtils.decrypt("a08cab9e1b84c02300704319c00bde68cddaf2ab39b37217ea257a48175202c4e58af6b6a5834bb982f860e91f4dfdf61ff22a10567b42f86afc400338e1a50488c0af52c167a0d8256a526452a01e30"));
	static final String KEY_BADGE = AESUtils.decrypt(AESUtils.decrypt("2b5f00eb92bb84b98895e53a642be770aaee1e90f02d7f2bd3ce936dc894b1f9270a1d68a71da91d44ed2335010fcc262ad6becb80ed09d1b0e2a83b91cd9ea0b67887f8d583cd6b7282a62f499f1a04c967c15e80ddfe137fb72523db5a115aa46d70c0dc54f0049728fef96d1ad808"));
	static final String KEY_NEW = AESUtils.decrypt(AESUtils.decrypt("968cd6bce65405f2b455a36d4c4872512c536a05e84df96f4ed1b9e335e9315ef91110d34d685cd4afd5c54780da83f15e6de5c86e10f99d8f79e3dd0d71e8386bd4ae431f74c1f59647ede32f23bda207fd76b83e4331635a3f7e581269b69eccc8cebbe0eb95403cfe4b4f3e158cce"));
	static final String KEY_AUTHOR = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2938bd889cedba4ade6e67f378dea8c629a9c661a6dbe17e41bcb02c405a5286614babb067a98cb634da76502e43ad5db86712c585086ca477525e017da0070aab48a8f393182bd1675d940c5adfbd3b40b5a8f53a43e09397f843b49d9b6a816ef7f5a9913a16a7f26c576995dfc270")));
	static final String KEY_INFO = AESUtils.decrypt("ad506fe64ce2bba49700d9b48778fc1e");
	public static final String KEY_STATE = AESUtils.decrypt("075cc2df0392f40164e53f2139b4d5e8");
	public static final String KEY_INDEX = AESUtils.decrypt("829b348f6a707089fec5249d2d44e422");
	/** The order in which the books were added (an Integer), which sorting leaves as it is. */
	public static final String KEY_ORDER = "order";
	// Name key of theme, font and extras entries (BottomTab's channel list, ExtraReader's items).
	static final String KEY_NAME = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
	static final String KEY_ITEM_NAME = AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"));
	// Theme, extras and colour scheme keys (ExtraItemHolder, ExtraItemClickListener, ColorItemAdapter).
	static final String KEY_FILE_NAME = AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b");
	static final String KEY_ICON = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181")));
	static final String KEY_SCHEME_COLORED = AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9");
	static final String KEY_SCHEME_TEXT = AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5");
	static final String KEY_SCHEME_BACKGROUND = AESUtils.decrypt(AESUtils.decrypt("2f54d48cdd3ea4afc9f9dedf438bb2d29f64e60720bd9174eb3867fbc44454b8bac00707281d13fdcc30e8f818bd7b56"));
	static final String KEY_SCHEME_IMAGE = AESUtils.decrypt(AESUtils.decrypt("d12b947bcdecfe4ee02a1ac35d8312d83a6579e1db10b665e39d97d708f1fb230f765707c95adb301970897e6f7c16ae"));
	// The panels and the colour picker read the same scheme fields under other spellings too.
	static final String[] KEYS_SCHEME_COLORED = { AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")),
			AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("abc3621e12b0a4a340926929a0bb08380761b137644ba975207874ce76b0756e63a3a2bdcaff6c1cce4e995e68225fe7e94fbbd9dc193d623164532ae82541df67477ed1258e804d385ff64490b9e7ac281fe9ac8ffc1deca68cd9e2b2d154b2c6e2fd0af3121eb7fda0a6dee6f5c8e0"))) };
	static final String[] KEYS_SCHEME_TEXT = { AESUtils.decrypt(AESUtils.decrypt("40ed93fd416f74bf25a70aad92baf911cbfe6254e580711c241f98232f2b7790226b61db339cc14f431927b3dd86b10d")),
			AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7a2666886deaf5d69b321ba5367b68a9d85bdf3266b7f180b9d791bc9a428f23ae639b662ff1432198fc0228fdf735dc6829c9fe1f9d3e61bc3497ca6a02b2c3ef8770cdb4bab0739d9211f5b67e2f4ea449e937b8c94dfcab29e51ca77243fa25a33aaf0fc9553750e2832c781760b4"))) };
	static final String[] KEYS_SCHEME_BACKGROUND = { AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))),
			AESUtils.decrypt("709e4f0dd5faa6cbca9dd9b59a708821") };
	static final String[] KEYS_SCHEME_IMAGE = { AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("664107b22fac1182d9519d9a256c8d87c97eb56fd5234091b3fb46044e295ebe696f7e60429793f6047b820d9767a39053224dc9d0c25259ef2f6ecd80f4f356d6d3249ac8a7e506c0f3ccb138c6a5647dc22a645f59d4f0384b3f17a8ebb27bff51d93d89717ed35149fcc1de322dba"))),
			AESUtils.decrypt("d1855ca10ed897b2462e6c943c23cda3") };
	// The theme in use, as ThemeManager keeps it.
	static final String KEY_THEME = AESUtils.decrypt("35170bde112641029e5dd387c9813c7044176f2fd7af949dcb7d11fb12802d16");
	// The theme package the program ships, as BottomTab names it after unpacking it.
	static final String SHIPPED_THEME = AESUtils.decrypt(AESUtils.decrypt("be30875caad6462c1bef28cbbfafb732ffeea1ac220515536d1f0ea61b49f5881468b59423bb48fb2b43e31577f8dfb5"));
	// Folder mark keys (FileItemHolder, FilePathClickListener).
	static final String KEY_MARK_ICON = AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669");
	static final String KEY_MARK_TITLE = AESUtils.decrypt("a3c5cafd6bee55647166da6d26e634ba");
	static final String KEY_MARK_PATH = AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"));
	// Download record keys (DownloadManager).
	static final String KEY_REC_PATH = AESUtils.decrypt("b1729d3f0ed3da14c2c36ff054d7e950");
	static final String KEY_REC_ID = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5ba7a685f18a3ec98e88a9fa59cf52f185564fcc126a7dfe93e5eda93bec55492ff00e3032963f49800d45c9777cc4ea14b8f86f7029d3a47c9f724d6442010bb74134f96a35d85fdc0b0cb34ed7b48275dae31d3c2457d653122ab9c48a2cea3ba41c7acd61ed68d894281c1910aa6a")));
	static final String KEY_REC_NAME = AESUtils.decrypt(AESUtils.decrypt("be20224d395f3ab8a015ee8c3b734c4b8e5bdd79817d676f7ed0fb019da1cf5bd5a14462347a7f6a82acd3f988563478"));
	static final String KEY_REC_AUTHOR = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("675799a188170b09ad8efcaef8536bf9bcbcffdd6a2c2d1b5f333e263f31df938f6df90657f3273890a69fcc394502aa7176eac17e65a0cf99cc8a814e5f3b22638949ec39a280ad362fa429be565ababd79a7aed3a6eb532055048b0c8b474ee99121e19ef049e839909253a1b0594b")));
	static final String KEY_REC_SIZE = AESUtils.decrypt("8ce8ca8d327b76d78c692abe4a8bcddf");
	static final String KEY_REC_COVER = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
	static final String KEY_REC_PUBLISHER = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cdeffd371c008ca69b2d9400b5086c2f0080baa1c7aea03d293fd5236eea97aac93c811355b83f5b27145e21a73fba556f74c94051e196aac0bfc130a532c245a00cae312955d15219734daf33fb0a2426d718e796a7c2cceaada51c66894b4e25d419cd7f982e89c483d39675d2fab9")));
	// Theme folders live here, as ThemeManager finds them; the built-in theme has no folder.
	static final String THEME_DIR = AESUtils.decrypt("4098fa262ee260223c1caf3d4771e60b");
	static final String DEFAULT_THEME = AESUtils.decrypt("ed879688a131884ec0e516a279e61f11");

	private static Context context() {
		return AppGlobals.getInitialApplication();
	}

	// ---------------------------------------------------------------- opening and saving

	/** Opens the preferences and reads the data file. */
	public static void init() {
		preferences = PreferenceManager.getDefaultSharedPreferences(context());
		reload();
	}

	/** Reads the data file again; a missing or unreadable file starts an empty store. */
	@SuppressWarnings("unchecked")
	public static void reload() {
		if (preferences == null)
			preferences = PreferenceManager.getDefaultSharedPreferences(context());
		data = null;
		File file = context().getFileStreamPath(fileName);
		if (file.exists()) {
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				try {
					data = (HashMap<String, Object>) in.readObject();
				} finally {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (data == null)
			data = emptyData();
	}

	private static HashMap<String, Object> emptyData() {
		HashMap<String, Object> empty = new HashMap<String, Object>();
		empty.put("version", DATA_VERSION);
		return empty;
	}

	private static HashMap<String, Object> data() {
		if (data == null)
			reload();
		return data;
	}

	/** Writes the data file (each preference is committed as it is put). */
	public static void save() {
		if (data == null)
			return;
		try {
			ObjectOutputStream out = new ObjectOutputStream(context().openFileOutput(fileName, Context.MODE_PRIVATE));
			try {
				out.writeObject(data);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Writes the preferences now. */
	public static void flush() {
		if (preferences != null)
			preferences.edit().commit();
	}

	/** Empties the preferences and the data file. */
	public static void clear() {
		editor().clear().commit();
		data = emptyData();
		save();
	}

	/** True when the data file was written by an older version of the store. */
	public static boolean isUpgradeNeeded() {
		Object v = data().get("version");
		return !(v instanceof Integer) || (Integer) v < DATA_VERSION;
	}

	// ---------------------------------------------------------------- preferences

	private static SharedPreferences prefs() {
		if (preferences == null)
			init();
		return preferences;
	}

	private static SharedPreferences.Editor editor() {
		return prefs().edit();
	}

	public static String get(String key, String def) {
		return getString(key, def);
	}

	public static void put(String key, String value) {
		putString(key, value);
	}

	public static String getString(String key, String def) {
		return prefs().getString(key, def);
	}

	public static void putString(String key, String value) {
		editor().putString(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean def) {
		return prefs().getBoolean(key, def);
	}

	public static void putBoolean(String key, boolean value) {
		editor().putBoolean(key, value).commit();
	}

	public static void setBoolean(String key, boolean value) {
		putBoolean(key, value);
	}

	public static boolean getFlag(String key, boolean def) {
		return getBoolean(key, def);
	}

	public static void setFlag(String key, boolean value) {
		putBoolean(key, value);
	}

	public static int getInt(String key) {
		return prefs().getInt(key, 0);
	}

	public static void putInt(String key, int value) {
		editor().putInt(key, value).commit();
	}

	public static void saveValue(String key, int value) {
		putInt(key, value);
	}

	public static long getLong(String key) {
		return prefs().getLong(key, 0L);
	}

	public static void putLong(String key, long value) {
		editor().putLong(key, value).commit();
	}

	public static boolean hasKey(String key) {
		return prefs().contains(key);
	}

	public static boolean contains(String key) {
		return prefs().contains(key);
	}

	/** True when the string stored under key equals expected. */
	public static boolean contains(String key, String expected) {
		Object value = prefs().getAll().get(key);
		return value != null && value.toString().equals(expected);
	}

	public static void remove(String key) {
		editor().remove(key).commit();
	}

	/** True when nothing, or an empty string, is stored under key. */
	public static boolean isEmpty(String key) {
		Object value = prefs().getAll().get(key);
		return value == null || value.toString().length() == 0;
	}

	// ---------------------------------------------------------------- shelves

	@SuppressWarnings("unchecked")
	private static ArrayList<HashMap<String, Object>> shelves() {
		ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) data().get("shelves");
		if (list == null) {
			list = new ArrayList<HashMap<String, Object>>();
			list.add(newShelf(context().getString(R.string.my_bookshelf)));
			data.put("shelves", list);
		}
		return list;
	}

	private static HashMap<String, Object> newShelf(String name) {
		HashMap<String, Object> shelf = new HashMap<String, Object>();
		shelf.put("name", name);
		shelf.put("visible", Boolean.TRUE);
		shelf.put("books", new ArrayList<HashMap<String, Object>>());
		return shelf;
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<HashMap<String, Object>> books(int shelfId) {
		return (ArrayList<HashMap<String, Object>>) shelves().get(shelfId).get("books");
	}

	/**
	 * Fills the list with one ShelfState a shelf, in order: its name, its id as position and
	 * state, its visibility and its books (the stored maps, each with its index on the shelf).
	 */
	public static void loadShelves(List list) {
		list.clear();
		ArrayList<HashMap<String, Object>> shelves = shelves();
		for (int i = 0; i < shelves.size(); i++) {
			HashMap<String, Object> shelf = shelves.get(i);
			ShelfState state = new ShelfState();
			state.name = (String) shelf.get("name");
			state.position = i;
			state.state = i;
			state.visible = (Boolean) shelf.get("visible");
			ArrayList<HashMap<String, Object>> books = books(i);
			for (int j = 0; j < books.size(); j++) {
				books.get(j).put(KEY_INDEX, j);
				state.items.add(books.get(j));
			}
			list.add(state);
		}
	}

	/**
	 * Adds a shelf named name. 0 when added, Integer.MAX_VALUE when a shelf has that name already,
	 * Integer.MIN_VALUE when the name is empty.
	 */
	public static int validateName(String name) {
		if (name == null || name.trim().length() == 0)
			return Integer.MIN_VALUE;
		if (query(name) > 0)
			return Integer.MAX_VALUE;
		shelves().add(newShelf(name));
		save();
		return 0;
	}

	/** The number of shelves named name (0: none). */
	public static int query(String name) {
		int count = 0;
		for (HashMap<String, Object> shelf : shelves())
			if (shelf.get("name").equals(name))
				count++;
		return count;
	}

	/** Renames shelf id: 0 when renamed, Integer.MIN_VALUE when the name is taken, -1 otherwise. */
	public static int renameBookmark(int id, String name) {
		if (id < 0 || id >= shelves().size() || name == null || name.trim().length() == 0)
			return -1;
		if (query(name) > 0)
			return Integer.MIN_VALUE;
		shelves().get(id).put("name", name);
		save();
		return 0;
	}

	/**
	 * Removes shelf id; its books are dropped with it, or moved to the first shelf when deleteBooks
	 * is false. The last shelf stays.
	 */
	public static boolean toggleBookmark(int id, boolean deleteBooks) {
		ArrayList<HashMap<String, Object>> shelves = shelves();
		if (id < 0 || id >= shelves.size() || shelves.size() <= 1)
			return false;
		ArrayList<HashMap<String, Object>> books = books(id);
		shelves.remove(id);
		if (!deleteBooks)
			books(0).addAll(books);
		save();
		return true;
	}

	/** Shows or hides shelf id. */
	public static void setVisible(int id, boolean visible) {
		shelves().get(id).put("visible", visible);
		save();
	}

	/**
	 * Swaps shelf index with the one below (down) or above it. -1 when it can't move; 0 when both
	 * shelves are shown, so the shelf pages swap too; 1 when one of them is hidden.
	 */
	public static int moveShelf(int index, boolean down) {
		ArrayList<HashMap<String, Object>> shelves = shelves();
		int other = down ? index + 1 : index - 1;
		if (index < 0 || index >= shelves.size() || other < 0 || other >= shelves.size())
			return -1;
		HashMap<String, Object> shelf = shelves.remove(index);
		shelves.add(other, shelf);
		save();
		return (Boolean) shelf.get("visible") && (Boolean) shelves.get(index).get("visible") ? 0 : 1;
	}

	/** Moves the book with this path (or title) from shelf from to shelf to. */
	public static void moveBook(int from, int to, String book) {
		if (from == to || from < 0 || to < 0 || from >= shelves().size() || to >= shelves().size())
			return;
		Iterator<HashMap<String, Object>> it = books(from).iterator();
		while (it.hasNext()) {
			HashMap<String, Object> map = it.next();
			if (book.equals(map.get(KEY_PATH)) || book.equals(map.get(KEY_TITLE))) {
				it.remove();
				books(to).add(map);
				break;
			}
		}
		save();
	}

	/** Moves the given books (maps or paths) onto shelf id, from whichever shelf holds them. */
	public static void assignItems(int id, List items) {
		if (id < 0 || id >= shelves().size())
			return;
		for (Object item : items) {
			HashMap<String, Object> map = takeBook(pathOf(item));
			if (map != null)
				books(id).add(map);
		}
		save();
	}

	private static String pathOf(Object item) {
		if (item instanceof Map)
			return (String) ((Map) item).get(KEY_PATH);
		if (item instanceof File)
			return ((File) item).getAbsolutePath();
		return String.valueOf(item);
	}

	/** Removes the book with this path from its shelf and gives it back; null when none has it. */
	private static HashMap<String, Object> takeBook(String path) {
		for (int i = 0; i < shelves().size(); i++) {
			Iterator<HashMap<String, Object>> it = books(i).iterator();
			while (it.hasNext()) {
				HashMap<String, Object> map = it.next();
				if (map.get(KEY_PATH).equals(path)) {
					it.remove();
					return map;
				}
			}
		}
		return null;
	}

	private static HashMap<String, Object> findBookMap(String path) {
		for (int i = 0; i < shelves().size(); i++)
			for (HashMap<String, Object> map : books(i))
				if (map.get(KEY_PATH).equals(path))
					return map;
		return null;
	}

	// ---------------------------------------------------------------- books

	/**
	 * Puts a book on a shelf (the given one, else the first), or updates it when a shelf holds it
	 * already. percent is the reading progress; info is its size text; cover is a cover image
	 * path; opened marks it as the last opened book; toFront moves it to the head of its shelf.
	 * Integer.MAX_VALUE when the book was added, else its index on its shelf; -1 when the path is
	 * empty.
	 */
	public static int addBookmark(String path, int type, double percent, String info, String cover, boolean opened,
			boolean toFront, Integer shelfId) {
		return putBook(path, type, percent, info, cover, opened, toFront, shelfId == null ? 0 : shelfId, null, 0);
	}

	public static int addBook(String path, int type, double percent, String info, String cover, boolean opened,
			boolean toFront) {
		return putBook(path, type, percent, info, cover, opened, toFront, 0, null, 0);
	}

	/** An online book: bookId and its chapter count are kept with it. */
	public static int addBook(String path, int type, double percent, String info, String cover, boolean opened,
			boolean toFront, int shelfId, int bookId, int chapterCount, int source) {
		return addBookToShelf(path, type, percent, info, cover, opened, toFront, shelfId, bookId, chapterCount, source);
	}

	public static int addBookToShelf(String path, int type, double percent, String info, String cover,
			boolean opened, boolean toFront, int shelfId, long bookId, int chapterCount, int source) {
		return putBook(path, type, percent, info, cover, opened, toFront, shelfId, bookId, chapterCount);
	}

	/** The reader's record on closing a book: its progress, size and cover (out[0]: the shelf). */
	public static int updateReadingRecord(String path, int type, double percent, String info, String cover,
			boolean opened, boolean toFront, Object[] shelf) {
		int shelfId = shelf != null && shelf.length > 0 && shelf[0] instanceof Integer ? (Integer) shelf[0] : 0;
		return putBook(path, type, percent, info, cover, opened, toFront, shelfId, null, 0);
	}

	private static int putBook(String path, int type, double percent, String info, String cover, boolean opened,
			boolean toFront, int shelfId, Object bookId, int chapterCount) {
		int at = placeBook(path, type, percent, info, cover, opened, toFront, shelfId, bookId, chapterCount);
		save();
		return at;
	}

	/** putBook without writing the data file (addBooks writes it once for all). */
	private static int placeBook(String path, int type, double percent, String info, String cover, boolean opened,
			boolean toFront, int shelfId, Object bookId, int chapterCount) {
		if (path == null || path.length() == 0)
			return -1;
		if (shelfId < 0 || shelfId >= shelves().size())
			shelfId = 0;
		if (opened) {
			data().put("last", path);
			data().put("lastType", type);
		}
		for (int i = 0; i < shelves().size(); i++) {
			ArrayList<HashMap<String, Object>> books = books(i);
			for (int j = 0; j < books.size(); j++) {
				HashMap<String, Object> map = books.get(j);
				if (map.get(KEY_PATH).equals(path)) {
					if (percent > 0 || opened)
						map.put(KEY_PROGRESS, percent);
					if (info != null)
						map.put(KEY_INFO, info);
					if (cover != null) {
						map.put(KEY_COVER, cover);
						map.put(KEY_COVER_FLAG, 1);
					}
					if (opened)
						map.put(KEY_NEW, Boolean.FALSE);
					if (toFront && j > 0) {
						books.remove(j);
						books.add(0, map);
						j = 0;
					}
					return j;
				}
			}
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(KEY_PATH, path);
		map.put(KEY_TITLE, baseName(path));
		map.put(KEY_TYPE, type);
		map.put(KEY_PROGRESS, type == 4 || type == 5 ? (Object) (info == null ? "" : info) : (Object) percent);
		map.put(KEY_INFO, info == null ? "" : info);
		map.put(KEY_AUTHOR, "");
		map.put(KEY_COVER, cover == null ? "" : cover);
		map.put(KEY_COVER_FLAG, cover == null ? 0 : 1);
		map.put(KEY_MARK, 0);
		map.put(KEY_BADGE, 0);
		map.put(KEY_NEW, !opened);
		map.put(KEY_STATE, 0);
		map.put("time", System.currentTimeMillis());
		int order = data().get(KEY_ORDER) == null ? 0 : (Integer) data().get(KEY_ORDER) + 1;
		data().put(KEY_ORDER, order);
		map.put(KEY_ORDER, order);
		if (bookId != null) {
			map.put("bookId", bookId);
			map.put("chapters", chapterCount);
		}
		if (toFront)
			books(shelfId).add(0, map);
		else
			books(shelfId).add(map);
		return Integer.MAX_VALUE;
	}

	/** Puts the files (File or path) on shelf shelfId[0] (else the first); the number added. */
	public static int addBooks(List files, int... shelfId) {
		int shelf = shelfId.length > 0 ? shelfId[0] : 0;
		int added = 0;
		for (Object file : files)
			if (placeBook(pathOf(file), 0, 0.0, null, null, false, false, shelf, null, 0) == Integer.MAX_VALUE)
				added++;
		save();
		return added;
	}

	/** Puts a file handed in by another program on the first shelf; false when it is missing. */
	public static boolean importFile(String path) {
		return path != null && new File(path).isFile() && putBook(path, 0, 0.0, null, null, false, true, 0, null, 0) >= 0;
	}

	/** The path of the last opened book, or null; out[0] is its type as it was recorded. */
	public static String getLastOpened(int[] out) {
		String path = (String) data().get("last");
		if (out != null && out.length > 0)
			out[0] = path == null || data().get("lastType") == null ? 0 : (Integer) data().get("lastType");
		return path;
	}

	/** Takes the book off its shelf, with its file when deleteFile is set. */
	public static boolean removeEntry(String path, boolean deleteFile) {
		if (!takeEntry(path, deleteFile))
			return false;
		save();
		return true;
	}

	/** removeEntry without writing the data file (deleteBooks writes it once for all). */
	private static boolean takeEntry(String path, boolean deleteFile) {
		HashMap<String, Object> map = takeBook(path);
		if (map == null)
			return false;
		if (deleteFile)
			new File(path).delete();
		forget(path);
		return true;
	}

	public static boolean deleteBook(String path, boolean deleteFile) {
		return removeEntry(path, deleteFile);
	}

	/** Takes the books (maps or paths) off their shelves; false when none was there. */
	public static boolean deleteBooks(List items, boolean deleteFiles) {
		boolean removed = false;
		for (Object item : items)
			removed |= takeEntry(pathOf(item), deleteFiles);
		if (removed)
			save();
		return removed;
	}

	private static void forget(String path) {
		String name = nameOf(path);
		data().remove("pos/" + name);
		data().remove("marks/" + name);
		data().remove("toc/" + name);
		if (path.equals(data().get("last")))
			data().remove("last");
	}

	/** Marks the book read (1) or unread (0). */
	public static void updateReadState(String path, int state, String info) {
		HashMap<String, Object> map = findBookMap(path);
		if (map == null)
			return;
		map.put(KEY_STATE, state);
		map.put(KEY_NEW, state == 0);
		if (info != null)
			map.put(KEY_INFO, info);
		save();
	}

	/** Sets the book's cover to cover (an empty path: the default) with its flag. */
	public static void add(String path, int coverFlag, String cover) {
		HashMap<String, Object> map = findBookMap(path);
		if (map == null)
			return;
		map.put(KEY_COVER, cover == null ? "" : cover);
		map.put(KEY_COVER_FLAG, coverFlag);
		save();
	}

	public static void requestCover(String path, int coverFlag, String cover) {
		add(path, coverFlag, cover);
	}

	// ---------------------------------------------------------------- a book's own records

	/** A book's records are known by its file name, whether a full path or only the name is given. */
	private static String nameOf(String path) {
		int slash = path.lastIndexOf('/');
		return slash >= 0 ? path.substring(slash + 1) : path;
	}

	/** Saves the reading position: progress, layout (or page) and the text at that place. */
	public static void saveBookmark(String name, TextLayoutParams entry) {
		HashMap<String, Object> pos = new HashMap<String, Object>();
		pos.put("ratio", entry.ratio);
		pos.put("fontSize", entry.fontSize);
		pos.put("lineSpacing", entry.lineSpacing);
		pos.put("text", entry.text);
		pos.put("title", entry.title);
		pos.put("label", entry.label);
		pos.put("author", entry.author);
		data().put("pos/" + nameOf(name), pos);
		save();
	}

	/** Fills entry with the saved reading position; false when there is none. */
	@SuppressWarnings("unchecked")
	public static boolean loadBookmark(String path, TextLayoutParams entry) {
		HashMap<String, Object> pos = (HashMap<String, Object>) data().get("pos/" + nameOf(path));
		if (pos == null)
			return false;
		entry.ratio = (Double) pos.get("ratio");
		entry.fontSize = (Integer) pos.get("fontSize");
		entry.lineSpacing = (Integer) pos.get("lineSpacing");
		entry.text = (String) pos.get("text");
		entry.title = (String) pos.get("title");
		entry.label = (String) pos.get("label");
		entry.author = (String) pos.get("author");
		return true;
	}

	@SuppressWarnings("unchecked")
	private static ArrayList listOf(String key) {
		ArrayList list = (ArrayList) data().get(key);
		if (list == null) {
			list = new ArrayList();
			data().put(key, list);
		}
		return list;
	}

	/** The book's bookmarks (maps). */
	public static List loadBookmarks(String path) {
		return new ArrayList(listOf("marks/" + nameOf(path)));
	}

	/**
	 * Adds a bookmark to the book: the chunk key and the offset in it that the reader opens it at
	 * (BookmarkManager reads them back), the text there, and the title, detail and time that its
	 * row shows.
	 */
	@SuppressWarnings("unchecked")
	public static void insertBookmark(String path, int key, int offset, String text, String title, String detail) {
		HashMap<String, Object> mark = new HashMap<String, Object>();
		mark.put(AESUtils.decrypt("6990069041b5940a761b1599770bfb95"), key);
		mark.put(AESUtils.decrypt("102cc8aec1d943ef54de85342f10fb0c"), offset);
		mark.put(AESUtils.decrypt("0b791c35171e95dc1a7abbd74ce0cf93"), text);
		mark.put(KEY_FILE_NAME, title);
		mark.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dbdbe75692d1d8b48f1583b86a81f222951bcf9de77b12831428e6e5796aa78bb77889530140f045919d8690cb84c6ce3182c0c9c28afba7891677e72487d9f9ee9f9d2f12cb6410d3db8ab1b36af83fb464777173fb728b7c1a019159334e60a798cacabb8c16887e11ad54c71af64f"))), detail);
		mark.put(AESUtils.decrypt("e73c22171fcb2a49a2235912debf41be"), java.text.DateFormat.getDateTimeInstance().format(new java.util.Date()));
		listOf("marks/" + nameOf(path)).add(mark);
		save();
	}

	/** Deletes bookmark index of the book, or all of them when index is -1. */
	public static boolean deleteBookmark(String path, int index) {
		return removeAt("marks/" + nameOf(path), index);
	}

	public static boolean deleteBookmarks(String path, int index) {
		return removeAt("marks/" + nameOf(path), index);
	}

	private static boolean removeAt(String key, int index) {
		ArrayList list = listOf(key);
		if (index == -1)
			list.clear();
		else if (index >= 0 && index < list.size())
			list.remove(index);
		else
			return false;
		save();
		return true;
	}

	/** Saves a book's contents (its chapter list) under its file name. */
	public static void save(String name, List contents) {
		data().put("toc/" + nameOf(name), new ArrayList(contents));
		save();
	}

	/** The book's saved contents, or null; mark is left as it is. */
	public static List load(String name, int[] mark) {
		List list = (List) data().get("toc/" + nameOf(name));
		return list == null ? null : new ArrayList(list);
	}

	/** Deletes contents entry index of the book (-1: all). */
	public static boolean remove(String path, int index) {
		return removeAt("toc/" + nameOf(path), index);
	}

	public static boolean clearContents(String path, int index) {
		return removeAt("toc/" + nameOf(path), index);
	}

	/** Drops the book's saved contents (-1) so that they are built again. */
	public static void updateBook(String path, int index) {
		removeAt("toc/" + nameOf(path), index);
	}

	/** Keeps a parsed book (any Serializable object) under its file name. */
	public static void save(String name, Object book) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(book);
			out.close();
			data().put("book/" + nameOf(name), bytes.toByteArray());
			save();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The parsed book kept under this file name, or null. */
	@SuppressWarnings("unchecked")
	public static <T> T findBook(String name) {
		byte[] bytes = (byte[]) data().get("book/" + nameOf(name));
		if (bytes == null)
			return null;
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			try {
				return (T) in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// ---------------------------------------------------------------- online chapters

	/** Keeps an online book's chapter list with its total, target and source type. */
	public static void saveChapters(String bookId, List chapters, int total, Object target, int sourceType,
			int loadMode) {
		data().put("chapters/" + loadMode + "/" + bookId,
				new Object[] { new ArrayList(chapters), total, target, sourceType });
		save();
	}

	/** The chapter list kept for the book, or null; out gets {total, target, source type}. */
	public static List loadChapters(String bookId, int loadMode, Object[] out) {
		Object[] saved = (Object[]) data().get("chapters/" + loadMode + "/" + bookId);
		if (saved == null)
			return null;
		if (out != null)
			for (int i = 0; i < out.length && i < 3; i++)
				out[i] = saved[i + 1];
		return new ArrayList((List) saved[0]);
	}

	/**
	 * An online book's chapters are kept under its title (the folder its chapter files are saved
	 * in, which the reader's chapter loader asks by) with its store id as the target.
	 */
	public static void saveRecord(String title, List chapters, int total, int bookId, int sourceType, int loadMode) {
		saveChapters(title, chapters == null ? new ArrayList() : chapters, total, bookId, sourceType, loadMode);
	}

	public static void addToShelf(String title, List chapters, int total, long bookId, int sourceType, int loadMode) {
		saveChapters(title, chapters == null ? new ArrayList() : chapters, total, bookId, sourceType, loadMode);
	}

	// ---------------------------------------------------------------- folder marks

	/** The marked folders: maps of icon, shown text and path. */
	public static List getBookmarks() {
		return new ArrayList(listOf("folders"));
	}

	/** Marks the folder; false when it is marked already. */
	@SuppressWarnings("unchecked")
	public static boolean isBookmarked(String path) {
		ArrayList list = listOf("folders");
		for (Object o : list)
			if (path.equals(((Map) o).get(KEY_MARK_PATH)))
				return false;
		HashMap<String, Object> mark = new HashMap<String, Object>();
		mark.put(KEY_MARK_ICON, R.drawable.folder);
		mark.put(KEY_MARK_TITLE, path);
		mark.put(KEY_MARK_PATH, path);
		list.add(mark);
		save();
		return true;
	}

	public static boolean removeBookmark(int index) {
		return removeAt("folders", index);
	}

	/** Deletes folder mark index, or all of them (-1). */
	public static boolean clear(int index) {
		return removeAt("folders", index);
	}

	// ---------------------------------------------------------------- downloads

	/** The finished downloads: maps of book id, name, path, author, size, cover and publisher. */
	public static List loadRecords() {
		return new ArrayList(listOf("records"));
	}

	@SuppressWarnings("unchecked")
	public static void addRecord(int bookId, String name, String path, String author, String cover, String publisher,
			long size) {
		HashMap<String, Object> record = new HashMap<String, Object>();
		record.put(KEY_REC_ID, bookId);
		record.put(KEY_REC_NAME, name);
		record.put(KEY_REC_PATH, path);
		record.put(KEY_REC_AUTHOR, author);
		record.put(KEY_REC_COVER, cover);
		record.put(KEY_REC_PUBLISHER, publisher);
		record.put(KEY_REC_SIZE, size);
		listOf("records").add(record);
		save();
	}

	/** Forgets the record of book id at path, with its file when deleteFile is set. */
	public static void removeRecord(int bookId, String path, boolean deleteFile) {
		Iterator it = listOf("records").iterator();
		while (it.hasNext()) {
			Map record = (Map) it.next();
			if (((Integer) record.get(KEY_REC_ID)) == bookId && String.valueOf(path).equals(record.get(KEY_REC_PATH))) {
				it.remove();
				if (deleteFile && path != null)
					new File(path).delete();
			}
		}
		save();
	}

	/** Forgets every record; the tasks are the download tasks that stood for them. */
	public static void deleteRecords(List tasks) {
		listOf("records").clear();
		save();
	}

	/**
	 * The folder stored under key; else def; else the download folder on the external storage, or
	 * null when that storage is not mounted.
	 */
	public static String getDirectory(String key, String def) {
		String dir = getString(key, def);
		if (dir == null || dir.length() == 0) {
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
				return null;
			dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		}
		// The download's title is appended straight to the folder, so it ends with its separator.
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}

	// ---------------------------------------------------------------- search history

	@SuppressWarnings("unchecked")
	public static void addHistory(String word) {
		ArrayList list = listOf("history");
		list.remove(word);
		list.add(0, word);
		save();
	}

	public static List loadHistory() {
		return new ArrayList(listOf("history"));
	}

	/** Clears the search history; true when the store is open. */
	public static boolean isEnabled() {
		if (data == null)
			return false;
		listOf("history").clear();
		save();
		return true;
	}

	// ---------------------------------------------------------------- themes

	private static File themeRoot() {
		return new File(context().getFilesDir().getAbsolutePath() + THEME_DIR);
	}

	private static String baseName(String path) {
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/** Unpacks a theme package into its own folder, named by the package's base name. */
	public static boolean isValidBook(String path) {
		try {
			return unpack(new FileInputStream(path), new File(themeRoot(), baseName(path)));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean removeFile(String path) {
		return isValidBook(path);
	}

	public static boolean containsBookmark(String path) {
		return isValidBook(path);
	}

	/** Installs a downloaded theme package. */
	public static boolean importNote(String path) {
		return isValidBook(path);
	}

	/** Installs a theme package from the storage. */
	public static boolean installLocal(String path) {
		return isValidBook(path);
	}

	/** Unpacks the theme package the program ships (BottomTab opens it from the assets). */
	public static boolean importStream(InputStream in) {
		return unpack(in, new File(themeRoot(), SHIPPED_THEME));
	}

	private static boolean unpack(InputStream stream, File dir) {
		try {
			ZipInputStream in = new ZipInputStream(stream);
			int count = 0;
			try {
				ZipEntry entry;
				byte[] buffer = new byte[8192];
				while ((entry = in.getNextEntry()) != null) {
					File file = new File(dir, entry.getName());
					if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath()))
						continue;
					if (entry.isDirectory()) {
						file.mkdirs();
						continue;
					}
					file.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(file);
					for (int n; (n = in.read(buffer)) > 0;)
						out.write(buffer, 0, n);
					out.close();
					count++;
				}
			} finally {
				in.close();
			}
			return count > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The theme names: the built-in one, then each installed theme folder. */
	private static List<String> themeNames() {
		List<String> names = new ArrayList<String>();
		names.add(DEFAULT_THEME);
		File[] dirs = themeRoot().listFiles();
		if (dirs != null)
			for (File dir : dirs)
				if (dir.isDirectory())
					names.add(dir.getName());
		return names;
	}

	private static HashMap<String, Object> theme(String name) {
		HashMap<String, Object> theme = new HashMap<String, Object>();
		theme.put(KEY_NAME, name);
		theme.put(KEY_ITEM_NAME, name);
		theme.put(KEY_FILE_NAME, name);
		theme.put(KEY_ICON, "");
		return theme;
	}

	/** Fills the list with the themes (see themeNames). */
	public static void fillChannelList(List list) {
		loadItems(list);
	}

	/** Fills the list with the themes; the index of the one in use. */
	public static int loadItems(List list) {
		list.clear();
		String current = getString(KEY_THEME, DEFAULT_THEME);
		int index = 0;
		for (String name : themeNames()) {
			if (name.equalsIgnoreCase(current))
				index = list.size();
			list.add(theme(name));
		}
		return index;
	}

	/** Keeps the theme list as it is on screen. */
	public static void saveBooks(List themes) {
		data().put("themes", new ArrayList(themes));
		save();
	}

	/** Brings the theme list up to date with the theme folders. */
	public static void refresh(List themes) {
		loadItems(themes);
		saveBooks(themes);
	}

	/** Uninstalls the theme with this name; the built-in one stays. */
	public static boolean deleteEntry(String name) {
		File dir = new File(themeRoot(), name);
		if (name.length() == 0 || !dir.isDirectory())
			return false;
		return com.fenneLin.feedback.FileHelper.deleteDirectory(dir.getPath());
	}

	// ---------------------------------------------------------------- fonts, colours and extras

	/** Copies a font file into the program's font folder under name; true when it is there. */
	public static boolean renameFile(String name, String path) {
		return installFile("fonts", name, path) != null;
	}

	public static boolean matchesBookmark(String name, String path) {
		return renameFile(name, path);
	}

	private static File installFile(String kind, String name, String path) {
		File dir = new File(context().getFilesDir(), kind);
		dir.mkdirs();
		File target = new File(dir, name);
		try {
			InputStream in = new FileInputStream(path);
			OutputStream out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			out.close();
			return target;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Adds (or replaces, by name) a reading colour scheme: colours, image, name and night flag. */
	public static void apply(int textColor, boolean useColor, int backgroundColor, String image, String name,
			boolean... night) {
		saveColorScheme(textColor, useColor, backgroundColor, image, name, night);
	}

	public static void saveColorScheme(int first, boolean useColor, int second, String image, String name,
			boolean... night) {
		putScheme(first, useColor, second, image, name, night);
		save();
	}

	/** saveColorScheme without writing the data file (the presets are written once for all). */
	@SuppressWarnings("unchecked")
	private static void putScheme(int first, boolean useColor, int second, String image, String name, boolean... night) {
		ArrayList list = listOf("schemes");
		HashMap<String, Object> scheme = null;
		for (Object o : list)
			if (name != null && name.equals(((Map) o).get(KEY_FILE_NAME)))
				scheme = (HashMap<String, Object>) o;
		if (scheme == null) {
			scheme = new HashMap<String, Object>();
			list.add(scheme);
		}
		scheme.put(KEY_FILE_NAME, name);
		scheme.put(KEY_ITEM_NAME, name);
		scheme.put(KEY_SCHEME_COLORED, useColor);
		scheme.put(KEY_SCHEME_TEXT, first);
		scheme.put(KEY_SCHEME_BACKGROUND, second);
		scheme.put(KEY_SCHEME_IMAGE, image == null ? "" : image);
		for (int i = 0; i < 2; i++) {
			scheme.put(KEYS_SCHEME_COLORED[i], useColor);
			scheme.put(KEYS_SCHEME_TEXT[i], first);
			scheme.put(KEYS_SCHEME_BACKGROUND[i], second);
			scheme.put(KEYS_SCHEME_IMAGE[i], image == null ? "" : image);
		}
		scheme.put("night", night.length > 0 && night[0]);
	}

	/**
	 * The reading colour schemes. The first time, the presets: four for the day, three for the
	 * night, then one more for the day (the reading panel shows the day ones with the last).
	 */
	public static List getColorSchemes() {
		if (!data().containsKey("schemes")) {
			int[][] presets = { { 0xff000000, 0xffffffff }, { 0xff3c2f1e, 0xfff4ecd8 }, { 0xff1b433c, 0xff99cccc },
					{ 0xff252b30, 0xffe2ffff }, { 0xff8a8a8a, 0xff101010 }, { 0xff6f8fa0, 0xff102030 },
					{ 0xff6f9080, 0xff102018 }, { 0xff5c5c5c, 0xfff7f7f7 } };
			String[] names = { "white", "paper", "green", "blue", "black", "night blue", "night green", "gray" };
			for (int i = 0; i < presets.length; i++)
				putScheme(presets[i][0], true, presets[i][1], null, names[i], i >= 4 && i <= 6);
			save();
		}
		return new ArrayList(listOf("schemes"));
	}

	public static List getChapters() {
		return getColorSchemes();
	}

	/** Deletes colour scheme index. */
	public static void removeEntry(int index) {
		removeAt("schemes", index);
	}

	/**
	 * The reading fonts (ExtraReader's downloads of type 2, which the font row's last entry opens):
	 * the built-in font first, the installed ones, and last the entry that opens ExtraReader.
	 */
	public static List loadTemplates() {
		return new ArrayList(fonts());
	}

	private static ArrayList fonts() {
		ArrayList list = listOf("templates");
		if (list.isEmpty()) {
			list.add(extra(AESUtils.decrypt("ed6e7877019f37134cbc9a96000b8eff"), ""));
			list.add(extra(context().getString(R.string.font_more), ""));
		}
		return list;
	}

	/** Deletes font index (the reading panel's font row). */
	public static boolean removeFont(int index) {
		fonts();
		return removeAt("templates", index);
	}

	public static boolean installTemplate(String name, String path) {
		return addExtra("templates", name, installFile("templates", name, path));
	}

	public static boolean installByName(String name, String path) {
		return installTemplate(name, path);
	}

	/** The installed icon fonts. */
	public static List loadIconFonts() {
		return new ArrayList(listOf("iconFonts"));
	}

	/** Installs a downloaded icon font (its owner and colours go with the file). */
	public static boolean installIconFont(Object owner, boolean useColor, int color, String path, String name,
			boolean... night) {
		return addExtra("iconFonts", name, installFile("iconFonts", name, path));
	}

	public static boolean importResource(Object owner, boolean useColor, int color, String path, String name,
			boolean... night) {
		return installIconFont(owner, useColor, color, path, name, night);
	}

	@SuppressWarnings("unchecked")
	private static boolean addExtra(String kind, String name, File file) {
		if (file == null)
			return false;
		boolean font = kind.equals("templates");
		ArrayList list = font ? fonts() : listOf(kind);
		Iterator it = list.iterator();
		while (it.hasNext())
			if (name.equals(((Map) it.next()).get(KEY_ITEM_NAME)))
				it.remove();
		// A font goes before the font row's last entry (the one that opens ExtraReader).
		list.add(font ? list.size() - 1 : list.size(), extra(name, file.getAbsolutePath()));
		save();
		return true;
	}

	private static HashMap<String, Object> extra(String name, String path) {
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put(KEY_ITEM_NAME, name);
		item.put(KEY_NAME, name);
		item.put(KEY_FILE_NAME, name);
		item.put(KEY_MARK_PATH, path);
		return item;
	}

	// ---------------------------------------------------------------- the update check's settings

	/** The update check's saved settings (a new one when none is saved). */
	public static settings load() {
		settings config = findBook("\u0000settings");
		return config == null ? new settings() : config;
	}

	public static void save(settings config) {
		save("\u0000settings", (Object) config);
	}
}
