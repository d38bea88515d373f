/*
 * Applies an ActivityListRequest response to SubTabPresenter. A first-page response replaces
 * selectedTab and selects the sub-tab at selectedIndex; a next-page response adds its products to
 * selectedTab. Either way setEnabled gets true once all products are loaded or there is no page
 * info, and false while more remain. A failed or empty response sets the view's name to "".
 */
package com.dangdang.buy2.pintuan.presenter;

import com.dangdang.buy2.pintuan.request.ActivityListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabResponseCallback implements RequestCallback2 {
	final ActivityListRequest request;
	final SubTabPresenter presenter;
	/**
	 * Carries the z flag of setLabelWithFlag: true for a next-page load.
	 */
	final boolean isRefresh;

	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问

	TabResponseCallback(SubTabPresenter subTabPresenter, ActivityListRequest activityListRequest, boolean z) {
		this.presenter = subTabPresenter;
		this.request = activityListRequest;
		this.isRefresh = z;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17647, new Class[0], Void.TYPE).isSupported) {
			if (this.request.checkResponse()) {
				if (this.request.activityList != null) {
					if (this.isRefresh) {
						// A next-page response before any first page only clears the name and
						// returns, without refresh.
						if (this.presenter.selectedTab == null) {
							if (this.presenter.view != null) {
								this.presenter.view.setName("");
							}
							return;
						} else if (this.request.activityList.getPageInfo() == null || this.request.activityList.getPageInfo().getPage() == null) {
							this.presenter.view.setEnabled(true);
							return;
						} else {
							// Page info is stored before the count check, so total comes from this
							// response: 20 products held with total 35 gives false, and 35 gives
							// true.
							this.presenter.selectedTab.setPageInfo(this.request.activityList.getPageInfo());
							this.presenter.view.setEnabled(false);
							if (this.request.activityList.getProducts() != null && this.request.activityList.getProducts().size() > 0) {
								this.presenter.selectedTab.getProducts().addAll(this.request.activityList.getProducts());
								this.presenter.view.setItem(this.presenter.selectedTab);
								this.presenter.view.refresh();
							}
							if (this.presenter.selectedTab.getPageInfo() == null) {
								this.presenter.view.setEnabled(true);
							} else if (this.presenter.selectedTab.getProducts() != null) {
								if (this.presenter.selectedTab.getProducts().size() < Integer.parseInt(this.presenter.selectedTab.getPageInfo().getTotal())) {
									this.presenter.view.setEnabled(false);
								} else {
									this.presenter.view.setEnabled(true);
								}
							}
						}
					} else {
						this.presenter.selectedTab = this.request.activityList;
						if (this.request.activityList.getTabs() != null && this.request.activityList.getTabs().size() > 0) {
							// An index past the new sub-tab list is reset to 0 and the first
							// sub-tab is selected: index 3 with 2 tabs selects tab 0.
							if (this.request.activityList.getTabs().size() > this.presenter.selectedIndex) {
								( request.activityList.getTabs().get(this.presenter.selectedIndex)).select();
							} else {

								this.presenter.selectedIndex = 0;
								( request.activityList.getTabs().get(this.presenter.selectedIndex)).select();
							}
						}
						this.presenter.view.setItem(this.presenter.selectedTab);
						if (this.presenter.selectedTab.getPageInfo() != null) {
							if (this.presenter.selectedTab.getProducts() != null) {
								if (this.presenter.selectedTab.getProducts().size() < Integer.parseInt(this.presenter.selectedTab.getPageInfo().getTotal())) {
									this.presenter.view.setEnabled(false);
								} else {
									this.presenter.view.setEnabled(true);
								}
							}
						} else {
							this.presenter.view.setEnabled(true);
						}
					}
					// Both paths refresh the view here unless they returned early above.
					this.presenter.view.refresh();
					return;
				} else {
					this.presenter.view.setName("");
					return;
				}
			}
			this.presenter.view.setName("");
		}
	}
}
