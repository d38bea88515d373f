/*
 * Logs the server's reply to the browsing upload at debug level and does nothing else. A
 * JSONObject reply is printed through the instrumentation toString, and any other type is printed
 * with its own toString.
 */
package com.dangdang.business.product.request;

import com.android.volley.Response;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

/**
 * 360上传监听
 * 
 */
@NBSInstrumented
public final class ReportResponseListener implements Response.Listener
{
	final ReportUploader reporter;
	public static ChangeQuickRedirect changeQuickRedirect;
	
	ReportResponseListener(ReportUploader reporter)
	{
		this.reporter = reporter;
	}
	
	@Override
	public void onResponse(Object response)
	{
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 2156, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		AppLogger.debug("360----------360==" + ((response instanceof JSONObject)?NBSJSONObjectInstrumentation.toString((JSONObject)response):response.toString()));
	}
}
