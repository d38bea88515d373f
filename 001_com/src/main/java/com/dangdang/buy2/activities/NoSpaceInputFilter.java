/*
 * Input filter for the coupon activation screen that drops a typed space or newline and lets other
 * input through unchanged.
 */
package com.dangdang.buy2.activities;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 输入框屏蔽空格与换行字符
 */
public final class NoSpaceInputFilter implements InputFilter {
    public static ChangeQuickRedirect patchRedirect;
    final ActivationCouponActivity activity;

    NoSpaceInputFilter(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, patchRedirect, false, 1789, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (localPatchProxyResult.isSupported) {
            return (CharSequence) localPatchProxyResult.result;
        }
        // The checks compare the whole inserted text, so only an insertion that is exactly one
        // space or one newline is dropped; returning an empty string discards it.
        if ((source.equals(" ")) || (source.toString().contentEquals("\n"))) {
            return "";
        }
        // Returning null tells the framework to keep the original source text.
        return null;
    }
}
