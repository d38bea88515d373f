/*
 * Fetches the details of one book-comment combine by id and turns the response's "data" object
 * into a CombineDetail. Callers set the id with setCombineId before the request runs, because
 * request copies that field into the parameter map. After the response arrives, getCombineDetail
 * returns the parsed result.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.CombineDetail;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BookCommentCombineRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	private String combineId;
	private CombineDetail combineDetail;

	public BookCommentCombineRequest(Context context) {
		super(context);
	}

	public final void setCombineId(String combineId) {
		this.combineId = combineId;
	}

	@Override
	public final void request(Map<String, String> paramsMap) {
		if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28036, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(paramsMap);
		paramsMap.put("a", "book-comment-combine");
		paramsMap.put("c", "faxian");
		paramsMap.put("combineId", combineId);
	}

	@Override
	public final void hanler(JSONObject jsobj) {
		if (PatchProxy.proxy(new Object[] { jsobj }, this, changeQuickRedirect, false, 28037, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsobj);
		// Leaves combineDetail as it was, null on first use, when the response or its "data"
		// member is missing or JSON null, so callers must null-check getCombineDetail.
		if (jsobj == null || jsobj.isNull("data")) {
			return;
		}
		combineDetail = new CombineDetail();
		combineDetail.fromJson(jsobj.optJSONObject("data"));
	}

	public final CombineDetail getCombineDetail() {
		return combineDetail;
	}

	@Override
	public final String getGatewayUrl(Map<String, String> paramsMap) {
		return "/jcomment/faxian/book-comment-combine?";
	}

	@Override
	public final String getMockUrl() {
		return "/faxian/book_topic";
	}

}
