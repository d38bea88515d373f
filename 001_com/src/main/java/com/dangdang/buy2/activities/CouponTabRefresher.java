/*
 * Rebuilds the wallet's expiring-coupon section from the request held by WalletLoadCallback. It
 * empties the coupon layout, and if the response check passes, it walks the coupons, counts those
 * flagged as expiring, gives each a gradient background and adds clickable rows. At least one
 * match updates the summary text. It changes views, so it has to run on the UI thread.
 */
package com.dangdang.buy2.activities;

import android.view.ViewGroup;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponTabRefresher implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final WalletLoadCallback callback;

    CouponTabRefresher(WalletLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5079, new Class[0], Void.TYPE).isSupported) {
            // Clearing happens before the check, so a failed response leaves the section empty
            // rather than showing stale rows.
            this.callback.activity.couponListLayout.removeAllViews();
            if(this.callback.request.checkResponseAndShowMsg(this.callback.activity)) {
                int expiringCount = 0;
                List<MyCoupon> coupons = this.callback.request.getCoupons();
                if(coupons != null) {
                    int couponCount = coupons.size();

                    for(int i = 0; i < couponCount; ++i) {
                        MyCoupon coupon = coupons.get(i);
                        // equals is called on the constant, so a null flag just fails the match.
                        // Null entries are skipped but still advance i.
                        if(coupon != null && "即将到期".equals(coupon.flag)) {
                            ++expiringCount;
                            // The gradient index comes from the list position i, not from the
                            // expiring count. With 4 gradients, expiring coupons at positions 1, 2
                            // and 5 get gradients 1, 2 and 1. Coupons beyond the third shown row
                            // still get a bgColor.
                            coupon.bgColor = this.callback.activity.gradientIds[i % this.callback.activity.gradientIds.length];
                            // at most three expiring coupons are shown
                            if(this.callback.activity.couponListLayout.getChildCount() < 3) {
                                MyWalletActivity.CouponView tabView = this.callback.activity.new CouponView(this.callback.activity);
                                tabView.setOnClickListener(new CouponClickListener(this, coupon));
                                tabView.setFaceValue(coupon.money);
                                tabView.setTitleText(coupon.source);
                                tabView.setSubTitle(coupon.remark);
                                tabView.setValidTime(this.callback.activity.formatDate(coupon.start_date) + "-" + this.callback.activity.formatDate(coupon.end_date));
                                this.callback.activity.couponListLayout.addView(tabView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }

                    // The count covers every expiring coupon, not just the shown ones: 5 expiring
                    // coupons give three rows and a count of 5. When none expire, the text is left
                    // as it was.
                    if(expiringCount > 0) {
                        this.callback.activity.couponText.setText(expiringCount + "张礼券即将过期，立即使用");
                    }
                }
            }
        }
    }
}
