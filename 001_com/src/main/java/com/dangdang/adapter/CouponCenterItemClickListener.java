/*
 * Decides what a tap on a coupon in the coupon center list does, using the adapter's per-activity
 * received counts and the coupon's own fields. If the user has reached the receive limit, the tap
 * opens the coupon's link, a shop activity page, a scope toast, the coupon detail screen or the
 * coupon product list. Below the limit, when f_percent is at least 100 or diffTime is positive, it
 * opens the link or the detail screen. In every other case the coupon and row position go to the
 * adapter's clickListener. Most branches log to AppLogger with one shared trackInfo string.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CouponDetailActivity;
import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.MyCoupon;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponCenterItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponCenterAdapter adapter;

    final MyCoupon coupon;

    /**
     * Row index taken when the listener is built; it is used both in trackInfo and in the
     * clickListener callback.
     */
    final int position;

    CouponCenterItemClickListener(CouponCenterAdapter couponCenterAdapter, MyCoupon myCoupon, int i) {
        this.adapter = couponCenterAdapter;
        this.coupon = myCoupon;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy handles the call, only the exit and tracking calls run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 318, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // True when the user has already received as many of this activity's coupons as allowed
        boolean limitReached = (this.adapter.receivedCounts.containsKey(this.coupon.activitySerialNum) && this.adapter.receivedCounts.get(this.coupon.activitySerialNum).intValue() > 0) && this.adapter.receivedCounts.get(this.coupon.activitySerialNum).intValue() >= this.coupon.activityUserRecNum;
        // For example, channel X at position 3 gives floor=礼券右侧#tab=X#position=3.
        String trackInfo = "floor=礼券右侧#tab=" + this.adapter.channel + "#position=" + this.position;
        // Example: a received count of 2 with activityUserRecNum 2 takes this branch. A count of 0
        // never does, even when activityUserRecNum is 0, because the count must also be positive.
        if (limitReached) {
            // A non-empty linkUrl wins over every scope-based choice. This dispatch does not
            // receive trackInfo.
            if (!TextUtils.isEmpty(this.coupon.linkUrl)) {
                AppLogger.logEvent(this.adapter.getContext(), 1864, 4184, "", "", 0, trackInfo);
                UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, this.coupon.linkUrl).dispatch();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String scopeId = this.coupon.medium_scope_id;
            if ("10".equals(scopeId) && !TextUtils.isEmpty(this.coupon.couponAppUrl)) {
                String trim = this.coupon.couponAppUrl.trim();
                if (trim.startsWith("shop://id=")) {
                    String[] split = trim.split("=");
                    if (split.length > 1) {
                        String shopActivityUrl = "shop_activity://id=" + split[1];
                        UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), shopActivityUrl).setTrackInfo(trackInfo).dispatch();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
            }
            // A scope "10" coupon that reaches this point matches none of these toast cases. It
            // ends in the final product-list branch, along with any unlisted or null scope,
            // because the constant comes first in each equals.
            if ("0".equals(scopeId)) {
                ToastManager.from(this.adapter.getContext()).show(R.string.coupon_dangdang_all_use);
            } else if ("1".equals(scopeId)) {
                ToastManager.from(this.adapter.getContext()).show(R.string.coupon_book_and_av);
            } else if ("2".equals(scopeId)) {
                ToastManager.from(this.adapter.getContext()).show(R.string.coupon_department_store);
            } else if ("5".equals(scopeId)) {
                ToastManager.from(this.adapter.getContext()).show(R.string.coupon_ebook);
            } else if ("6".equals(scopeId)) {
                ToastManager.from(this.adapter.getContext()).show(R.string.coupon_all_use);
            } else if ("3".equals(scopeId)) {
                // bgColor is set before the intent is built, so the detail screen receives the
                // coupon with the red gradient and the from_coupon_center flag.
                this.coupon.bgColor = R.drawable.bg_gradient_red;
                AppLogger.logEvent(this.adapter.getContext(), 1864, 6839, "", "", 0, trackInfo);
                Intent intent = new Intent(this.adapter.getContext(), CouponDetailActivity.class);
                intent.putExtra("COUPON", this.coupon);
                intent.putExtra("from_coupon_center", true);
                UrlRouter.startActivity(this.adapter.getContext(), intent);
            } else {
                AppLogger.logEvent(this.adapter.getContext(), 1864, 6551, "", "", 0, trackInfo);
                Intent productListIntent = new Intent();
                productListIntent.setClass(this.adapter.getContext(), CouponProductActivity.class);
                // The product list screen is keyed by apply_id plus the activity serial number.
                productListIntent.putExtra("APPLY_ID", this.coupon.apply_id);
                productListIntent.putExtra("activity_id", this.coupon.activitySerialNum);
                UrlRouter.startActivity(this.adapter.getContext(), productListIntent);
            }
        } else if (this.coupon.f_percent >= 100.0f || this.coupon.diffTime > 0) {
            if (!TextUtils.isEmpty(this.coupon.linkUrl)) {
                AppLogger.logEvent(this.adapter.getContext(), 1864, 4184, "", "", 0, trackInfo);
                UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), this.coupon.linkUrl).dispatch();
            } else {
                this.coupon.bgColor = R.drawable.bg_gradient_red;
                AppLogger.logEvent(this.adapter.getContext(), 1864, 6839, "", "", 0, trackInfo);
                Intent detailIntent = new Intent(this.adapter.getContext(), CouponDetailActivity.class);
                detailIntent.putExtra("COUPON", this.coupon);
                detailIntent.putExtra("from_coupon_center", true);
                UrlRouter.startActivity(this.adapter.getContext(), detailIntent);
            }
        } else {
            CouponCenterAdapter couponCenterAdapter = this.adapter;
            // With no clickListener registered, this tap does nothing beyond the tracking calls.
            if (couponCenterAdapter.clickListener != null) {
                couponCenterAdapter.clickListener.onCouponClick(this.coupon, this.position);
            }
        }
        // Every return path in this method calls onClickEventExit and trackViewOnClick, so each
        // stays paired with onClickEventEnter. Any new early return must make the same two calls.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
