/*
 * Applies the results of ActivityProductOfLiQuan's requests. -1000012, posted by
 * LiQuanRefreshCallback, adds a page of coupon products, and -1000011, posted by
 * IngotsRefreshCallback, checks the user's ingot balance against the coupon's cost. Both cases
 * share liQuanInfo, which the first page load fills and the cost check reads.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

final class ProductLiQuanHandler extends Handler {
    final ActivityProductOfLiQuan activity;

    ProductLiQuanHandler(ActivityProductOfLiQuan activityProductOfLiQuan) {
        this.activity = activityProductOfLiQuan;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case -1000012:
                this.activity.page++;
                this.activity.position = this.activity.liQuanTask.getCouponProducts().getPageCount();
                // liQuanInfo is null only until the first successful page, so the coupon info is
                // bound once. A first page with no products swaps the header and list for the
                // no-data layout and skips showProductList.
                if (this.activity.liQuanInfo == null) {
                    this.activity.liQuanInfo = this.activity.liQuanTask.getCouponProducts().getCouponInfo();
                    this.activity.bindCouponInfo(this.activity.liQuanInfo);
                    if (this.activity.liQuanTask.getCouponProducts().getProducts().size() == 0) {
                        this.activity.headerView.setVisibility(View.GONE);
                        this.activity.productList.setVisibility(View.GONE);
                        this.activity.noDataLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                this.activity.showProductList(this.activity.liQuanTask.getCouponProducts());
                // position holds the page count. With 3 pages, page 3 keeps the footer, and page 4
                // hides and removes it.
                if (this.activity.position >= this.activity.page) {
                    this.activity.footerView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.footerView.setVisibility(View.GONE);
                    this.activity.removeFooter();
                    return;
                }
            case -1000011:
                String userIngotCount = this.activity.welfareTask.getSignStatus().getUserIngotCount();
                // This relies on liQuanInfo being set by an earlier page load. If no cost is
                // given, nothing happens; a balance that covers the cost exchanges the coupon
                // (the user confirmed the exchange dialog before this check).
                if (!TextUtils.isEmpty(this.activity.liQuanInfo.coupon_yb_cost)) {
                    // A compareTo result of at least 0 means the balance reaches the cost; for
                    // example, a balance of 500 against a cost of 500 exchanges the coupon.
                    if (Integer.valueOf(userIngotCount).compareTo(Integer.valueOf(this.activity.liQuanInfo.coupon_yb_cost)) >= 0) {
                        this.activity.exchangeCoupon();
                        return;
                    }
                    // The shortfall is the cost minus the balance, so a cost of "500" with a
                    // balance of "320" passes 320 and "180". Both strings must parse as integers,
                    // or Integer.valueOf throws.
                    this.activity.showNotEnoughDialog(userIngotCount,
                            String.valueOf(Integer.valueOf(this.activity.liQuanInfo.coupon_yb_cost).intValue() - Integer.valueOf(userIngotCount).intValue()));
                }
                return;
            default:
                return;
        }
    }
}
