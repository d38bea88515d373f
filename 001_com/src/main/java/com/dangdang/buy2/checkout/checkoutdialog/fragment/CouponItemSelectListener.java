/*
 * Reacts to the user picking a coupon in the settlement coupon list; only items with a coupon and
 * enableType 1 are acted on. A used coupon leads to requestCouponChoose, and an unused coupon that
 * is not mutex-disabled leads to requestCouponState. A mutex-disabled coupon shows its disable
 * toast, so a coupon that is both used and mutex-disabled gets the request and the toast.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.SettlementCouponAdapter;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponItemSelectListener implements SettlementCouponAdapter.CouponSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment couponFragment;

    CouponItemSelectListener(CheckoutCouponFragment fragment) {
        couponFragment = fragment;
    }

    @Override
    public final void onCouponSelected(CheckoutCouponItem couponItem) {
        if (PatchProxy.proxy(new Object[]{couponItem}, this, changeQuickRedirect, false, 9640, new Class[]{CheckoutCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other enableType, or a missing coupon, ignores the tap with no feedback.
        if (couponItem != null && couponItem.coupon != null && couponItem.enableType == 1) {
            CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity coupon = couponItem.coupon;
            // Cases: a used coupon gets the choose request, an unused coupon that is not disabled
            // gets the state request, and an unused disabled coupon gets no request, only the
            // toast below.
            if (coupon.isIsUsed() || !coupon.isMutexDisable()) {
                if (coupon.isIsUsed()) {
                    couponFragment.requestCouponChoose(coupon.getCouponNum(), coupon.getType());
                } else {
                    couponFragment.requestCouponState(coupon.getCouponNum(), coupon.getType());
                }
            }
            if (coupon.isMutexDisable()) {
                ToastManager.getInstance(couponFragment.getContext()).show(couponItem.coupon.getDisableSelectToast());
            }
        }
    }

}
