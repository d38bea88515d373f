/*
 * Handles the reply to a logistics detail request in the report flow of LogisticsBaseFragment. On
 * a valid reply it copies the detail's result into the fragment's reportInfo and shows the report
 * view when isAlreadyReported is set. It then adds the given LogisticsReportFragment under the tag
 * "report", but only while the activity is alive.
 */
package com.dangdang.buy2.logistics.fragment;

import com.dangdang.buy2.fragment.LogisticsReportFragment;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.LogisticsDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsBaseFragment baseFragment;
    final LogisticsDetailRequest response;
    final LogisticsReportFragment reportFragment;

    ReportCallback(LogisticsBaseFragment baseFragment, LogisticsDetailRequest response, LogisticsReportFragment reportFragment) {
        this.baseFragment = baseFragment;
        this.response = response;
        this.reportFragment = reportFragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17719, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the check fails or the detail is null, the callback ends without touching reportInfo
        // or adding any fragment.
        if (response.checkResponse() && response.getLogisticsDetail() != null) {
            baseFragment.reportInfo.result = response.getLogisticsDetail().result;
            if (baseFragment.reportInfo.isAlreadyReported) {
                baseFragment.showReport();
            }
            if (baseFragment.isActivityAlive()) {
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where a plain commit would throw; in that case the added
                // fragment may not survive a restore.
                baseFragment.getActivity().getSupportFragmentManager().beginTransaction().add(reportFragment, "report").commitAllowingStateLoss();
            }
        }
    }
}
