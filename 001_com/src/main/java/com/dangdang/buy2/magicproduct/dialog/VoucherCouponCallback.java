/*
 * Rebuilds the voucher dialog's coupon rows once the coupon request answers with how many of each
 * coupon the user has received. The counts in that map decide, for each coupon of the fragment's
 * product, whether it becomes a type-10 or a type-11 row. The coupons themselves are updated in
 * place, and the resulting models list replaces what the adapter shows.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.business.product.request.CouponRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 优惠网络回调
 *
 */
public final class VoucherCouponCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVoucherDialogFragment fragment;

    final CouponRequest couponCounts;

    VoucherCouponCallback(MagicVoucherDialogFragment fragment, CouponRequest couponCounts) {
        this.fragment = fragment;
        this.couponCounts = couponCounts;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fragment without data, a missing adapter or an empty count map ends the call with the
        // old rows left as they are.
        if (fragment.isDataUnavailable() || fragment.adapter == null) {
            return;
        }
        HashMap<String, Integer> awardNums = couponCounts.getAwardNums();
        if (awardNums == null || awardNums.isEmpty()) {
            return;
        }
        // The event is logged only when the answer carries counts.
        AppLogger.logEvent(fragment.getContext(), 1010, 6829, "", "", 0, "");
        if (fragment.models.size() > 0) {
            fragment.models.clear();
        }
        // Each coupon of the product yields exactly one row, in product order. A coupon with a
        // positive count is type 10, stores the count in couponGetNum and sets canGetMore while
        // the count is below activityUserRecNum: with a limit of 3, a count of 1 gives canGetMore
        // true and a count of 3 gives false. A coupon missing from the map, or with a count of
        // zero or less, is type 11 and keeps its previous couponGetNum and canGetMore.
        for (MyCoupon coupon : fragment.product.mCoupons) {
            if (awardNums.containsKey(coupon.activitySerialNum)) {
                int awardNum = awardNums.get(coupon.activitySerialNum);
                if (awardNum > 0) {
                    coupon.couponGetNum = awardNum;
                    if (awardNum < coupon.activityUserRecNum) {
                        coupon.canGetMore = true;
                        MagicDialogModel model = new MagicDialogModel().setType(10).setMyCoupon(coupon);
                        fragment.models.add(model);
                    } else {
                        coupon.canGetMore = false;
                        MagicDialogModel model = new MagicDialogModel().setType(10).setMyCoupon(coupon);
                        fragment.models.add(model);
                    }
                } else {
                    MagicDialogModel model = new MagicDialogModel().setType(11).setMyCoupon(coupon);
                    fragment.models.add(model);
                }
            } else {
                MagicDialogModel model = new MagicDialogModel().setType(11).setMyCoupon(coupon);
                fragment.models.add(model);
            }
        }

        if (!ListUtils.isEmpty(fragment.models)) {
            for (MagicDialogModel model : fragment.models) {
                // The coupon whose serial number equals fragment.couponMessage gets isOnEnter set
                // to isFromAlert; other coupons keep their flag. These are the same MyCoupon
                // objects held by fragment.product, so the change outlives the rows.
                if (TextUtils.equals(fragment.couponMessage, model.getMyCoupon().activitySerialNum)) {
                    if (!fragment.isFromAlert) {
                        model.getMyCoupon().isOnEnter = false;
                    } else {
                        model.getMyCoupon().isOnEnter = true;
                    }
                    com.dangdang.business.coupon.CouponDialog.debugFlag = false;
                }
            }
        }

        // Rows already shown are replaced as a whole; an empty adapter just receives the list.
        if (!fragment.adapter.isEmpty()) {
            fragment.adapter.replaceAll(fragment.models);
        } else {
            fragment.adapter.addAll(fragment.models);
        }
    }
}
