/*
 * Completion callback for the InitConfig request started by ActivityRefreshJob. It refreshes the
 * API domains first, then applies the fetched configuration if the response passes checkResponse,
 * or logs a debug event if it does not. It keeps the job only to reach its context.
 */
package com.dangdang.buy2.job;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.request.ApiHostResolver;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.InitConfig;
import com.dangdang.utils.ConfigApplier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final InitConfig response;
    final ActivityRefreshJob outer;

    ActivityRefreshCallback(ActivityRefreshJob outer, InitConfig response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The domain refresh runs before the response check, so it happens whether or not the
        // config response is valid.
        ApiHostResolver.fetchDomains(outer.context());
        if (response.checkResponse()) {
            ConfigApplier.applyConfig(outer.context(), response);
        } else {
            DebugLog.logEventDetailed(outer.context(), 1836, 6756, "", "", 0, "");
        }
    }
}
