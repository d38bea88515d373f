/*
 * Returns the upper-cased first letter of the first pinyin reading of a title's first character,
 * or the character itself when it has no pinyin reading.
 */
package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.sourceforge.pinyin4j.PinyinHelper;

public final class InitialUtil {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 取首字的拼音首字母（大写），无拼音时取首字本身
     */
    public static String getInitial(String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, null, patchRedirect, true, 33646, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // title must be non-null and non-empty, because charAt(0) throws otherwise. For a
        // character with several readings only the first reading is used. A Latin 'a' has no
        // pinyin, so it is kept as is and upper-cased to "A".
        char src = title.charAt(0);
        String[] strValues = PinyinHelper.toHanyuPinyinStringArray(src);
        String initial = "";
        if (strValues != null) {
            initial += strValues[0].charAt(0);
        } else {
            initial += src;
        }
        return initial.toUpperCase();
    }
}
