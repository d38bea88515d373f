/*
 * Volley listener that receives a parsed string response and writes its result text to the app log
 * with a fixed prefix. It changes no other state.
 */
package com.dangdang.buy2.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.ParsedResponse;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaiduCpaResponseListener implements Response.Listener<ParsedResponse<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityOpen activity;

    BaiduCpaResponseListener(ActivityOpen activityOpen) {
        this.activity = activityOpen;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(ParsedResponse<String> result) {
        // If a Robust patch attached through changeQuickRedirect handles this call, the logging
        // below is skipped and the patch's behaviour is used instead.
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7069, new Class[]{ParsedResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.info("百度CPA计费 response =" + result.result);
    }
}
