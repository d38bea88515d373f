/*
 * Handles the response to loadExpressInfo. With a valid report and an attached logistics view, it
 * shows the report and then starts loadRecommendations. The recommendation chain therefore begins
 * only after the report is shown, and a failed report leaves the recommendations unloaded.
 */
package com.dangdang.buy2.logistics;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.LogisticsReportRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final LogisticsPresenterImpl presenter;
    final LogisticsReportRequest request;

    ReportInfoCallback(LogisticsPresenterImpl logisticsPresenterImpl, LogisticsReportRequest logisticsReportRequest) {
        this.presenter = logisticsPresenterImpl;
        this.request = logisticsReportRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17685, new Class[0], Void.TYPE).isSupported && this.request.checkResponse() && this.request.getLogisticsReport() != null && this.presenter.view != null) {
            this.presenter.view.showReportInfo(this.request.getLogisticsReport());
            this.presenter.loadRecommendations();
        }
    }
}
