/*
 * Handles a finished page request from brandRequest, copying its times and products into the
 * activity and its adapter. For a session that has not started, it puts the adapter in reminder
 * mode and shows the products at once. Otherwise it hands the products to requestProgress.
 * hasMoreFlag marks a pull-to-refresh in progress: whether the page has products or is empty, the
 * old list is cleared and the refresh ends. Only the first response sets selectedIndex and the
 * adapter's bottom position.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.ListSupportAdapter;

public final class LoadMoreCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BrandSecondKillActivity activity;

	LoadMoreCallback(BrandSecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18850, new Class[0], Void.TYPE).isSupported) {
			// If the check fails, nothing below runs, so the footer, the refresh state and the
			// list stay as they were.
			if (this.activity.brandRequest.checkResponse()) {
				// A session that has not begun yet (server time before the start) is shown as tomorrow's:
				// reminders instead of buying.
				if (!CommonUtils.isEmptyString(this.activity.brandRequest.startTime + "") && this.activity.brandRequest.serverTime < this.activity.brandRequest.startTime) {
					this.activity.firstLoadDone = true;
					this.activity.adapter.markTomorrow();
				}

				// The footer is inflated only once, with the spinner and the "more" text visible
				// and the "no more" text hidden. The lines below then hide the whole footer.
				if (!this.activity.adapter.hasFooterView()) {
					this.activity.footerView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.footer_load_more, null);
					this.activity.footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
					this.activity.footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
					this.activity.footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
					((ListSupportAdapter) this.activity.adapter).addFooterView(this.activity.footerView);
				}

				if (this.activity.footerView != null) {
					this.activity.footerView.setVisibility(View.GONE);
				}

				this.activity.adapter.setCurrentTime(this.activity.brandRequest.startTime);
				// The remaining time is endTime minus serverTime: an end of 1000 and a server time
				// of 940 give 60. An end already in the past gives a negative value.
				this.activity.adapter.setRemainingSeconds(this.activity.brandRequest.endTime - this.activity.brandRequest.serverTime);
				this.activity.adapter.setUserKey(this.activity.brandRequest.startTime);
				this.activity.productList = this.activity.brandRequest.getProductList();
				if (this.activity.productList != null && this.activity.productList.size() != 0) {
					// With firstLoadDone set, the products are shown at once. Otherwise their buying
					// progress is requested first.
					if (this.activity.firstLoadDone) {
						// The old list is dropped and the refresh animation ended only during a
						// pull-to-refresh. On a plain page load the new products are added to what
						// is already shown.
						if (this.activity.hasMoreFlag) {
							this.activity.ptrFrame.refreshComplete();
							this.activity.adapter.clear();
						}

						this.activity.hasMoreFlag = false;
						this.activity.prepareProductList();
						this.activity.showProducts(this.activity.productList);
						this.activity.extraJson = null;
					} else {
						this.activity.requestProgress(this.activity.productList);
					}
				} else if (this.activity.hasMoreFlag) {
					this.activity.ptrFrame.refreshComplete();
					this.activity.adapter.clear();
					this.activity.hasMoreFlag = false;
				}

				this.activity.prefetchThreshold = this.activity.brandRequest.pageCount;
				// Only the first response picks the start position: one past pageCount, plus one
				// for each of hasBrandInfo and hasBanner. For example, pageCount 4 with both
				// flags gives 7.
				if (this.activity.selectedIndex == -1) {
					this.activity.selectedIndex = this.activity.brandRequest.pageCount + 1;
					if (this.activity.brandRequest.hasBrandInfo) {
						++this.activity.selectedIndex;
					}

					if (this.activity.brandRequest.hasBanner) {
						++this.activity.selectedIndex;
					}

					this.activity.adapter.setBottomPosition(this.activity.selectedIndex);
				}

			}
		}
	}
}
