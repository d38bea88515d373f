/*
 * Coupon row holder variant that reports layout type 3 and otherwise reuses the binding of
 * CouponItemViewHolder.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class ThreeStyleCouponViewHolder extends CouponItemViewHolder {
    /**
     * Robust patch hook that only this class's bind override consults.
     */
    public static ChangeQuickRedirect redirectPatch2;

    @Override
    final int getLayoutType() {
        return 3;
    }

    @Override
    public final void bind(SuperViewHolder holder, int position, int type, ActivityItem item, CouponContract.CouponCenterPresenter listener) {
        // When a patch handles the call, super.bind is skipped entirely and the row is bound only
        // by the patch.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(type), item, listener}, this, redirectPatch2, false, 10260, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ActivityItem.class, CouponContract.CouponCenterPresenter.class}, Void.TYPE).isSupported) {
            super.bind(holder, position, type, item, listener);
        }
    }
}
