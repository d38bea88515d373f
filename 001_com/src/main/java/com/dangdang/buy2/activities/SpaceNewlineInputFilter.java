/*
 * Input filter for a text field on ActivationCouponActivity that rejects any insertion consisting
 * of exactly one space or exactly one newline.
 */
package com.dangdang.buy2.activities;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 优惠券码过滤内部类.
 */
public final class SpaceNewlineInputFilter implements InputFilter {
public static ChangeQuickRedirect patchRedirect;
final ActivationCouponActivity activity;

SpaceNewlineInputFilter(ActivationCouponActivity activity) {
    this.activity = activity;
}
@Override
public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // A patch can supply the replacement text, which is then returned unchanged.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, start, end, dest, dstart, dend}, this, patchRedirect, false, 2907, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
    if (proxyResult.isSupported) {
        return (CharSequence) proxyResult.result;
    }
    // Only a source equal to a single space or a single newline is blocked. A paste such as "ab
    // cd" contains a space but is kept. Returning "" drops the input.
    if (source.equals(" ") || source.toString().contentEquals("\n")) {
        return "";
    }
    // Null tells Android to accept the source unchanged.
    return null;
}
}
