package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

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

        net.a.a.a.b_2 format = new net.a.a.a.b_2();
        format.a(net.a.a.a.a_2.b);
        format.a(net.a.a.a.d.c);

        String[] pinyinArray = null;
        // Only chars in 0x4E00–0x9FA5 (basic CJK ideographs) are converted, using the first
        // reading. Other chars and failures come back unchanged.
        if (cn >= 0x4e00 && cn <= 0x9fa5) {
            try {
                pinyinArray = net.a.a.b_2.a(cn, format);
                return pinyinArray[0];
            } catch (net.a.a.a.a.a_2 e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(cn);
    }
}
