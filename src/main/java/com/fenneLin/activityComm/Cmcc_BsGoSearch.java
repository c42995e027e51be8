/*
 * Search screen for a bookstore, paged as three views: a result list, a cloud of hot tags, and a
 * cloud of suggested search tags. Queries go to BookstoreManager and tag requests go to
 * BookListLoader, both with this activity as the callback. Answers come back through matches and
 * are dispatched on a numeric result code: 1005 fills the hot tags, 1008 fills the search tags,
 * and 11 and 12 replace or extend the result list. Tapping a tag, or pressing the search button,
 * starts a new query. A footer under the list asks BookstoreManager for the next page, using the
 * keyword that matches stored from the last answer. onCreate must run first, because it builds
 * every view and sets the tag-size range used by both tag layouts.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookParams;
import com.fenneLin.bookstore.BookstoreItem;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Acts as the callback both for the store queries and for the page indicator, so one object owns
 * the views, the paging state and the stored keyword.
 */
public class Cmcc_BsGoSearch extends BookstoreCmccBase implements PageChangeListener
{
    private ViewPager viewPager;
    TextIndicator indicator;
    /**
     * Page to open first. onCreate sets it to 0 when the intent carries a keyword, otherwise to 1.
     */
    private int initialTab = 0;
    /**
     * Titles for the three indicator tabs, in the same order as the pages that onCreate adds to
     * the pager.
     */
    private final String[] tabTitles =new String[]{AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("321db1e1f771b595aa81e6709e9ec5195772be85ddd076d799f7b45da827bba19d5b642724b6a2f24f1c06465ad6b02963bede764f30f6b65663abcf01ff29b033d5066329f6e9016158a5ddbd5753935673796de04a2c7738ad404f3c49db5f1dbe04fe8b78fb91f9464996128128a0"))),AESUtils.decrypt(AESUtils.decrypt("2d5f6b0bc58c2a5e618911a082c80ce2a4e3b5c640c2dcfa2cc773b344063bdc759de54ee058d8fe77822ba53215c397")),AESUtils.decrypt(AESUtils.decrypt("439331a35793f3a08fae87cf7de4c3a240b78273d0b50ed07f6022b0a040dc5abbf8d4ac7b317dcbaf9c62342fb320f4"))};
    private FrameLayout hotTagsLayout;
    private FrameLayout searchTagsLayout;
    /**
     * Page 0 of the pager. Its adapter is created on the first non-empty search answer and reused
     * afterwards.
     */
    PullToRefreshListView resultList;
    /**
     * Lazily inflated in matches the first time a keyword-bearing result arrives. Its first child
     * is shown while a page loads, and its second child is a TextView that holds the status text.
     */
    LinearLayout footerView;
    /**
     * Keyword taken from the first extra argument passed to matches. loadMore needs it non-null to
     * ask for the next page.
     */
    String keyword;
    
    /**
     * The checked button picks the query type for a typed search: 3, 2 or 1.
     */
    private RadioGroup sourceGroup;
    private EditText searchInput;
    private Button searchButton;
    private View inputContainer;
    /**
     * Starts a new query of the given type and empties the current results. Later answers are then
     * appended to an empty list, so they replace the old results.
     */
    private void search(String keysString,final int type)
    {
        showLoadingDialog(new String[]{AESUtils.decrypt("2a8e3f17427284c49db99b951991db1cd23f9707eb4df9253075799285a9a14b")});
        BookstoreManager.getInstance().query(keysString,type,this);
        // The footer is removed while the new query runs. matches adds it back once a
        // keyword-bearing result arrives.
        if(footerView!=null)
            resultList.removeFooterView(footerView);
        // Clears the adapter's shared item list in place, so the adapter itself survives and later
        // answers add to it through holderFactory.items.
        BookListAdapter aa=(BookListAdapter)resultList.getAdapter();
        if(aa!=null)
        {
            List bb=aa.holderFactory.items;
            bb.clear();
            aa.notifyDataSetChanged();
        }
    }

    /**
     * Click handler for the result-list footer. Only matches installs it, and it runs only after
     * footerView has been inflated there.
     */
    private void loadMore()
    {
        footerView.getChildAt(0).setVisibility(View.VISIBLE);
        ((TextView)footerView.getChildAt(1)).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1be5007a653b8653abdd19f49354ecda48cf47146556f2bfe1c7e98daf7500e2d08de8fac7c9db7944cee2ebafe570fa35e02ea6fff231e6477939a40c3f3fcaefa86a09f872ba13e36d5099d6b97ef260edab73ab5d69492ea08fb4f67756c475956657137692b024c55af2cbc1b9e90b07481f9743b5b376d98d5dd02f169646ebf0c8abd2c6e378cf009a10b02ab6c53092a0841b303ab6325d13005a82f7f2bd1860a991dd0e0e621cb2b9d02c4e"))));
        // A null keyword means no answer carried one. In that case the spinner is hidden again and
        // a status text is shown instead of a request.
        if(keyword!=null)
        {
            BookstoreManager.getInstance().queryNextPage(keyword,this);
        }
        else
        {
            footerView.getChildAt(0).setVisibility(View.GONE);
            ((TextView)footerView.getChildAt(1)).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5ed9dd709700cb8f81023e7eb94970aefe75d362c413084abff353818285a525832e5b08439ed86f1594b4f884540c601cdd71367aea16252ac3fc23862e0897475fc6b3ad51f5f756e59471abad98bc3ddfcb733c43256df6f69eed27666cc44c21336d6174412ed58d92db2eb5fd8e81f733a5c648e39f559f207c79437cdffa639f8f38a61dcb18fb3b431c93f3f05aee17a7585298373fd127f5c31ed12f88adc6f510615dbea8de1d7cf1ca55df"))));
        }
    }
    
    /**
     * Inclusive bounds, in sp, for the random tag text size. onCreate sets them to 16 and 30
     * before any tags are built.
     */
    private static int textSizeMin;
    private static int textSizeMax;
    /**
     * Seeded with a fixed value in onCreate, so every creation of the screen gives the same
     * sequence of tag colours and sizes.
     */
    private Random random;
    /**
     * Builds one clickable TextView per BookParams in searchTagsLayout, placed left to right and
     * wrapped to a new row when the next tag would pass the screen width. An empty list leaves the
     * existing tags in place.
     */
    private void layoutTags(List items)
    {
        int count=items.size();
        if(count>0)
        {
            boolean portrait=(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT);
            searchTagsLayout.removeAllViews();
            int margin=10;
            // Right edge that a tag may reach. With a 720 px wide screen it is 710, because 10 px
            // of margin is kept on each side.
            int maxMargin=getResources().getDisplayMetrics().widthPixels-margin;
            int lastLeft=margin;
            int top=0;
            int lastLineBegin=0;
            // Each row is 40 dp tall and row tops are 50 dp apart. That leaves a 10 dp gap between
            // rows.
            int tagHeight=AppHelper.dpToPx(this,40),tagVSpace=AppHelper.dpToPx(this,50);
            if(!portrait)
                tagVSpace=AppHelper.dpToPx(this,50);
            for(int i=0;i<count;i++)
            {
                BookParams item=(BookParams)items.get(i);
                TextView aa=new TextView(this);
                aa.setSingleLine(true);
                aa.setClickable(true);
                aa.setOnClickListener(this);
                aa.setPadding(4, 2, 4, 2);
                aa.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                aa.setBackgroundResource(R.drawable.bkgl_search_tag);
                aa.setText(item.name);
                // Keeps the alpha byte fully opaque and draws the colour channels at random,
                // bounded by 0x00FF00FF.
                int color=0xff000000|random.nextInt(0x00FF00FF);
                ColorStateList cl=AppHelper.createTextColorList(color);
                aa.setTextColor(cl);
                // Picks a size from 16 to 30 inclusive, because nextInt(15) returns 0 to 14.
                int textSize=textSizeMin+random.nextInt(textSizeMax-textSizeMin+1);
                aa.setTextSize(textSize);
                FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, tagHeight);
                flp.gravity=Gravity.LEFT|Gravity.TOP;
                // Measures the text with this tag's paint after its size is set, so the width
                // matches the random size. The extra 8 px covers the 4 px of horizontal padding on
                // each side.
                int lenString=(int)Math.ceil(aa.getPaint().measureText(item.name));
                lenString+=8;
                int nextLeft=lastLeft+lenString;
                // Fits on the current row. Example: lastLeft 10 and a width of 108 give nextLeft
                // 118, which is within 710. The tag goes at 10, and the next one starts at 128
                // once the 10 px gap is added.
                if(nextLeft<=maxMargin)
                {
                    flp.leftMargin=lastLeft;
                    flp.topMargin=top;
                    nextLeft+=margin;
                }
                else
                {
                    // spread the tags of the finished line over the free width
                    if(i-1-lastLineBegin>0)
                    {
                        // Free space on the closed row, shared by the number of tags after its
                        // first. Example: maxMargin 710, lastLeft 600 and tags 0 to 3 on the row
                        // give (730-600)/3, which is 43.
                        int average=(maxMargin+margin*2-lastLeft)/(i-1-lastLineBegin);
                        if(average>0)
                        {
                            // Continuing that example, tag 1 moves right by 43 and tag 2 by 86.
                            // Tag 3, the last one, is handled next.
                            for(int fi=lastLineBegin+1;fi<i-1;fi++)
                            {
                                View vv=searchTagsLayout.getChildAt(fi);
                                FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                                fff.leftMargin+=(fi-lastLineBegin)*average;
                                vv.setLayoutParams(fff);
                            }
                            // The row's last tag is pinned to the right edge by gravity with a 10
                            // px right margin, instead of being shifted by a multiple of average.
                            View vv=searchTagsLayout.getChildAt(i-1);
                            FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                            fff.gravity=Gravity.RIGHT|Gravity.TOP;
                            fff.rightMargin=margin;
                            vv.setLayoutParams(fff);
                        }
                    }
                    // The overflowing tag starts a new row at the left margin.
                    top+=tagVSpace;
                    flp.leftMargin=margin;
                    flp.topMargin=top;
                    // Reduces to lenString+2*margin. Example: a 108 px tag on a new row sets the
                    // next start to 128, which is the same arithmetic as the first tag of row one.
                    nextLeft=nextLeft-lastLeft+margin+margin;
                    lastLineBegin=i;
                }
                lastLeft=nextLeft;
                searchTagsLayout.addView(aa, flp);
            }
        }
    }

    /**
     * Returns up to size randomly drawn BookMeta.MBookSimpleInfo entries from the current result
     * list, without repeats and leaving out any whose title equals key, ignoring case. The list is
     * empty when there is no adapter yet.
     */
    @Override
    public final List queryItems(String key, int size) 
    {
        List items=new ArrayList(10);
        PullToRefreshListView ll=resultList;
        BookListAdapter aa=(BookListAdapter)ll.getAdapter();
        if(aa!=null)
        {
            List bb=aa.holderFactory.items;
            // max is the last index. A list of 10 items or fewer caps a larger size at max, one
            // below the list length. An empty list gives -1, and the loop never runs.
            int max=bb.size()-1;
            if(10>max&&size>max)
                size=max;
            Random rr=new Random();
            List unused=new ArrayList();
            // unused records each distinct entry drawn so far, so the loop also stops once every
            // entry has been seen, even if fewer than size qualify. Example: 20 results and size 5
            // usually stop after five distinct picks.
            while(items.size()<size&&unused.size()<max+1)
            {
                BookMeta.MBookSimpleInfo aaa=(BookMeta.MBookSimpleInfo)bb.get(rr.nextInt(max+1));
                // An entry matching key is still recorded in unused, so it counts toward ending
                // the loop but is never returned.
                if(!items.contains(aaa)&&!aaa.title.equalsIgnoreCase(key))
                {
                    items.add(aaa);
                }
                if(!unused.contains(aaa))
                    unused.add(aaa);
            }
            unused.clear();
        }
        return items;
    }
    
    /**
     * Loads the tag page shown by the indicator. Index 1 asks for hot tags and index 2 asks for
     * default search tags. Without force, a request is sent only when that page has no tags yet.
     * Index 0, the result list, loads nothing here.
     */
    void loadTabData(boolean force)
    {
        // Indicator index and pager page share the same numbering, 0 to 2, because both come from
        // the order used in onCreate.
        int currServerIndex=indicator.getSelectedIndex();
        if(currServerIndex==1)
        {
            if(force)
                BookListLoader.getInstance().requestWithCounter(false,this);
            else
            {
                if(hotTagsLayout.getChildCount()<=0)
                    BookListLoader.getInstance().requestWithCounter(true,this);
            }
        }
        else if(currServerIndex==2)
        {
            if(force||searchTagsLayout.getChildCount()<=0)
                BookListLoader.getInstance().queryDefault(this);
        }
    }
    /**
     * For codes 1005 and 1008 the matching tag request is sent again. Its answer returns through
     * matches under that same code and rebuilds the hot or search tags.
     */
    @Override
    protected final void showLoading(int show) {
        super.showLoading(show);
        if (show == 1005) {
            BookListLoader.getInstance().requestWithCounter(false, this);
        } else if (show == 1008) {
            BookListLoader.getInstance().queryDefault(this);
        }
    }
    /**
     * Unequal indices move the pager to src. Equal indices force a reload of the tab that the
     * indicator currently selects.
     */
    @Override
    public final void onPageChanged(int src,int dest)
    {
        if(src!=dest)
        {
            viewPager.setCurrentItem(src);
        }
        else
        {
            loadTabData(true);
        }
    }

    /**
     * Callback for every store answer. Code 12 first updates the footer, then the base class gets
     * the answer. Only when the base class declines is it dispatched here by resultCode. It always
     * returns true.
     */
    @Override
    public final boolean matches(int resultCode,int totalPage,Object result,Object... pageIndex)
    {
        // The footer must already exist here. matches creates it only for code 11 or 12 answers
        // that carry a keyword and are not empty.
        if(resultCode==12)
        {
            footerView.getChildAt(0).setVisibility(View.GONE);
            ((TextView)footerView.getChildAt(1)).setText(AESUtils.decrypt("4553cd95e4b1e975a5a23e7b966170d8337426c5b5a84a70fff374db26aed63e"));
        }
        if(!super.matches(resultCode,totalPage,result))
        {
            // The first extra argument, when present, becomes the keyword that loadMore uses for
            // the next page.
            if(pageIndex.length>0)
            {
                keyword=(String)pageIndex[0];
            }
            // Hot tags, built like layoutTags but in hotTagsLayout and from
            // BookstoreItem.chapterTitle. An empty list keeps the current tags.
            if(resultCode==1005)
            {
                List items=(List)result;
                int count=items.size();
                if(count>0)
                {
                    boolean portrait=(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT);

                    hotTagsLayout.removeAllViews();
                    int margin=10;
                    int maxMargin=getResources().getDisplayMetrics().widthPixels-margin;
                    int lastLeft=margin;
                    int top=0;
                    int lastLineBegin=0;
                    int tagHeight=AppHelper.dpToPx(this,40),tagVSpace=AppHelper.dpToPx(this,50);
                    if(!portrait)
                        tagVSpace=AppHelper.dpToPx(this,50);
                    for(int i=0;i<count;i++)
                    {
                        BookstoreItem item=(BookstoreItem)items.get(i);
                        TextView aa=new TextView(this);
                        aa.setSingleLine(true);
                        aa.setClickable(true);
                        aa.setOnClickListener(this);
                        aa.setPadding(4, 2, 4, 2);
                        aa.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                        aa.setBackgroundResource(R.drawable.bkgl_search_tag);
                        // The text shown is chapterTitle. handleClick sends that text back as a
                        // search of type 3 while tab 1 is selected.
                        aa.setText(item.chapterTitle);
                        int color=0xff000000|random.nextInt(0x00FF00FF);
                        ColorStateList cl=AppHelper.createTextColorList(color);
                        aa.setTextColor(cl);
                        int textSize=textSizeMin+random.nextInt(textSizeMax-textSizeMin+1);
                        aa.setTextSize(textSize);
                        FrameLayout.LayoutParams flp2=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, tagHeight);
                        flp2.gravity=Gravity.LEFT|Gravity.TOP;
                        // Width is measured after the random size is applied, plus the 8 px of
                        // padding, which is the same rule as in layoutTags.
                        int lenString=(int)Math.ceil(aa.getPaint().measureText(item.chapterTitle));
                        lenString+=8;
                        int nextLeft=lastLeft+lenString;
                        if(nextLeft<=maxMargin)
                        {
                            flp2.leftMargin=lastLeft;
                            flp2.topMargin=top;
                            nextLeft+=margin;
                        }
                        else
                        {
                            // Same row spreading as in layoutTags. It runs only when the closed
                            // row held at least two tags and there is free width to share.
                            if(i-1-lastLineBegin>0)
                            {
                                int average=(maxMargin+margin*2-lastLeft)/(i-1-lastLineBegin);
                                if(average>0)
                                {
                                    for(int fi=lastLineBegin+1;fi<i-1;fi++)
                                    {
                                        View vv=hotTagsLayout.getChildAt(fi);
                                        FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                                        fff.leftMargin+=(fi-lastLineBegin)*average;
                                        vv.setLayoutParams(fff);
                                    }
                                    View vv=hotTagsLayout.getChildAt(i-1);
                                    FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                                    fff.gravity=Gravity.RIGHT|Gravity.TOP;
                                    fff.rightMargin=margin;
                                    vv.setLayoutParams(fff);
                                }
                            }
                            top+=tagVSpace;
                            flp2.leftMargin=margin;
                            flp2.topMargin=top;
                            nextLeft=nextLeft-lastLeft+margin+margin;
                            lastLineBegin=i;
                        }
                        lastLeft=nextLeft;
                        hotTagsLayout.addView(aa, flp2);
                    }
                }
            }
            else if(resultCode==1008)
            {
                // Default search tags go through layoutTags, which also ignores an empty list.
                List items=(List)result;
                layoutTags(items);
            }
            else if(resultCode==11||resultCode==12)
            {
                // Search results. An empty answer only shows a toast, and the list and footer stay
                // as they were.
                List items=(List)result;
                if(items.size()>0)
                {
                    // Jumps to the result page. This also covers answers to a search started from
                    // a tag page.
                    viewPager.setCurrentItem(0);
                    if(keyword!=null)
                    {
                        // Adds the footer at most once. The check allows up to one footer already
                        // present, so it is assumed to be there once the count goes higher.
                        if(resultList.getFooterViewsCount()<=1)
                        {
                            PullToRefreshListView ll=resultList;
                            LinearLayout vv;
                            if(footerView!=null)
                                vv=footerView;
                            else
                            {
                                // Inflated only on the first keyword-bearing answer and then kept.
                                // search removes it from the list but does not discard it.
                                footerView=(LinearLayout)getLayoutInflater().inflate(R.layout.bs_result_list_footer, null);
                                footerView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
                                ((TextView)footerView.getChildAt(1)).setTextColor(ThemeManager.getInstance().colors[2]);
                                footerView.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        loadMore();
                                    }
                                });
                                vv=footerView;
                            }
                            ll.addFooterView(vv);
                        }
                    }
                    
                    // The first answer creates the adapter around the items. Later answers append
                    // to holderFactory.items, which search empties before each new query.
                    PullToRefreshListView ll=resultList;
                    BookListAdapter aa=(BookListAdapter)ll.getAdapter();
                    if(aa==null)
                    {
                        GoSearchListItem bb=new GoSearchListItem(this,this,items);
                        aa=new BookListAdapter(bb,R.layout.booklist_item_simple);
                        ll.setAdapter(aa);
                    }
                    else
                    {
                        ItemHolderFactory bb=aa.holderFactory;
                        List cc=bb.items;
                        cc.addAll(items);
                        aa.notifyDataSetChanged();
                    }
                }
                else
                {
                    // Shown when a search answer holds no items.
                    Toast.makeText(this, AESUtils.decrypt("d92f4c72cb1a89640087bc033db421bef530b122543d4930b976f759e3ae0e0b4ec9c67a8c0e7613d5fdb2e4bb9c7ddd"), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Returns true even when the base class handled the answer, so a caller cannot tell the
        // two cases apart from the return value.
        return true;
    }
    
    /**
     * Click dispatch for the search button and the tag views. The base class gets the first
     * chance. The method always returns true.
     */
    @Override
    public final boolean handleClick(View target)
    {
        if(!super.handleClick(target))
        {
            // Must be tested before the TextView branch, because a Button is also a TextView and
            // would otherwise run as a tag search.
            if(target==searchButton)
            {
                // Empty input is ignored. If no source button is checked, nothing happens either.
                String key=searchInput.getText().toString();
                if(key.length()>0)
                {
                    int id=sourceGroup.getCheckedRadioButtonId();
                    if(id==R.id.rbtnSearchInService)
                        search(key,3);
                    else if(id==R.id.rbtnSearchInSearch)
                        search(key,2);
                    else if(id==R.id.rbtnSearchInLocal)
                    {
                        search(key,1);
                    }
                }
            }
            else if(target instanceof TextView)
            {
                // Any other TextView that reaches here is taken to be a tag, and its text becomes
                // the query.
                TextView aa=(TextView)target;
                String text=aa.getText().toString();
                TextIndicator indicator=this.indicator;
                int current=indicator.getSelectedIndex();
                // Hot tags, on tab 1, search with type 3. Search tags, on tab 2, search with type
                // 2. On tab 0 the click does nothing.
                if(current==1)
                    search(text,3);
                else if(current==2)
                    search(text,2);

            }
        }
        return true;
    }
    
    /**
     * Applies the day or night colours to the search box after the base class refresh. It reads
     * ReaderSettings.nightMode each time it runs.
     */
    @Override
    public final void refreshData()
    {
        super.refreshData();
        if(ReaderSettings.nightMode)
        {
            searchInput.setTextColor(getResources().getColor(R.color.gray));
            searchInput.setHintTextColor(getResources().getColor(R.color.grayb));
            inputContainer.setBackgroundResource(R.drawable.bkgl_search_input);
            // Setting a background can apply the drawable's own padding, so the padding is reset
            // to zero in both branches.
            inputContainer.setPadding(0, 0, 0, 0);
        }
        else
        {
            searchInput.setTextColor(getResources().getColor(R.color.black));
            searchInput.setHintTextColor(getResources().getColor(R.color.black90));
            inputContainer.setBackgroundResource(R.drawable.bkg_search_input);
            inputContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Lays out the existing tags of both tag pages again for the new screen width. No tags are
     * rebuilt and no request is sent.
     */
    @Override
    public void onConfigurationChanged(Configuration arg0) {
        super.onConfigurationChanged(arg0);
        // The orientation comes from the new configuration, but the width is still read from the
        // current display metrics.
        boolean portrait=(arg0.orientation==Configuration.ORIENTATION_PORTRAIT);
        FrameLayout ll=hotTagsLayout;
        int count=ll.getChildCount();
        if(count>0)
        {
            // Same wrapping and row spreading as when the tags were built. Rows here are 36 dp
            // apart in portrait and 30 dp in landscape, not the 50 dp used at build time.
            int margin=10;
            int maxMargin=getResources().getDisplayMetrics().widthPixels-margin;
            int lastLeft=margin;
            int top=0;
            int lastLineBegin=0;
            int tagVSpace=AppHelper.dpToPx(this,36);
            if(!portrait)
                tagVSpace=AppHelper.dpToPx(this,30);
            for(int i=0;i<count;i++)
            {
                TextView aa=(TextView)ll.getChildAt(i);
                FrameLayout.LayoutParams flp2=(FrameLayout.LayoutParams)aa.getLayoutParams();
                // Gravity is reset because a row-ending tag may have been switched to right
                // gravity in an earlier layout.
                flp2.gravity=Gravity.LEFT|Gravity.TOP;
                // The text and paint of each view are reused, so the widths match the sizes chosen
                // at random when the tag was built.
                int lenString=(int)Math.ceil(aa.getPaint().measureText(aa.getText().toString()));
                lenString+=8;
                int nextLeft=lastLeft+lenString;
                if(nextLeft<=maxMargin)
                {
                    flp2.leftMargin=lastLeft;
                    flp2.topMargin=top;
                    nextLeft+=margin;
                }
                else
                {
                    if(i-1-lastLineBegin>0)
                    {
                        int average=(maxMargin+margin*2-lastLeft)/(i-1-lastLineBegin);
                        if(average>0)
                        {
                            for(int fi=lastLineBegin+1;fi<i-1;fi++)
                            {
                                View vv=ll.getChildAt(fi);
                                FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                                fff.leftMargin+=(fi-lastLineBegin)*average;
                                vv.setLayoutParams(fff);
                            }
                            View vv=ll.getChildAt(i-1);
                            FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                            fff.gravity=Gravity.RIGHT|Gravity.TOP;
                            fff.rightMargin=margin;
                            vv.setLayoutParams(fff);
                        }
                    }
                    top+=tagVSpace;
                    flp2.leftMargin=margin;
                    flp2.topMargin=top;
                    nextLeft=nextLeft-lastLeft+margin+margin;
                    lastLineBegin=i;
                }
                lastLeft=nextLeft;
                // The edited params are assigned back to the view so the new margins take effect.
                // The order of the children stays the same.
                aa.setLayoutParams(flp2);
            }

        }
        // The same pass is applied to the search-tag page.
        ll=searchTagsLayout;
        count=ll.getChildCount();
        if(count>0)
        {
            int margin=10;
            int maxMargin=getResources().getDisplayMetrics().widthPixels-margin;
            int lastLeft=margin;
            int top=0;
            int lastLineBegin=0;
            int tagVSpace=AppHelper.dpToPx(this,36);
            if(!portrait)
                tagVSpace=AppHelper.dpToPx(this,30);
            for(int i=0;i<count;i++)
            {
                TextView aa=(TextView)ll.getChildAt(i);
                FrameLayout.LayoutParams flp2=(FrameLayout.LayoutParams)aa.getLayoutParams();
                flp2.gravity=Gravity.LEFT|Gravity.TOP;
                int lenString=(int)Math.ceil(aa.getPaint().measureText(aa.getText().toString()));
                lenString+=8;
                int nextLeft=lastLeft+lenString;
                if(nextLeft<=maxMargin)
                {
                    flp2.leftMargin=lastLeft;
                    flp2.topMargin=top;
                    nextLeft+=margin;
                }
                else
                {
                    if(i-1-lastLineBegin>0)
                    {
                        int average=(maxMargin+margin*2-lastLeft)/(i-1-lastLineBegin);
                        if(average>0)
                        {
                            for(int fi=lastLineBegin+1;fi<i-1;fi++)
                            {
                                View vv=ll.getChildAt(fi);
                                FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                                fff.leftMargin+=(fi-lastLineBegin)*average;
                                vv.setLayoutParams(fff);
                            }
                            View vv=ll.getChildAt(i-1);
                            FrameLayout.LayoutParams fff=(FrameLayout.LayoutParams)vv.getLayoutParams();
                            fff.gravity=Gravity.RIGHT|Gravity.TOP;
                            fff.rightMargin=margin;
                            vv.setLayoutParams(fff);
                        }
                    }
                    top+=tagVSpace;
                    flp2.leftMargin=margin;
                    flp2.topMargin=top;
                    nextLeft=nextLeft-lastLeft+margin+margin;
                    lastLineBegin=i;
                }
                lastLeft=nextLeft;
                aa.setLayoutParams(flp2);
            }

        }
    }
    /**
     * Handles taps on rows of the result list. onCreate attaches it.
     */
    private AdapterView.OnItemClickListener itemClickListener=new GoSearchItemClickListener(this);

    /**
     * Builds the three pages, the indicator and the search box. When the intent carries a keyword,
     * it opens on the result page and starts a type 3 search. Otherwise it opens on the hot-tag
     * page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmcc_go_search);
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it when
        // the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The tag text sizes are set here, so a tag layout that ran before onCreate would use zero
        // for both bounds.
        textSizeMin=16;
        textSizeMax=30;
        Intent it=getIntent();
        String k=it.getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c62e053f91e16695908a3bafa1d2b41ed57e3e4680af51ed8468dee0f595fbfb0ac81abbcd2eab6b07f08213b13fc6f04eda5f6698a68bd86becd1cbddb6655bd1e4efddd4f95be10482cc2cb1d90018d777bf27e6744a7aef819340995dd6d897833c62bd21dd27a003eecff6a677d001d83151536784b314c4aedc34e895bc550fd67f9aedd91503b916701998bd6819a5f3fd4e84bb60af87056cbda31fcc09c5d2c8cd0f931f1828c230c0e6c21"))));
        // The presence of the extra decides the first page: 0 when it is set, otherwise 1.
        if(k!=null)
        {
            initialTab=0;
        }
        else
            initialTab=1;
        ((TextView)findViewById(R.id.tvRightCaption)).setText(AESUtils.decrypt(AESUtils.decrypt("13028d69e7742e56fed4f9887ee2a8ce27a54e7f3c03bee5f302230979287128fd5f854a84f2d6ec42ef4dd571cbe7f0")));
        // Fixed seed, so the tag colours and sizes repeat across launches.
        random=new Random(0x00FF0000);
        List layouts=new ArrayList(3);
        
        inputContainer=findViewById(R.id.bs_goSearchInputContainer);
        searchInput=(EditText)findViewById(R.id.bs_goSearchInput);
        searchButton=(Button)findViewById(R.id.bs_goSearchButton);
        searchButton.setOnClickListener(this);
        if(k!=null)
        {
            searchInput.setText(k);
        }
        
        sourceGroup=(RadioGroup)findViewById(R.id.rbtnSearchGroup);
        int count=sourceGroup.getChildCount();
        for(int i=0;i<count;i++)
        {
            RadioButton ibtn=(RadioButton)sourceGroup.getChildAt(i);
            ibtn.setTextColor(ThemeManager.getInstance().colors[2]);
        }
        
        // One tab drawable per title. The first entry is 0, while the other two share the same
        // resource.
        int[] tabres=new int[]{0,R.drawable.bkg_book_tab_on,R.drawable.bkg_book_tab_on};
        indicator=(TextIndicator)findViewById(R.id.bs_home_sub_foot_tab);
        // The tabs start on initialTab and report changes to this activity through
        // PageChangeListener.
        indicator.setItems(tabTitles, tabres, initialTab);
        indicator.setOnSelectListener(this);

        viewPager=(ViewPager)findViewById(R.id.viewPager);
        
        // The result list is inflated from a layout file. The two tag pages are plain FrameLayouts
        // created in code.
        PullToRefreshListView qsbk=(PullToRefreshListView)getLayoutInflater().inflate(R.layout.qsbk_hot_day_list, null);
        resultList=qsbk;

        qsbk.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
        qsbk.setDivider(ThemeManager.getInstance().getDrawable(16+1, new boolean[0]));
        qsbk.setOnItemClickListener(itemClickListener);
        // Page order is result list, hot tags, then search tags. This is the order that
        // loadTabData and handleClick assume for indicator indices.
        layouts.add(resultList);
        Context cc = getApplicationContext();
        hotTagsLayout = new FrameLayout(cc);
        layouts.add(hotTagsLayout);
        cc = getApplicationContext();
        searchTagsLayout = new FrameLayout(cc);
        layouts.add(searchTagsLayout);
        PagerAdapter gPageAdapter=new PagerAdapter(layouts);
        viewPager=(ViewPager)findViewById(R.id.viewPager);
        viewPager.setAdapter(gPageAdapter);
        viewPager.setOnPageChangeListener(new GoSearchPageListener(this));
        
        // Matches the pager to the indicator's starting tab.
        viewPager.setCurrentItem(initialTab);
        initButtons();
        // actionButton comes from the base class and is hidden on this screen.
        actionButton.setVisibility(View.INVISIBLE);

        // Runs last, after the list and the pager exist, because search reads resultList and its
        // adapter.
        if(k!=null)
            search(k,3);
    }
}
