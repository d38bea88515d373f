/*
 * Applies a finished credit request to MyCreditActivity, running from the handler post made by
 * MyCreditLoadCallback. Credit info is shown when the response checks out; otherwise the error
 * layout is shown.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.CreditInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCreditUpdateRunnable
        implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditLoadCallback outer;

    MyCreditUpdateRunnable(MyCreditLoadCallback outer)
    {
        this.outer = outer;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null request and a failed check both fall through to the error layout.
        // checkResponseAndShowMsg runs only when the request exists, and it receives the activity.
        if ((this.outer.activity.creditRequest != null) && (this.outer.activity.creditRequest.checkResponseAndShowMsg(this.outer.activity)))
        {
            // The error layout is hidden first so an earlier failure screen does not stay over the
            // new credit info.
            this.outer.activity.dismissErrorLayout();
            CreditInfo creditInfo = this.outer.activity.creditRequest.getCreditInfo();
            this.outer.activity.showCreditInfo(creditInfo);
            return;
        }
        this.outer.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
    }
}
