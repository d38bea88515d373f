/*
 * Limits the text in an input field by its size in GBK bytes rather than in characters. filter
 * measures the incoming text and the field's current content with countBytes, and works out how
 * many bytes remain under maxLength. It then accepts the edit unchanged, rejects it, or cuts the
 * inserted text down to what fits.
 */
package com.dangdang.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;

public final class ByteLengthFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Byte budget for the whole field: 20 single-byte characters, or 10 characters that take two
     * bytes in GBK.
     */
    private int maxLength = 20;

    public ByteLengthFilter() {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, start, end, dest, dstart, dend}, this, changeQuickRedirect, false, 33541, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        } else {
            String sourceStr = TextUtils.isEmpty(source) ? "" : source.toString();
            String destStr = TextUtils.isEmpty(dest) ? "" : dest.toString();
            int sourceLen = this.countBytes(sourceStr);
            int destLen = this.countBytes(destStr);
            // Bytes left after keeping the existing text, minus the span being replaced. Example:
            // a field holding 12 bytes with nothing selected leaves 20 - 12 = 8.
            int availableLen = this.maxLength - (destLen - (dend - dstart));
            if (availableLen <= 0) {
                // No room is left, so the empty result drops the inserted text entirely.
                return "";
            } else if (availableLen >= sourceLen) {
                // Null tells the framework to keep the source as given, because all of it fits.
                return null;
            } else {
                StringBuilder resultBuilder = new StringBuilder();
                int maxSourceIndex = sourceLen - 1;

                // Truncates source to fit. Each character costs its GBK byte count, as in
                // countBytes. The loop stops at the first character that does not fit, so a 2-cost
                // character is dropped rather than split.
                for(int i = 0; i <= maxSourceIndex; ++i) {
                    try {
                        char charAt = source.charAt(i);
                        // 汉字按2个长度计算
                        int lengthOfChar = this.countBytes(String.valueOf(charAt));
                        if (availableLen < 0 || availableLen < lengthOfChar) {
                            break;
                        }

                        resultBuilder.append(charAt);
                        availableLen -= lengthOfChar;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }

                return resultBuilder.toString();
            }
        }
    }

    private int countBytes(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 33542, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (TextUtils.isEmpty(string)) {
            return 0;
        } else {
            try {
                // Encoding to GBK and then decoding as ISO-8859-1 yields one char per byte, so the
                // length is the byte count. "ab" gives 2, and a single character that GBK stores
                // in two bytes also gives 2.
                return new String(string.getBytes("GBK"), "iso-8859-1").length();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return string.length();
            }
        }
    }
}
