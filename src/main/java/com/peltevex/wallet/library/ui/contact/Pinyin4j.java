/*
 * Static helper that turns Chinese text into pinyin using the pinyin4j library.
 */
package com.peltevex.wallet.library.ui.contact;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Pinyin4j {

    /**
     * Each Chinese character as its first toneless pinyin reading; other characters unchanged.
     */
    public static String getStringPinYin(String text) {
        // Null input gives an empty string instead of an exception.
        if (text == null) {
            return "";
        }
        // Lowercase output with no tone, so each reading is plain letters.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // A character with several readings keeps the first. A character with none (null
                // or an empty array) is copied unchanged, and readings are joined with no space,
                // so "北京A" becomes "beijingA".
                sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error the raw character is kept, so every input char still adds
                // something to the output.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
