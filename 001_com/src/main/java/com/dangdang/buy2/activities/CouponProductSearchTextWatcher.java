/*
 * Text watcher for the coupon product search box that shows the clear button while the box holds
 * text and hides it once the text is empty.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponProductSearchTextWatcher extends SimpleTextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;

    CouponProductSearchTextWatcher(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 4091, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        super.afterTextChanged(s);
        // TextUtils.isEmpty treats null and zero length as empty; a single space is not empty and
        // keeps the button shown.
        if (TextUtils.isEmpty(s)) {
            ViewUtils.hideView(activity.clearSearchButton);
        } else {
            ViewUtils.showView(activity.clearSearchButton);
        }
    }
}
