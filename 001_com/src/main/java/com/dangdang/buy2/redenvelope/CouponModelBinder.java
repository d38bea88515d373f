/*
 * Reports each list item's view type as the type field of its CouponInfo, or -1 when the item is
 * null.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.model.RedEnvelopeCouponInfo;

public final class CouponModelBinder extends DefaultVHCallback {
    final RedEnvelopeCouponActivity activity;

    CouponModelBinder(RedEnvelopeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemType(int position, Object item) {
        // A null item casts fine and takes the -1 path; a non-null item of another class throws
        // ClassCastException here.
        RedEnvelopeCouponInfo.CouponInfo result = (RedEnvelopeCouponInfo.CouponInfo) item;
        if (result != null) {
            return result.type;
        }

        return -1;
    }
}
