/*
 * Handles the order express response for LogisticsPresenterImpl. On success it copies the express
 * info, the map package group and the recommend switch into the presenter, then asks the query
 * view to show either the map or the list fragment. A failed check shows the error view, and a
 * missing express info shows the no-data view.
 */
package com.dangdang.buy2.logistics;

import com.dangdang.core.util.KvStore;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OrderExpressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final LogisticsPresenterImpl presenter;
    final OrderExpressRequest request;

    LogisticsInfoCallback(LogisticsPresenterImpl logisticsPresenterImpl, OrderExpressRequest orderExpressRequest) {
        this.presenter = logisticsPresenterImpl;
        this.request = orderExpressRequest;
    }

    @Override
    public final void callBack() {
        // Nothing happens when the presenter has no query view.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17684, new Class[0], Void.TYPE).isSupported && this.presenter.queryView != null) {
            if (this.request.checkResponse()) {
                if (this.request.getExpressInfo() != null) {
                    this.presenter.expressInfo = this.request.getExpressInfo();
                    this.presenter.packageGroup = this.request.getMapInfo();
                    this.presenter.needsRecommend = this.request.exclusiveRecommendSwitch;
                    // The map fragment is chosen only when the stored "logistics_map_ab" flag is
                    // on and the response has map info marked active. The page type is set before
                    // the fragment is shown; e.g. flag on but map inactive gives "type=old" and
                    // showFragment(false).
                    if (KvStore.getInstance().getBoolean("logistics_map_ab") && this.request.getMapInfo() != null && this.request.getMapInfo().active) {
                        this.presenter.setPageType("type=new");
                        this.presenter.queryView.showFragment(true);
                        return;
                    }
                    this.presenter.setPageType("type=old");
                    this.presenter.queryView.showFragment(false);
                    return;
                }
                this.presenter.queryView.showNoData();
                return;
            }
            this.presenter.queryView.showError();
        }
    }
}
