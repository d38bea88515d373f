/*
 * Builds the list view holder for a coupon row from its item type. Type 0 gets RedCouponVH with
 * the plain coupon layout, and type 1 gets RedCouponRainVH with the rain coupon layout. Any other
 * type returns null.
 */
package com.dangdang.buy2.redenvelope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redenvelope.vh.RedCouponRainVH;
import com.dangdang.buy2.redenvelope.vh.RedCouponVH;
import com.dangdang.model.RedEnvelopeCouponInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponFactory implements VHFactory {
    final RedEnvelopeCouponActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    CouponFactory(RedEnvelopeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final DDCommonVH<RedEnvelopeCouponInfo.CouponInfo> create(Context context, ViewGroup parent, int itemType) {
        // A redirect that reports isSupported supplies the holder itself, and no layout is
        // inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, new Integer(itemType)}, this, changeQuickRedirect, false, 22099, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // If the adapter passes the type from CouponModelBinder.getItemType, a coupon whose type
        // is 0 or 1 reaches a branch here. A null item's -1 falls through to null.
        if (itemType == 0) {

            // The layout is inflated with the caller's context and not attached to parent, but the
            // holder receives the coupon page's mContext.
            return new RedCouponVH(activity.mContext, LayoutInflater.from(context).inflate(R.layout.red_envelope_coupon_item_layout, parent, false));

        } else if (itemType == 1) {

            return new RedCouponRainVH(activity.mContext, LayoutInflater.from(context).inflate(R.layout.red_envelope_coupon_rain_item_layout, parent, false));

        }
        return null;
    }
}
