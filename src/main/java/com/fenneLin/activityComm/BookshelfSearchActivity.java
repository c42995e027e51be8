/*
 * Shows a floating window anchored at the bottom left, holding a text field, a list of entry maps
 * and a letter index bar. onCreate sizes the window and wires the views, then starts a
 * BookshelfSearchLoader thread and a SearchWorker thread whose results come back through
 * SearchResultHandler. Typing in the field or clearing it goes through filterItems, which hands
 * the full items list, the filteredItems list and a normalized query to the worker.
 * buildLetterIndex gives each entry a key and records in positionMap where each key group starts,
 * and the index bar callbacks use that map to scroll the list. lastKey is static and shared, so
 * onCreate resets it before loading starts.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.Preferences;
import com.fenneLin.messaging.SearchWorker;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.LetterIndexListener;
import com.fenneLin.views.LetterIndexView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BookshelfSearchActivity extends BaseActivity implements View.OnClickListener, LetterIndexListener
{
  /**
   * Key of the previous entry seen by buildLetterIndex; a new group starts wherever an entry's key
   * differs from it. Being static, its value outlives an instance, which is why onCreate sets it
   * again.
   */
  static String lastKey = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));

  EditText searchInput;
  LetterIndexView letterIndexView;
  private ImageButton clearButtonView;
  private ListView listView;
  TextView emptyView;
  private TextView hintView;
  private ImageView clearIcon;
  /**
   * Holds every loaded entry, and each element is read as a Map; the adapter is built over this
   * list.
   */
  List items;
  /**
   * Receives the entries the search worker keeps for the current query; copyItemsToFiltered
   * appends every entry to it.
   */
  List filteredItems;
  BookListAdapter adapter;
  /**
   * Maps an index key to the list position of the first entry in that key's group, as recorded by
   * buildLetterIndex.
   */
  Map positionMap;
  /**
   * Read by scrollToMatch to find where a key sits inside keys, which is the starting point for
   * the outward walk.
   */
  static Map indexMap;
  String[] keys;
  /**
   * True only while the query, once trimmed, is non-empty.
   */
  boolean hasQuery = false;
  /**
   * Gates the clear button; set by enableSearch.
   */
  boolean searchEnabled = false;
  /**
   * The window attributes object that onCreate and onConfigurationChanged change in place and pass
   * back to setAttributes.
   */
  private WindowManager.LayoutParams layoutParams;
  private SearchWorker searcher;
  SearchResultHandler resultListener = new SearchResultHandler(this);
  private AdapterView.OnItemClickListener itemClickListener = new SearchResultClickListener(this);
  private TextWatcher textWatcher = new SearchTextWatcher(this);
  
  public BookshelfSearchActivity()
  {

  }

  /**
   * These static accessors take the activity as an argument and read or change its state on its
   * behalf.
   */
  static List getItems(BookshelfSearchActivity activity) {
    return activity.items;
  }

  static void applyFilter(BookshelfSearchActivity activity, CharSequence query) {
    activity.filterItems(query);
  }

  /* ...
   * Derives each entry's index key from the first character of one of its values,
   * marks the entries that begin a new key and records their positions in positionMap.
   */
  static void buildLetterIndex(BookshelfSearchActivity activity, List list) {
    // A null list is skipped. For each entry the stored flag, if any, is read first; the key then
    // comes from the first character of the text value, or is a default key when the text is
    // missing or empty.
    if(list != null) {
      for(int index = 0; index < list.size(); index++) {
        Map entry = (Map)list.get(index);
        String flagKey = AESUtils.decrypt("ce0a902ecd85f80aa4c361ec738deb30");
        Object storedFlag = entry.get(flagKey);
        String textKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cccca8cf218569075ebf0a0ffcefdffc66bc1e2e6485515273ba8fc2b11081a6cf29f24cd91d43a4fa507f48dba7932412bdc4e6c49e5bec8bebee30ffbddba5ac499caa54cc314dc9f164051c6f2d05a4d319860276115248c884d58766023137e15d43242490c7f5440af7f11c7eaa")));
        String text = (String)entry.get(textKey);
        // Uses the same literal and decryption chain as the reset of lastKey in onCreate, so an
        // entry without text starts with that same key.
        String key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
        if(text != null && text.length() > 0) {
          key = indexKeyOf(text.substring(0, 1));
        }

        boolean startsGroup;
        // An entry with no stored flag starts a group when its key differs from lastKey, and the
        // result is written back onto the entry. Example: three fresh entries with keys K, K, M
        // get TRUE, FALSE, TRUE, and positionMap ends with K to 0 and M to 2.
        if(storedFlag == null) {
          if(key.length() > 0) {
            key = indexKeyOf(text.substring(0, 1));
            if(!lastKey.equals(key)) {
              entry.put(AESUtils.decrypt("ce0a902ecd85f80aa4c361ec738deb30"), Boolean.TRUE);
              startsGroup = true;
            } else {
              entry.put(AESUtils.decrypt("ce0a902ecd85f80aa4c361ec738deb30"), Boolean.FALSE);
              startsGroup = false;
            }
            lastKey = key;
          } else {
            startsGroup = false;
          }
        } else if(lastKey.equals(key)) {
          entry.put(AESUtils.decrypt("ce0a902ecd85f80aa4c361ec738deb30"), Boolean.FALSE);
          startsGroup = false;
        } else {
          startsGroup = (Boolean)storedFlag;
        }

        // Only group starts update lastKey here and record their position, so the first entry of
        // each key is the one kept in positionMap. The key is also stored on the entry itself.
        if(startsGroup) {
          lastKey = key;
          activity.positionMap.put(key, index);
          entry.put(AESUtils.decrypt(AESUtils.decrypt("c8582939131d38d85f4f495941413980b471f1b7ceaee941f4dae77e092c5500db6f26b22f3dcd01dbf517d17f72fca5")), key);
        }
      }
    }
  }

  static BookListAdapter getAdapter(BookshelfSearchActivity activity) {
    return activity.adapter;
  }

  static TextView getEmptyView(BookshelfSearchActivity activity) {
    return activity.emptyView;
  }

  static void enableSearch(BookshelfSearchActivity activity) {
    activity.searchEnabled = true;
  }

  static boolean isQueryActive(BookshelfSearchActivity activity) {
    return activity.hasQuery;
  }

  /* ...
   * Copies every loaded entry into the filtered list
   */
  static void copyItemsToFiltered(BookshelfSearchActivity activity) {
    // Adds to the existing contents without clearing them first, so calling it twice lists each
    // entry twice.
    for(Map entry : (List<Map>)activity.items) {
      activity.filteredItems.add(entry);
    }
  }
  
  /* ...
   * Stops the search worker and clears the reference
   */
  public final void releaseSearcher() {
    // Does nothing when the searcher is already released. After this call the field is null, so a
    // filterItems call has no worker to use.
    if(searcher != null) {
      searcher.requestStop();
      searcher = null;
    }
  }

  @Override
  public void onClick(View view) {
    // The click is ignored until enableSearch has run.
    if(clearButtonView == view && searchEnabled) {
      EditText input = searchInput;
      String emptyText = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
      input.setText(emptyText);
      // Passing null clears hasQuery, shows the index bar and sends a null query to the worker.
      filterItems((CharSequence)null);
    }

  }

  /* ...
   * Filters the list with the given query and shows the letter index only when there is no query
   */
  private void filterItems(CharSequence query) {
    String normalizedQuery;
    // hasQuery is true only when the trimmed text is non-empty; null input and whitespace-only
    // input both count as no query.
    if(query != null) {
      String trimmed = query.toString().trim();
      int length = trimmed.length();
      if(length > 0) {
        hasQuery = true;
      } else {
        hasQuery = false;
      }
    } else {
      hasQuery = false;
    }

    // Example: "  AbC " becomes "abc" using the default locale's lower-casing, while null stays
    // null.
    if(query == null) {
      normalizedQuery = null;
    } else {
      String trimmed = query.toString().trim();
      Locale locale = Locale.getDefault();
      normalizedQuery = trimmed.toLowerCase(locale);
    }

    LetterIndexView indexView = letterIndexView;
    boolean showIndex;
    if(!hasQuery) {
      showIndex = true;
    } else {
      showIndex = false;
    }
    // INVISIBLE keeps the index bar's space in the layout, unlike GONE.
    indexView.setVisibility(showIndex ? View.VISIBLE : View.INVISIBLE);

    // Needs searcher to be set; it is assigned at the end of onCreate and cleared by
    // releaseSearcher.
    SearchWorker worker = searcher;
    List allItems = items;
    List shownItems = filteredItems;
    worker.search(allItems, shownItems, normalizedQuery);
  }

  /* ...
   * Converts a one-character string into an index key: the upper-cased character
   * if it matches the key pattern, otherwise a fallback key.
   * Any other input also gets a fallback key.
   */
  static String indexKeyOf(String text) {
    String key;
    // Only a single-character string is tested against the pattern; null, empty or longer text
    // gets the same default key that buildLetterIndex and onCreate use.
    if(text != null && text.length() == 1) {
      String pattern = AESUtils.decrypt(AESUtils.decrypt("d96966f42955f43252df77039e2a5a252b4763ce8d588a19e870184a4d7210b607350a699757344714e5ac17a91f6148"));
      Matcher matcher = Pattern.compile(pattern).matcher(text);
      // A matching character is upper-cased with the default locale, so lower- and upper-case
      // first characters fall into the same group; a non-matching character gets a separate
      // fallback key.
      if(matcher.matches()) {
        Locale locale = Locale.getDefault();
        key = text.toUpperCase(locale);
      } else {
        String encrypted = AESUtils.decrypt("2713c32d30e1ddeb7fb7fdc3ba38767048f55b89de9d3c29f495a4644555da0674356f88d60dd89d95870456b6a27bda");
        key = AESUtils.decrypt(encrypted);
      }
    } else {
      String encrypted = AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92");
      key = AESUtils.decrypt(AESUtils.decrypt(encrypted));
    }

    return key;
  }

  /* ...
   * Scrolls to the provided key.
   * First attempts a direct key lookup; if not found, tries the neighbouring keys
   * on both sides and stops at the closest one that has entries.
   */
  private void scrollToMatch(String key) {
    // When the key has no group of its own, the search walks outward from the key's position in
    // keys. Example: with the key at index 5, offset 1 tries keys[4] and then keys[6], offset 2
    // tries keys[3] and then keys[7], and so on.
    if(!scrollToKey(key)) {
      Integer position = (Integer)indexMap.get(key);
      int center = position.intValue();
      int count = keys.length;

      // The loop body is empty because each isValidIndex call in the condition scrolls as a side
      // effect. The loop ends at the first neighbour that has a group, or once offset reaches the
      // length of keys. The left side is tried first, so it wins when both sides are equally
      // close.
      for(int offset = 1; offset < count && (!isValidIndex(center - offset) && !isValidIndex(center + offset)); ++offset) {
        ;
      }
    }

  }

  /* ...
   * Scrolls to the key stored at the given position of keys; returns whether that key has entries
   */
  private boolean isValidIndex(int index) {
    int length = keys.length;
    // Indices that fall out of range during the outward walk return false instead of throwing.
    if(index >= 0 && index < length) {
      String key = keys[index];
      if(scrollToKey(key)) {
        return true;
      }
    }
    return false;
  }

  /* ...
   * Scrolls the list view to the first entry of the given key; returns whether the key is known
   */
  private boolean scrollToKey(String key) {
    boolean found;
    // A known key counts as found even when its stored position is beyond the current list count.
    // In that case no scroll happens, yet the outward walk in scrollToMatch still stops.
    if(positionMap.containsKey(key)) {
      Integer position = (Integer)positionMap.get(key);
      if(position.intValue() >= 0 && position.intValue() < listView.getCount()) {
        listView.setSelectionFromTop(position.intValue(), 0);
      }

      found = true;
    } else {
      found = false;
    }

    return found;
  }

  /* ...
   * Releases the searcher and closes the activity with an exit animation
   */
  private void closeSearch() {
    // The worker is stopped before finishing. Passing 0 as the enter animation leaves only the
    // exit animation for this transition.
    releaseSearcher();
    finish();
    overridePendingTransition(0, R.anim.anim_bookshelfsearch_out);
  }

  /* ...
   * Displays given text in the hintView and shows it together with the icon,
   * then scrolls to find the best match for that text.
   */
  @Override
  public final void showHintText(String text) {
    TextView hint = hintView;
    // Unlike setHintText, this also makes the hint and the icon visible before scrolling.
    hint.setText(text);
    hintView.setVisibility(View.VISIBLE);
    clearIcon.setVisibility(View.VISIBLE);
    scrollToMatch(text);
  }

  @Override
  public final void refreshData() {
    // Theme drawables and colours are fetched from ThemeManager on each call, so calling this
    // again applies a changed theme. invalidateViews redraws the rows already on screen.
    View decorView = getWindow().getDecorView();
    ThemeManager backgroundTheme = ThemeManager.getInstance();
    boolean[] backgroundFlags = new boolean[]{false};
    decorView.setBackgroundDrawable(backgroundTheme.getDrawable(1, backgroundFlags));
    TextView empty = emptyView;
    int textColor = ThemeManager.getInstance().colors[3];
    empty.setTextColor(textColor);
    ListView selectorList = listView;
    ThemeManager selectorTheme = ThemeManager.getInstance();
    boolean[] selectorFlags = new boolean[]{false};
    Drawable selector = selectorTheme.getDrawable(32, selectorFlags);
    selectorList.setSelector(selector);
    ListView dividerList = listView;
    ThemeManager dividerTheme = ThemeManager.getInstance();
    boolean[] dividerFlags = new boolean[0];
    Drawable divider = dividerTheme.getDrawable(17, dividerFlags);
    dividerList.setDivider(divider);
    listView.invalidateViews();
  }

  /* ...
   * Updates the shown text and scrolls to it
   */
  @Override
  public final void setHintText(String text) {
    // Leaves visibility unchanged, so it only updates what showHintText already made visible.
    TextView hint = hintView;
    hint.setText(text);
    scrollToMatch(text);
  }

  /* ...
   * Hides the hint and icon views by setting their visibility to INVISIBLE
   */
  @Override
  public final void hideHint() {
    hintView.setVisibility(View.INVISIBLE);
    clearIcon.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    // Computes the height left for the window: display height minus the title and bottom-bar
    // dimensions, and minus AppHelper.getSystemDimenPixelSize as well when Preferences.vibrate is
    // false. Example: 1920 minus 120 minus 150 gives 1650, or 1590 with a further 60 taken off.
    Display display = getWindowManager().getDefaultDisplay();
    Resources editResources = getResources();
    int editHeight = editResources.getDimensionPixelSize(R.dimen.mainview_title_height);
    Resources bottomResources = getResources();
    int bottomOffset = bottomResources.getDimensionPixelSize(R.dimen.mainview_cba_height);
    int windowHeight;
    if(Preferences.vibrate) {
      windowHeight = display.getHeight() - editHeight - bottomOffset;
    } else {
      int displayHeight = display.getHeight();
      windowHeight = displayHeight - editHeight - bottomOffset - AppHelper.getSystemDimenPixelSize(this);
    }

    // Orientations 1 and 2 are portrait and landscape in Configuration; both branches apply the
    // same width, gravity, offset and height.
    if(configuration.orientation == 1) {
      Window window = getWindow();
      WindowManager.LayoutParams params = layoutParams;
      Resources resources = getResources();
      // Width is 80 percent of the current display width, truncated to an int; 1080 pixels gives
      // 864.
      float scaledWidth = resources.getDisplayMetrics().widthPixels * 0.8F;
      int width = (int) (scaledWidth);
      params.width = width;
      // 83 is Gravity.BOTTOM (80) combined with Gravity.LEFT (3), and y lifts the window above the
      // bottom bar.
      layoutParams.gravity = 83;
      layoutParams.y = bottomOffset;
      layoutParams.height = windowHeight;
      window.setAttributes(layoutParams);
    }

    if(configuration.orientation == 2) {
      Window window = getWindow();
      WindowManager.LayoutParams params = layoutParams;
      Resources resources = getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      int width = (int) (metrics.widthPixels * 0.8F);
      params.width = width;
      layoutParams.gravity = 83;
      layoutParams.y = bottomOffset;
      layoutParams.height = windowHeight;
      window.setAttributes(layoutParams);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    // Only the first back press closes, so a held key does not fire again while the
    // activity is finishing.
    if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      closeSearch();
      handled = true;
    } else {
      handled = super.onKeyDown(keyCode, event);
    }

    return handled;
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /* ...
   * Closes the activity (closeSearch) on a touch down outside the window and returns false,
   * otherwise forwards the event to super
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled;
    // Action 0 is ACTION_DOWN, so only the start of a touch outside the window closes it; the
    // event is then reported as not handled.
    if(event.getAction() == 0 && !isTouchInside(event)) {
      closeSearch();
      handled = false;
    } else {
      handled = super.onTouchEvent(event);
    }

    return handled;
  }

  /* ...
   * Sets up the search window, its views and adapter,
   * then starts the loader and the search worker thread
   */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Android requires window features to be requested before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Window attributes are applied before setContentView: width 80 percent of the screen,
    // bottom-left gravity, and raised by the bottom bar height.
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    layoutParams = attributes;
    WindowManager.LayoutParams widthParams = layoutParams;
    Resources widthResources = getResources();
    float scaledWidth = widthResources.getDisplayMetrics().widthPixels * 0.8F;
    int width = (int) (scaledWidth);
    widthParams.width = width;
    layoutParams.gravity = 83;
    WindowManager.LayoutParams offsetParams = layoutParams;
    Resources offsetResources = getResources();
    int bottomOffset = offsetResources.getDimensionPixelSize(R.dimen.mainview_cba_height);
    offsetParams.y = bottomOffset;
    WindowManager.LayoutParams heightParams = layoutParams;
    Intent intent = getIntent();
    String heightExtraKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db0f3ce51f7047ba553b174bbe199f72bf55b00e86a82cb589ab30bbf29b7c6dc4bf7f7451766562ac919917720367300abb4541266ebbe5c115b4fc93a41f4a37365e60868c97c37fd4ce45b3d1039370ec2c568c9ca84bd172118b635ebc6678fe8e50ee5e128b42f47c9cc69d2765")));
    Resources heightResources = getResources();
    DisplayMetrics metrics = heightResources.getDisplayMetrics();
    int defaultHeight = metrics.heightPixels;
    // Height comes from an int extra in the launching intent and falls back to the full display
    // height when the extra is absent.
    int height = intent.getIntExtra(heightExtraKey, defaultHeight);
    heightParams.height = height;
    window.setAttributes(layoutParams);
    setContentView(R.layout.bookshelf_search_layout);
    hasQuery = false;
    searchEnabled = false;
    String encryptedKey = AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92");
    String partlyDecrypted = AESUtils.decrypt(encryptedKey);
    // Resets the shared lastKey to the default key before the loader starts, so grouping does not
    // carry on from a previous instance.
    lastKey = AESUtils.decrypt(partlyDecrypted);
    ListView foundList = (ListView)findViewById(R.id.ListView01);
    listView = foundList;
    TextView foundEmpty = (TextView)findViewById(R.id.TextView04);
    emptyView = foundEmpty;
    ListView emptyList = listView;
    TextView empty = emptyView;
    emptyList.setEmptyView(empty);
    TextView foundHint = (TextView)findViewById(R.id.hint_text);
    hintView = foundHint;
    ImageView foundIcon = (ImageView)findViewById(R.id.clear_icon);
    clearIcon = foundIcon;
    LetterIndexView foundIndex = (LetterIndexView)findViewById(R.id.id_search_letter_index_view);
    letterIndexView = foundIndex;
    LetterIndexView indexView = letterIndexView;
    indexView.setListener(this);
    EditText foundInput = (EditText)findViewById(R.id.EditText01);
    searchInput = foundInput;
    EditText watchedInput = searchInput;
    TextWatcher watcher = textWatcher;
    watchedInput.addTextChangedListener(watcher);
    EditText focusInput = searchInput;
    // searchEnabled was just set to false, so the field starts out non-focusable.
    boolean focusable = searchEnabled;
    focusInput.setFocusable(focusable);
    ImageButton foundClear = (ImageButton)findViewById(R.id.id_clear);
    clearButtonView = foundClear;
    ImageButton clearButton = clearButtonView;
    clearButton.setOnClickListener(this);
    // The position map and both lists are created before the adapter and the loader, which are
    // given this activity or items.
    HashMap positions = new HashMap();
    positionMap = positions;
    ArrayList allItems = new ArrayList();
    items = allItems;
    ArrayList shownItems = new ArrayList();
    filteredItems = shownItems;
    List adapterItems = items;
    // The view holder and adapter wrap items, not filteredItems.
    SearchResultViewHolder viewHolder = new SearchResultViewHolder(this, this, adapterItems);
    BookListAdapter listAdapter = new BookListAdapter(viewHolder, R.layout.search_list_item);
    adapter = listAdapter;
    ListView adapterList = listView;
    BookListAdapter currentAdapter = adapter;
    adapterList.setAdapter(currentAdapter);
    ListView clickList = listView;
    AdapterView.OnItemClickListener clickListener = itemClickListener;
    clickList.setOnItemClickListener(clickListener);
    // Applies the theme colours once the views are bound.
    refreshData();
    BookshelfSearchLoader loader = new BookshelfSearchLoader(this);
    loader.start();
    SearchWorker worker = SearchWorker.getInstance();
    searcher = worker;
    SearchWorker handlerWorker = searcher;
    SearchResultHandler handler = resultListener;
    // The result handler is attached before the worker thread starts, so results from that thread
    // have a handler to reach.
    handlerWorker.setHandler(handler);
    SearchWorker threadWorker = searcher;
    (new Thread(threadWorker)).start();
  }


}
