/*
 * Applies one page of a MyCouponList response to CouponActivity's list. loadMore separates a
 * first-page load, which replaces the list, from a follow-up page, which appends to it. Each
 * MyCoupon is wrapped as a MyCouponItem and added to the adapter, pageIndex advances, isRefreshing
 * records whether more pages remain, and the footer appears only after the last page. On a first
 * page with a valid coupon it may also show a pop, then set a shared-preferences flag so the pop
 * does not show again.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dangdang.adapter.CouponItemBinder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.MyCouponList;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.helper.HomePopManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class CouponListCallback2 implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final CouponActivity activity;
    final MyCouponList response;
    final boolean loadMore;

    CouponListCallback2(final CouponActivity activity, final MyCouponList response, final boolean loadMore) {
        this.activity = activity;
        this.response = response;
        this.loadMore = loadMore;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2896, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // The error layout and empty view are hidden and isLoading is cleared up front, so each
        // outcome below starts from a blank state and another page request can begin.
        activity.dismissErrorLayout();
        activity.emptyView.setVisibility(View.GONE);
        activity.isLoading = false;

        if (response.checkResponse()) {
            List<MyCoupon> coupons = response.getCoupons();
            if (coupons != null && !coupons.isEmpty()) {
                // A first-page load clears the old rows before the new page is appended.
                if (!loadMore) {
                    activity.resetListState();
                    activity.adapter.clear();
                }
                CouponItemBinder couponAdapter = activity.adapter;
                // When no patch handles the adapter call, the coupons are wrapped here and added
                // in one batch.
                if (!PatchProxy.proxy(new Object[]{coupons}, couponAdapter, CouponItemBinder.patchRedirect, false, 283,
                        new Class[]{List.class}, Void.TYPE).isSupported) {
                    ArrayList<MyCouponItem> items = new ArrayList<>();
                    for (MyCoupon coupon : coupons) {
                        items.add(new MyCouponItem(coupon));
                    }
                    couponAdapter.addItems(items);
                }
                activity.adapter.notifyDataSetChanged();
                // isRefreshing is computed before pageIndex is incremented: with pageIndex 1 and 3
                // total pages it becomes true and pageIndex becomes 2, while on page 3 of 3 it
                // becomes false.
                activity.isRefreshing = activity.pageIndex < response.getTotalPage();
                activity.pageIndex++;
            } else if (!loadMore) {
                activity.resetListState();
                activity.adapter.clear();
                activity.adapter.notifyDataSetChanged();
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.backToTopButton.setVisibility(View.GONE);
            }

            // With no more pages, the footer is added only when none is present and rows exist, so
            // repeated callbacks do not stack footers; while more pages remain it is removed.
            if (!activity.isRefreshing) {
                if (activity.listView.getFooterViewsCount() == 0 && activity.adapter.getCount() > 0) {
                    activity.listView.addFooterView(activity.footerView);
                }
            } else {
                activity.listView.removeFooterView(activity.footerView);
            }

            if (!loadMore && response.hasValidCoupon) {
                Context context = activity.mContext;
                // The has-coupon flag is read from the dd_reader preferences with a default of
                // false, unless a patch supplies the Boolean instead.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, BrowseHistoryManager.patchRedirect, true,
                        33287, new Class[]{Context.class}, Boolean.TYPE);
                // show the coupon pop only once
                if (result.isSupported ? !((Boolean) result.result).booleanValue()
                        : !context.getSharedPreferences("dd_reader", Context.MODE_PRIVATE).getBoolean("dd_reader_has_coupon", false)) {
                    HomePopManager.getInstance().showPop(activity.mContext, null, 1703);
                    Context markContext = activity.mContext;
                    // The flag is written as true only after the pop is shown, and commit writes
                    // it synchronously.
                    if (!PatchProxy.proxy(new Object[]{markContext, "dd_reader_has_coupon", (byte) 1}, null,
                            BrowseHistoryManager.patchRedirect, true, 33288,
                            new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        SharedPreferences.Editor editor = markContext.getSharedPreferences("dd_reader", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("dd_reader_has_coupon", true);
                        editor.commit();
                    }
                }
            }
        } else {
            // Error code 100 is handled like an empty first page, and any other failure shows the
            // error layout; neither case changes the list on a follow-up page.
            if (response.getErrorCode() == 100) {
                if (!loadMore) {
                    activity.adapter.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.backToTopButton.setVisibility(View.GONE);
                }
            } else {
                if (!loadMore) {
                    activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
                }
            }
        }
    }
}
