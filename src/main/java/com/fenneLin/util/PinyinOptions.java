/*
 * Holds the settings that PinyinConverter.toPinyin reads, as public mutable fields; the
 * constructor sets the defaults: no early stop, per-char segments collected, toneless lowercase
 * readings with v for ü, and the shared default separator.
 */
package com.fenneLin.util;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class PinyinOptions{
    /**
     * Set once when the class loads from an AESUtils.decrypt result; every new instance starts
     * with this separator.
     */
    static String defaultSeparator;
    static{
        String ds = AESUtils.decrypt("7ef66355597ba824c6b38f964416619b");
        defaultSeparator = ds;
    };
    public boolean firstOnly;
    public net.sourceforge.pinyin4j.format.HanyuPinyinToneType toneFormat;
    public net.sourceforge.pinyin4j.format.HanyuPinyinCaseType caseFormat;
    public net.sourceforge.pinyin4j.format.HanyuPinyinVCharType vFormat;
    public String separator;
    public boolean collectSegments;

    public PinyinOptions(){
        firstOnly = false;
        collectSegments = true;
        separator = defaultSeparator;
        toneFormat = net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE;
        caseFormat = net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE;
        vFormat = net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V;
    }
}
