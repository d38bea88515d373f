/*
 * Receives Volley errors for the browsing upload and ignores them, so failures are neither logged
 * nor retried.
 */
package com.dangdang.business.product.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 360上传异常捕获
 * 
 */
public final class ReportErrorListener implements Response.ErrorListener
{
	final ReportUploader reporter;
	
	ReportErrorListener(ReportUploader reporter)
	{
		this.reporter = reporter;
	}
	
	@Override
	public void onErrorResponse(VolleyError e)
	{
	}
}
