/*
 * Scroll listener for MyCouponPoolActivity that asks for the next page once the last item is
 * visible. It does nothing while the layout manager is null, while loadingMore is set, or while
 * showFooter is set. Otherwise it increments pageIndex, sets loadingMore and calls
 * loadCoupons(true).
 */
package com.dangdang.buy2.coupon.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCouponPoolActivity$5 extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;

	final MyCouponPoolActivity activity;
	
	MyCouponPoolActivity$5(MyCouponPoolActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

		Object[] objArr = {recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)};
		Class<?>[] clsArr = {RecyclerView.class, Integer.TYPE, Integer.TYPE};
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10158, clsArr,
				Void.TYPE).isSupported) {
			return;
		}

		super.onScrolled(recyclerView, dx, dy);
		// loadingMore is raised before the request is sent, so further scroll events during the
		// request do not start another page.
		if (activity.layoutManager == null ||  activity.loadingMore ||  activity.showFooter) return;
		
		// 滑到最后一项时加载下一页
		int itemCount =  activity.layoutManager.getItemCount();
		if (itemCount > 0) {
			// For example, with 20 items, position 19 becoming visible triggers the load and
			// pageIndex goes from 1 to 2. An empty list never pages.
			if ( activity.layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
				 activity.pageIndex++;
				 activity.loadingMore = true;
				 activity.loadCoupons(true);
			}
		}
	}
}
