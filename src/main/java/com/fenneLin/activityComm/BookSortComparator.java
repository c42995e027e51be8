/*
 * Orders book maps by one field picked from Preferences.fontSize, taking the map key from
 * bookshelf.titles. Values 2 and 0 compare the String under titles[2] or titles[0] with a
 * Collator, and 1 compares the Integer under titles[1]. Preferences.autoScroll true gives
 * ascending order, and false swaps the operands for descending. Both settings are static and read
 * on every call, so the comparator follows whatever they hold while a sort runs.
 */
package com.fenneLin.activityComm;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import com.fenneLin.config.Preferences;

final class BookSortComparator implements Comparator {
   final Bookshelf bookshelf;
   /**
    * Made once per comparator for Locale.CHINA, so strings sort by that locale's collation rules
    * rather than by raw char codes.
    */
   private Collator collator;

   BookSortComparator(Bookshelf bookshelf) {
      this.bookshelf = bookshelf;
      collator = Collator.getInstance(Locale.CHINA);
   }

   @Override
   public final int compare(Object first, Object second) {
      // Each element must be a Map, and its value under the key must be a String or Integer as the
      // mode expects, or the cast throws ClassCastException.
      Map firstBook = (Map)first;
      Map secondBook = (Map)second;
      int result;
      if(Preferences.fontSize == 2) {
         if(Preferences.autoScroll) {
            Collator collator = this.collator;
            String firstValue = (String)firstBook.get(bookshelf.titles[2]);
            String key = bookshelf.titles[2];
            String secondValue = (String)secondBook.get(key);
            result = collator.compare(firstValue, secondValue);
         } else {
            Collator collator = this.collator;
            String secondValue = (String)secondBook.get(bookshelf.titles[2]);
            String firstValue = (String)firstBook.get(bookshelf.titles[2]);
            result = collator.compare(secondValue, firstValue);
         }
      } else if(Preferences.fontSize == 1) {
         Integer firstValue = (Integer)firstBook.get(bookshelf.titles[1]);
         Integer secondValue = (Integer)secondBook.get(bookshelf.titles[1]);
         if(Preferences.autoScroll) {
            // Example: counts 3 and 5 give 3 - 5 = -2, so the book with 3 goes first; the else
            // branch returns 2 instead.
            result = firstValue.intValue() - secondValue.intValue();
         } else {
            result = secondValue.intValue() - firstValue.intValue();
         }
      } else if(Preferences.fontSize == 0) {
         if(Preferences.autoScroll) {
            Collator collator = this.collator;
            String firstValue = (String)firstBook.get(bookshelf.titles[0]);
            String key = bookshelf.titles[0];
            String secondValue = (String)secondBook.get(key);
            result = collator.compare(firstValue, secondValue);
         } else {
            Collator collator = this.collator;
            String secondValue = (String)secondBook.get(bookshelf.titles[0]);
            String key = bookshelf.titles[0];
            String firstValue = (String)firstBook.get(key);
            result = collator.compare(secondValue, firstValue);
         }
      } else {
         // Any other mode makes every pair equal, so a stable sort keeps the input order.
         result = 0;
      }

      return result;
   }
}
