package com.fenneLin.util;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Settings for PinyinConverter.toPinyin.
 */
public final class PinyinOptions{
    static String defaultSeparator;
    static{
        String ds = AESUtils.decrypt("7ef66355597ba824c6b38f964416619b");
        defaultSeparator = ds;
    };
    public boolean firstOnly;
    public b.a.a.a.a_2 toneFormat;
    public b.a.a.a.c_2 caseFormat;
    public b.a.a.a.d vFormat;
    public String separator;
    public boolean collectSegments;

    /**
     * Each new instance takes the shared default separator. collectSegments is true, so the
     * per-character segment arrays are filled unless it is turned off.
     */
    public PinyinOptions(){
        firstOnly = false;
        collectSegments = true;
        separator = defaultSeparator;
        toneFormat = b.a.a.a.a_2.b;
        caseFormat = b.a.a.a.c_2.b;
        vFormat = b.a.a.a.d.b;
    }
}
