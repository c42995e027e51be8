/*
 * Fills one bookshelf row from a book's Map. The cover comes from the book type and cover path,
 * the title, author and info texts take theme colours, and the cover, thumbnail and badge images
 * are tagged with a path or URL under R.id.tag_first for ImageLoader. Each map key is obtained
 * through AESUtils.decrypt on every bind. createItemHolder must run first on a row view, since
 * bindItemView writes to view fields that only a holder copy has set.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Map;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.image.ImageLoader;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * One class serves as both the list adapter and the per-row holder; createItemHolder builds a holder
 * copy with no adapter data.
 */
final class BookshelfItemHolder extends ItemHolderFactory {
   /**
    * Null on the adapter instance; set only on copies built by createItemHolder.
    */
   private ImageView cover;
   private ImageView badge;
   private ImageView thumbnail;
   private TextView titleText;
   private TextView authorText;
   private TextView infoText;
   private ImageView markIcon;
   final Bookshelf bookshelf;

   /**
    * Holder copies pass null context and items, so they hold no list data.
    */
   private BookshelfItemHolder(Bookshelf bookshelf) {
      super(null, null);
      this.bookshelf = bookshelf;
   }

   /**
    * Builds the adapter itself over the list of book maps.
    */
   public BookshelfItemHolder(Bookshelf bookshelf, Context context, List items) {
      super(context, items);
      this.bookshelf = bookshelf;
   }

   @Override
   public final ItemHolderFactory createItemHolder(View view) {
      BookshelfItemHolder holder = new BookshelfItemHolder(bookshelf);
      holder.cover = (ImageView)view.findViewById(R.id.file_type);
      holder.badge = (ImageView)view.findViewById(R.id.check_type);
      holder.thumbnail = (ImageView)view.findViewById(R.id.small_filetype_iv);
      holder.titleText = (TextView)view.findViewById(R.id.file_name);
      holder.authorText = (TextView)view.findViewById(R.id.read_percentage);
      holder.infoText = (TextView)view.findViewById(R.id.last_read);
      holder.markIcon = (ImageView)view.findViewById(R.id.newnotify_iv);
      return holder;
   }

   @Override
   public final void bindItemView(int position, Object item) {
      Map bookInfo = (Map)item;
      this.cover.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21));
      String typeKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4a66b95820806f5b3f99144c9a4e16e53ad86238e4e6d6a81cc712c7581509ad44ecd6771bf5338dbd0db965e139151052970de15fcc12271c37a92979f3ca1ded2e35492c9afab3d72bfbfecd9313e74f3b52010534621df4b58a1e084d9fed8c2d7eefc162f5c4686d913a47e05f82")));
      // Unboxing throws NullPointerException when the map has no value under this key; the same
      // holds for the badge and mark values below.
      int bookType = (Integer)bookInfo.get(typeKey);
      String coverKey = AESUtils.decrypt(AESUtils.decrypt("bca4a4275dceced13684aa4b7c09b34aa46612f1fd9dec824e25f241c32b4a7f25b6ee22138e4352c275a259f4cdbb25"));
      String coverPath = (String)bookInfo.get(coverKey);
      // With no cover path, types -1 and -2 get their own drawables and any other type gets theme
      // drawable 7.
      if(coverPath.length() <= 0) {
         if(bookType == -1) {
            this.cover.setImageResource(R.drawable.shortcut_entry);
         } else if(bookType == -2) {
            this.cover.setImageResource(R.drawable.import_book_bg);
         } else {
            this.cover.setImageDrawable(ThemeManager.getInstance().getDrawable(7));
         }
      } else {
         int coverFlag = (Integer)bookInfo.get(AESUtils.decrypt(AESUtils.decrypt("aa6d5ad8af2228eb2e767b53c37b13ac56db8e34c2d327dc9ab7581035f8bb266c4b0bd8b9ffc5ac467af1dad47c988a")));
         if(!(new File(coverPath)).exists()) {
            // The cover file is gone: hand the book over again and show the default cover
            String bookValue = bookInfo.get(AESUtils.decrypt(AESUtils.decrypt("d8b0dc7f830f28c02a6f5cca4b93a1b843057a4d6b7c0684415c7b2a660a55650b7f046ec57145995c12507a49ca98b4"))).toString();
            String extra = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
            BookmarkStore.requestCover(bookValue, coverFlag, extra);
            String pathKey = AESUtils.decrypt(AESUtils.decrypt("bca4a4275dceced13684aa4b7c09b34aa46612f1fd9dec824e25f241c32b4a7f25b6ee22138e4352c275a259f4cdbb25"));
            String newPath = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
            // Changes the shared item map, not a copy, so later binds of this book read the
            // replacement path instead of the missing one.
            bookInfo.put(pathKey, newPath);
            this.cover.setImageDrawable(ThemeManager.getInstance().getDrawable(7, new boolean[0]));
         } else if(coverFlag == 0) {
            this.cover.setImageDrawable(ThemeManager.getInstance().getDrawable(7));
         } else {
            // ImageLoader reads the path from this tag; when tryLoadCached returns false, the
            // placeholder is set so a recycled row does not keep another book's cover.
            this.cover.setTag(R.id.tag_first, coverPath);
            if(!ImageLoader.getInstance().tryLoadCached(this.cover)) {
               this.cover.setImageDrawable(ThemeManager.getInstance().getDrawable(7, new boolean[0]));
            }
         }
      }

      String titleKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3")));
      // A missing title, author or info value makes toString throw NullPointerException.
      this.titleText.setText(bookInfo.get(titleKey).toString());
      // The title uses theme colour 2; author and info both use colour 3.
      this.titleText.setTextColor(ThemeManager.getInstance().colors[2]);
      String authorKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2938bd889ce71e5657f9ac774eb81b6ab65374a2decb5b6d82f499f09106cb3b8c12d9b4bd4c92b1539b40987c70c9a7910d7465a3f1b516c9b784f08d6328bce7c22a263f0121cb7a3dc89eee0e4fd7d5bc3367de480bd32f2e189a77d318a7a5114d150ecccac9df1e727852367727")));
      this.authorText.setText(bookInfo.get(authorKey).toString());
      this.authorText.setTextColor(ThemeManager.getInstance().colors[3]);
      String infoKey = AESUtils.decrypt("ad506fe64ce2bba49700d9b48778fc1e");
      this.infoText.setText(bookInfo.get(infoKey).toString());
      this.infoText.setTextColor(ThemeManager.getInstance().colors[3]);
      // Only types other than -1 and -2 get a thumbnail, whose URL is the fixed prefix followed by
      // the map value.
      if(bookType != -1 && bookType != -2) {
         String prefix = AESUtils.decrypt(AESUtils.decrypt("0f27d9483e13e9c41a5f9c3f04ecfa073002979b5dc3dea93f9c8b2edf68aa1c3a1573a6b71409d064ff8db84de0574f"));
         String thumbnailKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("493b29abfb25d905708ff84d6d6ca615e45fb57395ce1548c38f6a67ad9e7ebf79df201be408956005eccb7fef5d9f2680c45e6025d804278646cc8bf6dfbaf2464066511cead2bd2d3cf467a5941f946513470a39789a539e1b42c179002af49ebbc9c98028fcc49cd4adf1fa71b575")));
         String thumbnailUrl = new StringBuilder(prefix).append(bookInfo.get(thumbnailKey).toString()).toString();
         this.thumbnail.setTag(R.id.tag_first, thumbnailUrl);
         ImageLoader.getInstance().tryLoadCached(this.thumbnail);
      } else {
         // Clearing the bitmap keeps a recycled row from showing the thumbnail of the book it
         // showed before.
         this.thumbnail.setImageBitmap(null);
      }

      String badgeKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2b5f00eb92bb84b98895e53a642be770aaee1e90f02d7f2bd3ce936dc894b1f9270a1d68a71da91d44ed2335010fcc262ad6becb80ed09d1b0e2a83b91cd9ea0b67887f8d583cd6b7282a62f499f1a04c967c15e80ddfe137fb72523db5a115aa46d70c0dc54f0049728fef96d1ad808")));
      int badgeId = (Integer)bookInfo.get(badgeKey);
      // Badge id 0 means no badge; otherwise, for example, id 12 yields the fixed prefix followed
      // by "12" as the image tag.
      if(badgeId == 0) {
         this.badge.setImageBitmap(null);
      } else {
         StringBuilder badgeUrl = new StringBuilder(AESUtils.decrypt("60e316c486a6ecbb8f0270069052fb70"));
         this.badge.setTag(R.id.tag_first, badgeUrl.append(String.valueOf(badgeId)).toString());
         ImageLoader.getInstance().tryLoadCached(this.badge);
      }

      Boolean marked = (Boolean)bookInfo.get(AESUtils.decrypt(AESUtils.decrypt("968cd6bce65405f2b455a36d4c4872512c536a05e84df96f4ed1b9e335e9315ef91110d34d685cd4afd5c54780da83f15e6de5c86e10f99d8f79e3dd0d71e8386bd4ae431f74c1f59647ede32f23bda207fd76b83e4331635a3f7e581269b69eccc8cebbe0eb95403cfe4b4f3e158cce")));
      if(marked) {
         // Hidden marks are GONE, so they take no space.
         this.markIcon.setVisibility(View.VISIBLE);
         this.markIcon.setImageResource(R.drawable.newnotify);
      } else {
         this.markIcon.setVisibility(View.GONE);
      }
   }
}
