/*
 * Callback from LogisticsReportFragment: once a complaint is filed, it marks the fragment's report
 * info as reported and relabels the complaint entry through showError.
 */
package com.dangdang.buy2.logistics.fragment;

import com.dangdang.buy2.fragment.LogisticsReportFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsReportListener implements LogisticsReportFragment.ReportListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsBaseFragment fragment;

    LogisticsReportListener(LogisticsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReportDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // fragment.reportInfo must be non-null here, otherwise this throws NullPointerException.
        fragment.reportInfo.isAlreadyReported = true;
        fragment.showError();
    }

}
