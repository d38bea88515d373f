/*
 * Selection listener for the coupon list. It turns a tap on an enabled coupon (enableType 1) into
 * a cancel or use call on the coupon fragment. When the coupon is mutex-disabled, it also toasts
 * the coupon's own disable message.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.SettlementCouponAdapter;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券列表项点击监听器
 */
public final class CouponItemClickListener implements SettlementCouponAdapter.CouponSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponFragment fragment;

    CouponItemClickListener(CheckoutCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCouponSelected(CheckoutCouponItem couponItem) {
        if (PatchProxy.proxy(new Object[]{couponItem}, this, changeQuickRedirect, false, 8234, new Class[]{CheckoutCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }

        // 检查是否可选择
        if (couponItem == null || couponItem.coupon == null || couponItem.enableType != 1) {
            // Null items, items without a coupon, and any enableType other than 1 are ignored
            // silently.
            return;
        }

        CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity coupon = couponItem.coupon;

        // 已使用或未被互斥禁用时，执行取消/选择操作
        if (coupon.isIsUsed() || !coupon.isMutexDisable()) {
            // Cases traced: a used coupon goes to cancelCoupon, and an unused coupon that is not
            // mutex-disabled goes to useCoupon. An unused, mutex-disabled coupon skips both and
            // only gets the toast below. A used coupon that is also mutex-disabled is cancelled
            // and still toasted.
            if (coupon.isIsUsed()) {
                // 取消已使用的优惠券
                CheckoutCouponFragment.cancelCoupon(this.fragment, coupon.getCouponNum(), coupon.getType());
            } else {
                // 选择未使用的优惠券
                CheckoutCouponFragment.useCoupon(this.fragment, coupon.getCouponNum(), coupon.getType());
            }
        }

        // 显示互斥禁用提示
        if (coupon.isMutexDisable()) {
            ToastManager.getInstance(fragment.getContext()).showText(couponItem.coupon.getDisableSelectToast());
        }
    }
}
