/*
 * Supplies view-holder bindings for the coupon list of CommentSucceedActivity. Every position uses
 * one item type and the CommentCouponsVH holder, and each model is cast to CouponInfo before it
 * goes to the default binding.
 */
package com.dangdang.buy2.commentcentre.activity;

import com.dangdang.buy2.commentcentre.model.CouponInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentCouponsVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponAdapter extends DefaultVHCallback {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity activity;

    CouponAdapter(CommentSucceedActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast to CouponInfo happens before the patch check, so a model of any other type throws
     * ClassCastException. When a patch handles the call, its result replaces the default binding.
     */
    @Override
    public Object bindModel(int position, Object rawModel) {
        CouponInfo model = (CouponInfo) rawModel;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), model}, this, patchRedirect, false, 9662, new Class[]{Integer.TYPE, CouponInfo.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.bindModel(position, model);
    }

    @Override
    public Class<?> bindVHClass(int position) {
        return CommentCouponsVH.class;
    }

    /**
     * Always 0, which matches the single holder class returned by bindVHClass.
     */
    @Override
    public int getItemType(int position, Object obj) {
        return 0;
    }
}
