/*
 * Tells the view-holder framework that every coupon item has type 0 and binds to the coupon view
 * holder class, whatever the position or data.
 */
package com.dangdang.buy2.shareassist.vh;

import com.dangdang.business.vh.common.base.DefaultVHCallback;

public final class CouponVHAdapter extends DefaultVHCallback {
    final ShareAssistHeadVH headVH;

    CouponVHAdapter(ShareAssistHeadVH headVH) {
        this.headVH = headVH;
    }

    @Override
    public final int getItemType(int position, Object data) {
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int itemType) {
        return ShareAssistCouponVH.class;
    }
}
