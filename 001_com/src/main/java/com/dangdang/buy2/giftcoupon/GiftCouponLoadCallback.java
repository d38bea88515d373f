/*
 * Handles the reply to one page of the coupon list request for the fragment. If the fragment's
 * activity is still alive, it clears the loading state and the old footer. It then appends the
 * page's coupons plus one trailing row, or shows the empty or error view. The trailing row is a
 * load-more item while more pages remain, and an end-of-list footer otherwise. It reads and writes
 * the fragment's page counters, adapter and views directly.
 */
package com.dangdang.buy2.giftcoupon;

import android.graphics.Color;
import android.view.ViewGroup;

import com.dangdang.business.vh.EndVH2;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GiftCouponLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final GiftCouponFragment fragment;
    final CouponListRequest2 response;

    GiftCouponLoadCallback(final GiftCouponFragment fragment, final CouponListRequest2 response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Everything is skipped when the activity is gone, so no views of a closed screen are
        // touched.
        if (fragment.isActivityAlive()) {
            GiftCouponFragment.resetLoadingState(fragment);
            // 把尾部Item去掉
            fragment.adapter.removeFooter();
            if (response.checkResponse()) {
                ViewUtils.hide(fragment.errorLayout);

                // Stored before the list check, so the page count is updated even when this page
                // is empty.
                fragment.pageCount = response.totalPage;
                if (!ListUtils.isEmpty(response.getCouponList())) {
                    ViewUtils.hide(fragment.emptyView);
                    List<GiftCouponItem> dataList = response.getCouponList();

                    // 改变数据源
                    fragment.adapter.addData(dataList);

                    // 加载更多按钮
                    if (fragment.pageCount > fragment.page) {
                        GiftCouponItem loadMoreItem = new GiftCouponItem(null);
                        // 加载更多的Item类型
                        loadMoreItem.itemType = -10000;
                        fragment.adapter.addLoadMore(loadMoreItem);
                    } else {
                        GiftCouponItem loadEndItem = new GiftCouponItem(null);
                        EndVH2.TextStyle footer = new EndVH2.TextStyle();
                        footer.text = "已经到底啦~";
                        footer.textColor = Color.parseColor("#A0A0A0");
                        // Sizes are converted from dip to pixels so the footer scales with screen
                        // density.
                        footer.textSize = DimensionUtil.dipToPx(fragment.context, 12.0F);
                        footer.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        footer.paddingTop = DimensionUtil.dipToPx(fragment.context, 15.0F);
                        footer.paddingBottom = DimensionUtil.dipToPx(fragment.context, 15.0F);
                        loadEndItem.setFooter(footer);
                        fragment.adapter.addFooter(loadEndItem);
                    }
                } else {
                    // 第一页没得数据，返回EmptyView
                    if (fragment.page == 1) {
                        ViewUtils.show(fragment.emptyView);
                    }
                }
            } else {
                // 第一页加载失败显示FailView
                if (fragment.page == 1) {
                    ViewUtils.show(fragment.errorLayout);
                }
            }
        }
    }
}
