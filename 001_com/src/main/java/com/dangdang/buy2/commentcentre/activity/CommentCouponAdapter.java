/*
 * Binds CommentSucceedActivity's coupon list to view holders: every item has the same item type
 * and the CommentCouponsVH holder, and each model goes to the base binding as it is.
 */
package com.dangdang.buy2.commentcentre.activity;

import com.dangdang.buy2.commentcentre.model.CommentCouponInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentCouponsVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentCouponAdapter extends DefaultVHCallback
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentSucceedActivity activity;

    CommentCouponAdapter(CommentSucceedActivity commentSucceedActivity)
    {
        super();
        activity = commentSucceedActivity;
    }

    public final Class<?> bindVHClass(int position)
    {
        return CommentCouponsVH.class;
    }

    public final Object bindModel(int position, Object item)
    {
        // The cast requires every list item to be a CommentCouponInfo; any other type throws
        // ClassCastException before the patch check runs.
        CommentCouponInfo commentCouponInfo = (CommentCouponInfo)item;
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), commentCouponInfo
        }, this, changeQuickRedirect, false, 11512, new Class[] {
                Integer.TYPE, CommentCouponInfo.class
        }, Object.class);
        if(result.isSupported)
            return result.result;
        return super.bindModel(position, commentCouponInfo);
    }

    /**
     * Returns 0 for all positions, which matches the single holder class returned by bindVHClass.
     */
    public final int getItemType(int position, Object item)
    {
        return 0;
    }
}
