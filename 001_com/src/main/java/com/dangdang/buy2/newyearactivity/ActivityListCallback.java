/*
 * Rebuilds the presenter's page state when the basic-info request sent by refresh returns
 * successfully. It first clears the floor list, the coupon counts and the current coupon floor, so
 * data from an earlier load never mixes in. It then lets addFloors wrap each floor of the new
 * page.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.newyearactivity.request.FloorBasicInfoRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final NewYearActivityPresenter presenter;
    final FloorBasicInfoRequest request;

    ActivityListCallback(NewYearActivityPresenter presenter, FloorBasicInfoRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17169, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            this.presenter.items.clear();
            this.presenter.couponCounts.clear();
            this.presenter.currentItem = null;
            NewYearActivityPresenter.addFloors(this.presenter, this.request.pageInfo);
            // Only when at least one floor was added are selectedActivity replaced and the view
            // told; an empty page leaves the view uncalled even though the presenter's list is now
            // empty.
            if (!ListUtils.isEmpty(this.presenter.items)) {
                this.presenter.selectedActivity = this.request.pageInfo;
                this.presenter.view.onItemsLoaded(this.presenter.items);
                this.presenter.view.onActivityLoaded(this.request.pageInfo);
            }
        }
    }
}
