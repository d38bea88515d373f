/*
 * Shows the search hint view while the coupon search box has focus and hides it otherwise.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 优惠券商品列表 - 搜索框 FocusChangeListener  */
public final class CouponSearchFocusListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity activity;

    CouponSearchFocusListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2958, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the hint takes no layout space once focus leaves.
        activity.searchHintView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        if (hasFocus) {
            // Tracked only when focus is gained, with an empty detail string; losing focus sends
            // nothing.
            CouponProductActivity.trackAction(activity, 4606, "");
        }
    }
}
