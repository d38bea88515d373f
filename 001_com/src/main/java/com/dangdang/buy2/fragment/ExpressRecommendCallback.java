/*
 * Stores the report from a finished LogisticsReportRequest in the fragment's reportInfo, then
 * posts message 12 to the fragment's handler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.LogisticsReportRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpressRecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment fragment;
    final LogisticsReportRequest response;

    ExpressRecommendCallback(LogisticsQueryFragment logisticsQueryFragment, LogisticsReportRequest logisticsReportRequest) {
        this.fragment = logisticsQueryFragment;
        this.response = logisticsReportRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // There are three early exits: a patch handled the call, checkResponse failed, or
        // getReport is null. In each case reportInfo keeps its old value and message 12 is not
        // sent.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10919, new Class[0], Void.TYPE).isSupported || !this.response.checkResponse() || this.response.getReport() == null) {
            return;
        }
        this.fragment.reportInfo = this.response.getReport();
        this.fragment.logisticsHandler.sendEmptyMessage(12);
    }
}
