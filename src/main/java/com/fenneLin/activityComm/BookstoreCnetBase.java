/*
 * Base screen for bookstore network pages that shows a shared progress dialog while requests run
 * and reacts to each result through the matches callback. Subclasses call initLayout after their
 * content view is set; it wires the toolbar buttons, applies theme colours and drawables through
 * refreelayout, and opens the progress dialog. The progress dialog is held in one static field for
 * all instances, so every show path first checks it for null and every close path resets it to
 * null. Failed results raise either a toast or a reusable error dialog with check and retry
 * actions.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.Invoker;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.image.ImageLoader;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BookstoreCnetBase extends BaseActivity implements View.OnClickListener, Invoker {
    protected Button actionButton;
    protected Button cancelButton;
    /**
     * At most one error dialog is kept per activity; matches dismisses and replaces it on each new
     * failure.
     */
    Dialog messageDialog;
    /**
     * Static, so it is shared by every instance of this class and its subclasses; null means no
     * progress dialog is open.
     */
    protected static Dialog progressDialog;

    public BookstoreCnetBase() {
        super();
        this.nop();
        this.nop();
    }

    /**
     * Empty body, so every call to it has no effect.
     */
    public static void nop() {
    }

    // Starts the activity registered for the encrypted intent action.
    void startActionActivity() {
        this.nop();
        // The action is whatever AESUtils.decrypt returns; startActivity throws
        // ActivityNotFoundException if nothing handles it.
        final String action = AESUtils.decrypt("853a6ccf9a5d0fa92b9cfb6208f521911d5afc1d52baf43f6c7732c8e156de3aa99c5d41d8acdfea51d075cb58620012");
        this.nop();
        this.startActivity(new Intent(action));
    }

    /**
     * The argument is ignored; this always takes the no-message path of showProgressDialog.
     */
    protected void showProgress(final int n) {
        this.nop();
        this.nop();
        this.showProgressDialog(new String[0]);
    }

    /**
     * No-op while a progress dialog is already open, so repeated calls never stack dialogs.
     */
    protected final void showProgressDialog(final String... array) {
        if (BookstoreCnetBase.progressDialog == null) {
            // No varargs gives the small dialog; otherwise only the first string is used as the
            // message and any further ones are ignored.
            if (array.length <= 0) {
                final Object[] array2 = new Object[1];
                array2[0] = this;
                this.nop();
                this.nop();
                BookstoreCnetBase.progressDialog = DialogHelper.showSmallDialog(this, array2);
                return;
            }
            final String s = array[0];
            final Object[] array3 = new Object[1];
            array3[0] = this;
            this.nop();
            this.nop();
            BookstoreCnetBase.progressDialog = DialogHelper.showMessage(this, s, array3);
        }
    }

    // Request result callback: closes the progress dialog and reports failures to the user.
    @Override
    public boolean matches(final int n, final int n2, final Object o, final Object... array) {
        // The progress dialog is closed first on every result, success or failure.
        if (BookstoreCnetBase.progressDialog != null) {
            final Dialog progressDialog = BookstoreCnetBase.progressDialog;
            this.nop();
            progressDialog.dismiss();
            BookstoreCnetBase.progressDialog = null;
        }
        // For the Integer.MIN_VALUE status a toast is shown, except when the request code is 1012,
        // which stays silent.
        if (n2 == Integer.MIN_VALUE) {
            if (n != 1012) {
                final BookstoreCnetBase bookstoreCnetBase = this;
                final String s = AESUtils.decrypt(AESUtils.decrypt("7dd9539cf7fd76d1b72e86cabef22bd93ea29dcd71d6289ca2cfdfbdf3734bc215b17995f3e4fd95b2ff43ddc4fac8728c732e4c271ee036fe037dec641c5a59cb50d47cda41f69ffd22055738987240"));
                this.nop();
                Toast.makeText(bookstoreCnetBase, s, 0).show();
            }
        }
        else if (n2 == -2147483647) {
            final BookstoreCnetBase bookstoreCnetBase2 = this;
            final String s2 = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dcd63e32e2cb4b5011fd1cbc683e3b7867c0688bbcd66b19f233b4b312f34afe6866885521b3c7f20b01374679d27ccf90baeddfb51c39165d80f8d659409ea165f39815b8708580789d49f45c48d6fa88dd9346f0b07e1995f9deb0aca8d3b737bf93d7dbbf68d5a51c755d34b5ed3c7b8602d98f4c96b846cf8cde9130d9c33a0bce3d47b2c369f7e6d3668f21a4a406b9af300c09278f97df875a32f4ace4617a9aa7d908a9afa18c28e09bdc298e")));
            this.nop();
            this.nop();
            final Toast makeText = Toast.makeText(bookstoreCnetBase2, s2, 0);
            this.nop();
            makeText.show();
        }
        else if (n2 != 0) {
            this.nop();
            if (this.messageDialog != null) {
                this.nop();
                // The old listener is cleared before dismissing so that replacing the dialog does
                // not fire its dismiss handling.
                this.messageDialog.setOnDismissListener(null);
                final Dialog messageDialog = this.messageDialog;
                this.nop();
                this.nop();
                messageDialog.dismiss();
                this.messageDialog = null;
            }
            this.nop();
            (this.messageDialog = new Dialog(this, R.style.customdlg_style)).setCanceledOnTouchOutside(true);
            this.nop();
            this.messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.nop();
            this.messageDialog.setContentView(R.layout.dlg_neterr_process);
            this.messageDialog.setOnDismissListener(new BookstoreCnetDismissListener(this));
            this.nop();
            final Window window = this.messageDialog.getWindow();
            this.nop();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // -2 is WRAP_CONTENT for both sizes, and gravity 17 is Gravity.CENTER, so the dialog
            // is sized to its content and centred.
            attributes.width = -2;
            attributes.height = -2;
            attributes.gravity = 17;
            window.setAttributes(attributes);
            this.nop();
            this.nop();
            final View viewById = this.messageDialog.findViewById(R.id.check_tv);
            viewById.setOnClickListener(new BookstoreCnetClickListener(this));
            this.nop();
            this.nop();
            // The retry listener receives the request code n, so a retry can refer to the request
            // that failed.
            this.messageDialog.findViewById(R.id.retry_tv).setOnClickListener(new BookstoreCnetItemClickListener(this, n));
            final TextView textView = (TextView)this.messageDialog.findViewById(R.id.msg_tv);
            // The sign picks the message: for example, n2 = 5 takes this branch and n2 = -3 the
            // other. The two minimum values never get here because they are handled above.
            if (n2 > 0) {
                final String s3 = AESUtils.decrypt("c9966b4d4c7193f9b4bcf54b0b88b08ae1e21742f83a1bddfdf0a8f0f3ac0077ce0483c4a2478c244937c49198d7e18d2b244590a3c4b9e0a4d3b2b9418d57de5c954f1bd870afadb29ebbbde175e9c90c8ecf64a7ed18a38fd9ee5e6ebe6ae93311cae5e5f767b0d188ca4bcd19e6265d9581816b53752902523e379a33c3acffb81aed3b602a36db696c12da0ea739c6cba9f86f73d9a60d2cc900d4ce04c99fe6aac848563aeab24ee4465b584bb3");
                this.nop();
                textView.setText(AESUtils.decrypt(AESUtils.decrypt(s3)));
            }
            else {
                final String s4 = AESUtils.decrypt("b2bc277c488ed2b5a098c1f7a3fdbd9e107ab108872463e5aa268f4791bfb7889295968cf6850a0fe742f8ffbbd935840936b40759ed0d8cc8de4d104c04003eabc552c1f553351a488c64f89ae128c5");
                this.nop();
                this.nop();
                final String s5 = AESUtils.decrypt(s4);
                this.nop();
                this.nop();
                textView.setText(s5);
            }
            final Dialog messageDialog2 = this.messageDialog;
            this.nop();
            messageDialog2.show();
        }
        // True for any non-zero status, including both toast cases; false only for 0.
        return n2 != 0;
    }

    /**
     * Returns true and finishes the activity only when the view is the cancel button, compared by
     * identity; every other view returns false.
     */
    public boolean onCancelClicked(View view) {
        this.nop();
        this.nop();
        if (view == this.cancelButton) {
            this.nop();
            this.finish();
            return true;
        }
        return false;
    }

    @Override
    public final void refreelayout() {
        final View viewById = this.findViewById(R.id.title_text_container);
        this.nop();
        viewById.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
        final TextView textView = (TextView)viewById.findViewById(R.id.title_tv);
        final ThemeManager instance = ThemeManager.getInstance();
        this.nop();
        textView.setTextColor(instance.colors[0]);
        this.nop();
        this.nop();
        final Window window = this.getWindow();
        this.nop();
        // An empty flag array here and a one-element false array below are the two forms passed to
        // getDrawable.
        final boolean[] array = new boolean[0];
        this.nop();
        this.nop();
        window.getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1, array));
        final Button cancelButton = this.cancelButton;
        this.nop();
        this.nop();
        final boolean[] array2 = new boolean[1];
        final int n = 0;
        array2[n] = false;
        cancelButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, array2));
        final Button cancelButton2 = this.cancelButton;
        this.nop();
        cancelButton2.setTextColor(ThemeManager.getInstance().colors[1]);
        // n is 0, so n != 0 is false and the action button gets the same drawable arguments as the
        // cancel button.
        this.actionButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[] { n != 0 }));
        this.nop();
        this.actionButton.setTextColor(ThemeManager.getInstance().colors[1]);
    }

    /**
     * Needs a content view with the toolbar and title ids already set, otherwise findViewById
     * returns null and the casts or calls fail.
     */
    protected final void initLayout() {
        ((TextView)this.findViewById(R.id.title_tv)).setText(this.getString(R.string.griditem_4));
        this.nop();
        this.nop();
        (this.cancelButton = (Button)this.findViewById(R.id.toolbar_left_btn)).setOnClickListener(this);
        // The runtime subclass name, so the check below depends on which subclass is running.
        final String simpleName = this.getClass().getSimpleName();
        this.nop();
        this.nop();
        final Button cancelButton = this.cancelButton;
        final String s = AESUtils.decrypt("9da9a7dd10ce0d7fb56ca2b6c10e8f8da0c63467682dc4f27fa5e98c7c6eeb112c95192d1e413af13616396503aa02b0");
        final String s2 = AESUtils.decrypt(s);
        this.nop();
        cancelButton.setText(s2);
        (this.actionButton = (Button)this.findViewById(R.id.toolbar_right_btn)).setOnClickListener(this);
        // The action button is made visible and labelled only when that simple name matches the
        // decrypted string, ignoring case.
        if (simpleName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9ff4feb84dc58c218a20c85dd152ce9e8a32164589c2d974055fafffb923abd804e921733529d796ea9e974bbad8fcdb54f9e53856c8c13dbd0ceee08bf30e07515287de211c7c5d14ee022b27dd98b282baff0b31ee7022ef720e4e358dac86eccc1ae62b2d4c81846b647c24db1d8c1f495541434d59051e98d42be211616b55fb444439ff07f98f64031029d6a85ea87b73e7b9ae7a318795f5285ebd3b3608c146f475febbb6ca5f9228fe543fed"))))) {
            this.actionButton.setVisibility(View.VISIBLE);
            this.nop();
            final Button actionButton = this.actionButton;
            final String s3 = AESUtils.decrypt(AESUtils.decrypt("cdb6e36237f51a6ae5f6164e8654b661e20f14cf94489535182b46c4bd5648b9fca4c1785be01066767f90dfc11ecbc09838a62ebdbe24cad2380549cc7800605f5766da678381fcc17a5178301778d2582a99731e6b424a9da63a5e913059f0959657c15136eae068b410b60bbcadd0"));
            this.nop();
            this.nop();
            final String s4 = AESUtils.decrypt(s3);
            this.nop();
            this.nop();
            actionButton.setText(s4);
        }
        this.nop();
        this.nop();
        this.refreelayout();
        // Same null guard as showProgressDialog, so a dialog already opened by another instance is
        // reused.
        if (BookstoreCnetBase.progressDialog == null) {
            final Object[] array = new Object[1];
            array[0] = this;
            this.nop();
            this.nop();
            BookstoreCnetBase.progressDialog = DialogHelper.showSmallDialog(this, array);
        }
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        if (BookstoreCnetBase.progressDialog != null) {
            final Dialog progressDialog = BookstoreCnetBase.progressDialog;
            this.nop();
            this.nop();
            progressDialog.dismiss();
            BookstoreCnetBase.progressDialog = null;
        }
        BookstoreManager.cancelAll();
        HttpRequestManager.getInstance().release();
    }

    @Override
    public void onClick(final View view) {
        this.nop();
        this.nop();
        this.onCancelClicked(view);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        this.nop();
        this.nop();
        super.onCreate(bundle);
        this.nop();
        // Must come before any content view is set, because Android rejects window features
        // requested afterwards; subclasses therefore set their layout after this super call.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.nop();
        this.nop();
        final Bitmap bitmap = ThemeManager.getInstance().getBitmap(7, true);
        this.nop();
        this.nop();
        // The placeholder bitmap is obtained from the theme and handed to ImageLoader once for
        // each creation of the activity.
        ImageLoader.getInstance().setPlaceholder(bitmap);
    }

    @Override
    protected void onDestroy() {
        this.nop();
        this.nop();
        super.onDestroy();
    }
}
