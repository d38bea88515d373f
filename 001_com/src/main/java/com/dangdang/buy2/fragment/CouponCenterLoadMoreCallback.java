/*
 * Handles the reply to a next-page coupon request. New coupons are appended to the fragment's list
 * and adapter, and the page counter advances. canLoadMore then decides whether scrolling may ask
 * for another page.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.model.CouponCategoryInfo;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponCenterListRequest;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponCenterLoadMoreCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final CouponCenterListRequest categorySource;
	final CouponCenterFragment fragment;

	CouponCenterLoadMoreCallback(CouponCenterFragment couponCenterFragment, CouponCenterListRequest couponCenterListRequest) {
		this.fragment = couponCenterFragment;
		this.categorySource = couponCenterListRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 10582, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
			if (this.fragment.isDestroyed) {
				return;
			}
			// loadingMore is cleared for every reply that gets past the lifecycle checks,
			// including empty ones.
			this.fragment.loadingMore = false;
			List<CouponCategoryInfo> categories = this.categorySource.getCategories();
			if (categories != null && categories.size() > 0) {
				CouponCategoryInfo couponCategoryInfo = categories.get(0);
				List<MyCoupon> list = couponCategoryInfo.items;
				if (list != null && list.size() > 0) {
					this.fragment.coupons.addAll(list);
					this.fragment.adapter.c(list);
					// pageNo advances only when the page held at least one coupon.
					this.fragment.pageNo = this.fragment.pageNo + 1;
					CouponCenterFragment.onCouponsLoaded(this.fragment, list);
				}
				// Example: once pageNo becomes 3 with pageSize 3, loading stays enabled. At pageNo
				// 4 the adapter's k() is called and loading stops.
				if (this.fragment.pageNo <= couponCategoryInfo.pageSize) {
					this.fragment.canLoadMore = true;
					return;
				}
				this.fragment.adapter.k();
				this.fragment.canLoadMore = false;
				return;
			}
			// A reply with no category at all also ends paging, after showing a toast.
			ToastManager.getInstance(this.fragment.getContext()).showText("没有下一页了");
			this.fragment.adapter.k();
			this.fragment.canLoadMore = false;
		}
	}
}
