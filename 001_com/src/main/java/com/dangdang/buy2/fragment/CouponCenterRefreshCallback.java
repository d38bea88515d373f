/*
 * Handles the reply to a pull-to-refresh coupon request. The fragment's coupon list is replaced
 * with the first category's items. The load-more footer and canLoadMore are set from the page
 * counter, and the list then scrolls back to the top.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.model.CouponCategoryInfo;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponCenterListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public final class CouponCenterRefreshCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final CouponCenterListRequest categorySource;
	final CouponCenterFragment fragment;

	CouponCenterRefreshCallback(CouponCenterFragment couponCenterFragment, CouponCenterListRequest couponCenterListRequest) {
		this.fragment = couponCenterFragment;
		this.categorySource = couponCenterListRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 10581, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
			if (this.fragment.isDestroyed) {
				return;
			}
			this.fragment.loadingMore = false;
			// The refresh indicator is completed before the response is checked, so it stops even
			// when the reply has no coupons.
			this.fragment.refreshLayout.refreshComplete();
			List<CouponCategoryInfo> categories = this.categorySource.getCategories();
			if (categories != null && categories.size() > 0) {
				CouponCategoryInfo couponCategoryInfo = categories.get(0);
				List<MyCoupon> list = couponCategoryInfo.items;
				// An empty or missing item list leaves the previous coupons on screen.
				if (list != null && !list.isEmpty()) {
					this.fragment.coupons.clear();
					this.fragment.coupons.addAll(list);
					// The adapter receives the fragment's own coupons list after it has been
					// cleared and refilled with this page.
					this.fragment.adapter.replaceAll(this.fragment.coupons);
					CouponCenterFragment.onCouponListRefreshed(this.fragment);
					if (this.fragment.pageNo <= couponCategoryInfo.pageSize) {
						// The footer is added only when none is present, so repeated refreshes do
						// not stack footers.
						if (this.fragment.adapter.getFooterView() == null) {
							((ListSupportAdapter) this.fragment.adapter).addFooterView(this.fragment.footerView);
						}
						this.fragment.canLoadMore = true;
					} else {
						// Example: pageNo 2 with pageSize 1 removes the footer and turns off
						// further loading.
						this.fragment.adapter.removeFooterView();
						this.fragment.canLoadMore = false;
					}
					this.fragment.recyclerView.scrollToPosition(0);
					CouponCenterFragment.onCouponsLoaded(this.fragment, list);
				}
			}
		}
	}
}
