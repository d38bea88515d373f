/*
 * Rebuilds the coupon strip on the wallet screen from the owner callback's request. It clears
 * couponListLayout first. If the response passes checkResponseAndShowMsg, it walks
 * getShortNameCoupons and counts every coupon whose flag equals the literal compared below. Each
 * matching coupon gets a background from gradientIds, and a CouponView is added for it while the
 * layout holds fewer than three children. When at least one coupon matched, couponTipText shows
 * the count followed by the fixed text. All views and helpers are reached through owner.activity.
 */
package com.dangdang.buy2.activities;

import android.view.ViewGroup;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponListUpdateTask implements java.lang.Runnable {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final CouponLoadCallback owner;

    CouponListUpdateTask(CouponLoadCallback paramCouponLoadCallback) {
        this.owner = paramCouponLoadCallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3948, new Class[0], Void.TYPE).isSupported) {
            // The strip is cleared before the response check, so a failed response leaves it empty
            // rather than showing old coupons.
            this.owner.activity.couponListLayout.removeAllViews();
            if (this.owner.request.checkResponseAndShowMsg(this.owner.activity)) {
                List<MyCoupon> localList = this.owner.request.getShortNameCoupons();
                if (localList != null) {
                    int i = localList.size();
                    int expiringCount = 0;
                    int j = 0;
                    while (true) {
                        if (j < i) {
                            MyCoupon localMyCoupon = localList.get(j);
                            if ((localMyCoupon != null) && ("即将到期".equals(localMyCoupon.flag))) {
                                // Matches are counted even when no view is added, so with five
                                // matches the tip says five while only three views appear.
                                expiringCount += 1;
                                MyWalletActivity.CouponView localCouponView;
                                // The color index is the list position j, not the match count:
                                // with three gradients, matches at positions 1 and 4 both get
                                // gradientIds[1].
                                localMyCoupon.bgColor = this.owner.activity.gradientIds[(j % this.owner.activity.gradientIds.length)];
                                // at most three expiring coupons are shown
                                if (this.owner.activity.couponListLayout.getChildCount() < 3) {
                                    localCouponView = owner.activity.new CouponView(this.owner.activity);
                                    localCouponView.setOnClickListener(new CouponClickListener(this, localMyCoupon));
                                    localCouponView.setFaceValue(localMyCoupon.money);
                                    localCouponView.setTitleText(localMyCoupon.source);
                                    localCouponView.setSubTitle(localMyCoupon.remark);
                                    // The validity text is the formatted start date, a hyphen,
                                    // then the formatted end date.
                                    localCouponView.setValidTime(this.owner.activity.formatDate(localMyCoupon.start_date) + "-" + this.owner.activity.formatDate(localMyCoupon.end_date));
                                    // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT width and
                                    // WRAP_CONTENT height.
                                    this.owner.activity.couponListLayout.addView(localCouponView, new ViewGroup.LayoutParams(-1, -2));
                                }
                            }
                        } else {
                            break;
                        }
                        j += 1;

                    }
                    // With no matches, the tip text keeps whatever it showed before.
                    if (expiringCount > 0) {
                        this.owner.activity.couponTipText.setText(expiringCount + "张礼券即将过期，立即使用");
                    }
                }
            }
        }
    }
}
