/*
 * Asks the logistics service whether arrival has been reported for one order and keeps the parsed
 * LogisticsReportInfo. It follows the same steps as LogisticsDetailRequest: getAction gives the
 * service, and request adds the is-arrival-reported action and orderId after the superclass.
 * parseResponse maps the reply through a TypeToken and stores its data for getLogisticsReport.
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

import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class LogisticsReportRequest extends BasicOperate<LogisticsReportInfo> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String orderId;
	/**
	 * Null until parseResponse has run.
	 */
	private LogisticsReportInfo logisticsReport;

	public LogisticsReportRequest(final Context c, final String orderId) {
		super(c);
		this.orderId = orderId;
	}

	@Override
	public final void request(final Map<String, String> nvps) {
		if (PatchProxy.proxy(new Object[]{nvps}, this, changeQuickRedirect, false, 37202, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// The puts below overwrite any same keys the superclass added.
		super.request(nvps);
		nvps.put("a", "is-arrival-reported");
		nvps.put("orderId", this.orderId);
	}

	@Override
	public final BaseResponse<LogisticsReportInfo> parseResponse(String response) {
		final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 37203, new Class[]{String.class}, BaseResponse.class);
		if (proxyResult.isSupported) {
			return (BaseResponse) proxyResult.result;
		}
		final Gson gson = new Gson();
		// 获取类型
		final Type type = new LogisticsReportTypeToken(this).getType();
		// Gson reads the reply with the generic type from LogisticsReportTypeToken, so getData
		// already returns the LogisticsReportInfo type.
		final BaseResponse baseResponse = (BaseResponse) NBSGsonInstrumentation.fromJson(gson, response, type);
		this.logisticsReport = (LogisticsReportInfo) baseResponse.getData();
		return baseResponse;
	}

	public final LogisticsReportInfo getLogisticsReport() {
		return this.logisticsReport;
	}

	@Override
	public final String getAction() {
		return "logistics";
	}
}
