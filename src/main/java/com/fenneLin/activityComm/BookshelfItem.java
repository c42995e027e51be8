/*
 * Binds one bookshelf entry, held as a Map whose keys are produced by decrypting string constants,
 * into the views of one grid cell: cover, title strip, mark icon, status icon and text, badge and
 * new-item indicator. The public constructor builds a prototype that holds the context and list,
 * and createItemHolder returns a fresh holder that shares the same Bookshelf and holds the cell's
 * child views. bindItemView is then called on that holder for each entry. What it shows depends on
 * the entry's type, whether its cover file exists, and static ReaderSettings fields that are read
 * again on every bind. When a cover file has vanished, binding also writes back to the entry map
 * and to BookmarkStore.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.VerticalTextView;

import java.io.File;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Binds one bookshelf entry, held as a Map, to a grid cell. A prototype built by the public
 * constructor makes holders through createItemHolder, and the holders then receive bindItemView calls.
 */
final class BookshelfItem extends ItemHolderFactory {
  /**
   * View fields are set only on holders made by createItemHolder; on the prototype they stay null,
   * so bindItemView must only be called on such holders.
   */
  private ImageView coverView;
  
  private VerticalTextView titleView;
  
  private ImageView newBadge;
  
  private ImageView markIcon;
  
  private ImageView badgeIcon;
  
  private ImageView statusIcon;
  
  private TextView statusText;
  
  /**
   * Shared by the prototype and every holder it creates, and passed to AppHelper as the Context
   * for dp and text-size conversions.
   */
  final Bookshelf bookshelf;
  
  /**
   * Holder constructor: passes null context and list to the superclass, because a holder only
   * carries views and the Bookshelf reference.
   */
  private BookshelfItem(Bookshelf paramBookshelf) {
    super(null, null);
    this.bookshelf = paramBookshelf;
  }
  
  public BookshelfItem(Bookshelf paramBookshelf, Context paramContext, List paramList) {
    super(paramContext, paramList);
    this.bookshelf = paramBookshelf;
  }
  
  /**
   * Every key read here must be present with the expected boxed type; a missing Integer, Double or
   * Boolean value throws NullPointerException when it is unboxed.
   */
  @Override
  public final void bindItemView(int paramInt, Object paramObject) {
    Map map = (Map)paramObject;
    int itemType = ((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4a66b95820806f5b3f99144c9a4e16e53ad86238e4e6d6a81cc712c7581509ad44ecd6771bf5338dbd0db965e139151052970de15fcc12271c37a92979f3ca1ded2e35492c9afab3d72bfbfecd9313e74f3b52010534621df4b58a1e084d9fed8c2d7eefc162f5c4686d913a47e05f82"))))).intValue();
    String coverPath = (String)map.get(AESUtils.decrypt(AESUtils.decrypt("bca4a4275dceced13684aa4b7c09b34aa46612f1fd9dec824e25f241c32b4a7f25b6ee22138e4352c275a259f4cdbb25")));
    boolean coverLoaded = false;
    // An empty cover path picks a placeholder by item type: -1 and -2 get fixed drawables, and all
    // other types get themed drawable 7. A null path would throw here.
    if (coverPath.length() <= 0) {
      if (itemType == -1) {
        this.coverView.setImageResource(R.drawable.shortcut_entry);
      } else if (itemType == -2) {
        this.coverView.setImageResource(R.drawable.import_book_bg);
      } else {
        this.coverView.setImageDrawable(ThemeManager.getInstance().getDrawable(7, new boolean[0]));
      } 
    } else {
      // coverFlag is passed to BookmarkStore when the file is missing; when the file exists, a
      // value of 0 shows the themed placeholder instead of loading the file.
      int coverFlag = ((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt("aa6d5ad8af2228eb2e767b53c37b13ac56db8e34c2d327dc9ab7581035f8bb266c4b0bd8b9ffc5ac467af1dad47c988a")))).intValue();
      File file = new File(coverPath);
      if (!file.exists()) {
        // cover file is missing: fall back to the default cover
        BookmarkStore.add(map.get(AESUtils.decrypt(AESUtils.decrypt("d8b0dc7f830f28c02a6f5cca4b93a1b843057a4d6b7c0684415c7b2a660a55650b7f046ec57145995c12507a49ca98b4"))).toString(), coverFlag, AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
        // The entry's cover path is overwritten in the shared map, so later binds of the same
        // entry no longer take the missing-file branch with the old path.
        map.put(AESUtils.decrypt(AESUtils.decrypt("bca4a4275dceced13684aa4b7c09b34aa46612f1fd9dec824e25f241c32b4a7f25b6ee22138e4352c275a259f4cdbb25")), AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
        this.coverView.setImageDrawable(ThemeManager.getInstance().getDrawable(7, new boolean[0]));
      } else if (coverFlag == 0) {
        this.coverView.setImageDrawable(ThemeManager.getInstance().getDrawable(7, new boolean[0]));
      } else {
        // The path is stored as a view tag before the cache lookup, so ImageLoader can find which
        // file this recycled view now wants.
        this.coverView.setTag(R.id.tag_first, coverPath);
        if (!ImageLoader.getInstance().tryLoadCached(this.coverView)) {
          this.coverView.setImageDrawable(ThemeManager.getInstance().getDrawable(7, new boolean[0]));
        }
        // Set even on a cache miss, where only the placeholder is shown, so title hiding depends
        // on a real cover path being handed to the loader, not on the cache hit.
        coverLoaded = true;
      } 
    } 
    // Types -1 and -2 never show a title strip; they go to the branch that hides the title's
    // parent.
    if (itemType != -1 && itemType != -2) {
      if (ReaderSettings.shelfTitleStyle == 0) {
        // The title is shown when the setting asks for titles over covers, or when no real cover
        // was handed to the loader; otherwise its parent is hidden.
        if (ReaderSettings.showTitleWithCover || !coverLoaded) {
          RelativeLayout relativeLayout2 = (RelativeLayout)this.titleView.getParent();
          relativeLayout2.setVisibility(View.VISIBLE);
          relativeLayout2.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(15, new boolean[0]));
          this.titleView.setBackgroundDrawable(null);
          // Holders are recycled between styles, so layout params are changed only when the
          // orientation actually flips, which avoids redoing this work on every bind.
          if (!this.titleView.getVertical()) {
            this.titleView.setVertical(true);
            // Gravity 49 is Gravity.TOP | CENTER_HORIZONTAL.
            this.titleView.setGravity(49);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)((RelativeLayout)this.titleView.getParent()).getLayoutParams();
            // Removes ALIGN_PARENT_TOP and adds ALIGN_PARENT_LEFT, making the strip a 20dp wide
            // column with MATCH_PARENT height (-1) along the left edge.
            layoutParams1.addRule(10, 0);
            layoutParams1.addRule(9);
            layoutParams1.width = AppHelper.dpToPx(this.bookshelf, 20.0F);
            layoutParams1.height = -1;
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)this.titleView.getLayoutParams();
            layoutParams2.width = -1;
            layoutParams2.height = -1;
            this.titleView.setPadding(0, 0, 0, 0);
            // Moves the mark icon from ALIGN_PARENT_RIGHT to CENTER_HORIZONTAL inside the narrow
            // vertical strip.
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams)this.markIcon.getLayoutParams();
            layoutParams3.addRule(11, 0);
            layoutParams3.addRule(14);
            layoutParams3.topMargin = AppHelper.dpToPx(this.bookshelf, 4.0F);
            layoutParams3.bottomMargin = 2;
            layoutParams3.rightMargin = 0;
          } 
          this.titleView.setTextColor(ThemeManager.getInstance().colors[6]);
          this.titleView.setText(map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3")))).toString());
          // The entry stores a drawable resource id, which is applied directly to the mark icon.
          int markResource = ((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt("493b29abfb25d905708ff84d6d6ca615e45fb57395ce1548c38f6a67ad9e7ebf79df201be408956005eccb7fef5d9f2680c45e6025d804278646cc8bf6dfbaf2464066511cead2bd2d3cf467a5941f946513470a39789a539e1b42c179002af49ebbc9c98028fcc49cd4adf1fa71b575")))).intValue();
          this.markIcon.setImageResource(markResource);
        } else {
          RelativeLayout relativeLayout2 = (RelativeLayout)this.titleView.getParent();
          relativeLayout2.setVisibility(View.GONE);
        } 
      } else if (ReaderSettings.shelfTitleStyle == 1) {
        if (ReaderSettings.showTitleWithCover || !coverLoaded) {
          RelativeLayout relativeLayout2 = (RelativeLayout)this.titleView.getParent();
          relativeLayout2.setVisibility(View.VISIBLE);
          relativeLayout2.setBackgroundDrawable(null);
          this.titleView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(27));
          if (this.titleView.getVertical()) {
            this.titleView.setVertical(false);
            // Gravity 17 is Gravity.CENTER; the parent goes back to ALIGN_PARENT_TOP with
            // MATCH_PARENT width and WRAP_CONTENT height (-2).
            this.titleView.setGravity(17);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)((RelativeLayout)this.titleView.getParent()).getLayoutParams();
            layoutParams1.addRule(10);
            layoutParams1.width = -1;
            layoutParams1.height = -2;
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)this.titleView.getLayoutParams();
            layoutParams2.width = -1;
            // The bar's height follows AppHelper's large text size, so it fits one line of text.
            layoutParams2.height = AppHelper.getLargeTextSizePx(this.bookshelf);
            this.titleView.setPadding(4, 0, 4, 0);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams)this.markIcon.getLayoutParams();
            layoutParams3.rightMargin = 0;
            layoutParams3.addRule(11);
            layoutParams3.topMargin = AppHelper.dpToPx(this.bookshelf, 4.0F);
            layoutParams3.rightMargin = AppHelper.dpToPx(this.bookshelf, 4.0F);
            layoutParams3.bottomMargin = 20;
          } 
          this.titleView.setTextColor(ThemeManager.getInstance().colors[6]);
          this.titleView.setText(map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3")))).toString());
          int markResource = ((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt("493b29abfb25d905708ff84d6d6ca615e45fb57395ce1548c38f6a67ad9e7ebf79df201be408956005eccb7fef5d9f2680c45e6025d804278646cc8bf6dfbaf2464066511cead2bd2d3cf467a5941f946513470a39789a539e1b42c179002af49ebbc9c98028fcc49cd4adf1fa71b575")))).intValue();
          this.markIcon.setImageResource(markResource);
        } else {
          RelativeLayout relativeLayout2 = (RelativeLayout)this.titleView.getParent();
          relativeLayout2.setVisibility(View.GONE);
        } 
      } 
    } else {
      RelativeLayout relativeLayout = (RelativeLayout)this.titleView.getParent();
      relativeLayout.setVisibility(View.GONE);
    } 
    // The status text color is set before the branches, so it applies even when a branch hides the
    // text.
    this.statusText.setTextColor(ThemeManager.getInstance().colors[9]);
    // For all types except 4 and 5, the value under this key is read as a Double; for types 4 and
    // 5, the same key is read as a String further down.
    if (itemType != 4 && itemType != 5) {
      double progress = ((Double)map.get(AESUtils.decrypt(AESUtils.decrypt("a08cab9e1b84c02300704319c00bde68cddaf2ab39b37217ea257a48175202c4e58af6b6a5834bb982f860e91f4dfdf61ff22a10567b42f86afc400338e1a50488c0af52c167a0d8256a526452a01e30")))).doubleValue();
      // A value below 0.009 shows only themed icon 26 and hides the text, whatever the display
      // mode.
      if (progress < 0.009D) {
        this.statusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(26, new boolean[0]));
        this.statusIcon.setVisibility(View.VISIBLE);
        this.statusText.setVisibility(View.GONE);
      } else {
        String progressText;
        // Values of 1.0 or more are truncated to int and passed to a decrypted format string; for
        // example, 37.8 formats as 37. Values from 0.009 up to 1.0 use a fixed decrypted text.
        if (progress >= 1.0D) {
          progressText = AESUtils.decrypt("84458ca521ee8c7cbed4e3ab042f229ad4cbe626aef95aacf82a70a379cd930d492551d32d573bff9ca92a4144e8794f");
          progressText = String.format(AESUtils.decrypt(progressText), new Object[] { Integer.valueOf((int)progress) });
        } else {
          progressText = AESUtils.decrypt("e0f6bab2da5ed6ad1436c5b4a568d5cb");
        } 
        // Mode 1 shows icon 31 with text, mode 2 shows icon 26 only, and any other mode shows icon
        // 13 with text.
        if (ReaderSettings.progressDisplayMode == 1) {
          this.statusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(31, new boolean[0]));
          this.statusIcon.setVisibility(View.VISIBLE);
          this.statusText.setVisibility(View.VISIBLE);
          this.statusText.setText(progressText);
        } else if (ReaderSettings.progressDisplayMode == 2) {
          this.statusText.setVisibility(View.GONE);
          this.statusIcon.setVisibility(View.VISIBLE);
          this.statusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(26, new boolean[0]));
        } else {
          this.statusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(13, new boolean[0]));
          this.statusIcon.setVisibility(View.VISIBLE);
          this.statusText.setVisibility(View.VISIBLE);
          this.statusText.setText(progressText);
        } 
      } 
    } else if (ReaderSettings.progressDisplayMode == 1) {
      this.statusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(31, new boolean[0]));
      this.statusIcon.setVisibility(View.VISIBLE);
      this.statusText.setVisibility(View.VISIBLE);
      String statusKey = AESUtils.decrypt(AESUtils.decrypt("a08cab9e1b84c02300704319c00bde68cddaf2ab39b37217ea257a48175202c4e58af6b6a5834bb982f860e91f4dfdf61ff22a10567b42f86afc400338e1a50488c0af52c167a0d8256a526452a01e30"));
      String status = (String)map.get(statusKey);
      this.statusText.setText(status);
    } else if (ReaderSettings.progressDisplayMode == 2) {
      this.statusText.setVisibility(View.GONE);
      this.statusIcon.setVisibility(View.VISIBLE);
      this.statusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(26, new boolean[0]));
    } else {
      this.statusIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(13, new boolean[0]));
      this.statusIcon.setVisibility(View.VISIBLE);
      this.statusText.setVisibility(View.VISIBLE);
      String statusKey = AESUtils.decrypt(AESUtils.decrypt("a08cab9e1b84c02300704319c00bde68cddaf2ab39b37217ea257a48175202c4e58af6b6a5834bb982f860e91f4dfdf61ff22a10567b42f86afc400338e1a50488c0af52c167a0d8256a526452a01e30"));
      String status = (String)map.get(statusKey);
      this.statusText.setText(status);
    } 
    // Like the mark icon, the badge is a drawable resource id taken from the entry, set on every
    // bind so recycled views never keep a stale badge.
    int badgeResource = ((Integer)map.get(AESUtils.decrypt(AESUtils.decrypt("2b5f00eb92bb84b98895e53a642be770aaee1e90f02d7f2bd3ce936dc894b1f9270a1d68a71da91d44ed2335010fcc262ad6becb80ed09d1b0e2a83b91cd9ea0b67887f8d583cd6b7282a62f499f1a04c967c15e80ddfe137fb72523db5a115aa46d70c0dc54f0049728fef96d1ad808")))).intValue();
    this.badgeIcon.setImageResource(badgeResource);
    // Visibility is set in both branches because the view may be recycled from an entry that
    // showed the indicator.
    if (((Boolean)map.get(AESUtils.decrypt(AESUtils.decrypt("968cd6bce65405f2b455a36d4c4872512c536a05e84df96f4ed1b9e335e9315ef91110d34d685cd4afd5c54780da83f15e6de5c86e10f99d8f79e3dd0d71e8386bd4ae431f74c1f59647ede32f23bda207fd76b83e4331635a3f7e581269b69eccc8cebbe0eb95403cfe4b4f3e158cce")))).booleanValue()) {
      this.newBadge.setVisibility(View.VISIBLE);
      this.newBadge.setImageResource(R.drawable.newnotify);
    } else {
      this.newBadge.setVisibility(View.GONE);
    } 
  }
  
  @Override
  public final ItemHolderFactory createItemHolder(View paramView) {
    // Each call builds a new holder around one inflated cell, looking up the seven child views by
    // id; the prototype's own fields are left unchanged.
    BookshelfItem bookshelfItem = new BookshelfItem(this.bookshelf);
    bookshelfItem.coverView = (ImageView)paramView.findViewById(R.id.cover);
    bookshelfItem.titleView = (VerticalTextView)paramView.findViewById(R.id.name);
    bookshelfItem.statusText = (TextView)paramView.findViewById(R.id.percent_tv);
    bookshelfItem.badgeIcon = (ImageView)paramView.findViewById(R.id.check_type);
    bookshelfItem.statusIcon = (ImageView)paramView.findViewById(R.id.cover_conner);
    bookshelfItem.newBadge = (ImageView)paramView.findViewById(R.id.newnotify_iv);
    bookshelfItem.markIcon = (ImageView)paramView.findViewById(R.id.type_iv);
    return bookshelfItem;
  }
}
