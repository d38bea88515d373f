/*
 * Rebuilds the voucher dialog's coupon list once coupon-taken counts arrive from the
 * CouponTakenRequest. callBack reads the count map and clears fragment.models. It then adds one
 * MagicProductParams per coupon in fragment.product.mCoupons, writing couponGetNum and canGetMore
 * on coupons that have a positive count. Next it sets isOnEnter on the coupon whose serial equals
 * fragment.serialNum. Last, it hands the same models list to the fragment's adapter, so the
 * fragment and this callback share that list.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.text.TextUtils;

import com.dangdang.business.captcha.VerifyCodeDialog;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.buy2.magicproduct.model.MagicProductParams;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 领券数量返回后刷新优惠券列表
 */
public final class MagicVoucherCouponCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicVoucherDialogFragment fragment;
    final CouponTakenRequest countSource;

    MagicVoucherCouponCallback(MagicVoucherDialogFragment fragment, CouponTakenRequest countSource) {
        this.fragment = fragment;
        this.countSource = countSource;
    }

    @Override
    public void callBack() {

        // When a Robust patch reports it handled the call, or the fragment is unavailable, or it
        // has no adapter, nothing is touched and the list keeps what it showed.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15358, new Class[0], Void.TYPE).isSupported || fragment.isUnavailable() || fragment.adapter == null) {
            return;
        }
        HashMap<String, Integer> couponCounts = countSource.getCouponCounts();
        // A null or empty map also leaves models as they were, so a failed count lookup never
        // wipes the visible list.
        if (couponCounts == null || couponCounts.isEmpty()) {
            return;
        }

        DebugLog.logEventDetailed(fragment.getContext(), 1010, 6829, "", "", 0, "");
        // 清除之前的数据
        if (fragment.models.size() > 0) {
            // Rebuilding from an empty list keeps repeated callbacks from adding each coupon
            // twice.
            fragment.models.clear();
        }
        // Every coupon yields exactly one model, in mCoupons order, whether or not the map knows
        // its serial.
        for (MyCoupon coupon : fragment.product.mCoupons) {
            if (couponCounts.containsKey(coupon.activitySerialNum)) {
                int couponNum = couponCounts.get(coupon.activitySerialNum);
                if (couponNum > 0) {
                    // For example, a count of 2 with activityUserRecNum 3 gives canGetMore true,
                    // and a count of 3 gives false; both branches tag the model 10.
                    coupon.couponGetNum = couponNum;
                    if (couponNum < coupon.activityUserRecNum) {
                        coupon.canGetMore = true;
                        // 还可以继续领取
                        fragment.models.add(new MagicProductParams().setQuantity(10).setCoupon(coupon));
                    } else {
                        coupon.canGetMore = false;
                        // 已达到领取上限
                        fragment.models.add(new MagicProductParams().setQuantity(10).setCoupon(coupon));
                    }
                } else {
                    // A zero or negative count is handled the same as a serial missing from the
                    // map: tag 11, with couponGetNum and canGetMore left unchanged.
                    fragment.models.add(new MagicProductParams().setQuantity(11).setCoupon(coupon));
                }
            } else {
                fragment.models.add(new MagicProductParams().setQuantity(11).setCoupon(coupon));
            }
        }
        if (!ListUtils.isEmpty(fragment.models)) {
            for (MagicProductParams model : fragment.models) {
                // TextUtils.equals treats two nulls as equal, so a coupon without a serial matches
                // when serialNum is also null.
                if (TextUtils.equals(fragment.serialNum, model.getCoupon().activitySerialNum)) {
                    if (!fragment.showFlag) {
                        model.getCoupon().isOnEnter = false;
                    } else {
                        model.getCoupon().isOnEnter = true;
                    }
                    // This static flag is cleared as soon as any model matches, and it stays
                    // cleared afterwards.
                    VerifyCodeDialog.enabled = false;
                }
            }
        }
        // The adapter gets e when it already holds items and c when it is empty, with the same
        // models list either way.
        if (!fragment.adapter.isEmpty()) {
            fragment.adapter.e(
                    fragment.models);
            return;
        }
        fragment.adapter.c(
                fragment.models);
    }
}
