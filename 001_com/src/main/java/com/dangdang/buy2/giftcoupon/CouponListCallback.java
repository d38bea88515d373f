/*
 * Handles the reply to one page of a coupon list request for a GiftCouponFragment, reading and
 * writing the fragment's adapter, page, totalPages and empty and error views directly. When the
 * activity is available, it hides the loading state and removes the load-more row. On a valid
 * response it stores totalPage, appends the coupons, and then adds either a load-more item or an
 * end-of-list footer. An empty or failed result shows the empty or error view only when page is 1.
 */
package com.dangdang.buy2.giftcoupon;

import android.graphics.Color;

import com.dangdang.business.vh.EndVH2;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCouponFragment fragment;
    final CouponListRequest2 response;

    CouponListCallback(GiftCouponFragment giftCouponFragment, CouponListRequest2 listResponse) {
        this.fragment = giftCouponFragment;
        this.response = listResponse;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        // A hot patch that handles callBack replaces all of the handling below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13459, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // When isActivityAvailable reports false, the reply is dropped and no views are touched.
        if (this.fragment.isActivityAvailable()) {
            GiftCouponFragment.hideLoading(this.fragment);
            // The old load-more row is removed before the new page is added, so the trailing
            // marker is replaced rather than left above the new coupons.
            this.fragment.adapter.removeLoadMore();
            if (this.response.checkResponse()) {
                ViewUtils.hide(this.fragment.loadingErrorLayout);
                // totalPages is updated on every valid reply, so the decision below always uses
                // the latest total from the server.
                this.fragment.totalPages = this.response.totalPage;
                if (!ListUtils.isEmpty(this.response.getCouponList())) {
                    ViewUtils.hide(this.fragment.emptyView);
                    this.fragment.adapter.addAll(this.response.getCouponList());
                    // More pages remain while totalPages is greater than page. For example,
                    // totalPages 3 and page 2 adds a load-more item with itemType -10000, while
                    // page 3 of 3 falls through to the footer.
                    if (this.fragment.totalPages > this.fragment.page) {
                        GiftCouponItem cartProductItem = new GiftCouponItem(null);
                        cartProductItem.itemType = -10000;
                        this.fragment.adapter.showLoadMore(cartProductItem);
                        // Returning here keeps the end footer from also being added.
                        return;
                    }
                    GiftCouponItem cartProductItem2 = new GiftCouponItem(null);
                    // The footer shows grey 12dp end-of-list text at wrap-content height (-2),
                    // with 15dp padding above and below.
                    cartProductItem2.setFooter(new EndVH2.TextStyle());
                    cartProductItem2.getFooter().text = "已经到底啦~";
                    cartProductItem2.getFooter().textColor = Color.parseColor("#A0A0A0");
                    cartProductItem2.getFooter().textSize = DensityUtils.dipToPx(this.fragment.context, 12.0f);
                    cartProductItem2.getFooter().height = -2;
                    cartProductItem2.getFooter().paddingTop = DensityUtils.dipToPx(this.fragment.context, 15.0f);
                    cartProductItem2.getFooter().paddingBottom = DensityUtils.dipToPx(this.fragment.context, 15.0f);
                    this.fragment.adapter.add(cartProductItem2);
                } else if (this.fragment.page == 1) {
                    ViewUtils.show(this.fragment.emptyView);
                }
            } else if (this.fragment.page == 1) {
                ViewUtils.show(this.fragment.loadingErrorLayout);
            }
        }
    }
}
