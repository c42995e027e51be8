/*
 * Shows a settings panel for the text reader as a separate activity with nine rows, each pairing a
 * clickable layout with a value label. onCreate inflates the layout, sets this activity as the
 * click listener of every row, and fills each label from the static fields of ReaderSettings,
 * turning mode numbers into text through the private helper methods. A click finds the open
 * TextReader through ActivityStack, sends it a numeric state code, then reads ReaderSettings again
 * to refresh the matching label, so the reader and this panel share state only through those
 * static fields. The license row may also open a dialog, and a touch released outside the window
 * finishes the activity.
 */
package com.fenneLin.activityComm;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Acts as its own click listener for every row, so onClick tells rows apart by comparing the
 * clicked view with the stored row fields.
 */
public class ReaderSettingToast extends BaseActivity implements View.OnClickListener {
    /**
     * Row fields stay null until onCreate looks them up by id; onClick compares against them by
     * reference, so each must hold the exact view that had this activity set as its listener.
     */
    private RelativeLayout rowFontSize;
    private RelativeLayout rowColorScheme;
    private RelativeLayout rowLineSpacing;
    private RelativeLayout rowVolumeKeys;
    private RelativeLayout rowNightMode;
    private RelativeLayout rowPageTurn;
    private RelativeLayout rowAutoBrightness;
    private RelativeLayout rowLicense;
    private RelativeLayout rowAutoSave;
    /**
     * Labels indexed by row: 0 colour scheme, 1 font size, 2 page turn, 3 volume keys, 4 night
     * mode, 5 line spacing, 6 auto brightness, 7 license, 8 auto save. onCreate fills all nine
     * slots, with slot 7 set last.
     */
    TextView[] valueViews = new TextView[9];

    /**
     * Maps a font size level to its label: levels 0 to 4 each have their own text, and any other
     * value, such as 7 or -1, falls to the default.
     */
    private static String fontSizeLevelText(int i) {
        noOp();
        noOp();
        // The default label is decrypted twice, the first result feeding the second, before the
        // switch runs, so every call pays for it even when a numbered case returns.
        String encoded = AESUtils.decrypt("29439ab7506956371245e3d102f575000c27cbe7511d909b1526be536685ea38ce3b2292bd560e90391c286cb729ec7e");
        noOp();
        String text = AESUtils.decrypt(encoded);
        switch (i) {
            case 0:
                noOp();
                noOp();
                return AESUtils.decrypt("67a027e615762dd300887927f04c01c2");
            case 1:
                String encoded1 = AESUtils.decrypt("39bbbcb3473b5582d4da809ffae39474c27537902166f516543f272dce6cb0ce59848be22f81c488e0567c78df493923");
                noOp();
                noOp();
                return AESUtils.decrypt(encoded1);
            case 2:
                // Three decrypt passes in a row, each output feeding the next; the ciphertext is
                // the same one used for option 2 in fontSizeOptionText, so level 2 and option 2
                // show the same label.
                String encoded2 = AESUtils.decrypt("aed0911cb15321b9ba0a297dde720dc678eef9123f41dce01ad8992c60d83fdce1b5a314f57f961851bb4af52d1dca5da86d4b583ec8af07efb86132db099e92b5cfda26a325057b6fe60a52287cc06284d99791243f4768560606ff572054bea83756fd015a69cba7eea6b3748e01eb");
                noOp();
                noOp();
                String encoded3 = AESUtils.decrypt(encoded2);
                noOp();
                noOp();
                return AESUtils.decrypt(encoded3);
            case 3:
                noOp();
                noOp();
                String encoded4 = AESUtils.decrypt("83b696d332151da741c1f2bada95367bf0a9c5d363f84ffe6208959e7bcc592d315eecb042b0427930d9a1ae5c44538aca5478d9718509bebed319d441938ac6681d6a9724edaad116e1f665fd26e62fa19fc396c5af946781136225d5330b74cd76969e9ece07c94cbf006c84ec9458");
                noOp();
                String encoded5 = AESUtils.decrypt(encoded4);
                noOp();
                noOp();
                return AESUtils.decrypt(encoded5);
            case 4:
                noOp();
                noOp();
                // Level 4 is the only numbered case that needs a single decrypt call.
                return AESUtils.decrypt("308431cbbb081de9c6b085020eb966ae");
            default:
                return text;
        }
    }

    /**
     * Only mode 1 gets its own label; mode 0 and every other value, for example 2, share the else
     * branch and its two nested decrypt calls.
     */
    private static String colorSchemeText(int i) {
        String str;
        if (i == 1) {
            str = AESUtils.decrypt("6c183d46a4d7f0a5452f7f32a36e61f4");
        } else {
            noOp();
            noOp();
            str = AESUtils.decrypt(AESUtils.decrypt("647726333fe107fd79b045e6a5f0d54cb4038f421d71cabd777f21e025a455c3dec5fa6c10b8366d8a4b055c9d4c4faf"));
        }
        return str;
    }

    /**
     * Options 0, 1 and 2 have separate branches, and everything else, such as 3, uses the final
     * else; options 0 and 2 each need three chained decrypt calls, option 1 one, and the fallback
     * two.
     */
    private static String fontSizeOptionText(int i) {
        String str;
        if (i == 1) {
            noOp();
            str = AESUtils.decrypt("343358c38dea02730a504c094f28f877");
        } else if (i == 0) {
            noOp();
            noOp();
            String str1 = AESUtils.decrypt("0290ea8ed345596f17db215de14e0b483049c8264b1f0a5d7da095af20f3f3179a5ec959c83ca78552af47d8971076e4bce610106302263789ccf093c10bdfde21f412a8e27fa365c1073daa5efe3b2365559d2b9733e6180185781a4ffcbae747713b287213790222a9eb9b189d059d");
            noOp();
            noOp();
            String str2 = AESUtils.decrypt(str1);
            noOp();
            noOp();
            str = AESUtils.decrypt(str2);
        } else if (i == 2) {
            String str1 = AESUtils.decrypt("aed0911cb15321b9ba0a297dde720dc678eef9123f41dce01ad8992c60d83fdce1b5a314f57f961851bb4af52d1dca5da86d4b583ec8af07efb86132db099e92b5cfda26a325057b6fe60a52287cc06284d99791243f4768560606ff572054bea83756fd015a69cba7eea6b3748e01eb");
            noOp();
            String str2 = AESUtils.decrypt(str1);
            noOp();
            noOp();
            str = AESUtils.decrypt(str2);
        } else {
            String str1 = AESUtils.decrypt("82580e26745f52e4cde89d17cb6a6b9cb10fe83e543aac8a018df0134bbdd11ef16020df692c3ec244f5619cd553399b");
            noOp();
            noOp();
            str = AESUtils.decrypt(str1);
        }
        return str;
    }

    /**
     * Only spacing value 1 has its own label; 0, 2 and every other value return the default, which
     * is decrypted twice before the switch on every call.
     */
    private static String lineSpacingText(int i) {
        noOp();
        noOp();
        String decrypt = AESUtils.decrypt("3dee2af1c0d89f5de21addc979103fb7508337625d672be3b73fb5f2bb39fc8b921d76a45a8a21cb924254574b86cbfe");
        noOp();
        String text = AESUtils.decrypt(decrypt);
        switch (i) {
            case 1:
                return AESUtils.decrypt("4d005bb486683ee9f90d8eff5a1fe001");
            default:
                return text;
        }
    }

    /**
     * Page turn modes 1 to 3 have their own labels, and mode 0 or any unknown mode returns the
     * default, whose three chained decrypt calls run before the switch whatever the mode.
     */
    private static String pageTurnModeText(int i) {
        noOp();
        noOp();
        String str = AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92");
        noOp();
        String str2 = AESUtils.decrypt(str);
        noOp();
        String decrypt = AESUtils.decrypt(str2);
        switch (i) {
            case 1:
                noOp();
                noOp();
                return AESUtils.decrypt("e024c6d36e1d71685aa5f6e0a44f5378");
            case 2:
                noOp();
                return AESUtils.decrypt(AESUtils.decrypt("344d1921bb5cc237743d20f58e970154de9734a699dd7c99570cc2cea2f20878d9baadeb69fd30101b6c8c12c14b9277"));
            case 3:
                return AESUtils.decrypt("5dce9a248948a82f9b87d4159b087a79");
            default:
                return decrypt;
        }
    }

    // Intentionally empty.
    public static void noOp() {
    }

    /**
     * Chooses the root background from ReaderSettings.nightMode. It looks the root up by id, so it
     * only works after setContentView has installed the layout, which is why onCreate calls it
     * right after that step.
     */
    @Override
    public final void refreshData() {
        if (ReaderSettings.nightMode) {
            View findViewById = findViewById(R.id.setting_toast_root);
            noOp();
            noOp();
            findViewById.setBackgroundResource(R.drawable.read_layout_bg_night);
            return;
        }
        findViewById(R.id.setting_toast_root).setBackgroundResource(R.drawable.read_layout_bg);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActivityStack.getInstance();
        noOp();
        noOp();
        // Every row branch calls onStateChanged on this result, so a TextReader must be on the
        // activity stack whenever a row can be clicked.
        TextReader textReader = (TextReader) ActivityStack.findActivity(TextReader.class);
        noOp();
        noOp();
        TextView textView;
        String str2;
        if (view == this.rowFontSize) {
            // The font size row sends code 9 while the colour scheme mode is 0 and code 10
            // otherwise, and its label switches between the option and level tables to match.
            if (ReaderSettings.colorSchemeMode == 0) {
                textReader.onStateChanged(9, 0);
                noOp();
                textView = this.valueViews[1];
                int i = ReaderSettings.fontSizeOption;
                noOp();
                noOp();
                str2 = fontSizeOptionText(i);
            } else {
                noOp();
                noOp();
                textReader.onStateChanged(10, 0);
                noOp();
                noOp();
                textView = this.valueViews[1];
                int i2 = ReaderSettings.fontSizeLevel;
                noOp();
                str2 = fontSizeLevelText(i2);
            }
        } else if (view == this.rowColorScheme) {
            // Code 11 changes the colour scheme. The font size row's button text and value are
            // rewritten too, because which font table applies depends on colorSchemeMode; moving
            // from mode 0 to 1, for example, switches the label from fontSizeOptionText to
            // fontSizeLevelText.
            textReader.onStateChanged(11, 0);
            TextView textView2 = this.valueViews[0];
            String c = colorSchemeText(ReaderSettings.colorSchemeMode);
            noOp();
            noOp();
            textView2.setText(c);
            if (ReaderSettings.colorSchemeMode == 0) {
                // Assumes the first child of the font size row is a Button; the cast throws a
                // ClassCastException if the layout puts anything else there.
                Button button = (Button) this.rowFontSize.getChildAt(0);
                noOp();
                String decrypt = AESUtils.decrypt("93c903e91f34480c7b695a30ed769a2e");
                noOp();
                button.setText(decrypt);
                textView = this.valueViews[1];
                int i3 = ReaderSettings.fontSizeOption;
                noOp();
                str2 = fontSizeOptionText(i3);
            } else {
                RelativeLayout relativeLayout = this.rowFontSize;
                noOp();
                Button button2 = (Button) relativeLayout.getChildAt(0);
                noOp();
                String str3 = AESUtils.decrypt("ec516bc02e1ec16f82a7cbdebd25ab64df7693025b9733b7d233967e25577bf6dee3bfe73aab4450ae21b3213e87fff957b56e0f897667139134ef73ff9f61e14b59bd92370f6bceb5472eadde61b7c15d171037588c0e11cbc8a1b71207776126333fe1487742c3688771d3f4e76796");
                noOp();
                String decrypt2 = AESUtils.decrypt(str3);
                noOp();
                String decrypt3 = AESUtils.decrypt(decrypt2);
                noOp();
                noOp();
                button2.setText(decrypt3);
                textView = this.valueViews[1];
                str2 = fontSizeLevelText(ReaderSettings.fontSizeLevel);
            }
        } else if (view == this.rowPageTurn) {
            noOp();
            noOp();
            // Code 15 belongs to the page turn row, and its label comes from pageTurnModeText on
            // the mode as it stands after the call.
            textReader.onStateChanged(15, 0);
            noOp();
            textView = this.valueViews[2];
            int i4 = ReaderSettings.pageTurnMode;
            noOp();
            str2 = pageTurnModeText(i4);
        } else {
            noOp();
            // Volume keys use code 13; mode 1 gets one label and every other mode the other. This
            // branch sets slot 3 itself and returns, skipping the shared setText.
            if (view == this.rowVolumeKeys) {
                noOp();
                noOp();
                textReader.onStateChanged(13, 0);
                noOp();
                TextView textView3 = this.valueViews[3];
                String text;
                if (ReaderSettings.volumeKeyMode == 1) {
                    noOp();
                    // The mode 1 label passes through three nested decrypt calls, the innermost
                    // result feeding the next.
                    text = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f10466966b532ff05d1879e52d5ff0355e827bdf9185f42679b6e0928d533a76677867ba197da6d8158242fa8b1898bd92131497d23ee964455e3e1bb2e9b6eb6ef1fe0b8e0797c976d7198085824a9863d2f10a0198c45a0318b0a231951ed5a78521ff1853e8e7f0442799ec93de76")));
                } else {
                    noOp();
                    noOp();
                    text = AESUtils.decrypt("c9912e9731aa62cb40c1b917fbb4798e");
                }
                noOp();
                noOp();
                textView3.setText(text);
                return;
            }
            noOp();
            noOp();
            if (view == this.rowNightMode) {
                // Night mode uses code 14 and labels slot 4 from the boolean as it reads after the
                // call, then returns.
                textReader.onStateChanged(14, 0);
                noOp();
                TextView textView4 = this.valueViews[4];
                String text;
                if (ReaderSettings.nightMode) {
                    noOp();
                    noOp();
                    text = AESUtils.decrypt("1d047b36d96669e3511bce345dc4a3cb");
                } else {
                    noOp();
                    String encoded = AESUtils.decrypt("b0df63ee7bcef8138460922804f0aaadd73be3e8e3b4a854caeb5dc8b3fa19a351602b8623c1408923e4fe99229597f31816d186b2fe35081bc65524db1e1c3a9421701d2d931ab60f584b678244c14261be7452e43d8b24ebd57c2b338fff3f74915035e607196ac4bb6a22b4e33f1f");
                    noOp();
                    noOp();
                    String encoded1 = AESUtils.decrypt(encoded);
                    noOp();
                    text = AESUtils.decrypt(encoded1);
                }
                noOp();
                textView4.setText(text);
                return;
            }
            noOp();
            noOp();
            if (view == this.rowLineSpacing) {
                noOp();
                noOp();
                // Line spacing uses code 12 and falls through to the shared setText with the
                // lineSpacingText result.
                textReader.onStateChanged(12, 0);
                textView = this.valueViews[5];
                str2 = lineSpacingText(ReaderSettings.lineSpacing);
            } else {
                noOp();
                noOp();
                if (view == this.rowAutoBrightness) {
                    noOp();
                    noOp();
                    // Auto brightness uses code 16 and labels slot 6 from its boolean before
                    // returning.
                    textReader.onStateChanged(16, 0);
                    noOp();
                    TextView textView5 = this.valueViews[6];
                    String text;
                    if (ReaderSettings.autoBrightness) {
                        String encoded = AESUtils.decrypt(AESUtils.decrypt("41b073e21175d31a33d3d6bc56f9e231777245116e9873713c6f0ed6f4e931942b44606034d37ce9ebe9daa25e58e647a644b6d28ebaf71ee624994a0987e55bfdefe26275cdf32c933adaafcb445b678a34c4459b5d5b853f99e15dc9e2abaf50a8d8e9f1905da70a09811bc398867f"));
                        noOp();
                        noOp();
                        text = AESUtils.decrypt(encoded);
                    } else {
                        text = AESUtils.decrypt("5e817ea678fcccbbd904f197e7dc7b8a");
                    }
                    noOp();
                    noOp();
                    textView5.setText(text);
                    return;
                }
                noOp();
                noOp();
                if (view == this.rowLicense) {
                    // The flag key is decrypted three times in sequence. If the stored flag reads
                    // false, licenseEnabled is forced to false before code 17 is sent; a missing
                    // key counts as true and leaves the field alone.
                    String decrypt4 = AESUtils.decrypt("6a5b1917fc647024f1ac2c6eb3f337d6d902c0b0c372d69fe896812e6ab6397bad1ea54b462eec58551cb5fedd971cb9858114c82c339bc20730835c70680a7d79311f5b5e4e095dbe9c67b4dbbe73f579dc891879a91c5fc10fcae9d55832da480d90bd3cb418ee9a74e351f77248fdd2ca07665015ee24d586ae033e0e7fcf97c6c5aaf4888df3cc65bb2fd4b465751ed461f656bcd0b9f8172772e11f6353a25a81ed0b2e410f13968fe69eec05bb");
                    noOp();
                    String decrypt5 = AESUtils.decrypt(decrypt4);
                    noOp();
                    String decrypt6 = AESUtils.decrypt(decrypt5);
                    noOp();
                    noOp();
                    if (!BookmarkStore.getBoolean(decrypt6, true)) {
                        ReaderSettings.licenseEnabled = false;
                    }
                    noOp();
                    noOp();
                    textReader.onStateChanged(17, 0);
                    noOp();
                    TextView textView6 = this.valueViews[7];
                    String text;
                    // The label reflects licenseEnabled after the reader has handled code 17,
                    // which may differ from the value forced above.
                    if (ReaderSettings.licenseEnabled) {
                        String encoded = AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4");
                        noOp();
                        text = AESUtils.decrypt(encoded);
                    } else {
                        noOp();
                        String encoded = AESUtils.decrypt(AESUtils.decrypt("41b073e21175d31a33d3d6bc56f9e231777245116e9873713c6f0ed6f4e931942b44606034d37ce9ebe9daa25e58e647a644b6d28ebaf71ee624994a0987e55bfdefe26275cdf32c933adaafcb445b678a34c4459b5d5b853f99e15dc9e2abaf50a8d8e9f1905da70a09811bc398867f"));
                        noOp();
                        noOp();
                        text = AESUtils.decrypt(encoded);
                    }
                    textView6.setText(text);
                    String decrypt7 = AESUtils.decrypt(AESUtils.decrypt("0b1bb9fc3cc07d85a9ef25bc0e5b528e7eec01f5d718d8e0296a1c0cbc3acabbd0744559e9f02ddbe395ccdf96f9f2404a7c402995aa6bb5b3f7be126ccb314a97a84d4fa6aec8811dfd8fd515422220"));
                    noOp();
                    // The dialog is skipped only when the first key exists in BookmarkStore and
                    // the second key, the same one onCreate checks, reads true, with a missing
                    // second key also counting as true; in every other case the dialog opens.
                    if (BookmarkStore.contains(decrypt7) && BookmarkStore.getBoolean(AESUtils.decrypt("d84553da6b1b724401f0976078d2df2a61be23def21181361ef3080fd2143850"), true)) {
                        return;
                    }
                    // The callback is given this activity, and the two button labels are stored at
                    // index 0 and 1 in the order DialogFactory receives them.
                    ReaderSettingToastCallback readerSettingToastCallback = new ReaderSettingToastCallback(this);
                    noOp();
                    String title = AESUtils.decrypt("e6a3d29ea3d73090bc56003c17f75fa93e7620c8b077b592f442a42107014011");
                    noOp();
                    noOp();
                    String message = AESUtils.decrypt("0df376dba081ebede06bd6be58bb3988bb31cdfc15246df403cd647e1361323982b4efe1a1fd8e6009ec19ad2c15f5e8d1e432f1d86c2a4601e9358b0cb1449b0563733bd52d50bfa42e2679ad03a0b73d66bd2cff91a0268e4a8f318e3c3f80af8eefad2a8637e555693e7e83cc70cf21fe28c0da80c933ea73d09f078ccb4f46adde2024725701534bc355bb8147bf");
                    String[] buttons = new String[2];
                    noOp();
                    buttons[0] = AESUtils.decrypt("66ab33593b41e94fc9b1ad8d069cae86");
                    noOp();
                    noOp();
                    String encodedButton = AESUtils.decrypt("02c9c338c563d4770b1a5cb9cebefbacfc0d956f2f6bcc014ac371abc3c1112cd0da54bef91590a1cae6fb0f8b5bc91f");
                    noOp();
                    noOp();
                    buttons[1] = AESUtils.decrypt(encodedButton);
                    noOp();
                    CustomDialog showTextDialog = DialogFactory.showTextDialog(this, title, message, buttons, readerSettingToastCallback, null);
                    showTextDialog.enableCancel();
                    noOp();
                    noOp();
                    showTextDialog.setCancelable(false);
                    noOp();
                    showTextDialog.show();
                    return;
                }
                noOp();
                // A view that matches none of the rows ends here, with no state code sent and no
                // label changed, though the TextReader lookup above has already run.
                if (view != this.rowAutoSave) {
                    return;
                }
                noOp();
                noOp();
                // Auto save uses code 18; its label falls through to the shared setText at the
                // end.
                textReader.onStateChanged(18, 0);
                noOp();
                noOp();
                textView = this.valueViews[8];
                if (ReaderSettings.autoSave) {
                    noOp();
                    str2 = AESUtils.decrypt("1d047b36d96669e3511bce345dc4a3cb");
                } else {
                    noOp();
                    noOp();
                    str2 = AESUtils.decrypt("5e817ea678fcccbbd904f197e7dc7b8a");
                }
            }
        }
        noOp();
        noOp();
        // Shared exit for the font size, colour scheme, page turn, line spacing and auto save
        // branches; the colour scheme branch reaches it to update slot 1 after setting slot 0
        // itself.
        textView.setText(str2);
    }

    @Override // com.fenneLin.activityManager.BaseActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        noOp();
        noOp();
        // The title feature must be requested before super.onCreate and
        // setContentView, because a window feature requested after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        noOp();
        noOp();
        setContentView(R.layout.setting_toast);
        // refreshData runs right after setContentView, the earliest point at which the root view
        // can be found by id.
        refreshData();
        noOp();
        noOp();
        // Each row field is stored first and then given this activity as listener, so a later
        // click can be matched against the field by reference.
        this.rowFontSize = (RelativeLayout) findViewById(R.id.setting_row_bh);
        noOp();
        noOp();
        this.rowFontSize.setOnClickListener(this);
        noOp();
        noOp();
        this.rowColorScheme = (RelativeLayout) findViewById(R.id.setting_row_color_cfg);
        noOp();
        noOp();
        RelativeLayout colorSchemeRow = this.rowColorScheme;
        noOp();
        noOp();
        colorSchemeRow.setOnClickListener(this);
        noOp();
        this.rowPageTurn = (RelativeLayout) findViewById(R.id.setting_row_page_turn_mode);
        noOp();
        RelativeLayout pageTurnRow = this.rowPageTurn;
        noOp();
        pageTurnRow.setOnClickListener(this);
        this.rowVolumeKeys = (RelativeLayout) findViewById(R.id.setting_row_volume_key);
        RelativeLayout volumeKeysRow = this.rowVolumeKeys;
        noOp();
        volumeKeysRow.setOnClickListener(this);
        noOp();
        this.rowNightMode = (RelativeLayout) findViewById(R.id.setting_row_night_mode);
        noOp();
        this.rowNightMode.setOnClickListener(this);
        this.rowLineSpacing = (RelativeLayout) findViewById(R.id.setting_row_line_spacing);
        noOp();
        noOp();
        RelativeLayout lineSpacingRow = this.rowLineSpacing;
        noOp();
        noOp();
        lineSpacingRow.setOnClickListener(this);
        noOp();
        noOp();
        this.rowAutoBrightness = (RelativeLayout) findViewById(R.id.setting_row_auto_brightness);
        noOp();
        this.rowAutoBrightness.setOnClickListener(this);
        noOp();
        noOp();
        this.rowLicense = (RelativeLayout) findViewById(R.id.setting_row_license);
        this.rowLicense.setOnClickListener(this);
        noOp();
        this.rowAutoSave = (RelativeLayout) findViewById(R.id.setting_row_auto_save);
        noOp();
        noOp();
        RelativeLayout autoSaveRow = this.rowAutoSave;
        noOp();
        noOp();
        autoSaveRow.setOnClickListener(this);
        noOp();
        TextView[] textViewArr = this.valueViews;
        noOp();
        // Colour scheme label: mode 1 gets its own text and any other mode the shared text from
        // colorSchemeText.
        textViewArr[0] = (TextView) findViewById(R.id.setting_row_color_cfg_value);
        noOp();
        noOp();
        TextView textView = this.valueViews[0];
        int i = ReaderSettings.colorSchemeMode;
        noOp();
        noOp();
        String c = colorSchemeText(i);
        noOp();
        textView.setText(c);
        noOp();
        noOp();
        TextView[] textViewArr2 = this.valueViews;
        noOp();
        textViewArr2[1] = (TextView) findViewById(R.id.setting_row_bh_value);
        // Follows the same rule as the colour scheme branch of onClick: mode 0 sets the row's
        // button and value from the option table, and any other mode uses the level table, so mode
        // 1 with fontSizeLevel 3 shows level label 3.
        if (ReaderSettings.colorSchemeMode == 0) {
            Button button = (Button) this.rowFontSize.getChildAt(0);
            noOp();
            noOp();
            String decrypt = AESUtils.decrypt("93c903e91f34480c7b695a30ed769a2e");
            noOp();
            button.setText(decrypt);
            TextView textView2 = this.valueViews[1];
            int i2 = ReaderSettings.fontSizeOption;
            noOp();
            noOp();
            String b = fontSizeOptionText(i2);
            noOp();
            noOp();
            textView2.setText(b);
        } else {
            noOp();
            Button button2 = (Button) this.rowFontSize.getChildAt(0);
            String decrypt2 = AESUtils.decrypt("944af89690c681274fd659a1cfc48cfd");
            noOp();
            button2.setText(decrypt2);
            TextView textView3 = this.valueViews[1];
            int i3 = ReaderSettings.fontSizeLevel;
            noOp();
            noOp();
            textView3.setText(fontSizeLevelText(i3));
        }
        noOp();
        noOp();
        TextView[] textViewArr3 = this.valueViews;
        noOp();
        noOp();
        textViewArr3[2] = (TextView) findViewById(R.id.setting_row_page_turn_mode_value);
        noOp();
        // The page turn label is set in one step from the current pageTurnMode.
        this.valueViews[2].setText(pageTurnModeText(ReaderSettings.pageTurnMode));
        TextView[] textViewArr4 = this.valueViews;
        noOp();
        noOp();
        textViewArr4[3] = (TextView) findViewById(R.id.setting_row_volume_key_value);
        noOp();
        TextView textView4 = this.valueViews[3];
        String b2;
        // Volume key and night mode labels are each chosen by a two-way test on their setting,
        // mode 1 or true taking the first branch.
        if (ReaderSettings.volumeKeyMode == 1) {
            noOp();
            String encoded = AESUtils.decrypt("e8c25402a3fcd6f018e1c14618e9ae3eb1c1f3423e643e1ccff906c92cd00d97b890f8ac1d2a614635b47827fec60200");
            noOp();
            b2 = AESUtils.decrypt(encoded);
        } else {
            String encoded = AESUtils.decrypt("06dcd6d612db7b36150d0cb080612279449797555776edea5298a0ddce67744153ee17acbdac487ccffb41c50a5692e83c143add117c5da7d745028f045d6bf1b69896be74e1fae8809176f722ccac5fe8e317b6734800f108324f018e041dd0586643a972b6f466a30f140fe33e78c2");
            noOp();
            String encoded1 = AESUtils.decrypt(encoded);
            noOp();
            b2 = AESUtils.decrypt(encoded1);
        }
        noOp();
        textView4.setText(b2);
        noOp();
        noOp();
        TextView[] textViewArr5 = this.valueViews;
        noOp();
        textViewArr5[4] = (TextView) findViewById(R.id.setting_row_night_mode_value);
        noOp();
        TextView textView5 = this.valueViews[4];
        String b3;
        if (ReaderSettings.nightMode) {
            String encoded = AESUtils.decrypt("41b073e21175d31a33d3d6bc56f9e231777245116e9873713c6f0ed6f4e931942b44606034d37ce9ebe9daa25e58e647a644b6d28ebaf71ee624994a0987e55bfdefe26275cdf32c933adaafcb445b678a34c4459b5d5b853f99e15dc9e2abaf50a8d8e9f1905da70a09811bc398867f");
            noOp();
            String encoded1 = AESUtils.decrypt(encoded);
            noOp();
            b3 = AESUtils.decrypt(encoded1);
        } else {
            noOp();
            String encoded = AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4");
            noOp();
            b3 = AESUtils.decrypt(encoded);
        }
        noOp();
        textView5.setText(b3);
        noOp();
        noOp();
        this.valueViews[5] = (TextView) findViewById(R.id.setting_row_line_spacing_value);
        noOp();
        noOp();
        TextView textView6 = this.valueViews[5];
        int i5 = ReaderSettings.lineSpacing;
        noOp();
        noOp();
        // Line spacing shows the lineSpacingText result for the stored value, so any value other
        // than 1 shows the default label.
        textView6.setText(lineSpacingText(i5));
        TextView[] textViewArr6 = this.valueViews;
        noOp();
        noOp();
        textViewArr6[6] = (TextView) findViewById(R.id.setting_row_auto_brightness_value);
        TextView textView7 = this.valueViews[6];
        String b4;
        // The auto brightness label follows its boolean, with both branches decrypting their
        // constant twice.
        if (ReaderSettings.autoBrightness) {
            noOp();
            String encoded = AESUtils.decrypt("41b073e21175d31a33d3d6bc56f9e231777245116e9873713c6f0ed6f4e931942b44606034d37ce9ebe9daa25e58e647a644b6d28ebaf71ee624994a0987e55bfdefe26275cdf32c933adaafcb445b678a34c4459b5d5b853f99e15dc9e2abaf50a8d8e9f1905da70a09811bc398867f");
            noOp();
            noOp();
            b4 = AESUtils.decrypt(AESUtils.decrypt(encoded));
        } else {
            noOp();
            noOp();
            b4 = AESUtils.decrypt(AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4"));
        }
        noOp();
        textView7.setText(b4);
        TextView[] textViewArr7 = this.valueViews;
        noOp();
        // Slot 8 is filled before slot 7, so the license label is the last one set and the early
        // return below cannot leave another label empty.
        textViewArr7[8] = (TextView) findViewById(R.id.setting_row_auto_save_value);
        noOp();
        noOp();
        TextView textView8 = this.valueViews[8];
        String b5;
        if (ReaderSettings.autoSave) {
            noOp();
            noOp();
            String encoded = AESUtils.decrypt("045eba30dbfccde7f024a3d13ddee26388a4e619fef0c16e12a496481604bfb8aa45d48b150b3aaabaaef56d2a456458");
            noOp();
            noOp();
            b5 = AESUtils.decrypt(encoded);
        } else {
            b5 = AESUtils.decrypt(AESUtils.decrypt("c02217dbc16f5f426fc0812b37b57074d29b73c3b652b01f4e6309e562e7dcb759434373c74a38dc88a9fbb58b3e31e4"));
        }
        noOp();
        textView8.setText(b5);
        this.valueViews[7] = (TextView) findViewById(R.id.setting_row_license_value);
        // When this flag reads true, or is missing since the default is true, the label follows
        // licenseEnabled; a stored false shows a fixed third text whatever licenseEnabled holds.
        // It is the same key that onClick checks before deciding on the dialog.
        String decrypt3 = AESUtils.decrypt("d84553da6b1b724401f0976078d2df2a61be23def21181361ef3080fd2143850");
        noOp();
        if (BookmarkStore.getBoolean(decrypt3, true)) {
            noOp();
            TextView textView9 = this.valueViews[7];
            String b6;
            if (ReaderSettings.licenseEnabled) {
                noOp();
                noOp();
                b6 = AESUtils.decrypt("5e817ea678fcccbbd904f197e7dc7b8a");
            } else {
                noOp();
                noOp();
                b6 = AESUtils.decrypt("1d047b36d96669e3511bce345dc4a3cb");
            }
            noOp();
            noOp();
            textView9.setText(b6);
            return;
        }
        noOp();
        TextView textView10 = this.valueViews[7];
        noOp();
        noOp();
        String c2 = AESUtils.decrypt("97f1afa466cfa246d50e68f28a6ff610");
        noOp();
        noOp();
        textView10.setText(c2);
    }

    // Closes the toast when a touch is released outside the window.
    @Override // android.app.Activity
    public boolean onTouchEvent(MotionEvent motionEvent) {
        noOp();
        noOp();
        // Action 1 is MotionEvent.ACTION_UP, so presses and moves are ignored and only the release
        // is tested.
        if (motionEvent.getAction() == 1) {
            noOp();
            Window window = getWindow();
            noOp();
            noOp();
            View decorView = window.getDecorView();
            noOp();
            noOp();
            // getDrawingRect fills the decor view's area in its own coordinates, normally from
            // (0,0) to its width and height, the same frame as the event's x and y; a release at
            // (-10, 50) on a 400 by 300 window therefore lies outside and finishes the activity.
            Rect rect = new Rect();
            noOp();
            noOp();
            decorView.getDrawingRect(rect);
            noOp();
            if (!rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                noOp();
                finish();
            }
        }
        // Returns true for every event, including presses and releases inside the window, so each
        // touch that reaches this method is reported as handled.
        return true;
    }
}
