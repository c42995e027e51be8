/*
 * Shows one book's details in an Android activity. onCreate reads a book entry from the launch
 * extras, fills in the title, author, publisher and cover, and asks BookListLoader for more data.
 * The answers arrive through matches: code 1000 brings the detail record, which fills the chapter
 * and source rows, the link buttons and the keyword tags, and code 1012 brings the related books.
 * Clicks reach handleClick, which can open a book list, a WebReader page, another book via
 * showSimpleInfo, or a download through openCategory and handleItemClick. detailInfo is shared
 * state set only in matches, and the click paths read it after it has arrived.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.R;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.animation.ZoomRotateAnimation;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookDetailItem;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.BookMeta.MBookDetailInfo;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.bookstore.BookTask;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.PathParser;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The activity is its own click listener and its own listener for spinAnimation, but its three
 * animation callbacks are empty.
 */
public class BsBookDetail extends BookstoreCmccBase implements Animation.AnimationListener{
	@Override
	protected final void showLoading(int evt)
	{
		super.showLoading(evt);
		BookListLoader.getInstance().requestWithCode(bookId, this);
	}
	@Override
	public final void onProgress(int state, int count, int progress, int total, String path)
	{
	    if(titleBar==null)
	        return;
	    if(state==2)
	    {
	        ((RelativeLayout)titleBar.findViewById(R.id.dl_layout)).setVisibility(View.GONE);
	        TextView title = (TextView)titleBar.findViewById(R.id.detailTitle);
	        title.setVisibility(View.VISIBLE);
	    }
	    else if(state==0)
	    {
	        ((TextView)titleBar.findViewById(R.id.detailTitle)).setVisibility(View.GONE);
	        RelativeLayout layout = (RelativeLayout)titleBar.findViewById(R.id.dl_layout);
	        layout.setVisibility(View.VISIBLE);
	        TextView countView = (TextView)layout.findViewById(R.id.progress_left);
	        countView.setText(""+count);
	        float ratio;
	        // The fraction of the track to fill. For example, progress 30 of total 120 gives 0.25,
	        // while progress 150 of total 100, or any negative total, falls back to 0.5. With
	        // progress and total both 0 the division gives NaN, and the int cast further down
	        // turns that into a width of 0.
	        if(progress<=total&&total>=0)
	            ratio = (float)progress/total;
	        else
	            ratio = 0.5F;
	        ImageView trackView = (ImageView)layout.findViewById(R.id.progress_bottom);
	        ImageView barView = (ImageView)layout.findViewById(R.id.progress_top);
	        float barWidth;
	        // A width of 0 means the track has not been laid out yet. It is measured with an
	        // unspecified width spec, so its natural width is used instead of the real one.
	        if(trackView.getWidth()==0)
	        {
	            // not laid out yet, measure the track to get its width
	            ViewGroup.LayoutParams trackParams = trackView.getLayoutParams();
	            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	            int heightSpec = ViewGroup.getChildMeasureSpec(0, 0, trackParams.height);
	            trackView.measure(widthSpec, heightSpec);
	            trackView.getMeasuredWidth();
	            barWidth = trackView.getMeasuredWidth()*ratio;
	        }
	        else
	            barWidth = trackView.getWidth()*ratio;
	        ViewGroup.LayoutParams barParams = barView.getLayoutParams();
	        // The top bar's width is set in pixels as the track width times the ratio. For
	        // example, a 200 px track at 0.25 gives a 50 px bar over it.
	        barParams.width = (int)barWidth;
	        barView.setLayoutParams(barParams);
	        // Only an exact match of progress and total switches to the drawable used for a
	        // finished bar. State 1 also uses that drawable.
	        if(progress==total)
	            barView.setBackgroundResource(R.drawable.progress_right);
	        else
	            barView.setBackgroundResource(R.drawable.progress_top);
	        TextView nameView = (TextView)layout.findViewById(R.id.progress_tip_tv);
	        // Only the base name of the file path is shown as the tip text.
	        nameView.setText(new PathParser(path).getBaseName());
	    }
	    else if(state==1)
	    {
	        TextView title = (TextView)titleBar.findViewById(R.id.detailTitle);
	        title.setVisibility(View.GONE);
	        RelativeLayout layout = (RelativeLayout)titleBar.findViewById(R.id.dl_layout);
	        layout.setVisibility(View.VISIBLE);
	        TextView countView = (TextView)titleBar.findViewById(R.id.progress_left);
	        // State 1 shows count plus one where state 0 shows count as it is. The full-width bar
	        // below matches this, with the finished item counted.
	        countView.setText(""+(count+1));
	        ImageView barView = (ImageView)layout.findViewById(R.id.progress_top);
	        ViewGroup.LayoutParams barParams = barView.getLayoutParams();
	        barParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
	        barView.setLayoutParams(barParams);
	        barView.setBackgroundResource(R.drawable.progress_right);
	        TextView nameView = (TextView)layout.findViewById(R.id.progress_tip_tv);
	        nameView.setText(new PathParser(path).getBaseName());
	    }
	}
    /**
     * The code of the book shown on screen. It is sent to BookListLoader in onCreate, showLoading
     * and showSimpleInfo, and showSimpleInfo replaces it when a related book is picked.
     */
    private int bookId;
    /**
     * Null until matches receives code 1000. openCategory and handleItemClick read its lists, so
     * they rely on the detail having arrived.
     */
    private BookMeta.MBookDetailInfo detailInfo;
    /**
     * Bound to R.id.detailAuthorValue. It first shows the entry's author and is later set to
     * detailInfo.author. Clicking it opens BsGeneralBooksList with its current text.
     */
    private TextView titleView;
    /**
     * Bound to R.id.publisherValue. It first shows the publisher from the extras, then a decrypted
     * prefix followed by detailInfo.publisher.
     */
    private TextView authorView;
    ColorStateList textColors;
    private ImageView coverView;
    ImageView spinnerView;
    /**
     * Its tag holds the subtype chosen in matches: 0, 1, 2, or -1 when the detail has none of the
     * three lists. openCategory reads it back.
     */
    private LinearLayout chapterRow;
    /**
     * Visible only when detailInfo.comments is non-null. A click opens category 3, which works on
     * the comments list.
     */
    private LinearLayout sourceRow;
    private Button firstLinkButton;
    private Button secondLinkButton;
    private FrameLayout tagsLayout;
    private FrameLayout relatedLayout;
    // lays the keywords out as a wrapping flow of tag buttons
    private void layoutTags()
    {
        // A null keyword array returns before removeAllViews, so any tags from an earlier call
        // stay on screen.
        if(detailInfo.keywords==null)
            return;
        tagsLayout.removeAllViews();
        final int padding = 10;
        // The usable width comes from the display width, not from the measured view. This lets the
        // flow be computed before layout. The container's own padding and the common margin
        // dimension are subtracted.
        int containerWidth = getResources().getDisplayMetrics().widthPixels-tagsLayout.getPaddingLeft()-tagsLayout.getPaddingRight()-getResources().getDimensionPixelOffset(R.dimen.detail_common_margin);
        final int freeHeight = AppHelper.dpToPx(this, 40.0F);
        int textsize = getResources().getDimensionPixelSize(R.dimen.text_detail);
        ColorStateList textcolor = AppHelper.createTextColorList(ThemeManager.getInstance().colors[3]);
        int sumWidth=padding;
        int preheight = 0;
        int lastpos = 0;
        TextView tv;
        for(int i=0,len = detailInfo.keywords.length;i<len;++i)
        {
            tv = new TextView(this);
            tv.setSingleLine(true);
            tv.setClickable(true);
            // Keyword tags carry neither a plain tag nor the dialog tags, so handleClick sends
            // them to the branch that opens a general list for the keyword.
            tv.setOnClickListener(this);
            tv.setPadding(4, 2, 4, 2);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.btn_blacktheme);
            tv.setText(detailInfo.keywords[i]);
            tv.setTextColor(textcolor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,freeHeight);
            fl.gravity = Gravity.LEFT|Gravity.TOP;
            TextPaint paint = tv.getPaint();
            // Each tag takes its text width rounded up plus 8 px, starting at sumWidth. After
            // placement, sumWidth moves 2*padding beyond the tag's right edge.
            final int right = sumWidth+((int)Math.ceil(paint.measureText(detailInfo.keywords[i]))+8);
            if(right<=containerWidth)
            {
                fl.leftMargin = sumWidth;
                fl.topMargin = preheight;
                sumWidth = right+2*padding;
            }
            else
            {
                // spread the finished row over the free space and pin its last tag to the right
                if(i-1-lastpos>0)
                {
                    // The leftover width is split over the tags after the row's first one. Middle
                    // tag j is moved right by (j-lastpos)*scale. The row's first tag keeps its
                    // place.
                    final int scale = (containerWidth+2*padding-sumWidth)/(i-1-lastpos);
                    if(scale>0)
                    {
                        for(int j = lastpos+1;j<i-1;j++)
                        {
                            View lc = tagsLayout.getChildAt(j);
                            FrameLayout.LayoutParams last = (FrameLayout.LayoutParams) lc.getLayoutParams();
                            last.leftMargin+=(j-lastpos)*scale;
                            lc.setLayoutParams(last);
                        }
                        View last = tagsLayout.getChildAt(i-1);
                        FrameLayout.LayoutParams lsp = (FrameLayout.LayoutParams)last.getLayoutParams();
                        lsp.gravity=Gravity.RIGHT|Gravity.TOP;
                        lsp.rightMargin = padding;
                        last.setLayoutParams(lsp);
                    }
                }
                // The new row starts freeHeight lower, at left padding.
                preheight += freeHeight;
                fl.leftMargin = padding;
                fl.topMargin = preheight;
                // Continuing the example, the wrapped tag is 60 px wide at left 10. So sumWidth
                // becomes 330-270+10+20 = 90, its right edge plus the 2*padding gap.
                sumWidth = right-sumWidth+padding+2*padding;
                lastpos = i;
            }
            tagsLayout.addView(tv,fl);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagsLayout.getLayoutParams();
        // preheight is the top of the last row, so one more row height, plus 3 px, gives the
        // container's full height. Two rows of 80 px give 80+80+3 = 163.
        params.height= preheight+freeHeight+3;
        tagsLayout.setLayoutParams(params);
    }
    /**
     * Lays out related book titles with the same flow and spreading steps as layoutTags. Each view
     * keeps its book as the view tag, so a click in handleClick switches the screen to that book.
     * A null or empty list returns before the old views are removed.
     */
    private void layoutRelatedBooks(List books)
    {
        if(books==null||books.size()<=0)
            return;
        relatedLayout.removeAllViews();
        final int padding = 10;
        int containerWidth = getResources().getDisplayMetrics().widthPixels-relatedLayout.getPaddingLeft()-relatedLayout.getPaddingRight()-getResources().getDimensionPixelOffset(R.dimen.detail_common_margin);
        final int freeHeight = AppHelper.dpToPx(this, 40.0F);
        int textsize = getResources().getDimensionPixelSize(R.dimen.text_detail);
        ColorStateList textcolor = AppHelper.createTextColorList(ThemeManager.getInstance().colors[3]);
        int sumWidth=padding;
        int preheight = 0;
        int lastpos = 0;
        TextView tv;
        for(int i=0,len = books.size();i<len;++i)
        {
            // The list is raw. Every element must be a BookMeta.MBookSimpleInfo, or the cast
            // throws.
            final BookMeta.MBookSimpleInfo simpleInfo = (BookMeta.MBookSimpleInfo) books.get(i);
            tv = new TextView(this);
            tv.setTag(simpleInfo);
            tv.setSingleLine(true);
            tv.setClickable(true);
            tv.setOnClickListener(this);
            tv.setPadding(4, 2, 4, 2);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.btn_blacktheme);
            tv.setText(simpleInfo.title);
            tv.setTextColor(textcolor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,freeHeight);
            fl.gravity = Gravity.LEFT|Gravity.TOP;
            TextPaint paint = tv.getPaint();
            final int right = sumWidth+((int)Math.ceil(paint.measureText(simpleInfo.title))+8);
            if(right<=containerWidth)
            {
                fl.leftMargin = sumWidth;
                fl.topMargin = preheight;
                sumWidth = right+2*padding;
            }
            else
            {
                if(i-1-lastpos>0)
                {
                    final int scale = (containerWidth+2*padding-sumWidth)/(i-1-lastpos);
                    if(scale>0)
                    {
                        for(int j = lastpos+1;j<i-1;j++)
                        {
                            View lc = relatedLayout.getChildAt(j);
                            FrameLayout.LayoutParams last = (FrameLayout.LayoutParams) lc.getLayoutParams();
                            last.leftMargin+=(j-lastpos)*scale;
                            lc.setLayoutParams(last);
                        }
                        View last = relatedLayout.getChildAt(i-1);
                        FrameLayout.LayoutParams lsp = (FrameLayout.LayoutParams)last.getLayoutParams();
                        lsp.gravity=Gravity.RIGHT|Gravity.TOP;
                        lsp.rightMargin = padding;
                        last.setLayoutParams(lsp);
                    }
                }
                preheight += freeHeight;
                fl.leftMargin = padding;
                fl.topMargin = preheight;
                sumWidth = right-sumWidth+padding+2*padding;
                lastpos = i;
            }
            relatedLayout.addView(tv,fl);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relatedLayout.getLayoutParams();
        params.height= preheight+freeHeight+3;
        relatedLayout.setLayoutParams(params);
    }
	@Override
	public final boolean matches(final int what, int arg1, final Object msg, final Object ... objects)
	{
		// The base class gets the message first, but it receives an empty varargs array instead of
		// the objects passed in. Whatever happens, true is returned at the end.
		if(super.matches(what, arg1, msg, new Object[0]))
		{
			return true;
		}
		else
		{
            if(what==1000)
            {
                // Only the first record of the delivered list is used. An empty list would throw
                // here, before any view is changed.
                detailInfo=((List<BookMeta.MBookDetailInfo>)msg).get(0);
                titleView.setText(detailInfo.author);
                authorView.setText(AESUtils.decrypt("d9d137f618c221056b99ebb57c5d3de2")+detailInfo.publisher);
                // author2 and cover2 are read with length(), so they must be non-null. An empty
                // string hides the matching button, and any other value is the extra handed to
                // WebReader on click.
                if(detailInfo.author2.length()>0)
                    firstLinkButton.setVisibility(View.VISIBLE);
                else
                    firstLinkButton.setVisibility(View.GONE);
                if(detailInfo.cover2.length()>0)
                    secondLinkButton.setVisibility(View.VISIBLE);
                else
                    secondLinkButton.setVisibility(View.GONE);
                if(detailInfo.comments!=null)
                    sourceRow.setVisibility(View.VISIBLE);
                else
                    sourceRow.setVisibility(View.GONE);
                // The first non-null list wins, in the order authors, tags, chapters. The row tag
                // records which list openCategory will use.
                if(detailInfo.authors!=null)
                {
                    TextView chapterText = (TextView)chapterRow.findViewById(R.id.chapterText);
                    chapterText.setText(AESUtils.decrypt(AESUtils.decrypt("0dda62084601c7dfc13748ed50c291d1cb9a7e89fb4ae834114fde8934d68f29f4db391a1fd6b3939a523a2af980d5d3")));
                    chapterRow.setTag(0);
                    chapterText.setVisibility(View.VISIBLE);
                }
                else if(detailInfo.tags!=null)
                {
                    TextView chapterText = (TextView)chapterRow.findViewById(R.id.chapterText);
                    chapterText.setText(AESUtils.decrypt(AESUtils.decrypt("8eae5945a973df4ac1de2ebd0d9f31d2d36e0f5ece65e59916176f806996a4240edd4f0f502ec2f20450cae672742608")));
                    chapterRow.setTag(1);
                    chapterText.setVisibility(View.VISIBLE);
                }
                else if(detailInfo.chapters!=null)
                {
                    TextView chapterText = (TextView)chapterRow.findViewById(R.id.chapterText);
                    chapterText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2ebc62b96b8efef0517d9da9cb490042915ea76f68a8498f0f6e5dae6ab732cbd0078c3f7f37e819057b120bc809ce9f0633332f1f43c6f1fe820ee7c3de3ec1c57b6f53a4ecc5c7cb656f546d7a405712502724ea034bb27399d9361cd53b367d96f57e14869519656734cee5eadf61"))));
                    chapterRow.setTag(2);
                    chapterText.setVisibility(View.VISIBLE);
                }
                else
                {
                    TextView chapterText = (TextView)chapterRow.findViewById(R.id.chapterText);
                    chapterText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6846bdeb42db623346c6a5795d87005432a72a5fe604b1f069d45b3e7eb2aabec852da20c27c35d943343d881463288648410ecb73dc0f0eadf1e46b21f0a6e6a9d9e5a7aa9f32b34ad0320367d0b7289c324efbf7501038083036e8d31c2b0ce1848b9692c458b5d41bdade8ab38d0c"))));
                    // With none of the three lists present, the text is set but its visibility is
                    // left as it was. Tag -1 makes openCategory stop early.
                    chapterRow.setTag(-1);
                }
                // Called only after detailInfo is assigned, because layoutTags reads
                // detailInfo.keywords.
                layoutTags();
            }
            else if(what==1012)
            {
                layoutRelatedBooks((List)msg);
            }
		}
		return true;
	}
	@Override
	public final boolean handleClick(View v) {
		// Only views the base class does not consume are handled here. The method always reports
		// the click as handled.
		if(!super.handleClick(v))
		{
            // The views are compared by identity before the generic TextView branch. titleView and
            // both Buttons are also TextViews, and they would otherwise fall into that branch.
            if(v==chapterRow) 
                openCategory(0);
            else if(v==sourceRow)
                openCategory(3);
            else if(v==titleView)
            {
                // titleView's current text is passed along with int value 2. Keyword tags use the
                // same activity with value 1.
                final String title = ((TextView)v).getText().toString();
                Bundle b = new Bundle();
                b.putInt(AESUtils.decrypt(AESUtils.decrypt("bd008f545fff5a1b0ebc5694b5a39042ac8ee5cfae18c56515bee61d9816e10abe077edb8f1bbfbe96f11586c5f82c8a")), 2);
                b.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4b0dfd83d657766102797e0262b415e94c564d0cab4018d1931d75b840040ae5861c399e365e1835fbf404fc7f0aa6e5c090f289c4e6770dc7ae4858cbf9c2d1cdd50ecad66179932ca8a68bfa9e73708c1ea9a7c697fc27eb107e6604d8be922676ba0dbb0967df35dc69e7c4b1d1f"))), title);
                ActivityStack.getInstance().startActivityFromTop(BsGeneralBooksList.class, b);
            }
            else if(v==firstLinkButton)
            {
                Intent intent = new Intent(this,WebReader.class);
                intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02ea114becaa712daa2cbf2c1e9ba331d50b52a1fa43e1d0e1ff982e2642a80fb69195f6a59fef1c3221694036a86d7e23fea1796c4a31a5d589585e4bcc46b023c9fe35e8bf358de4bb7bca520")), detailInfo.author2);
                startActivity(intent);
            }
            else if(v==secondLinkButton)
            {
                Intent intent = new Intent(this,WebReader.class);
                intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02ea114becaa712daa2cbf2c1e9ba331d50b52a1fa43e1d0e1ff982e2642a80fb69195f6a59fef1c3221694036a86d7e23fea1796c4a31a5d589585e4bcc46b023c9fe35e8bf358de4bb7bca520")), detailInfo.cover2);
                startActivity(intent);
            }
            else if(v instanceof TextView)
            {
                // Related-book views carry the book as their plain tag. Dialog items and keyword
                // tags leave the plain tag null and fall through to the keyed tags.
                BookMeta.MBookSimpleInfo simpleInfo = (BookMeta.MBookSimpleInfo) v.getTag();
                if(simpleInfo!=null)
                    showSimpleInfo(simpleInfo);
                else
                {
                // Only the item views built in openCategory have a dialog under R.id.crntag. The
                // dialog is dismissed before the download starts.
                Dialog curdlg = (Dialog) v.getTag(R.id.crntag);
                if(curdlg!=null)
                {
                    curdlg.dismiss();
                    // The subtype and item index come from the keyed tags set in openCategory. The
                    // extra entry after the real items carries index -1.
                    final int subtag = (Integer) v.getTag(R.id.contenttag);
                    final int itemTag = (Integer) v.getTag(R.id.foretag);
                    handleItemClick(subtag, itemTag);
                }
                else
                {
                    // A keyword tag opens BsGeneralBooksList with its own text and int value 1.
                    final String cat = ((TextView)v).getText().toString();
                    Bundle b = new Bundle();
                    b.putInt(AESUtils.decrypt("b5769ba2911d5a53c7abbd5e06150ef4"),1);
                    b.putString(AESUtils.decrypt("ce677893e11b9bfd273cd2b8b8604a51"), cat);
                    ActivityStack.getInstance().startActivityFromTop(BsGeneralBooksList.class, b);
                }
                }
            }
		}
        return true;
    }
    private void showSimpleInfo(BookMeta.MBookSimpleInfo simpleInfo)
    {
        // Switches the screen to another book in place. It sets the title and bookId and sends
        // both loader requests again. The author and publisher views keep their old text until
        // code 1000 arrives.
        TextView tv = (TextView) findViewById(R.id.bookname);
        tv.setText(simpleInfo.title);
        bookId=(int) simpleInfo.bookId;
        BookListLoader.getInstance().requestWithCode(bookId, this);
        BookListLoader.getInstance().queryByCode(bookId, this);
        // Clearing the spinner image makes the next handleItemClick copy the new book's cover into
        // it.
        spinnerView.setImageDrawable(null);
        String coverurl = simpleInfo.cover;
        // The same cover URL rewrite as in onCreate; the rewritten URL is read by ImageLoader from
        // tag_first.
        coverurl = coverurl.replace(AESUtils.decrypt("fee7561f5fc2c62d77493e549c5378f2"), AESUtils.decrypt(AESUtils.decrypt("94eec0a64e8f0090492dc822e3ebf5545cb9d9c78d8cce74125344edd9e64d70a20479952fc337ba0d72b77cf23f9bc2")));
        coverView.setTag(R.id.tag_first,coverurl);
        // The false argument differs from the true that onCreate passes for the first cover.
        ImageLoader.getInstance().display(coverView, false);
    }
    private void handleItemClick(final int subtype,final int itemIdx)
    {
        // The spinner shows a copy of the cover drawable for the zoom and rotate animation. It is
        // filled only while empty, which is why showSimpleInfo clears it.
        if((BitmapDrawable)spinnerView.getDrawable()==null)
            spinnerView.setImageDrawable(coverView.getDrawable());
        spinnerView.clearAnimation();
        BookMeta.MBookDetailInfo detailInfoTmp = null;
        BookTask request=null;
        // DownloadManager is initialized with this context before every task is created.
        DownloadManager.initialize(this);
        // Index -1 sends the whole detail record. Any other index sends a clone whose list holds
        // just that one item.
        if(itemIdx==-1)
            request = DownloadManager.createTask(detailInfo, subtype);
        else if(subtype==3)
        {
            detailInfoTmp=(BookMeta.MBookDetailInfo) detailInfo.clone();
            List list = new ArrayList(1);
            // For subtype 3 the chosen comments entry goes into the clone's authors list, and the
            // task is still created with subtype 3.
            list.add((BookDetailItem) detailInfoTmp.comments.get(itemIdx));
            detailInfoTmp.authors = list;
            request = DownloadManager.createTask(detailInfoTmp, subtype);
        }
        else
        {
            // Only the clone's list fields are reassigned. detailInfo keeps its own fields, so
            // later choices still see every item.
            detailInfoTmp=(BookMeta.MBookDetailInfo) detailInfo.clone();
            List list = new ArrayList(1);
            if(subtype==0)
            {
                list.add((BookDetailItem) detailInfoTmp.authors.get(itemIdx));
                detailInfoTmp.authors = list;
            }
            else  if(subtype==1)
            {
                list.add((BookDetailItem) detailInfoTmp.tags.get(itemIdx));
                detailInfoTmp.tags = list;
            }
            else if(subtype==2)
            {
                list.add((BookDetailItem) detailInfoTmp.chapters.get(itemIdx));
                detailInfoTmp.chapters = list;
            }
            request = DownloadManager.createTask(detailInfoTmp, subtype);
        }
        // status 5: failed, 0/1: already queued, 2: ready, 4: duplicate, 3: needs confirmation
        if(request==null||request.state==5)
        {
            // A null task and state 5 both end with a short toast, and nothing is dispatched.
            Toast.makeText(this, AESUtils.decrypt("4192d510770beb27d41621bda8a9d94a5b4fd71b83ec7f73b8aa8ab272e329fb"), Toast.LENGTH_SHORT).show();
        }
        else if(request.state==0||request.state==1)
        {
            Toast.makeText(this, AESUtils.decrypt("8c2e326129732b107079129303e7f4631275093f663339d392bcb628ff5fc26c29fa8b1a1cd0fee00fb19d512c877bbe"), Toast.LENGTH_SHORT).show();
            // States 0 and 1 show a toast and dispatch the task without starting the spin.
            DownloadManager.dispatchTask(request);
        }
        else if(request.state==2)
        {
            // State 2 spins the cover copy and dispatches the task.
            spinnerView.startAnimation(spinAnimation);
            DownloadManager.dispatchTask(request);
        }
        else if(request.state==4)
        {
            // State 4 shows a centered toast and does not dispatch the task.
            AppHelper.showCenteredToast(this, AESUtils.decrypt(AESUtils.decrypt("a059ae8d9e30a48f81e5f981a1d7645258c12319beb008efa485a6e0fa09290adb60398c6eee8f0dd7bf182ecdc847391601cc6812d2c1a04dbf03bb16df77676b477c4e42f9ab0dc9c5a2519d9de4eeb3d477cad43ba33b047ccd443cc743c04e6c05ec2066f7844110ea9c856afaf33b9b42cb8e821d4edc2e8990fbbbfc4ee9723070c9456be74dd8e8f447b03b9c")),Toast.LENGTH_SHORT);
        }
        else if(request.state==3)
        {
            // State 3 shows a two-button dialog whose listener holds the task. This method does
            // not dispatch it. Any state outside 0 to 5 does nothing.
            BookDetailCallback itemsListener = new BookDetailCallback(this,request);
            CustomDialog dialog=DialogFactory.showTextDialog(this, AESUtils.decrypt(AESUtils.decrypt("825a75ccd8ac0d8054d0d7557d8e402a24b4930a4d6fb3a3db160f0f9725c76b1ed2205de5009144f98866c4ba0369d5")), AESUtils.decrypt(AESUtils.decrypt("d370ad6bfce41d05bb9bd34c306735496c5f458937839ebb52ef90dfd5f12df8d22e758fd94f0fdbd28fafb0a06cba0b8339725b586fc758090e5eb0b276056222987663e0a5c7b117496bf0fed3b229")),new String[]{AESUtils.decrypt(AESUtils.decrypt("3e0d273c340e50e902db4b4e3308945eb57b82ad7a3c345d4d47c256a8455ce0dcab3b600ca58e6def769f56152d9a7a")),AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("99905616112486091382d4089ad182523acd0bc76218014b450d5169b0c513506d058d7b972dd285c1d5c308513164af19bb950ea3baf9b1c10610d020297dd8e63132046cb426f0e9d68f41b9200f227ab3c093ee99fb69f45970bbd80de098d23a41f401baa5a64ba4c88be61c7ba7")))}, itemsListener, null);
            dialog.enableCancel();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
    // shows a chooser dialog when the category has several items, else starts the download directly
    private void openCategory(int tag)
    {
        // Tag 0 takes its list from chapterRow's stored subtype. Any other tag, currently only 3,
        // uses comments with the tag itself as the subtype.
        List items=null;
        Integer subtype;
        if(tag==0)
        {
            subtype = (Integer) chapterRow.getTag();
            // A null tag (no detail yet) or -1 stops any spin and returns without a download.
            if(subtype==null||subtype<0)
            {
                spinnerView.clearAnimation();
                return;
            }
            if(subtype==0)
                items = detailInfo.authors;
            else  if(subtype==1)
                items = detailInfo.tags;
            else if(subtype==2)
                items = detailInfo.chapters;
        }
        else
        {
            subtype = tag;
            items = detailInfo.comments;
        }
        // items is non-null here because matches chooses the chapter tag, and shows the source
        // row, from the same null checks.
        if(items.size()>1)
        {
            // With two or more items, a top-aligned dialog lists each one plus one extra entry.
            // With one or zero items, the whole list is downloaded at once.
            final Dialog dialog = new Dialog(this,R.style.FullHeightDialog);
            dialog.setCanceledOnTouchOutside(true);
            FrameLayout fl = new FrameLayout(this);
            fl.setBackgroundResource(R.drawable.bg_dialog);
            ColorStateList textcolor = AppHelper.createTextColorList(Color.LTGRAY);
            final int tvh = AppHelper.dpToPx(this, 40.0F);
            // The dialog is as wide as the display minus the common margin and 20 px. The items
            // flow within that width.
            final int maxWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelOffset(R.dimen.detail_common_margin)-20;
            int textsize = getResources().getDimensionPixelSize(R.dimen.text_detail);
            final int margin = 10;
            int lh=3;
            int rowStart=0;
            int prevRowStart=0;
            int sumw=margin;
            int size = items.size();
            int i=0;
            TextView tv;
            // The loop runs to i == size inclusive. That last pass builds the extra entry with
            // index -1, which handleItemClick treats as the whole list.
            for(;i<=size;++i)
            {
                tv = new TextView(this);
                tv.setTag(R.id.contenttag, subtype);
                tv.setTag(R.id.crntag, dialog);
                String text;
                if(i==size)
                {
                    tv.setTag(R.id.foretag, -1);
                    text = AESUtils.decrypt("950637b3b646201f5962200b94ca3e5c");
                }
                else
                {
                    tv.setTag(R.id.foretag, i);
                    BookDetailItem item = (BookDetailItem) items.get(i);
                    // An item's label is a decrypted prefix, the item's description, and a
                    // decrypted suffix.
                    text = AESUtils.decrypt(AESUtils.decrypt("8d6fba4c53837be41b32074c9edd57899beb3f947a8e8bdfa47310a5170946ef50b225b373c23fee8a6cb84bbab2cbb6"))+item.description+AESUtils.decrypt("7df3ccc2574bcc8485eedd01b45e9488");
                }
                tv.setSingleLine(true);
                tv.setClickable(true);
                tv.setOnClickListener(this);
                TextPaint tp = tv.getPaint();
                tp.setUnderlineText(true);
                tv.setPadding(5, 0, 5, 0);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.btn_blacktheme);
                tv.setText(text);
                tv.setTextColor(textcolor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                FrameLayout.LayoutParams tcs = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,tvh);
                tcs.gravity=Gravity.LEFT|Gravity.TOP;
                // Each entry takes its text width rounded up plus margin, and the next entry
                // starts a further margin to the right.
                int right = sumw+((int)Math.ceil(tv.getPaint().measureText(text)) + margin);
                if(right<=maxWidth)
                {
                    tcs.leftMargin = sumw;
                    tcs.topMargin = lh;
                    sumw = right+margin;
                }
                else
                {
                    if(i-1-rowStart>0)
                    {
                        // Example with maxWidth 300 and margin 10. Entries of text width 80, 80
                        // and 50 sit at 10, 110 and 210, which leaves sumw at 280. A fourth entry
                        // of 80 would end at 370, so it wraps. The scale is (310-280)/2 = 15,
                        // which moves the second entry to 125 and the third to 240. The third
                        // entry then ends exactly at 300.
                        final int scale = (maxWidth+margin-sumw)/(i-1-rowStart);
                        if(scale>0)
                        {
                            // Unlike the tag flow, every entry after the row's first is shifted,
                            // including its last one. No entry is pinned to the right edge.
                            for(int j = rowStart+1;j<i;j++)
                            {
                                View lc = fl.getChildAt(j);
                                FrameLayout.LayoutParams last = (FrameLayout.LayoutParams) lc.getLayoutParams();
                                last.leftMargin+=(j-rowStart)*scale;
                                lc.setLayoutParams(last);
                            }
                        }
                    }
                    lh += tvh;
                    tcs.leftMargin = margin;
                    tcs.topMargin = lh;
                    // In the example, the wrapped entry sits at left 10, and sumw becomes
                    // 370-280+10+10 = 110.
                    sumw = right-sumw+margin+margin;
                    // prevRowStart keeps the start of the row above, for the alignment pass after
                    // the loop.
                    prevRowStart = rowStart;
                    rowStart = i;
                }
                fl.addView(tv,tcs);
            }
            // align a short last row with the columns of the row above it
            if(i-rowStart<=rowStart-prevRowStart)
            {
                View lastChild,tmpSibling;
                int k = 1;
                for(int j = rowStart+1;j<i;j++)
                {
                    lastChild = fl.getChildAt(j);
                    tmpSibling = fl.getChildAt(prevRowStart+k);
                    int newmargin = ((FrameLayout.LayoutParams)tmpSibling.getLayoutParams()).leftMargin;
                    FrameLayout.LayoutParams lastsp = (FrameLayout.LayoutParams) lastChild.getLayoutParams();
                    if(lastsp.leftMargin<newmargin)
                    {
                        lastsp.leftMargin = newmargin;
                        lastChild.setLayoutParams(lastsp);
                    }
                    k++;
                }
            }
            FrameLayout.LayoutParams sp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setContentView(fl, sp);
            // The dialog window is anchored to the top of the screen, offset to just below the
            // chapter row plus 20 px and the detail padding dimension.
            int top = (int) (chapterRow.getBottom()+20 + getResources().getDimension(R.dimen.detail_padding));
            Window dialogWindow = dialog.getWindow();
            // lh is the top of the last row. With tvh 80, a single row (lh 3) gives 3+80+80+10 =
            // 173, and two rows (lh 83) give 83+80+10 = 173 as well.
            dialogWindow.setLayout(maxWidth,(lh<tvh?(lh+tvh):lh)+tvh+10);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.TOP;
            lp.y = top;
            dialog.show();
            // The early return keeps the direct download below for lists of at most one item.
            return;
        }
        handleItemClick(subtype.intValue(),-1);
    }
    /**
     * Built in onCreate with a 1000 ms duration over spinnerView. It is started only for task
     * state 2 and cleared at the start of handleItemClick and on openCategory's early return.
     */
    ZoomRotateAnimation spinAnimation; 
    /** The book, under the key of the ranking list or of the hot and general lists that open this screen. */
    static BookMeta.MBookSimpleInfo simpleInfoOf(Bundle extras)
    {
        return (BookMeta.MBookSimpleInfo) argumentOf(extras, AESUtils.decrypt("a9ca3a5271e38d0d56a6d50b30c184f828227f85d2096ef97515143a822fd03f"),
                AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))));
    }
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, which Android requires for window
		// features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookdetail);
		// The state color list built from theme color 3 is kept for titleView's clickable text.
		textColors = AppHelper.createTextColorList(ThemeManager.getInstance().colors[3]);
        Intent intent = getIntent();
        Bundle bd = intent.getExtras();
        // The extras must hold the book. A missing bundle or entry fails on the title read below.
        BookMeta.MBookSimpleInfo simpleInfo = simpleInfoOf(bd);
        TextView title = (TextView) findViewById(R.id.detailTitle);
        title.setText(AESUtils.decrypt("5823df04d7a3af7d8c5b4c2e98f408a3"));
        title = (TextView) findViewById(R.id.bookname);
        title.setTextColor(ThemeManager.getInstance().colors[2]);
        title.setText(simpleInfo.title);
        title = (TextView) findViewById(R.id.detailAuthor);
        title.setTextColor(ThemeManager.getInstance().primaryColor);
        title = (TextView) findViewById(R.id.detailYearValue);
        title.setTextColor(ThemeManager.getInstance().colors[2]);
        title = (TextView) findViewById(R.id.detailYear);
        title.setTextColor(ThemeManager.getInstance().colors[2]);
        title = (TextView) findViewById(R.id.detailPublisherValue);
        title.setTextColor(ThemeManager.getInstance().colors[2]);
        title = (TextView) findViewById(R.id.detailPublisher);
        title.setTextColor(ThemeManager.getInstance().colors[2]);
        titleView = (TextView) findViewById(R.id.detailAuthorValue);
        titleView.setOnClickListener(this);
        titleView.setTextColor(textColors);
        titleView.setText(simpleInfo.author);
        coverView = (ImageView) findViewById(R.id.imageCover);
        // Any cached bitmap for the cover is shown at once. ImageLoader.display below loads the
        // cover from the rewritten URL.
        coverView.setImageBitmap(ImageLoader.getInstance().getCachedBitmap(simpleInfo.cover));
        spinnerView = (ImageView) findViewById(R.id.spinnerView);
        authorView = (TextView) findViewById(R.id.publisherValue);
        authorView.setTextColor(ThemeManager.getInstance().colors[3]);
        authorView.setText(simpleInfo.publisher);
        chapterRow = (LinearLayout) findViewById(R.id.chapterRow);
        chapterRow.setOnClickListener(this);
        sourceRow = (LinearLayout) findViewById(R.id.sourceRow);
        sourceRow.setOnClickListener(this);
        firstLinkButton = (Button) findViewById(R.id.firstLinkButton);
        firstLinkButton.setOnClickListener(this);
        secondLinkButton = (Button) findViewById(R.id.secondLinkButton);
        secondLinkButton.setOnClickListener(this);
        tagsLayout = (FrameLayout)findViewById(R.id.tagsLayout);
        relatedLayout = (FrameLayout)findViewById(R.id.relatedLayout);
        spinAnimation = new ZoomRotateAnimation(spinnerView);
        spinAnimation.setDuration(1000L);
        spinAnimation.setAnimationListener(this);
        initButtons();
        bookId=(int) simpleInfo.bookId;
        // Both loader requests use this activity as the receiver. Their answers come back through
        // matches as codes 1000 and 1012.
        BookListLoader.getInstance().requestWithCode(bookId, this);
        BookListLoader.getInstance().queryByCode(bookId, this);
        String coverurl = simpleInfo.cover;
        coverurl = coverurl.replace(AESUtils.decrypt("fee7561f5fc2c62d77493e549c5378f2"), AESUtils.decrypt(AESUtils.decrypt("94eec0a64e8f0090492dc822e3ebf5545cb9d9c78d8cce74125344edd9e64d70a20479952fc337ba0d72b77cf23f9bc2")));
        // ImageLoader reads the URL from the tag_first tag, so the tag must be set before display
        // is called.
        coverView.setTag(R.id.tag_first,coverurl);
        ImageLoader.getInstance().display(coverView, true);
	}
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Bundle bd = intent.getExtras();
		// Read as in onCreate. Nothing happens when no book comes back.
		final BookMeta.MBookSimpleInfo simpleInfo = simpleInfoOf(bd);
		if(simpleInfo!=null)
		{
		    showSimpleInfo(simpleInfo);
		}
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-flows the tag and related-book views already present against the new display width,
        // reusing their layout params instead of rebuilding them. The steps and numbers match
        // layoutTags.
        super.onConfigurationChanged(newConfig);
        int count = tagsLayout.getChildCount();
        if(count>0)
        {
            int containerWidth = getResources().getDisplayMetrics().widthPixels-tagsLayout.getPaddingLeft()-tagsLayout.getPaddingRight()-getResources().getDimensionPixelOffset(R.dimen.detail_common_margin);
            int preheight = 0;
            int minheight = AppHelper.dpToPx(this, 40.0F);
            int lastpos = 0;
            int prevwidth=10;
            final int padding = 10;
            TextView tv;
            for(int i=0;i<count;i++)
            {
                tv = (TextView) tagsLayout.getChildAt(i);
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) tv.getLayoutParams();
                // Gravity is reset to left and top because an earlier pass may have pinned a row's
                // last view to the right. Without the reset, that view would stay pinned in the
                // new layout.
                fl.gravity = Gravity.LEFT|Gravity.TOP;
                // Widths are measured again from each view's current text, so a new font scale or
                // screen width changes where the rows break.
                final int right = prevwidth+((int)Math.ceil(tv.getPaint().measureText(tv.getText().toString()))+8);
                if(right<=containerWidth)
                {
                    fl.leftMargin = prevwidth;
                    fl.topMargin = preheight;
                    prevwidth = right+2*padding;
                }
                else
                {
                    if(i-1-lastpos>0)
                    {
                        final int scale = (containerWidth+2*padding-prevwidth)/(i-1-lastpos);
                        if(scale>0)
                        {
                            for(int j = lastpos+1;j<i-1;j++)
                            {
                                View lc = tagsLayout.getChildAt(j);
                                FrameLayout.LayoutParams last = (FrameLayout.LayoutParams) lc.getLayoutParams();
                                last.leftMargin+=(j-lastpos)*scale;
                                lc.setLayoutParams(last);
                            }
                            View last = tagsLayout.getChildAt(i-1);
                            FrameLayout.LayoutParams lsp = (FrameLayout.LayoutParams)last.getLayoutParams();
                            lsp.gravity=Gravity.RIGHT|Gravity.TOP;
                            lsp.rightMargin = padding;
                            last.setLayoutParams(lsp);
                        }
                    }
                    preheight+= minheight;
                    fl.leftMargin = padding;
                    fl.topMargin = preheight;
                    prevwidth = right-prevwidth+padding+2*padding;
                    lastpos = i;
                }
                tv.setLayoutParams(fl);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagsLayout.getLayoutParams();
            // The container's height is recomputed from the new number of rows, the same way as in
            // layoutTags.
            params.height= preheight+minheight+3;
            tagsLayout.setLayoutParams(params);
        }
        count = relatedLayout.getChildCount();
        if(count>0)
        {
            int containerWidth = getResources().getDisplayMetrics().widthPixels-relatedLayout.getPaddingLeft()-relatedLayout.getPaddingRight()-getResources().getDimensionPixelOffset(R.dimen.detail_common_margin);
            int preheight = 0;
            int minheight = AppHelper.dpToPx(this, 40.0F);
            int lastpos = 0;
            int prevwidth=10;
            final int padding = 10;
            TextView tv;
            for(int i=0;i<count;i++)
            {
                tv = (TextView) relatedLayout.getChildAt(i);
                FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) tv.getLayoutParams();
                // The same reset as for the tags, so a view earlier pinned right rejoins the
                // left-based flow.
                fl.gravity = Gravity.LEFT|Gravity.TOP;
                TextPaint paint = tv.getPaint();
                CharSequence tvc = tv.getText();
                final int right = prevwidth+((int)Math.ceil(paint.measureText(tvc.toString()))+8);
                if(right<=containerWidth)
                {
                    fl.leftMargin = prevwidth;
                    fl.topMargin = preheight;
                    prevwidth = right+2*padding;
                }
                else
                {
                    if(i-1-lastpos>0)
                    {
                        final int scale = (containerWidth+2*padding-prevwidth)/(i-1-lastpos);
                        if(scale>0)
                        {
                            for(int j = lastpos+1;j<i-1;j++)
                            {
                                View lc = relatedLayout.getChildAt(j);
                                FrameLayout.LayoutParams last = (FrameLayout.LayoutParams) lc.getLayoutParams();
                                last.leftMargin+=(j-lastpos)*scale;
                                lc.setLayoutParams(last);
                            }
                            View last = relatedLayout.getChildAt(i-1);
                            FrameLayout.LayoutParams lsp = (FrameLayout.LayoutParams)last.getLayoutParams();
                            lsp.gravity=Gravity.RIGHT|Gravity.TOP;
                            lsp.rightMargin = padding;
                            last.setLayoutParams(lsp);
                        }
                    }
                    preheight+= minheight;
                    fl.leftMargin = padding;
                    fl.topMargin = preheight;
                    prevwidth = right-prevwidth+padding+2*padding;
                    lastpos = i;
                }
                tv.setLayoutParams(fl);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relatedLayout.getLayoutParams();
            // As above, the height is preheight plus one row plus 3 px.
            params.height= preheight+minheight+3;
            relatedLayout.setLayoutParams(params);
        }
    }
    @Override
    public void onAnimationEnd(Animation arg0) {
    }
    @Override
    public void onAnimationRepeat(Animation arg0) {
    }
    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
