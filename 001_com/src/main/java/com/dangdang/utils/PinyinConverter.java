/*
 * Converts one Chinese character to its first lowercase Hanyu Pinyin reading via pinyin4j, writing
 * ü as the Unicode character. Any other character, or one with no reading, comes back unchanged as
 * a one-character string.
 */
package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 转换拼音
 */
public final class PinyinConverter {
    public static ChangeQuickRedirect patchRedirect;

    public final String toPinyin(char cn) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cn}, this, patchRedirect, false, 33245, new Class[]{Character.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

        String[] pinyinArray = null;
        // 0x4E00 to 0x9FA5 is the core CJK Unified Ideographs range; characters outside it, such
        // as 'A' or '1', skip the lookup and return "A" or "1". For characters with several
        // readings, only the first is used.
        if (cn >= 0x4e00 && cn <= 0x9fa5) {
            try {
                pinyinArray = PinyinHelper.toHanyuPinyinStringArray(cn, format);
                if (pinyinArray != null && pinyinArray.length > 0) {
                    return pinyinArray[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(cn);
    }
}
