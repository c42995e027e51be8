/*
 * Builds a settings panel pinned to the bottom of a reader screen and keeps it in step with
 * ReaderSettings. The constructor inflates the layout, attaches it to the given container, and
 * themes it for night or day. It then fills four string galleries and two checkable galleries from
 * ReaderSettings, and gives each gallery its own listener. The second and third galleries depend
 * on ReaderSettings.mode, so updateDependentGalleries refills them in place after the mode
 * changes. The constructor also packs four of the boolean settings into the flags bitmask. detach
 * removes the view and clears the references, after which methods that read panelView or container
 * can no longer be used.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.MyGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Each adapter and listener it creates is given this panel as its first argument.
 */
final class ReaderBottomPanel
{
  /**
   * Header view. Clicking it runs the MenuCloseListener set in the constructor.
   */
  TextView titleView;
  /**
   * Root of the inflated layout. Every gallery is looked up under it, and detach sets it to null.
   */
  View panelView;
  /**
   * Supplies the LayoutInflater used to build the panel.
   */
  final TextReader reader;
  /**
   * Maps behind the second checkable gallery, one per extra option, in display order.
   */
  private List extraEntries;
  /**
   * Bits taken from four ReaderSettings booleans when the panel is built; the constructor shows
   * which setting maps to which bit.
   */
  int flags;
  /**
   * Set to the same value as flags at construction.
   */
  int flagsCopy;
  /**
   * Maps behind the first checkable gallery, five entries in display order.
   */
  private List settingEntries;
  /**
   * Parent the panel is added to and removed from; null after detach.
   */
  private RelativeLayout container;
  private Context context;
  
  /**
   * Order matters here: each gallery gets its adapter before setSelection, because the selection
   * is a position into that adapter's list. Every starting position comes from ReaderSettings, so
   * those fields must already hold values within each list's range.
   */
  public ReaderBottomPanel(TextReader reader, Context context, RelativeLayout container)
  {
    this.reader = reader;
    this.context = context;
    this.container = container;
    final LayoutInflater layoutInflater = reader.getLayoutInflater();
    // Inflated with a null root, so the panel is not yet attached and its layout params are
    // supplied at addView instead.
    this.panelView = layoutInflater.inflate(R.layout.readerbottompanel, null);
    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. Rule 12 is
    // RelativeLayout.ALIGN_PARENT_BOTTOM, which pins the panel to the container's bottom edge.
    final RelativeLayout.LayoutParams layoutParams;
    (layoutParams = new RelativeLayout.LayoutParams(-1, -2)).addRule(12);
    this.container.addView(this.panelView, layoutParams);
    // Night mode swaps the panel background and also gives the five divider views line1 to line5 a
    // drawable from ThemeManager. Day mode only sets the background and leaves the dividers as the
    // layout defines them.
    if (ReaderSettings.nightMode)
    {
      this.panelView.setBackgroundResource(R.drawable.menu_bg_night);
      this.panelView.findViewById(R.id.line1).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
      this.panelView.findViewById(R.id.line2).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17));
      this.panelView.findViewById(R.id.line3).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17));
      this.panelView.findViewById(R.id.line4).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17));
      this.panelView.findViewById(R.id.line5).setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17));
    }
    else
      this.panelView.setBackgroundResource(R.drawable.readerbottompanel_b);
    this.titleView = ((TextView)this.panelView.findViewById(R.id.title_view));
    this.titleView.setOnClickListener(new MenuCloseListener(this));
    ((ImageView)this.panelView.findViewById(R.id.selIconIcon)).setVisibility(View.INVISIBLE);
    // Mode gallery: three labels, so ReaderSettings.mode must select a position from 0 to 2.
    // ModeSelectListener handles the user's choice.
    final MyGallery myGallery = (MyGallery)this.panelView.findViewById(R.id.selIcon1);
    final List<String> modeList = new ArrayList<String>();
    // Labels come from AESUtils.decrypt, some nested two or three calls deep. Each result becomes
    // one gallery item, in the order it is added.
    modeList.add(AESUtils.decrypt(AESUtils.decrypt("aad896f762cf79c36d3e708fc43989b8f2195cda8088d9d11b5b7cd25a2dad8173ecc20267bcf8b6cf4d9ffb623c25fa")));
    modeList.add(AESUtils.decrypt("6c183d46a4d7f0a5452f7f32a36e61f4"));
    modeList.add(AESUtils.decrypt("f416b634c228bf5c532f1f429c8e3020"));
    myGallery.setAdapter(new StringListAdapter(this, this.context, modeList));
    myGallery.setOnItemSelectedListener(new ModeSelectListener(this));
    myGallery.setSelection(ReaderSettings.mode);
    // The second gallery's entries depend on the mode when the panel is built: mode 0 gets three
    // entries and any other mode gets six. updateDependentGalleries rebuilds this same list later
    // when the mode changes.
    final MyGallery myGallery2 = (MyGallery)this.panelView.findViewById(R.id.selIcon2);
    final List<String> list = new ArrayList<String>();
    if (ReaderSettings.mode == 0)
    {
      list.add(AESUtils.decrypt("6b8944552167903e9b090d819feede90"));
      list.add(AESUtils.decrypt(AESUtils.decrypt("39bbbcb3473b5582d4da809ffae39474c27537902166f516543f272dce6cb0ce59848be22f81c488e0567c78df493923")));
      list.add(AESUtils.decrypt(AESUtils.decrypt("3e77ef4ca0e6ca4b041e87fd72e4aba313ebc6fda0c83acbe32fe26c5d132c6d68a7ec8f95895207a4f25a19b8529aea")));
    }
    else
    {
      list.add(AESUtils.decrypt(AESUtils.decrypt("4e4750f5fd13c3e0f86a0fecdd9ea7af5f25ded94742393fc2bb4b4230f9141ba5570310f6bf774a968fc7479ac9ea01")));
      list.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b07005464863fea1f1e4461e496df497e0356ded37dbece518b4fb1277a13c6a078c1e9cc571a4d46119804fb6eacf2fd48583ffba6f77617a7f3df142c49097f55ce689b10bf29006ed97b2c0aa80e848975233b9b234d2c5b172d1b6bcddf5749c9abcc776931ffdd3afe910e586ec"))));
      list.add(AESUtils.decrypt("531774d2b0f29caed697549089e08d85"));
      list.add(AESUtils.decrypt("e8cc08b5bc6d3726a0da63d2daa1130a"));
      list.add(AESUtils.decrypt("308431cbbb081de9c6b085020eb966ae"));
      list.add(AESUtils.decrypt(AESUtils.decrypt("29439ab7506956371245e3d102f575000c27cbe7511d909b1526be536685ea38ce3b2292bd560e90391c286cb729ec7e")));
    }
    myGallery2.setAdapter(new StringListAdapter(this, this.context, list));
    myGallery2.setOnItemSelectedListener(new ItemSelectListener(this));
    // The saved position is kept per mode: dayTheme for mode 0 and nightTheme otherwise. It must
    // therefore be below three in mode 0 and below six in other modes.
    if (ReaderSettings.mode == 0)
      myGallery2.setSelection(ReaderSettings.dayTheme);
    else
      myGallery2.setSelection(ReaderSettings.nightTheme);
    // The third gallery always starts with five entries here, whatever the mode, and
    // updateDependentGalleries shrinks it to four in mode 2. tapMode values 1 to 5 map to
    // positions 0 to 4; for example, tapMode 3 selects position 2.
    final MyGallery myGallery3 = (MyGallery)this.panelView.findViewById(R.id.selIcon3);
    final List<String> list2 = new ArrayList<String>();
    list2.add(AESUtils.decrypt(AESUtils.decrypt("514fb83da6937ac78f739a60e02e1ae011c57190b4d166b8d70e706d4b86ab49b49df5b7ed3c633a91d6399943928a0d")));
    list2.add(AESUtils.decrypt(AESUtils.decrypt("1c53163b6105b7b4d952f999d788a73ba70e645e0bbd5bcd6aad9dabee6ec11dc8f7de14e0c78f9c083d02b39a9bd29b")));
    list2.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a0d57676113fb4959d72dc599edf4f78d582c213e344f77c0491a54ec8f1d48515214633f2777ac40060a3154d0340f1fd993cc20ddecb2de9d81df223b7b18f9c2e5eebcc5d2dd248a6f10f475659dc216a4a8a4df502850efebbea2637a7fb3baccb675705d5f3e7a615351e580fa"))));
    list2.add(AESUtils.decrypt(AESUtils.decrypt("32fa2300b45e34196ab247188012028c250323195361b57db17f74f7b4e01f34ed345d81922b4f119d79241361e00ed1")));
    list2.add(AESUtils.decrypt(AESUtils.decrypt("29439ab7506956371245e3d102f575000c27cbe7511d909b1526be536685ea38ce3b2292bd560e90391c286cb729ec7e")));
    myGallery3.setAdapter(new StringListAdapter(this, this.context, list2));
    myGallery3.setOnItemSelectedListener(new NextPageListener(this));
    // tapMode is stored 1-based
    myGallery3.setSelection(ReaderSettings.tapMode - 1);
    // Fourth gallery: three entries, handled by ChapterSelectListener.
    final MyGallery myGallery4 = (MyGallery)this.panelView.findViewById(R.id.selIcon4);
    final List<String> list3 = new ArrayList<String>();
    list3.add(AESUtils.decrypt(AESUtils.decrypt("3dee2af1c0d89f5de21addc979103fb7508337625d672be3b73fb5f2bb39fc8b921d76a45a8a21cb924254574b86cbfe")));
    list3.add(AESUtils.decrypt("4d005bb486683ee9f90d8eff5a1fe001"));
    list3.add(AESUtils.decrypt("887be817dda07c49c15863bc797729a5"));
    myGallery4.setAdapter(new StringListAdapter(this, this.context, list3));
    myGallery4.setOnItemSelectedListener(new ChapterSelectListener(this));
    // chapterSelectMode is used as a 0-based position into the three entries above.
    myGallery4.setSelection(ReaderSettings.chapterSelectMode);
    // First checkable gallery. Each setting is a map with two entries: a label under one key and
    // its Boolean state under another. settingStates holds the same Booleans in the same order,
    // the adapter receives both lists, and ToggleListener receives the same settingStates list.
    final MyGallery checkableMapAdapter = (MyGallery)this.panelView.findViewById(R.id.selSpec);
    final List<Boolean> settingStates = new ArrayList<Boolean>();
    // bitmask of the checkable settings: 1, 2, 4 and 8
    this.flags = (ReaderSettings.settingSecondChecked ? 4 : 0) | (ReaderSettings.settingFifthChecked ? 2 : 0) | (ReaderSettings.settingFirstChecked ? 1 : 0) | (ReaderSettings.settingThirdChecked ? 8 : 0);
    this.flagsCopy = this.flags;
    // Raw List filled with five maps, in the order first, second, third, fourth and fifth setting.
    this.settingEntries = new ArrayList();
    final Map<String, Object> settingMap1 = new HashMap<String, Object>();
    settingMap1.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), AESUtils.decrypt("539e5d69050bc770f9a20c7737307fb3bf2690157ac99f102c2850c21cce2525"));
    settingMap1.put(AESUtils.decrypt(AESUtils.decrypt("40740c7cbe0e6de4e354bda929cd77d150fd7389ca476d17294da779ac30e18f176f76075bfda1b9a66aa72918a0f47e")), ReaderSettings.settingFirstChecked);
    this.settingEntries.add(settingMap1);
    // Each add to settingStates follows its map's add to settingEntries, so index i in both lists
    // always refers to the same setting.
    settingStates.add(ReaderSettings.settingFirstChecked);
    final Map<String, Object> settingMap2 = new HashMap<String, Object>();
    settingMap2.put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a1c30a98eae520a2451ac74268f9bd9a1657b7ba53017d745133bd3665d4002cd30a49c1393ab3c526d2b32331a03883ec0400bc3e10d3d01dcb2c6c5c2bd43e6fb51b412773799de9f24f1cb443202a40ddc3389f8b8e1819f14689c73e0280cdd7a29669072544730e8da819de98d806ba801c1991fef9d4b481d29a6d9654fbc1315dca47c85e60565851608d1d56a89474fbc08ef64e7edfdfb7ce730afd5d166c149f9097681497b75ea06d7537"))));
    settingMap2.put(AESUtils.decrypt(AESUtils.decrypt("40740c7cbe0e6de4e354bda929cd77d150fd7389ca476d17294da779ac30e18f176f76075bfda1b9a66aa72918a0f47e")), ReaderSettings.settingSecondChecked);
    this.settingEntries.add(settingMap2);
    settingStates.add(ReaderSettings.settingSecondChecked);
    final Map<String, Object> settingMap3 = new HashMap<String, Object>();
    settingMap3.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("97d80d169d9ab2c873a0673126e04998e6fbc9ed79cb844c69a2a305a1db9683b26b48040e9ce3711a5767defec34daf7b3724565e27f70669f1aa9fc4040f3b1e0919fd9ed29edb050d9a6db470147ccbcfa6b6f8d8ce6d5be2fe9d6578acc56752da571dab0ddef41691af4f0b2eff5e9f90c5fdf09779567bb41789810da2ea9ed9241d63979f7903d603688c6551e8f5bfd6e7db70b07b659dc6462e566319dd5bbd03fbd11f83756aa112a8cac9"))));
    settingMap3.put(AESUtils.decrypt(AESUtils.decrypt("40740c7cbe0e6de4e354bda929cd77d150fd7389ca476d17294da779ac30e18f176f76075bfda1b9a66aa72918a0f47e")), ReaderSettings.settingThirdChecked);
    this.settingEntries.add(settingMap3);
    settingStates.add(ReaderSettings.settingThirdChecked);
    final Map<String, Object> settingMap4 = new HashMap<String, Object>();
    settingMap4.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))), AESUtils.decrypt("c6475870ba69305bd2736d67cedc3e7511f5e381baec344b73b7d27b91e71624"));
    settingMap4.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("afc351cf4d53dc169ae82e580b488293242f95cf912bbe1b6bb6a1738917d59d7cdc44f5c2366b8164f243f0e39c484fc0dcbac5b274e473869041b0af1a6b12748b642ce9c9deab202e1c7a8d6de7d315b43377717c642cd965f850bf63ce84f214b48024101c313278622dfee3090a"))), ReaderSettings.settingFourthChecked);
    this.settingEntries.add(settingMap4);
    settingStates.add(ReaderSettings.settingFourthChecked);
    final Map<String, Object> settingMap5 = new HashMap<String, Object>();
    settingMap5.put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ae822a05609ae98090dd28a380641777796a09874d15a8b683bd64b1c759b091526ba284111087ceb52d49778e151483fccafa8137a09094182a8e068280a6681f694f10b85eb3cff4c4ef1ebf97c4614a262b5b27546d2750882bed64dbf7bb9970cf0184e60e47f04c284a2efc0ab88ef5a3004e3613a7fb6f0ac148985d595a5e6a0fe655334ab4a7dd3f1760cb1671ad6b8f417d042a7c13db7b798c88510cf651706dd88055a29a245670c9293d"))));
    settingMap5.put(AESUtils.decrypt(AESUtils.decrypt("40740c7cbe0e6de4e354bda929cd77d150fd7389ca476d17294da779ac30e18f176f76075bfda1b9a66aa72918a0f47e")), ReaderSettings.settingFifthChecked);
    this.settingEntries.add(settingMap5);
    settingStates.add(ReaderSettings.settingFifthChecked);
    // One CheckableMapAdapter type serves both checkable galleries; only the entries and states
    // lists differ.
    checkableMapAdapter.setAdapter(new CheckableMapAdapter(this, this.context, this.settingEntries, settingStates));
    checkableMapAdapter.setOnItemClickListener(new ToggleListener(this, settingStates));
    // Second checkable gallery: four extra options built the same way. extraStates is the parallel
    // Boolean list, and ToggleItemListener is the click handler.
    final MyGallery extraGallery = (MyGallery)this.panelView.findViewById(R.id.selSpecs);
    final List<Boolean> extraStates = new ArrayList<Boolean>();
    this.extraEntries = new ArrayList();
    final Map<String, Object> extraMap1 = new HashMap<String, Object>();
    extraMap1.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), AESUtils.decrypt("71186d1848668188ed360588b0eb3b6c"));
    extraMap1.put(AESUtils.decrypt("93601b8af8b309df85e2fb6fccbc8832"), ReaderSettings.extraFirstChecked);
    this.extraEntries.add(extraMap1);
    // As above, the state list and the entries list are appended in step, keeping indexes aligned
    // across extraEntries and extraStates.
    extraStates.add(ReaderSettings.extraFirstChecked);
    final Map<String, Object> extraMap2 = new HashMap<String, Object>();
    extraMap2.put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), AESUtils.decrypt("1d1b0d8d86bb3015c00a7e36ff99b089"));
    extraMap2.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("afc351cf4d53dc169ae82e580b488293242f95cf912bbe1b6bb6a1738917d59d7cdc44f5c2366b8164f243f0e39c484fc0dcbac5b274e473869041b0af1a6b12748b642ce9c9deab202e1c7a8d6de7d315b43377717c642cd965f850bf63ce84f214b48024101c313278622dfee3090a"))), ReaderSettings.extraSecondChecked);
    this.extraEntries.add(extraMap2);
    extraStates.add(ReaderSettings.extraSecondChecked);
    final Map<String, Object> extraMap3 = new HashMap<String, Object>();
    extraMap3.put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("babdb53e8ca747b2d8e42334ef9bff2f98353ec0e9139a0616aa4ab759f3f469f8824c53e5ef256a872851b3bd877433a193c20365f6b89d426fcef65d59b344f7f9e7629b6a27fc033ef5d84350a9699d8df4a921bd8e82ef68817bda2a81a2be3ef8986f8e4513b2b55e6ffa8ac62d"))));
    extraMap3.put(AESUtils.decrypt(AESUtils.decrypt("40740c7cbe0e6de4e354bda929cd77d150fd7389ca476d17294da779ac30e18f176f76075bfda1b9a66aa72918a0f47e")), ReaderSettings.extraThirdChecked);
    this.extraEntries.add(extraMap3);
    extraStates.add(ReaderSettings.extraThirdChecked);
    final Map<String, Object> extraMap4 = new HashMap<String, Object>();
    extraMap4.put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("515a2260fa91a4bf91b54bd1dfb0442a43f6125815b4790d135b9c1bba715772061389efc926569872c4157efea96ed1da9c8327dd304019bc3e13a829f69fe078fbe155ad11a308e6a6d4a91b3b2d3f34e43d0cdafacf598579bc58e6756ec32158897ef4efc37f9e74d2d383366806"))));
    extraMap4.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("afc351cf4d53dc169ae82e580b488293242f95cf912bbe1b6bb6a1738917d59d7cdc44f5c2366b8164f243f0e39c484fc0dcbac5b274e473869041b0af1a6b12748b642ce9c9deab202e1c7a8d6de7d315b43377717c642cd965f850bf63ce84f214b48024101c313278622dfee3090a"))), ReaderSettings.extraFourthChecked);
    this.extraEntries.add(extraMap4);
    extraStates.add(ReaderSettings.extraFourthChecked);
    extraGallery.setAdapter(new CheckableMapAdapter(this, this.context, this.extraEntries, extraStates));
    // Item clicks drive both checkable galleries, unlike the four string galleries, which use
    // item-selected listeners.
    extraGallery.setOnItemClickListener(new ToggleItemListener(this, extraStates));
  }
  
  // Refills the second and third galleries to match the current mode
  static void updateDependentGalleries(ReaderBottomPanel panel)
  {
    // Fetches the gallery's existing adapter instead of creating a new one, then clears and
    // refills the list from getItems, so the gallery keeps its adapter and listener. This must not
    // run after detach, because panelView is null then and the lookup would throw.
    final MyGallery gallery = (MyGallery)panel.panelView.findViewById(R.id.selIcon2);
    final StringListAdapter adapter = (StringListAdapter)gallery.getAdapter();
    final List list = adapter.getItems();
    list.clear();
    // Mode 0 gets three entries and other modes six, the same counts as in the constructor.
    if (ReaderSettings.mode == 0)
    {
      list.add(AESUtils.decrypt(AESUtils.decrypt("4e4750f5fd13c3e0f86a0fecdd9ea7af5f25ded94742393fc2bb4b4230f9141ba5570310f6bf774a968fc7479ac9ea01")));
      list.add(AESUtils.decrypt("aaa8a9375e099d67cc363fe537841285"));
      list.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("aed0911cb15321b9ba0a297dde720dc678eef9123f41dce01ad8992c60d83fdce1b5a314f57f961851bb4af52d1dca5da86d4b583ec8af07efb86132db099e92b5cfda26a325057b6fe60a52287cc06284d99791243f4768560606ff572054bea83756fd015a69cba7eea6b3748e01eb"))));
    }
    else
    {
      list.add(AESUtils.decrypt("6b8944552167903e9b090d819feede90"));
      list.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b07005464863fea1f1e4461e496df497e0356ded37dbece518b4fb1277a13c6a078c1e9cc571a4d46119804fb6eacf2fd48583ffba6f77617a7f3df142c49097f55ce689b10bf29006ed97b2c0aa80e848975233b9b234d2c5b172d1b6bcddf5749c9abcc776931ffdd3afe910e586ec"))));
      list.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("aed0911cb15321b9ba0a297dde720dc678eef9123f41dce01ad8992c60d83fdce1b5a314f57f961851bb4af52d1dca5da86d4b583ec8af07efb86132db099e92b5cfda26a325057b6fe60a52287cc06284d99791243f4768560606ff572054bea83756fd015a69cba7eea6b3748e01eb"))));
      list.add(AESUtils.decrypt("e8cc08b5bc6d3726a0da63d2daa1130a"));
      list.add(AESUtils.decrypt("308431cbbb081de9c6b085020eb966ae"));
      list.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("67cb4b6b4ed38a5b400707c2250e7e82e75dd3b7e46e07a0e1ccfa6a202f47555b6a8c23ad9bedc18c1ddabf4bd5cef186da8ee3cd9d52b06e45bebe9755a99c25a2ef11cdd6ed417afcadcaf3a0dee9efbff11abe738ad74d2e6c12a464c98b9461e23173a20ff24d890e963031c772"))));
    }
    // Same per-mode choice of saved position as in the constructor. It comes after the refill, so
    // the position indexes the new list.
    if (ReaderSettings.mode == 0)
      gallery.setSelection(ReaderSettings.dayTheme);
    else
      gallery.setSelection(ReaderSettings.nightTheme);
    gallery.reset();
    // notifyDataSetChanged comes last, once the list and selection are settled, so the gallery
    // redraws from the new items.
    adapter.notifyDataSetChanged();
    final MyGallery gallery2 = (MyGallery)panel.panelView.findViewById(R.id.selIcon3);
    final StringListAdapter adapter2 = (StringListAdapter)gallery2.getAdapter();
    final List list2 = adapter2.getItems();
    list2.clear();
    // Mode 2 gets four page options and every other mode gets five. With tapMode 5 in mode 2,
    // position 4 would be past the last of four entries, so tapMode is reset to 1 (position 0),
    // and that change is written back to ReaderSettings itself.
    if (ReaderSettings.mode == 2)
    {
      // this mode offers only four page options
      if (ReaderSettings.tapMode == 5)
        ReaderSettings.tapMode = 1;
      list2.add(AESUtils.decrypt("1d793500c536bd00941ded0deb38e1b6"));
      list2.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("87fa843faf4d46b9f2b45c95bd67e6cc3c2773c96f2bc0ef85762a9d6e282fd3aac7c3486466304aaa58c9cf697c38279421cede6088b395a32391aba015ec9abb9539c4a02ac0cebd6279d712a98a4f1210d76deeabe49f5824791aff56a3176e38a3470fd587b035a03b934761c1d9"))));
      list2.add(AESUtils.decrypt("1b041c2a0fc40517299a1549509d3957"));
      list2.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fa808a3b7cb3cf4d40dd248f179a663fbda090e57c98fa0695cd78206bbccfd92a81dc528c215d4e3710ef82605f750f194af60d6c33a9bec31cf1936ad6b69768353178bb9116fada0e9b8e7c55086ac6941ca9b9842e077b8c7729723c347a152248e7108914a9f1dd81a3c7259dc1"))));
    }
    else
    {
      list2.add(AESUtils.decrypt(AESUtils.decrypt("514fb83da6937ac78f739a60e02e1ae011c57190b4d166b8d70e706d4b86ab49b49df5b7ed3c633a91d6399943928a0d")));
      list2.add(AESUtils.decrypt(AESUtils.decrypt("1c53163b6105b7b4d952f999d788a73ba70e645e0bbd5bcd6aad9dabee6ec11dc8f7de14e0c78f9c083d02b39a9bd29b")));
      list2.add(AESUtils.decrypt(AESUtils.decrypt("c71ace5d91356e3240585e7a3dbe9ce1a125da347d49cfc30ba66fa9eb8399373848b1a5b06e5f25bacabe0187e761b1")));
      list2.add(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fa808a3b7cb3cf4d40dd248f179a663fbda090e57c98fa0695cd78206bbccfd92a81dc528c215d4e3710ef82605f750f194af60d6c33a9bec31cf1936ad6b69768353178bb9116fada0e9b8e7c55086ac6941ca9b9842e077b8c7729723c347a152248e7108914a9f1dd81a3c7259dc1"))));
      list2.add(AESUtils.decrypt("5d8ec28a910c23a48bb17c7d6d0c05f3"));
    }
    // tapMode is 1-based while gallery positions are 0-based, so an option of 1 selects
    // position 0.
    gallery2.setSelection(ReaderSettings.tapMode - 1);
    // The third gallery follows the same refill, select, reset and notify order as the second.
    gallery2.reset();
    adapter2.notifyDataSetChanged();
  }
  
  /**
   * Static accessor for the header view whose click listener the constructor sets.
   */
  static TextView getTitleView(ReaderBottomPanel panel)
  {
    return panel.titleView;
  }
  
  /**
   * Removes the panel from its container and drops both references. Afterwards,
   * updateDependentGalleries fails with a NullPointerException on panelView, and a second detach
   * fails on container.
   */
  public final void detach()
  {
    this.container.removeView(this.panelView);
    this.panelView = null;
    this.container = null;
  }
}
