/*
 * Volley JSON request that sends the browsing upload payload. It adds signing headers and tags
 * itself with the uploader's data tag. ReportUploader builds it with the URL, body, listeners and
 * a precomputed signature.
 */
package com.dangdang.business.product.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.HeaderJsonRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 360浏览上传
 * 
 */
public final class ReportRequest extends HeaderJsonRequest
{
	final ReportUploader reporter;
	final String sign;
	public static ChangeQuickRedirect changeQuickRedirect;
	ReportRequest(ReportUploader reporter, String url, JSONObject body, Response.Listener listener, Response.ErrorListener eListener, String sign)
	{
		// 1表示 POST 请求
		super(1, url, body, listener, eListener);
		this.reporter = reporter;
		this.sign = sign;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError
	{
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2157, new Class[] {}, Map.class);
		if (proxy.isSupported) {
			return (Map) proxy.result;
		}
		
		// A new map is built on each call and super.getHeaders is not consulted, so only these
		// four headers are sent.
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/json;charset=utf-8");
		headers.put("Accept", "application/json;charset=utf-8");
		//设置 AppKey
		headers.put("App-Key", "YOUR_DMP_APP_KEY");
		// Signature computed in ReportUploader.send from the body text; changing the body after
		// construction would leave it mismatched.
		headers.put("App-Sign", sign);
		return headers;
	}

	@Override
	public Object getTag()
	{
		// Volley can cancel queued requests by tag, so every upload from an uploader with the same
		// data tag can be cancelled as a group.
		return reporter.dataTag;
	}
}
