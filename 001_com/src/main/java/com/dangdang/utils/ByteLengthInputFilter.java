/*
 * Limits an Android text field to maxLength bytes, where a byte count is the text's length in the
 * GBK encoding rather than its char count. The framework calls filter for each edit. It measures
 * the incoming and the existing text with byteLength, works out how many bytes remain after the
 * replaced range is removed, and then accepts, rejects or cuts the incoming text. The patch proxy
 * check at the start of each method lets a registered redirect supply the result instead.
 */
package com.dangdang.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;

public final class ByteLengthInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Byte budget for the whole field. In GBK an ASCII char takes one byte and a CJK char takes
     * two.
     */
    private int maxLength = 20;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeRedirect, false, 38908, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        int byteLength = byteLength(TextUtils.isEmpty(source) ? "" : source.toString());
        int byteLength2 = byteLength(TextUtils.isEmpty(dest) ? "" : dest.toString());
        // Budget left once the replaced range is taken out. The range is subtracted by its char
        // count, dend - dstart. Example: maxLength 20, dest 18 bytes, replacing 2 chars gives 20 -
        // (18 - 2) = 4.
        int remaining = this.maxLength - (byteLength2 - (dend - dstart));
        if (remaining <= 0) {
            return "";
        }
        // Returning null tells InputFilter to keep the source unchanged, because everything fits.
        if (remaining >= byteLength) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // Appends source chars from index 0 while each one fits in the remaining budget. The first
        // char that does not fit, or any exception while reading a char, ends the loop, so the
        // kept text is always a prefix of source.
        while (index < byteLength) {
            try {
                char charAt = source.charAt(index);
                // Count the character as its GBK byte length
                int charLength = byteLength(String.valueOf(charAt));
                if (remaining >= 0 && remaining >= charLength) {
                    sb.append(charAt);
                    remaining -= charLength;
                    index++;
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
        return sb.toString();
    }

    private int byteLength(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeRedirect, false, 38909, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // Encoding to GBK and decoding as ISO-8859-1 turns each byte into one char, so
            // length() equals the GBK byte count. Example: one CJK char gives 2.
            return new String(str.getBytes("GBK"), "iso-8859-1").length();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If GBK is unavailable, chars are counted instead of bytes.
            return str.length();
        }
    }
}
