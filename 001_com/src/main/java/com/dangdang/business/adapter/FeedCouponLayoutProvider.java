/*
 * Tells FeedCouponAdapter which of two layouts each row uses. getItemViewType maps a coupon to
 * type 0 when both apply_id and face_value are empty, and to 1 otherwise. getLayoutId turns type 0
 * into the "more" layout and any other type into the normal coupon layout.
 */
package com.dangdang.business.adapter;

import android.text.TextUtils;

import com.dangdang.business.R;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * FeedCouponAdapter的ViewType管理
 *
 */
public final class FeedCouponLayoutProvider implements org.byteam.superadapter.IMulItemViewType {
    public static ChangeQuickRedirect patchRedirect;
    final FeedCouponAdapter adapter;

    FeedCouponLayoutProvider(FeedCouponAdapter feedCouponAdapter) {
        this.adapter = feedCouponAdapter;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        MyCoupon myCoupon = (MyCoupon) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), myCoupon}, this, patchRedirect, false, 1236, new Class[]{Integer.TYPE, MyCoupon.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: an empty apply_id with face_value "5" gives type 1. Only a coupon with both
        // fields null or empty becomes the "more" row.
        return (TextUtils.isEmpty(myCoupon.apply_id) && TextUtils.isEmpty(myCoupon.face_value)) ? 0 : 1;
    }

    @Override
    public final int getLayoutId(int i) {
        return i == 0 ? R.layout.item_feed_sub_coupon_more : R.layout.item_feed_sub_coupon;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
