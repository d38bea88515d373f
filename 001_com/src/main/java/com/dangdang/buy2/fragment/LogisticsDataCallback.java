/*
 * Receives the logistics report response. When the check passes, it stores the report on the
 * fragment and wakes the fragment's handler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.LogisticsReportRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsQueryFragmentB fragment;
    final LogisticsReportRequest response;

    LogisticsDataCallback(LogisticsQueryFragmentB owner, LogisticsReportRequest response) {
        this.fragment = owner;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // Nothing is stored and no message is sent unless the response passes checkResponse and
        // carries a non-null report.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10968, new Class[0], Void.TYPE).isSupported && this.response.checkResponse() && this.response.getLogisticsReport() != null) {
            // The report is stored before the message is sent, so the handler finds the new value
            // when it processes message 11.
            this.fragment.reportInfo = this.response.getLogisticsReport();
            this.fragment.handler.sendEmptyMessage(11);
        }
    }
}
