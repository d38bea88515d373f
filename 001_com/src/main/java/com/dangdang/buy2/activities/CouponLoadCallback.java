/*
 * Applies a coupon-list page reply to CouponActivity. When isRefresh is true the new coupons are
 * appended to the adapter; when false the list is cleared first and replaced. It also advances
 * pageIndex and updates hasMore and the end-of-list footer. On failure it shows the empty view or
 * the error layout, but only when isRefresh is false.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.CouponItemBinder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.helper.HomePopManager;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponListRequest;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CouponLoadCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void callBack() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4022, new Class[0], Void.TYPE).isSupported)
			return;
		// A finishing activity ignores the reply, so no view is touched after teardown.
		if(activity.isFinishing())
			return;
		activity.dismissErrorLayout();
		activity.emptyView.setVisibility(8);
		// isLoading is cleared here whatever the outcome, which lets the scroll listener request
		// the next page again.
		activity.isLoading = false;
		if(response.checkResponse()) {
			List<MyCoupon> list = response.getCoupons();
			if(list != null && !list.isEmpty()) {
				if(isRefresh) {
					CouponItemBinder binder = activity.adapter;
					Object args[] = {
						list
					};
					// Wraps each MyCoupon in a MyCouponItem and adds them, unless a patch on the
					// binder handles this step instead.
					if(!PatchProxy.proxy(args, binder, CouponItemBinder.changeQuickRedirect, false, 307, new Class[] {
						java.util.List.class
					}, Void.TYPE).isSupported) {
						ArrayList<MyCouponItem> items = new ArrayList<MyCouponItem>();
						for(Iterator<MyCoupon> iterator = list.iterator(); iterator.hasNext(); items.add(new MyCouponItem(iterator.next())));
						binder.addItems(items);
					}
					activity.adapter.notifyDataSetChanged();
				} else {
					CouponActivity.access$14000(activity);
					activity.adapter.clearItems();
					CouponItemBinder binder = activity.adapter;
					Object args[] = {
						list
					};
					if(!PatchProxy.proxy(args, binder, CouponItemBinder.changeQuickRedirect, false,307, new Class[] {
						java.util.List.class
					}, Void.TYPE).isSupported) {
						ArrayList<MyCouponItem> items = new ArrayList<MyCouponItem>();
						for(Iterator<MyCoupon> iterator = list.iterator(); iterator.hasNext(); items.add(new MyCouponItem(iterator.next())));
						binder.addItems(items);
					}
					activity.adapter.notifyDataSetChanged();
				}
				// hasMore is computed before the increment. For example, pageIndex 1 with 3 total
				// pages gives hasMore true and pageIndex 2.
				activity.hasMore = activity.pageIndex < response.getTotalPage();
				int page = activity.pageIndex;
				++page;
				activity.pageIndex = page;
				
			} else if(!isRefresh) {
				activity.emptyView.setVisibility(0);
				activity.backTopView.setVisibility(8);
			}
			if(!activity.hasMore) {
				// The footer is added only once, when no pages remain and the adapter has rows;
				// while pages remain it is removed.
				if(activity.listView.getFooterViewsCount() == 0 && activity.adapter.getCount() > 0)
					activity.listView.addFooterView(activity.footerView);
			} else {
				activity.listView.removeFooterView(activity.footerView);
			}
			if(!isRefresh && response.hasReaderCoupon && !DDBusinessUtils.isShoudShowCouponReader(activity.mContext)) {
				HomePopManager.getInstance().showPop(activity.mContext, null, 1703);
				DDBusinessUtils.setDDreaderValue(activity.mContext, "dd_reader_has_coupon", true);
			}
		} else if(response.getErrorCode() == 100) {
			if(!isRefresh) {
				activity.adapter.clearItems();
				activity.adapter.notifyDataSetChanged();
				activity.emptyView.setVisibility(0);
				activity.backTopView.setVisibility(8);
			}
		} else if(!isRefresh) {
			activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
		}
	}

	final CouponActivity activity;
	final CouponListRequest response;
	final boolean isRefresh;

	CouponLoadCallback(CouponActivity couponActivity, CouponListRequest request, boolean refresh) {
		activity = couponActivity;
		response = request;
		isRefresh = refresh;
	}

}
