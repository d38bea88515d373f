/*
 * Requests the logistics report details for one order and keeps the parsed data. request lets the
 * superclass fill params, then adds the action "report-detail" and the order id. parseResponse
 * decodes the reply with Gson through LogisticsReportDetailTypeToken and stores its data in
 * report, which getReport returns. getReport gives null until an unpatched parseResponse has run.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.LogisticsReportInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

/**
 * 查询物流上报详情
 */
@NBSInstrumented
public final class LogisticsReportDetailRequest extends BasicOperate<LogisticsReportInfo> {
    /** 订单ID */
    private String orderId;
    /**
     * Assigned only in parseResponse, and each parsed reply replaces the previous value.
     */
    private LogisticsReportInfo report;
    public static ChangeQuickRedirect patchRedirect;

    public LogisticsReportDetailRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public void request(Map<String, String> params) {
        // A patched call returns before "a" and "orderId" are added to params.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32361, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "report-detail");
        params.put("orderId", orderId);
    }

    @Override
    public BaseResponse<LogisticsReportInfo> parseResponse(String result) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32362, new Class[]{String.class}, BaseResponse.class);
        if (patchProxyResult.isSupported) {
            return (BaseResponse) patchProxyResult.result;
        }
        Gson gson = new Gson();
        BaseResponse<LogisticsReportInfo> tmpResult = (BaseResponse<LogisticsReportInfo>) NBSGsonInstrumentation.fromJson(gson, result, new LogisticsReportDetailTypeToken(this).getType());
        // Keeps the payload so callers can read it later through getReport without holding on to
        // the response.
        report = tmpResult.getData();
        return tmpResult;
    }

    @Override
    public String getAction() {
        return "logistics";
    }
    /**
     * @return report
     */
    public LogisticsReportInfo getReport() {
        // Returns the data from the most recent parse, or null if none has happened yet.
        return report;
    }
}
