/*
 * Shows the saved bookmarks of one book in a list, inside a parent activity whose toolbar buttons
 * it borrows. onCreate reads the book path from the launch extras, loads the bookmarks from
 * BookmarkStore and wraps them in a BookListAdapter. Item clicks go to BookmarkItemClickListener,
 * and the right button opens a confirm dialog backed by BookmarkClearListener. An edit-mode flag,
 * flipped by the left button, sets the button labels and whether the right button shows. Static
 * helpers take the manager as an argument to read its state, delete one bookmark or pass one to an
 * open TextReader, and the back key or a tap outside closes the parent.
 */
package com.fenneLin.activityComm;

import android.view.Window;
import android.util.TypedValue;
import com.fenneLin.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BookmarkManager
  extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Map entries from BookmarkStore; this stays null if loading throws, so the click handlers test
   * it before use.
   */
  List bookmarks;
  String bookPath;
  Button toggleButton;
  Button actionButton;
  /**
   * Starts false, so the right button begins hidden until the user toggles edit mode.
   */
  boolean editMode = false;
  ListView listView;
  
  /**
   * The in-memory entry is removed only when the store reports a successful delete, which keeps
   * the list and the store in step. The index must be valid for both, and the adapter exists only
   * if loading succeeded.
   */
  static void removeBookmark(BookmarkManager manager, int index)
  {
    if (BookmarkStore.deleteBookmark(manager.bookPath, index))
    {
      manager.bookmarks.remove(index);
      ((BaseAdapter)manager.listView.getAdapter()).notifyDataSetChanged();
    }
  }
  
  static boolean isEditMode(BookmarkManager manager)
  {
    return manager.editMode;
  }
  
  // Hands the selected bookmark over to the open TextReader
  static void openBookmark(BookmarkManager manager, int index)
  {
    // The map values are cast and unboxed, so an entry missing any of the three keys ends in a
    // NullPointerException rather than a partial bundle.
    Map item = (Map)manager.bookmarks.get(index);
    Bundle bundle = new Bundle();
    bundle.putInt(
        AESUtils.decrypt("6990069041b5940a761b1599770bfb95"),
        (Integer)item.get(AESUtils.decrypt("6990069041b5940a761b1599770bfb95")));
    Integer value = (Integer)item.get(AESUtils.decrypt("102cc8aec1d943ef54de85342f10fb0c"));
    bundle.putInt(
        AESUtils.decrypt(
            AESUtils.decrypt(
                AESUtils.decrypt(
                    "ef42d6f384033df614eb4db40cb3739bce585b25fa36b0c11e553d2f5be05c1c83f13b077cda282202f6af93786cffc05c1a365f197fc4ff17424a4d638c4fe01016876164f611f61d282dc951a2e4f90f30093b8fec65c57e676dbca47f49e7641d3848dc572fb414b4ec6e343fc06a"
                    ))),
        value.intValue());
    bundle.putString(
        AESUtils.decrypt("0b791c35171e95dc1a7abbd74ce0cf93"),
        (String)item.get(AESUtils.decrypt("0b791c35171e95dc1a7abbd74ce0cf93")));
    ActivityStack.getInstance();
    // When no TextReader is on the stack the bundle is dropped and nothing else happens; 100 is
    // the code the reader receives with it.
    BaseActivity reader = (BaseActivity)ActivityStack.findActivity(TextReader.class);
    if (reader != null) {
      reader.onResultReceived(100, bundle);
    }
  }
  
  static String getBookPath(BookmarkManager manager)
  {
    return manager.bookPath;
  }
  
  static List getBookmarks(BookmarkManager manager)
  {
    return manager.bookmarks;
  }
  
  static void switchEditMode(BookmarkManager manager)
  {
    manager.toggleEditMode();
  }
  
  /**
   * The parent is finished first, so it closes even when the reflective step fails.
   */
  private void closeActivity()
  {
      getParent().finish();
      try {
        String fName = AESUtils.decrypt(
            AESUtils.decrypt(
                AESUtils.decrypt(
                    "83e1231b7db6cfd5b84cc6f2c863797754887653cb87618c7cd8f23b20000af7d1643d0af33897602f482a4530d8c93d215488d8555c422f59f7de794c187d22818e52fa1742acbbca823d5bd96178b3ae50e89d1269363c93425d6d6d70df19fd89b715ca969b275c9c64730fc66299255aa1774d89afa238c01af87b89d83217347724f18a4325098605cbdd598f248b24dff46c7ef72dd0b532e0ee68a96cfd1baa872265b438a2574dab1793b2a5"
                        )));
        Class[] params = new Class[] { Integer.TYPE, Integer.TYPE };
        // Looks up a public Activity method by a decrypted name taking two ints and calls it with
        // 0 and the exit animation; any lookup or invoke failure is swallowed by the empty catch.
        Method m = Activity.class.getMethod(fName, params);
        m.invoke(this, new Object[] { Integer.valueOf(0), Integer.valueOf(R.anim.translate_out_fromleft_anim) });
      }
      catch (Exception e)
      {
      }
  }
  
  /**
   * Flips the flag and relabels at once; the right button is visible only while edit mode is on.
   */
  final void toggleEditMode()
  {
    this.editMode = (!this.editMode);
    if (this.editMode)
    {
    	this.toggleButton.setText(
            AESUtils.decrypt(
					AESUtils.decrypt(
							AESUtils.decrypt(
									"0f1d4d9feab54e0f8b4e568b606f62370499bd85746cbedb4e905e5efad27ee3fbd486b2de6c6ed1f0b7791b726561548878b70f11c81343b00e5602424b4485dcc300f9d1844f2d049d55369b7a56b736a7ca4a31b5fd9bde3150ec0a19d63f14e3f9abf824ef5df1a8e269bdcd1a29"
									))));
    	this.actionButton.setText(
    					AESUtils.decrypt(
    							AESUtils.decrypt(
    									"8815a295779c77788023415dbe82a1b05a399b6f3c6fb994fbd5313a7df8635867edb67648aed70c0baa33f7ae8d07c7"
    									)));
      this.actionButton.setVisibility(View.VISIBLE);
    }
    else
    {
    	this.toggleButton.setText(
    							AESUtils.decrypt(
    									"d8be9d3bf23edb427968968ab5afa45a"
    									));
      this.actionButton.setVisibility(View.INVISIBLE);
    }
  }
  
  @Override
  public final void resetDrawingRect() {}
  
  /**
   * Needs onCreate to have found both buttons first. Registering this class as listener lets
   * onClick tell the buttons apart by identity.
   */
  public final void initButtons()
  {
    this.toggleButton.setOnClickListener(this);
    this.actionButton.setOnClickListener(this);
    this.toggleButton.setVisibility(View.VISIBLE);
    if (this.editMode)
    {
    	this.toggleButton.setText(
    							AESUtils.decrypt(
    									"c8c2f38f0a781c465e425d53dd5e9d60"
    									));
    	this.actionButton.setText(
    							AESUtils.decrypt(
    									"89e54e4a4745a3414760e9f135d7ffb8"
    									));
      this.actionButton.setVisibility(View.VISIBLE);
    }
    else
    {
        this.toggleButton.setText(
        						AESUtils.decrypt(
        								"d8be9d3bf23edb427968968ab5afa45a"
        								));
      this.actionButton.setVisibility(View.INVISIBLE);
    }
  }
  
  @Override
  public void onClick(View v)
  {
    if (this.toggleButton == v)
    {
      // With no bookmarks the toggle does nothing, so edit mode is never entered on an empty list.
      // The adapter is refreshed so rows redraw for the new mode.
      if ((this.bookmarks != null) && (this.bookmarks.size() > 0))
      {
        toggleEditMode();
        BookListAdapter adapter = (BookListAdapter)this.listView.getAdapter();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
      return;
    }
    // Only opens the confirm dialog; clearing happens in BookmarkClearListener after the user
    // confirms.
    if ((this.actionButton == v) && (this.bookmarks != null) && (this.bookmarks.size() > 0))
    {
      BookmarkClearListener dialogListener = new BookmarkClearListener(this);
      CustomDialog dialog = DialogFactory.showTextDialog(this, getString(R.string.app_title), getString(R.string.bm_empty_confirm), new String[] { getString(R.string.confirm), getString(R.string.cancel) }, dialogListener, null);
      // The dialog can be dismissed with back or by touching outside it, in which case nothing is
      // cleared.
      dialog.enableCancel();
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.bookmark);
    //解析参数
    Bundle b = getIntent().getExtras();
    // The launching intent must carry extras with the book path; otherwise getExtras returns null
    // and this line throws.
    this.bookPath = b.getString(
    								AESUtils.decrypt(
    								"1a42c8102f6568790bd849875c3f8b9f"
    								));
    // Both buttons come from the parent's view tree, so this activity only works when hosted
    // inside a parent activity.
    this.toggleButton = ((Button)getParent().findViewById(R.id.toolbar_left_btn));
    this.actionButton = ((Button)getParent().findViewById(R.id.toolbar_right_btn));
    this.listView = ((ListView)findViewById(R.id.listView));
    this.listView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[] { false }));
    this.listView.setDivider(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
    // A centered full-size text view laid over the content; the list shows it whenever it has no
    // adapter or no items.
    TextView emptyView = new TextView(this);
    emptyView.setGravity(17);
    emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.label_text_height));
    emptyView.setTextColor(ThemeManager.getInstance().colors[3]);
    emptyView.setText(
    								AESUtils.decrypt(
    								"addf89c22c7eaae0f77a970a195b662c10ce0b335eefa0d94a947396bca7d3ab"
    								));
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
    addContentView(emptyView, lp);
    this.listView.setEmptyView(emptyView);
    
    try
    {
      // On failure the stack trace is printed, no adapter is set and the empty view is shown.
      this.bookmarks = BookmarkStore.loadBookmarks(this.bookPath);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (this.bookmarks != null)
    {
      // On a fresh creation the list has no adapter yet, so the new-adapter branch is the usual
      // one.
      BaseAdapter a = (BaseAdapter)this.listView.getAdapter();
      if (a != null) {
        a.notifyDataSetChanged();
      } else {
        this.listView.setAdapter(new BookListAdapter(new BookmarkItem(this, this, this.bookmarks), R.layout.bookmark_listitem));
      }
    }
    this.listView.setOnItemClickListener(new BookmarkItemClickListener(this));
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Checking the repeat count means holding back closes only once. Other keys return false
    // without passing to super.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      closeActivity();
      return true;
    }
    return false;
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Only a press landing outside the area checked by isTouchInside closes the screen; the rest
    // go to the default handler.
    if ((event.getAction() == MotionEvent.ACTION_DOWN) && (!isTouchInside(event)))
    {
      closeActivity();
      return true;
    }
    return super.onTouchEvent(event);
  }
}
