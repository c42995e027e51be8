/*
 * Toggles the reader's text encoding, then relabels the button from the encoding that PageReader
 * now reports. The button gets one label when that encoding matches the checked name, ignoring
 * case, and another label for every other encoding.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.Button;

import com.fenneLin.reader.PageReader;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class KeyCheckClickListener implements View.OnClickListener {
  final TextReader reader;
  private final Button button;

  KeyCheckClickListener(TextReader paramTextReader, Button paramButton) {
    this.reader = paramTextReader;
    this.button = paramButton;
  }

  public static void noOp() {}

  public final void onClick(View paramView) {
    // The toggle must run first, because the check below reads the encoding that results from it.
    TextReader.toggleEncoding(this.reader);
    if (PageReader.getInstance().getEncoding().equalsIgnoreCase(AESUtils.decrypt("547e8a71ddce0fcf16415187e24bf3b0"))) {
      this.button.setText(AESUtils.decrypt(AESUtils.decrypt("d4b9dd5f4817620130d0147c431ede835ab7d80b4c39c225c5bc090bc39d5f273957375abf02ae80343af96dff2afa0e")));
      return;
    }
    // Any encoding other than the matched one falls through to this label.
    this.button.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3452d1531ec688537d9767aac154cbbf78c9aa04d15da9ae6a17af661af579939de038bc8fae5f60e0a3dfc423465cf331e8c5bc0156889db437b84f80a4872d5345ceb3d1c6398c2968a10207d253b8f7b8fa1e93fe890904b7d7d3e5417d8de80791c4bd68dc9e720274fbe255e7b1"))));
  }
}
