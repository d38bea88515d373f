/*
 * Focus listener for the coupon product search box. The search hint view is shown while the box
 * has focus and hidden when it loses focus, and gaining focus also records a tracking action.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponProductSearchFocusListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;

    CouponProductSearchFocusListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        ChangeQuickRedirect patch = changeQuickRedirect;
        Object[] objects = new Object[2];
        objects[0] = v;
        // the patch proxy receives the boolean boxed as a byte
        objects[1] = hasFocus ? (byte) 1 : (byte) 0;

        if (PatchProxy.proxy(objects, this, patch, false, 4090, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.searchHintView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        if (hasFocus) {
            // Tracking fires only when focus is gained, not when it is lost, and passes an empty
            // extra string.
            CouponProductActivity.trackAction(activity, 4606, "");
        }
    }
}
