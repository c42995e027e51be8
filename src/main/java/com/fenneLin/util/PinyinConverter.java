/*
 * Turns a string into Hanyu Pinyin with pinyin4j: a joined reading, a joined string of first
 * letters, per-character lists of every reading and first letter, and the first letter of the
 * output. toPinyin walks the chars once, dropping spaces, copying chars below 256 as they are and
 * appending each Chinese char's first reading followed by the separator. A flag remembers whether
 * the last output came from a char below 256, so that a separator goes between a Latin run and the
 * Chinese that follows and the trailing separator is trimmed only after Chinese output.
 */
package com.fenneLin.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PinyinConverter {
    /**
     * Public and mutable, so changing it affects every call that passes a null config.
     */
    public static PinyinOptions defaultConfig;
    static {
        String dc = PinyinOptions.defaultSeparator;
        defaultConfig = new PinyinOptions();}
    
    /**
     * Returns null for null input, and also when any exception is thrown during conversion, after
     * printing its stack trace.
     */
    public static PinyinResult toPinyin(String chineseStr,PinyinOptions config){
        PinyinResult result;
        if(chineseStr == null){
            return null;
        }
        result = new PinyinResult();
        
        if(config == null){
            config = defaultConfig;
        }
        char[] chars = chineseStr.toCharArray();

        // The output format is built fresh on each call from the config's tone, case and ü
        // settings.
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat outputFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        net.sourceforge.pinyin4j.format.HanyuPinyinToneType toneFormat = config.toneFormat;
        outputFormat.setToneType(toneFormat);
        net.sourceforge.pinyin4j.format.HanyuPinyinCaseType caseFormat = config.caseFormat;
        outputFormat.setCaseType(caseFormat);
        net.sourceforge.pinyin4j.format.HanyuPinyinVCharType vFormat = config.vFormat;
        outputFormat.setVCharType(vFormat);
        
        StringBuilder pinyinBuilder = new StringBuilder();
        StringBuilder initialsBuilder = new StringBuilder();
        Set<String> uniquePinyin = new HashSet<>();
        Set<String> uniqueInitials = new HashSet<>();
        List<String> pinyinSegments = new ArrayList<>();
        List<String> initialsSegments = new ArrayList<>();
        // True while the most recent output came from a char below 256; it starts false, so a
        // leading Chinese char gets no separator before it.
        boolean inEnglishChinese = false;

        try {
            for(int i = 0;i < chars.length;i++){
                char ch = chars[i];

                if(ch == ' '){
                    continue;
                }

                // Chars below 256 go to both builders unchanged and get no separator after them.
                if(ch < 256){
                    pinyinBuilder.append(ch);
                    initialsBuilder.append(ch);
                    inEnglishChinese = true;
                } else {
                    // A null or empty array means no reading; such a char adds nothing to either
                    // builder and leaves the flag as it was.
                    String[] pinyinArray = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(ch,outputFormat);

                    if(pinyinArray != null &&  pinyinArray.length > 0) {
                        // Example with separator "-": "ab中" appends "ab", then "-" here, then
                        // "zhong-"; the trailing "-" is trimmed at the end, giving "ab-zhong" and
                        // "ab-z".
                        if(inEnglishChinese){
                            String sp1 = config.separator;
                            pinyinBuilder.append(sp1);
                            String sp2 = config.separator;

                            initialsBuilder.append(sp2);
                        }

                        // Only the first reading of a char with several readings goes into the
                        // joined text.
                        String py = pinyinArray[0];
                        pinyinBuilder.append(py);
                        String sp3 = config.separator;
                        pinyinBuilder.append(sp3);
                        String py_initial = pinyinArray[0];
                        // The initial is the first letter of the reading, not the full phonetic
                        // initial: "zhong" gives "z".
                        String initial = py_initial.substring(0,1);
                        initialsBuilder.append(initial);
                        String sp4 = config.separator;
                        initialsBuilder.append(sp4);
                    }
                    // Runs for any non-null array; an empty array adds an empty string to each
                    // segment list.
                    if(pinyinArray != null && config.collectSegments){
                        // The HashSet merges readings that become equal once formatted, and its
                        // iteration order is unspecified, so a segment's readings need not keep
                        // pinyin4j's order.
                        for(String pinyin : pinyinArray){
                            uniquePinyin.add(pinyin);
                            String initial = pinyin.substring(0,1);
                            uniqueInitials.add(initial);

                        }

                        StringBuilder oneCharPinyin = new StringBuilder();
                        for(String py_unique : uniquePinyin){
                            oneCharPinyin.append(py_unique);
                            oneCharPinyin.append(config.separator);
                        }
                        // Drops the last char, which is the trailing separator when the separator
                        // is one char long.
                        if(oneCharPinyin.length() > 0 && config.separator.length() > 0){
                            oneCharPinyin.deleteCharAt(oneCharPinyin.length() - 1);
                        }
                        String allFullPinyin = oneCharPinyin.toString();
                        pinyinSegments.add(allFullPinyin);
                        int l = oneCharPinyin.length();
                        oneCharPinyin.delete(0,l);
                        for(String py_unique : uniqueInitials){
                            oneCharPinyin.append(py_unique);
                            oneCharPinyin.append(config.separator);
                        }
                        if(oneCharPinyin.length() > 0 && config.separator.length() > 0){
                            oneCharPinyin.deleteCharAt(oneCharPinyin.length() - 1);
                        }
                        String allInitialPinyin = oneCharPinyin.toString();
                        initialsSegments.add(allInitialPinyin);
                        // Both sets are cleared so the next char's segment holds only its own
                        // readings.
                        uniquePinyin.clear();
                        uniqueInitials.clear();

                    }
                    // This is reset for a non-space char of 256 or above only when the lookup
                    // found a reading.
                    if(pinyinArray != null && pinyinArray.length > 0){
                        inEnglishChinese = false;
                    }

                    // Reached only for chars of 256 or above, yet the letter is taken from the
                    // builder, so it may be a Latin char copied earlier: "ab中" gives "a".
                    if(result.firstPinyin == null){
                        //word拼音的第一个声母
                        if(pinyinBuilder.length() > 0){
                            result.firstPinyin = pinyinBuilder.substring(0,1);
                            // With firstOnly the loop stops after this char, but the trimming and
                            // array filling below still run.
                            if(config.firstOnly){
                                break;
                            }
                        }
                    }
                }
            }

            // The trailing separator is trimmed only when the last char that produced output was
            // not below 256. Text that ends in Latin chars has no trailing separator to remove.
            if(!inEnglishChinese){
                //末尾是汉字拼音时删除最后的分隔符
                if(config.separator.length() > 0){
                    // As above, one char is removed per builder, which equals the separator when
                    // it has length 1.
                    if(pinyinBuilder.length() > 0){
                        int length = pinyinBuilder.length()-1;
                        pinyinBuilder.deleteCharAt(length);
                    }
                    if(initialsBuilder.length() > 0){
                        int t = initialsBuilder.length()-1;
                        initialsBuilder.deleteCharAt(t);
                    }
                }
            }
            result.pinyinText = pinyinBuilder.toString();
            result.initialText = initialsBuilder.toString();
            // Each array is sized exactly, so toArray fills it in place in segment order.
            result.fullPinyinArray = new String[pinyinSegments.size()];
            String[] tmps = result.fullPinyinArray;
            pinyinSegments.toArray(tmps);

            result.initialsArray = new String[initialsSegments.size()];
            tmps = result.initialsArray;
            initialsSegments.toArray(tmps);

        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

        return result;
    }
}
