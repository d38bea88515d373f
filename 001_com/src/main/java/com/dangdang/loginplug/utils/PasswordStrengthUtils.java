/*
 * Scores a password by how many of three character classes it uses: digits, ASCII letters of
 * either case, and everything else.
 */
package com.dangdang.loginplug.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PasswordStrengthUtils {

    public static ChangeQuickRedirect redirector;
    /**
     * 包含的字符类型，强度
     *
     * @param password 密码字符串
     * @return 强度
     */
    public static int countCharTypes(String password) {
        Object[] args = {password};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 36519, new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int types = 0;
        for (int index = 0; index < password.length(); index++) {
            char charAt = password.charAt(index);
            // Each char sets one bit: 1 for 0–9, 2 for A–Z or a–z, and 4 for any other char,
            // including non-ASCII letters. Upper and lower case share bit 2.
            types |= (charAt >= '0' && charAt <= '9') ? 1 : ((charAt < 'A' || charAt > 'Z') && (charAt < 'a' || charAt > 'z')) ? 4 : 2;
        }
        int count = 0;
        // Counts the set bits among the low three, so the result runs from 0 to 3. "abc123" gives
        // 1|2 = 3, counted as 2; "aB1!" gives 7, counted as 3; an empty string gives 0.
        for (int bit = 0; bit < 3; bit++) {
            if ((types & 1) != 0) {
                count++;
            }
            types >>>= 1;
        }
        return count;
    }
}
