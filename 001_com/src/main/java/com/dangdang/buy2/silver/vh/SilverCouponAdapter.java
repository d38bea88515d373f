/*
 * View-holder callback for the coupon list: every item reports type 0, which binds to the coupon
 * item view holder, and each model is passed through to the base callback unchanged.
 */
package com.dangdang.buy2.silver.vh;

import com.dangdang.buy2.silver.model.CouponInfo;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverCouponAdapter extends DefaultVHCallback {

    public static ChangeQuickRedirect patchRedirect;

    final SilverCouponVH holder;

    SilverCouponAdapter(SilverCouponVH silverCouponVH) {
        this.holder = silverCouponVH;
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        // The cast runs before the patch check, so obj must be a CouponInfo or null even when a
        // patch would take the call.
        CouponInfo coupon = (CouponInfo) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), coupon}, this, patchRedirect, false, 20182, new Class[]{Integer.TYPE, CouponInfo.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.bindModel(i, coupon);
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 20181, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        } else if (i == 0) {
            return ItemSilverCouponVH.class;
        } else {
            return super.bindVHClass(i);
        }
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return 0;
    }
}
