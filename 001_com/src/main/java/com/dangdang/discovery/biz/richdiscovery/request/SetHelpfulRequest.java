/*
 * Marks an article as helpful by sending its id with the "set-helpful" action. Apart from the
 * patch hook, getErrorCode returns the base class's error code unchanged.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class SetHelpfulRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String	articleId;
	private Context	context;

	public SetHelpfulRequest(Context context, String articleId) {
		super(context);
		this.context = context;
		this.articleId = articleId;
	}

	@Override
	public final void request(Map<String, String> paramsMap) {
		if (PatchProxy.proxy(new Object[] {paramsMap}, this, changeQuickRedirect, false, 28136, new Class[] {Map.class}, Void.TYPE).isSupported) {
			return;
		}
		paramsMap.put("a", "set-helpful");
		paramsMap.put("c", "feedlist");
		paramsMap.put("article_id", articleId);
		// result_format is sent as the fixed string "1" on every call and cannot be set through
		// the constructor.
		paramsMap.put("result_format", "1");
		super.request(paramsMap);
	}

	@Override
	public final int getErrorCode() {
		// Returns the patched result only when a hot patch handles this method; otherwise the base
		// error code is passed through.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28137, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return super.getErrorCode();
	}

}
