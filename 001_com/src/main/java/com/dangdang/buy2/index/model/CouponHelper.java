/*
 * Pairs a home-page floor with one of its coupons and answers questions about that pair: whether
 * both are present, which activity the coupon belongs to, and where the floor sits in a floor
 * list. markCouponsGot changes the coupons held in the floor's module rather than the helper's own
 * coupon field.
 */
package com.dangdang.buy2.index.model;

import android.text.TextUtils;

import com.dangdang.buy2.index.component.CouponList;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 券数据模型
 *
 */
public class CouponHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private IndexItem floor;
    private MyCoupon coupon;

    public CouponHelper(IndexItem indexItem, MyCoupon myCoupon) {
        floor = indexItem;
        coupon = myCoupon;
    }

    /**
     * True only when both the floor and the coupon were given.
     */
    public final boolean hasCoupon() {
        return (floor == null || coupon == null) ? false : true;
    }

    public final String getActivityNum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16525, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty string when there is no coupon; otherwise the activity serial number as returned
        // by DeepLinkUrls.format.
        return coupon != null ? DeepLinkUrls.format(coupon.activitySerialNum) : "";
    }

    public final boolean matchesActivity(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16526, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.equals treats two nulls as equal, so a coupon with no serial number matches a
        // null argument.
        return coupon != null && TextUtils.equals(coupon.activitySerialNum, str);
    }

    public final void markCouponsGot() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect, false, 16527, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first item of the floor's module is checked, and only if it is a CouponList;
        // each of its coupons then gets haveGet set.
        if (floor != null && floor.module != null && !ListUtils.isEmpty(floor.module.items)) {
            FloorItem floorItem = floor.module.items.get(0);
            if (floorItem instanceof CouponList) {
                List<MyCoupon> list = ((CouponList) floorItem).coupons;
                if (!ListUtils.isEmpty(list)) {
                    for (MyCoupon next : list) {
                        next.haveGet = true;
                    }
                }
            }
        }
    }

    public final int indexInFloors(List<IndexItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16528, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // -1 for a null or empty list or a missing floor; otherwise the result of indexOf, which
        // is also -1 when the floor is not in the list.
        if (!ListUtils.isEmpty(list) && floor != null) {
            return list.indexOf(floor);
        }
        return -1;
    }
}
