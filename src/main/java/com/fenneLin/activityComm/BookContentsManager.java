/*
 * Screen that lists a book's entries and is embedded in a parent activity whose toolbar supplies
 * its two buttons. onCreate reads a two-int offset array and a path from the intent extras. It
 * picks displayMode from the path's extension, loads the entries from one of three singleton
 * sources, and binds them through ContentsItemHolder and BookListAdapter. In mode 0 the toolbar
 * buttons switch edit mode and open either a confirmation dialog or a reading-mode dialog; in
 * other modes they are hidden. deleteMark keeps BookmarkStore and the in-memory list in step, and
 * the back key closes the parent.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.OnDialogClickListener;
import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.reader.BookFileReader;
import com.fenneLin.reader.ChapterCache;
import com.fenneLin.reader.PageReader;
import com.fenneLin.util.PathParser;

import java.lang.reflect.Method;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BookContentsManager extends BaseActivity implements View.OnClickListener{
    /**
     * Filled from elements 0 and 1 of the int-array extra in onCreate.
     */
    private int startChapter, startOffset;
    String bookPath;
    // 0: plain text, 1 and 2: chosen by file extension
    int displayMode;
    ListView listView;
	/**
	 * Raw list loaded in onCreate from the source chosen by displayMode; it stays null when that
	 * source returns null, and every click path checks this.
	 */
	List chapters;
	/**
	 * Taken from chapterOffsets[0] after the loader has been handed that same array, not from the
	 * values before the call.
	 */
	int currentChapter;
	private Button toggleButton;
	private Button actionButton;
	/**
	 * Flipped only by toggleEditMode; it decides whether actionButton opens the confirmation
	 * dialog or the reading-mode dialog.
	 */
	boolean editMode = false;
	// no-op marker
	public static void traceCall() {}
	/**
	 * Removes from BookmarkStore first and touches the list only when the store reports success,
	 * so a failed removal leaves the rows unchanged. The same index is used for both, so it must
	 * be valid in chapters; for example, index 2 drops the third row and then redraws.
	 */
	void deleteMark(int index)
	{
		traceCall();
		traceCall();
		if(BookmarkStore.remove(bookPath, index))
		{
			traceCall();
			traceCall();
			chapters.remove(index);
			traceCall();
			traceCall();
			((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
		}
	}
	/**
	 * Flips the flag first, then relabels both buttons for the new state, so the labels always
	 * describe the mode just entered.
	 */
	final void toggleEditMode()
	{
		traceCall();
		editMode = !editMode;
		traceCall();
		traceCall();
		if(editMode)
		{
			traceCall();
			traceCall();
			toggleButton.setText(AESUtils.decrypt(AESUtils.decrypt("ef9c50cd08a439edd5ef6abb45b1d23cf0249348bc5da2c714412ba0386f5a16699d72ac7755e6dcf61e1df292b96204")));
			traceCall();
			traceCall();
			traceCall();
			traceCall();
			actionButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fd52260fab1e65af9b81641e7a0089e6d49587b68bc550a246f01b516e7f196ed81ce999338f155256aa671d3fdf29e60cead241f878f7a7913dbfea65251a6043ebf8d56ad2b068eb6d6545268749e09129f6f7ae3806bcb6c84e8b8a99f94cff5dd213746ec1c7b33b879495698966"))));
		}else
		{
			traceCall();
			toggleButton.setText(AESUtils.decrypt(AESUtils.decrypt("0243de43fafa555a00fe8cc269b69c3eff6ad8b559d8962ed1a6cd7d35c9f9232ea7aaece332a044986556972bd83303")));
			traceCall();
			traceCall();
			actionButton.setText(AESUtils.decrypt(AESUtils.decrypt("06e6db442e1c6952d407eb36ab8aae8664d99b1b0737aa49a7976d3032d22274df968f9eaf850ac00f41beec2edcb9d3")));
		}
	}
	@Override
	public final void resetDrawingRect() {}
	/**
	 * Registers this activity as the click handler for both toolbar buttons. They are shown only
	 * when displayMode is 0; modes 1 and 2 set them to GONE, which also removes their space. Their
	 * labels are chosen from the current editMode.
	 */
	public final void setupButtons()
	{
		traceCall();
		traceCall();
		toggleButton.setOnClickListener(this);
		traceCall();
		traceCall();
		traceCall();
		traceCall();
		actionButton.setOnClickListener(this);
		if(displayMode == 0)
		{
			traceCall();
			traceCall();
			toggleButton.setVisibility(View.VISIBLE);
			traceCall();
			traceCall();
			actionButton.setVisibility(View.VISIBLE);
			traceCall();
			if(editMode)
			{
				traceCall();
				traceCall();
				toggleButton.setText(AESUtils.decrypt("c8c2f38f0a781c465e425d53dd5e9d60"));
				traceCall();
				traceCall();
				traceCall();
				traceCall();
				actionButton.setText(AESUtils.decrypt("89e54e4a4745a3414760e9f135d7ffb8"));
			}else
			{
				traceCall();
				toggleButton.setText(AESUtils.decrypt(AESUtils.decrypt("0243de43fafa555a00fe8cc269b69c3eff6ad8b559d8962ed1a6cd7d35c9f9232ea7aaece332a044986556972bd83303")));
				traceCall();
				traceCall();
				actionButton.setText(AESUtils.decrypt("05b6e8b094a5e3d37d5da8ab1d751c8c"));
			}
		}else
		{
			traceCall();
			toggleButton.setVisibility(View.GONE);
			traceCall();
			traceCall();
			actionButton.setVisibility(View.GONE);
		}
	}
	/**
	 * The toggle button does nothing unless the list exists and has at least one row, so an empty
	 * list can never enter edit mode. Any other view is handled only if it is actionButton.
	 */
	@Override
	public void onClick(View v) 
	{
		traceCall();
		traceCall();
		if(v == toggleButton)
		{
			traceCall();
			traceCall();
			if(chapters != null)
			{
				traceCall();
				traceCall();
				if(chapters.size() > 0)
				{
					// The adapter is refreshed after the mode flips so every row is redrawn for
					// the new mode.
					toggleEditMode();
					traceCall();
					BookListAdapter adapter = (BookListAdapter)(listView.getAdapter());
					if(adapter != null)
					{
						adapter.notifyDataSetChanged();
					}
				}
			}
		}else
		{
			traceCall();
			traceCall();
			if(v == actionButton)
			{
				traceCall();
				traceCall();
				if(editMode)
				{
					traceCall();
					traceCall();
					if(chapters != null)
					{
						traceCall();
						traceCall();
						if(chapters.size() > 0)
						{
							// The confirmation dialog is shown only in edit mode with a non-empty
							// list; its outcome is handled by RefreshCallback, which holds this
							// activity.
							OnDialogClickListener listener = new RefreshCallback(this);
							CustomDialog dialog = DialogFactory.showTextDialog(this, getString((R.string.editOperation_String)), AESUtils.decrypt("42ac491ffc3b6b0a1c0a1f19d46c424b297669acb93e104b68027f171097ee8d"),new String[]{getString(R.string.cancel_String),getString(R.string.ok_String),}, listener,null);
							traceCall();
							traceCall();
							// Both back-cancel and an outside tap dismiss the dialog without a
							// choice.
							dialog.enableCancel();
							dialog.setCanceledOnTouchOutside(true);
							traceCall();
							dialog.show();
						}
					}
				}else
				{
					traceCall();
					traceCall();
					// Outside edit mode a custom view is inflated, and its radio group is handed
					// to ReaderModeCallback so the listener can read the selection when a dialog
					// button is pressed.
					View dialogView = getLayoutInflater().inflate(R.layout.tips_read,
                            null);
                    RadioGroup radioGroup = (RadioGroup) dialogView
                            .findViewById(R.id.radioGroup);
                    SimpleDialogClickListener listener = new ReaderModeCallback(
                            this, radioGroup);
					CustomDialog dialog = DialogFactory.showViewDialog(
                           this, 0, AESUtils.decrypt("43352c4f0f9287e3f4b4b17940608b05b43e7976d1cc19b7405d79225686cf5c"), dialogView,
                            new String[] { getString(R.string.cancel_String),getString(R.string.ok_String)},
                            listener);
					traceCall();
					traceCall();
					dialog.enableCancel();
					traceCall();
					dialog.setCanceledOnTouchOutside(true);
					traceCall();
					dialog.show();
				}
			}
		}
	}	
    @Override
    public void onCreate(Bundle bundle)
    {    	
    	traceCall();
    	super.onCreate(bundle);
		traceCall();
		traceCall();
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.book_contents);
		traceCall();
		traceCall();
        // Assumes the extras exist and that the offset array has at least two elements; otherwise
        // indexing throws before any view is bound.
        Bundle extras = getIntent().getExtras();
		traceCall();
		traceCall();
    	int [] offsets = extras.getIntArray(AESUtils.decrypt("d086184bdeddfab453c476b793f47ca5"));
    	startChapter = offsets[0];
    	startOffset = offsets[1];
		traceCall();
		traceCall();
    	bookPath = extras.getString(AESUtils.decrypt(AESUtils.decrypt("3c3b64dbdb496036815b266b68bf024d3338aac991f59e9420a833da677f4c21d2217fbbd6800a4916728075c674469b972ed1b0bb3cd6d7f820ff55e4cfd56308aeab265e19d83c5ea30eebaf170d442e083fee5ac003afc672b228c95d4bc48bdc4c2b96a8cad4a329b407c575b908")));
		traceCall();
		traceCall();
    	// bookPath is replaced by the last segment of the given path, so later lookups such as
    	// BookmarkStore.remove use that segment rather than the full path.
    	PathParser parser = new PathParser(bookPath);
    	bookPath = parser.getLastSegment();
		traceCall();
		traceCall();
		traceCall();
    	// Extension matches are case-insensitive; a match on the first value gives mode 1, on the
    	// second gives mode 2, and anything else gives mode 0.
    	if(parser.getSegmentExtension().equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("05d53d4df182ef679057ead2f836384caf34fc6c978aa7a47d329368b55b991a13b34bb37de9fe0266147056e0c5f6f1"))))
    		displayMode = 1;
    	else if(parser.getSegmentExtension().equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("c205f3038b13dc12b0243078ecdebf36d2747758752818eeed503bd05162f23389224cbdac54a32ba09b914b5fd2a2ff"))))
            displayMode = 2;
    	else
    		displayMode = 0;
		traceCall();
		traceCall();
		traceCall();
    	// Both edit buttons live in the parent activity's layout (BookmarkManager takes the same
    	// two), so this screen must be hosted
    	// inside a parent; getParent() null would throw here.
    	toggleButton = (Button)getParent().findViewById(R.id.toolbar_left_btn);
		traceCall();
		traceCall();
		traceCall();
		traceCall();
    	actionButton = (Button)getParent().findViewById(R.id.toolbar_right_btn);
		traceCall();
		traceCall();
        listView = (ListView) findViewById(R.id.bookList);
		traceCall();
        traceCall();
        traceCall();
        listView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
		traceCall();
		traceCall();
		traceCall();
		traceCall();
        listView.setDivider(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
		traceCall();
		traceCall();
        // The placeholder is added over the content at full size, and setEmptyView makes the
        // ListView show it whenever the adapter is absent or empty.
        TextView emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
		traceCall();
		traceCall();
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.FontSize2));
        emptyView.setTextColor(ThemeManager.getInstance().colors[3]);
		traceCall();
		traceCall();
        emptyView.setText(AESUtils.decrypt("c1d29c9cf93f65e6ae57562838bd6ee46268dc9ee8c6936d6b5ed8ffdaf8051ea03e0a6d41e2da2fbddcc0cdf9603f38"));
		traceCall();
		traceCall();
        addContentView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		traceCall();
        listView.setEmptyView(emptyView);
        // Packs both offsets into one value; for example, startChapter 3 and startOffset 4 give 3
        // + 4*2 = 11. Modes 1 and 0 receive 11, while mode 2 overwrites it with startChapter
        // alone, giving 3.
        int[] chapterOffsets = new int[]{startChapter + startOffset * 2};
        if(displayMode == 1)
        {
        	traceCall();
        	chapters = BookFileReader.getInstance().getEntryMaps(chapterOffsets);
        }else if(displayMode == 2)
        {
        	chapterOffsets[0] = startChapter;
        	chapters = ChapterCache.getInstance().buildPageInfos(chapterOffsets);
        }else
        {
        	chapters = PageReader.getInstance().loadMarks(chapterOffsets);
        }
	    traceCall();
	    // When the source returns null no adapter is set, so the empty placeholder shows and
	    // currentChapter keeps its default of 0.
	    if(chapters != null)
        {
	    	currentChapter = chapterOffsets[0];
			traceCall();
			traceCall();
	    	ContentsItemHolder holder = new ContentsItemHolder(this,this,chapters);
        	BookListAdapter bookTitlesAdapter = new BookListAdapter(holder,R.layout.book_contents_row);
			traceCall();
	    	listView.setAdapter(bookTitlesAdapter);
	    	// Selects the row before the current entry; for example, 5 selects row 4, and 0 or any
	    	// negative value falls back to row 0.
	    	if(chapterOffsets[0] - 1 >= 0)
			{
				traceCall();
	    		listView.setSelection(chapterOffsets[0] - 1 );
			}else
			{
				traceCall();
	    		listView.setSelection(0);
			}
        }
		traceCall();
		// Attached even when no adapter was set.
		listView.setOnItemClickListener(new BookContentsItemClickListener(this));
    }
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back press is handled; key repeats and every other key return false
		// without calling super, leaving the event unhandled here.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(event.getRepeatCount() == 0)
			{
				traceCall(); 
				traceCall();
				// The parent is finished rather than this activity, which closes the whole hosting
				// screen.
				getParent().finish();
				try
				{
					traceCall();
					// two-int Activity method looked up and invoked on the parent by reflection
					Method method = Activity.class.getMethod(AESUtils.decrypt(AESUtils.decrypt("e4bf94e3b663729374270ab322ba02608c923a05d3aa8397908caa200bbb9158a4b98bbe97772fa0201a0757e9eeb0228eab5f228ca1360266e64426fc8279d8728dada7d54818d921e5031413ebce21")), new Class[]{int.class,int.class});
					traceCall();
					traceCall();
					traceCall();
					// Passes 0 and R.anim.zoom_exit as the two ints; any lookup or invocation
					// exception is swallowed, so the parent still finishes and the key still
					// counts as handled.
					method.invoke(getParent(), new Object[]{0,R.anim.zoom_exit});
				}catch(Exception e)
				{}
				return true;
			}
		}
		return false;
	}
}
