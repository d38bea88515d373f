/*
 * Supplies the view-holder setup for a single-type list: every position binds
 * ShareAssistCouponDialogVH and every item reports type 0, whatever the index or data, while the
 * fragment given at construction is kept in a field.
 */
package com.dangdang.buy2.shareassist.fragment;

import com.dangdang.buy2.shareassist.vh.ShareAssistCouponDialogVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;

public final class CouponItemBinder extends DefaultVHCallback
{
    final ShareAssistCouponFragment shareAssistCouponFragment;

    CouponItemBinder(ShareAssistCouponFragment couponFragment)
    {
        shareAssistCouponFragment = couponFragment;
    }

    @Override
    public final Class<?> bindVHClass(int index)
    {
        return ShareAssistCouponDialogVH.class;
    }

    @Override
    public final int getItemType(int pos, Object data)
    {
        return 0;
    }
}
