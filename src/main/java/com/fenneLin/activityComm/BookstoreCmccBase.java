/*
 * Serves as a base screen for bookstore activities: onCreate drops the window title and sets the
 * image loader's placeholder, and a subclass then calls initButtons after setting its layout to
 * wire the toolbar and apply the theme through refreshData. Requests show a shared loading dialog
 * through showLoading, and their results come back through matches, which closes that dialog and
 * turns any non-zero result code into a toast or a retry dialog held in tipDialog. Button clicks
 * go through onClick into handleClick, and cancelling a dialog stops all bookstore work and
 * releases the HTTP manager.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.Invoker;
import com.fenneLin.bookstore.ProgressListener;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.image.ImageLoader;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BookstoreCmccBase extends BaseActivity
  implements View.OnClickListener, Invoker, ProgressListener
{
  /** The book a detail screen is opened on, under whichever of the key spellings its openers write. */
  static BookMeta.MBookSimpleInfo bookOf(Bundle extras) {
    // Three key spellings are tried in order, and the value found is cast to a book, so a value of
    // another type under one of those keys throws ClassCastException; null comes back when none is
    // set.
    return (BookMeta.MBookSimpleInfo) argumentOf(extras, AESUtils.decrypt("e39d2ec1405ddbf7d83df3e129ff0756"), AESUtils.decrypt(AESUtils.decrypt("493553ae22d881cd8739186def7d5fbbcadb9f276fe3729c14a6e4fddaee93799b7c8bc428b8d18fc76615dfd048245c")),
        AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d5d0dd7bade48976ef1815d12ba82ed3320d364cf5bedd48e93946e4e8bb42dfd9c835269939f36f4c101cba9a90517304e6545f16a960986c1970ce436fc41937cb7a368aab15359d53b33404d8a14195accd361ccb5f75378fdb0b5799851f434be2ee054d373552094c3e865fe6c"))));
  }

  /** A value that a screen's openers write under different key spellings: the first one given. */
  static Object argumentOf(Bundle extras, String... keys) {
    // Keys are tried in the order given; extras must not be null, and an empty key list yields
    // null.
    for (String key : keys)
      if (extras.get(key) != null)
        return extras.get(key);
    return null;
  }

  /**
   * Static, so one loading dialog is shared by every screen derived from this class; null means
   * none is showing.
   */
  protected static Dialog progressDialog;
  protected Button backButton;
  protected Button actionButton;
  /** The title bar, found by initButtons; download progress is drawn into it. */
  protected View titleBar;
  /**
   * The error dialog that matches built last; null when none is open.
   */
  Dialog tipDialog;

  /**
   * Has an empty body; calling it changes no state.
   */
  public static void nop() {
  }

  // A closed message dialog is dropped.
  static void clearTipDialog(BookstoreCmccBase base)
  {
    base.tipDialog = null;
  }

  static Dialog getTipDialog(BookstoreCmccBase base)
  {
    return base.tipDialog;
  }

  /** Download progress; screens that show it override this. */
  public void onProgress(int state, int count, int progress, int total, String path)
  {
  }

  // Starts the activity for the encrypted intent action.
  void startActionActivity()
  {
    BookstoreCmccBase.nop();
    String action = AESUtils.decrypt("853a6ccf9a5d0fa92b9cfb6208f521911d5afc1d52baf43f6c7732c8e156de3aa99c5d41d8acdfea51d075cb58620012");
    BookstoreCmccBase.nop();
    // The action is decrypted at run time, and the Intent carries no extras.
    Intent intent = new Intent(action);
    BookstoreCmccBase.nop();
    startActivity(intent);
  }

  public List queryItems(String key, int type)
  {
    // Returns null here; the key and type are not used.
    return null;
  }

  protected void showLoading(int type)
  {
    BookstoreCmccBase.nop();
    // The type is ignored, and an empty message array makes showLoadingDialog pick the small
    // dialog.
    showLoadingDialog(new String[0]);
  }

  protected final void showLoadingDialog(String... messages)
  {
    // While a loading dialog already exists the call does nothing, so repeated requests show a
    // single dialog.
    if (progressDialog == null)
    {
      // Only the first message is shown; any further messages are ignored.
      if (messages.length <= 0)
      {
        BookstoreCmccBase.nop();
        progressDialog = DialogHelper.showSmallDialog(this, new Object[] { this });
      }
      else
      {
        BookstoreCmccBase.nop();
        progressDialog = DialogHelper.showMessage(this, messages[0], new Object[] { this });
      }
    }
  }

  @Override
  public boolean matches(int requestCode, int resultCode, Object result, Object... extras)
  {
    // Every result, success or failure, first closes the shared loading dialog.
    if (progressDialog != null)
    {
      progressDialog.dismiss();
      progressDialog = null;
    }
    // Integer.MIN_VALUE shows a short toast unless the request code is 1012, which stays silent.
    if (resultCode == -2147483648)
    {
      if (requestCode != 1012)
      {
        BookstoreCmccBase.nop();
        String temp  = "b2e7455e414e25a42f8216e8d40f8d750b81830af1f848fe859d0551279491f6";
        BookstoreCmccBase.nop();
        temp  = AESUtils.decrypt(temp);
        BookstoreCmccBase.nop();
        Toast.makeText(this, temp, 0).show();
      }
    }
    else if (resultCode == -2147483647)
    {
      // Integer.MIN_VALUE + 1 shows a toast whose text is decrypted twice, whatever the request
      // code.
      BookstoreCmccBase.nop();
      String temp  = "21c350d0707bfb5ebd041d831135685ec3fea9a467993b5ea728229b5cb9feafbe95918950e33db93acaaf7c13a53658404fba484f2754c8e417d60f59f527edac85c92dc50b2c5cd261f70a673f499f";
      BookstoreCmccBase.nop();
      BookstoreCmccBase.nop();
      temp  = AESUtils.decrypt(temp);
      BookstoreCmccBase.nop();
      BookstoreCmccBase.nop();
      temp  = AESUtils.decrypt(temp);
      Toast.makeText(this, temp, 0).show();
    }
    else if (resultCode != 0)
    {
      // Any other non-zero code replaces the error dialog; clearing the old dialog's dismiss
      // listener first keeps that listener from running while the dialog is swapped out.
      if (this.tipDialog != null)
      {
        this.tipDialog.setOnDismissListener(null);
        this.tipDialog.dismiss();
        this.tipDialog = null;
      }
      BookstoreCmccBase.nop();
      this.tipDialog = new Dialog(this, R.style.customdlg_style);
      this.tipDialog.setCanceledOnTouchOutside(true);
      // The title feature must be requested before setContentView or the
      // call throws.
      this.tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.tipDialog.setContentView(R.layout.dlg_neterr_process);
      this.tipDialog.setOnDismissListener(new BookstoreCmccDismissListener(this));
      Window window = this.tipDialog.getWindow();
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the dialog sizes to its content
      // and sits centred on screen.
      layoutParams.width = -2;
      layoutParams.height = -2;
      layoutParams.gravity = 17;
      BookstoreCmccBase.nop();
      window.setAttributes(layoutParams);
      BookstoreCmccBase.nop();
      this.tipDialog.findViewById(R.id.check_tv).setOnClickListener(new BookstoreCmccClickListener(this));
      // The retry listener is handed the request code of the failed result.
      this.tipDialog.findViewById(R.id.retry_tv).setOnClickListener(new BookstoreCmccItemClickListener(this, requestCode));
      BookstoreCmccBase.nop();
      TextView messageView = (TextView)this.tipDialog.findViewById(R.id.msg_tv);
      // Positive and negative codes get different messages; for example 404 takes the first branch
      // and -1 the second.
      if (resultCode > 0)
      {
        String temp  = "b2b09a45639b3868488e78137b8db29cebbce6e1f70a3b27cbdbafb50d706a9d";
        BookstoreCmccBase.nop();
        temp  = AESUtils.decrypt(temp);
        messageView.setText(temp);
      }
      else
      {
        BookstoreCmccBase.nop();
        String temp  = "b89be372f03120b2cd46a8362248fdee7b1b209d81488427c2232a722d9de78d";
        BookstoreCmccBase.nop();
        temp  = AESUtils.decrypt(temp);
        messageView.setText(temp);
      }
      BookstoreCmccBase.nop();
      this.tipDialog.show();
    }
    // True means the result was an error of some kind; zero alone counts as success and returns
    // false with no dialog or toast.
    return resultCode != 0;
  }

  public boolean handleClick(View view)
  {
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    // Returns true only when the back button was clicked, after finishing the activity; any other
    // view returns false.
    boolean bool = true;
    if (view == this.backButton)
      finish();
    else
      bool = false;
    return bool;
  }

  @Override
  public void refreshData()
  {
    // backButton and actionButton must already be set by initButtons, or the calls below throw
    // NullPointerException.
    View titleBar = findViewById(R.id.title_text_container);
    BookstoreCmccBase.nop();
    // Each part takes its drawable and text colour from the current ThemeManager instance, so
    // calling this again after a theme change repaints the title bar, window background and both
    // buttons.
    titleBar.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0, new boolean[0]));
    TextView titleView = (TextView)titleBar.findViewById(R.id.title_tv);
    BookstoreCmccBase.nop();
    titleView.setTextColor(ThemeManager.getInstance().colors[0]);
    View decorView = getWindow().getDecorView();
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    decorView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1, new boolean[0]));
    Button backBtn = this.backButton;
    BookstoreCmccBase.nop();
    backBtn.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] { false }));
    BookstoreCmccBase.nop();
    this.backButton.setTextColor(ThemeManager.getInstance().colors[1]);
    BookstoreCmccBase.nop();
    Button actionBtn = this.actionButton;
    BookstoreCmccBase.nop();
    actionBtn.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] { false }));
    Button actionBtnForColor = this.actionButton;
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    actionBtnForColor.setTextColor(ThemeManager.getInstance().colors[1]);
  }

  protected final void initButtons()
  {
    BookstoreCmccBase.nop();
    // findViewById finds these views only once the layout is set, so a subclass must call this
    // after setContentView.
    this.titleBar = findViewById(R.id.title_text_container);
    this.backButton = ((Button)findViewById(R.id.toolbar_left_btn));
    this.backButton.setOnClickListener(this);
    // The runtime subclass name, compared case-insensitively below, decides which label the action
    // button gets.
    String str = getClass().getSimpleName();
    BookstoreCmccBase.nop();
    Button backBtn = this.backButton;
    String text = "ae8bc2fc93dbd2253547074a21119b92";
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    text = AESUtils.decrypt(text);
    backBtn.setText(text);
    this.actionButton = ((Button)findViewById(R.id.toolbar_right_btn));
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    this.actionButton.setOnClickListener(this);
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    if (str.equalsIgnoreCase(AESUtils.decrypt("3298f1ae7258dcd4235932408c20fc9e171377fe531a2e15e91d1055844d94a4")))
    {
      // Both branches show the action button and end with refreshData; only the label text
      // differs.
      this.actionButton.setVisibility(View.VISIBLE);
      Button actionBtn = this.actionButton;
      BookstoreCmccBase.nop();
      BookstoreCmccBase.nop();
      text = "13521fdf531d949e7e07b90a231171f3a9b75de893bb8e8f8a9ec6a162566cea099b6856b2fb2e54134b0afc55cd0b24";
      BookstoreCmccBase.nop();
      BookstoreCmccBase.nop();
      text = AESUtils.decrypt(text);
      BookstoreCmccBase.nop();
      BookstoreCmccBase.nop();
      text = AESUtils.decrypt(text);
      actionBtn.setText(text);
      refreshData();
      return;
    }
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    this.actionButton.setVisibility(View.VISIBLE);
    Button actionBtn = this.actionButton;
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    text = "75a4aa82f1a038ac7f961091b4186771";
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    text = AESUtils.decrypt(text);
    actionBtn.setText(text);
    refreshData();
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    // Cancelling drops the shared loading dialog, then cancels all bookstore work and releases the
    // HTTP request manager.
    if (progressDialog != null)
    {
      progressDialog.dismiss();
      progressDialog = null;
    }
    BookstoreCmccBase.nop();
    BookstoreManager.cancelAll();
    HttpRequestManager.getInstance().release();
  }

  @Override
  public void onClick(View view)
  {
    BookstoreCmccBase.nop();
    // The handled flag that handleClick returns is ignored here.
    handleClick(view);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    BookstoreCmccBase.nop();
    super.onCreate(savedInstanceState);
    // requestWindowFeature must come before setContentView, so subclasses set their layout only
    // after super.onCreate returns.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    BookstoreCmccBase.nop();
    BookstoreCmccBase.nop();
    Bitmap bitmap = ThemeManager.getInstance().getBitmap(7, new boolean[] { true });
    // The placeholder is set on the ImageLoader instance returned by getInstance, using theme
    // bitmap 7.
    ImageLoader.getInstance().setPlaceholder(bitmap);
  }
}
