/*
 * Builds and fills the rows of the online contents list. The instance made with a context and the
 * item list acts as the factory, and createItemHolder makes one holder per row view with theme
 * colors applied. bindItemView then writes a BookInfo's title and author into that holder. Each
 * row compares its position with manager.selectedIndex to mark the current chapter.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookInfo;

import java.util.List;

final class ContentViewHolder extends ItemHolderFactory
    {
		private final Online_BookContentsManager manager;
		private TextView authorText;
        private ImageView flagIcon;
        private TextView nameText;

		/**
		 * Row holders pass nulls to the base class; they keep only their views and the manager.
		 */
		private ContentViewHolder(Online_BookContentsManager onlineBookContentsManager) {
			super(null, null);
			manager = onlineBookContentsManager;
		}

		public ContentViewHolder(Online_BookContentsManager m,Context ctx, List items)
        {
            super(ctx, items);
			manager = m;
        }

        @Override
        public ItemHolderFactory createItemHolder(View view)
        {
            // Each holder shares the manager so bindItemView can compare against its current
            // selection.
            ContentViewHolder holder = new ContentViewHolder(manager);
            holder.nameText = (TextView)view.findViewById(R.id.contentname);
            holder.nameText.setTextColor(ThemeManager.getInstance().colors[2]);
            holder.authorText = (TextView)view.findViewById(R.id.authorname);
            holder.authorText.setTextColor(ThemeManager.getInstance().colors[3]);
            holder.flagIcon = (ImageView)view.findViewById(R.id.flag);
            return holder;
        }

        @Override
        public void bindItemView(int idx, Object obj)
        {
            BookInfo book = (BookInfo)obj;
            nameText.setText(book.title);
            authorText.setText(book.author);
            // Both branches set both the color and the pin, so a recycled row never keeps a
            // highlight from its earlier position. For example, with selectedIndex 3, row 3 gets
            // the primary color and the pin, and every other row gets colors[2] and no image.
            if (idx == manager.selectedIndex)
            {
                nameText.setTextColor(ThemeManager.getInstance().primaryColor);
                flagIcon.setImageResource(R.drawable.bookmark_pin);
            }
            else
            {
                nameText.setTextColor(ThemeManager.getInstance().colors[2]);
                flagIcon.setImageResource(0);
            }
        }
    }
