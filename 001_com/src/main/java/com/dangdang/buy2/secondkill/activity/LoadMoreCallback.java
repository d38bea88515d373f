package com.dangdang.buy2.secondkill.activity;

import android.view.LayoutInflater;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.ListSupportAdapter;

/**
 * Handles a brandRequest response. It advances paging, adds the load-more footer once, then
 * renders or appends the returned products.
 */
public final class LoadMoreCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BrandSecondKillActivity activity;

	LoadMoreCallback(BrandSecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18850, new Class[0], Void.TYPE).isSupported) {
			// A failed response check leaves all paging and list state untouched.
			if (this.activity.brandRequest.checkResponse()) {
				// The page advances only while pageNo is below pageCount.
				if (!CommonUtils.isEmptyString(this.activity.brandRequest.pageCount + "") && this.activity.brandRequest.pageNo < this.activity.brandRequest.pageCount) {
					this.activity.advancePage();
					this.activity.adapter.setTomorrow();
				}

				// The footer is inflated once and kept in footerView; later responses reuse it.
				if (!this.activity.adapter.hasFooterView()) {
					this.activity.footerView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.footer_load_more, null);
					this.activity.footerView.findViewById(R.id.tv_no_more).setVisibility(8);
					this.activity.footerView.findViewById(R.id.pb_indicator).setVisibility(0);
					this.activity.footerView.findViewById(R.id.tv_more).setVisibility(0);
					((ListSupportAdapter) this.activity.adapter).addFooterView(this.activity.footerView);
				}

				// The footer is hidden after every successful response.
				if (this.activity.footerView != null) {
					this.activity.footerView.setVisibility(8);
				}

				this.activity.adapter.setServerTime(this.activity.brandRequest.pageCount);
				this.activity.adapter.setCountdownSeconds(this.activity.brandRequest.totalCount - this.activity.brandRequest.pageNo);
				this.activity.adapter.setSessionId(this.activity.brandRequest.totalCount);
				this.activity.productList = this.activity.brandRequest.getProducts();
				if (this.activity.productList != null && this.activity.productList.size() != 0) {
					// With firstLoadDone set, the products are rendered through prepareProductList
					// and renderProducts. Otherwise they are appended.
					if (this.activity.firstLoadDone) {
						// hasMoreFlag is set by a pull-to-refresh. It ends the pull animation here
						// and is cleared right after.
						if (this.activity.hasMoreFlag) {
							this.activity.ptrFrame.refreshComplete();
							this.activity.adapter.resetPullState();
						}

						this.activity.hasMoreFlag = false;
						this.activity.prepareProductList();
						this.activity.renderProducts(this.activity.productList);
						this.activity.extraJson = null;
					} else {
						this.activity.appendProducts(this.activity.productList);
					}
				}

				this.activity.prefetchThreshold = this.activity.brandRequest.lastIndex;
				// Only the first response picks the start position: one past lastIndex, plus one
				// for each of hasSpecialA and hasSpecialB. For example, lastIndex 4 with both
				// flags gives 7.
				if (this.activity.selectedIndex == -1) {
					this.activity.selectedIndex = this.activity.brandRequest.lastIndex + 1;
					if (this.activity.brandRequest.hasSpecialA) {
						++this.activity.selectedIndex;
					}

					if (this.activity.brandRequest.hasSpecialB) {
						++this.activity.selectedIndex;
					}

					this.activity.adapter.setLastPosition(this.activity.selectedIndex);
				}

			}
		}
	}
}
