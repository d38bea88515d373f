/*
 * Chooses between two row layouts for FeedCouponAdapter. SuperAdapter asks getItemViewType for
 * each coupon, then getLayoutId for the returned type. Coupons missing both apply_id and
 * face_value get type 0 and the no-value layout. Any other coupon, even one with just one of the
 * two fields, gets type 1 and the full coupon layout.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.text.TextUtils;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class CouponViewTypeSelector implements IMulItemViewType {
    public static ChangeQuickRedirect patchRedirect;

    final FeedCouponAdapter adapter;

    CouponViewTypeSelector(FeedCouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getViewTypeCount() {
        // This must stay equal to the number of distinct values getItemViewType returns, which are
        // 0 and 1.
        return 2;
    }

    @Override
    public final int getItemViewType(int position, Object item) {
        MyCoupon coupon = (MyCoupon) item;
        Object[] objArr = {new Integer(position), coupon};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[2];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = MyCoupon.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26641, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Type 0 when the coupon has neither an apply id nor a face value
        if (TextUtils.isEmpty(coupon.apply_id) && TextUtils.isEmpty(coupon.face_value)) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // Any type other than 0 falls through to the full layout.
        if (viewType == 0) {
            return DiscoveryResources.LayoutRes2.item_feed_coupon_no_value;
        }
        return DiscoveryResources.LayoutRes2.item_feed_coupon;
    }
}
