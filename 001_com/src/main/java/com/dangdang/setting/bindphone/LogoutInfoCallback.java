/*
 * Handles the reply to the cancel-status request that openBindPhone sends. It logs the raw
 * response. When the request reports success, it copies the apply status, dictionary type and
 * dictionary URL into a new LogoutInfo and hands that to the presenter's view.
 */
package com.dangdang.setting.bindphone;

import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.model.LogoutInfo;
import com.dangdang.setting.request.CancelStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class LogoutInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final SecuritySettingPresenter presenter;
    final CancelStatusRequest request;

    LogoutInfoCallback(SecuritySettingPresenter presenter, CancelStatusRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void callBack() {
        // When a Robust patch handles this method, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JSONObject response = request.getResponse();
        AppLogger.debugWithCaller("___GetLogoutInfoOperate:    " + (!(response instanceof JSONObject) ? response.toString()
                : NBSJSONObjectInstrumentation.toString(response)));
        // The request fields are read only when success is true. A failed reply builds no
        // LogoutInfo, and the view gets no call.
        if (request.success) {
            final LogoutInfo info = new LogoutInfo();
            info.applyStatus = request.applyStatus;
            info.dictType = request.dictType;
            info.dictUrl = request.dictUrl;
            presenter.view.onLogoutResult(info);
        }
    }

}
