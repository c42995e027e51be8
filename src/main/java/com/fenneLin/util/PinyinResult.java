/*
 * Carries the outputs of PinyinConverter.toPinyin as public fields; the constructor seeds
 * pinyinText, initialText and firstPinyin from AESUtils.decrypt results, and both arrays stay null
 * until toPinyin assigns them.
 */
package com.fenneLin.util;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class PinyinResult{
    public String pinyinText;
    public String[] fullPinyinArray;
    public String initialText;
    public String[] initialsArray;
    public String firstPinyin;
    
    public PinyinResult(){
        String em = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
        pinyinText = em;
        String em1 = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
        initialText = em1;
        String em2 = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
        firstPinyin = em2;
    }
}
