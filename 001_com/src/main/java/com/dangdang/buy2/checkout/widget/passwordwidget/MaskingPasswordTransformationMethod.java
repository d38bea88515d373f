/*
 * Hides password text by showing a mask character in place of each character. getTransformation
 * wraps the source in a CharSequence that keeps the source's length but returns the first
 * character of maskChar at every index. Sub-ranges are wrapped the same way, so any slice the view
 * takes is masked too.
 */
package com.dangdang.buy2.checkout.widget.passwordwidget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MaskingPasswordTransformationMethod extends PasswordTransformationMethod {

    public MaskingPasswordTransformationMethod(String maskChar) {
        this.maskChar = maskChar;
    }

    /**
     * Must hold at least one character, since charAt reads index 0 for every position.
     */
    String maskChar;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source,view}, this, patchRedirect, false, 10670, new Class[]{CharSequence.class,View.class}, CharSequence.class);
if (proxyResult.isSupported) {
    return (CharSequence) proxyResult.result;
}

        // The source is wrapped rather than copied, so length() follows later edits to it.
        return new MaskedCharSequence (source);
    }



    /**
     * A non-static inner class, so charAt can read the outer maskChar.
     */
    private final class MaskedCharSequence implements CharSequence {
        public static ChangeQuickRedirect patchRedirect;

        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public final int length() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 10671, new Class[]{}, int.class);
if (proxyResult.isSupported) {
    return (int) proxyResult.result;
}

            // The length matches the source, so the masked text takes the same number of
            // positions.
            return source.length();
        }

        @Override
        public final char charAt(int index) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 10672, new Class[]{int.class}, char.class);
if (proxyResult.isSupported) {
    return (char) proxyResult.result;
}

            // The index is ignored: source "1234" with mask "●" reads as "●●●●".
            return maskChar.charAt(0);
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start,end}, this, patchRedirect, false, 10673, new Class[]{int.class,int.class}, CharSequence.class);
if (proxyResult.isSupported) {
    return (CharSequence) proxyResult.result;
}

            return new MaskedCharSequence(source.subSequence(start, end)); // Masked sub-range
        }
    }
}
