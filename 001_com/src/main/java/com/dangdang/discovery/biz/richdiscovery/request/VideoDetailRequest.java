/*
 * Requests a video detail list and maps the response's "data" member into an ArticleResponse
 * through Gson. Optional parameters set with setExtraParams are merged into the request. The
 * handler converts the JSON object back to text and deserializes it into DataWrapper, whose
 * generic type comes from VideoDetailTypeToken. The result is left in the public detail field.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.dangdang.request.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class VideoDetailRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	private Map<String, String> extraParams;
	public ArticleResponse detail;

	public final void setExtraParams(Map<String, String> extraParams) {
		this.extraParams = extraParams;
	}

	public VideoDetailRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> paramsMap) {
		if (PatchProxy.proxy(new Object[] { paramsMap }, this, changeQuickRedirect, false, 28134, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		paramsMap.put("a", "video-detail-list");
		paramsMap.put("c", "faxian");
		// A null or empty map is skipped. Non-empty extras go in after "a" and "c" and can replace
		// them.
		if (this.extraParams != null && this.extraParams.size() > 0) {
			paramsMap.putAll(this.extraParams);
		}

		super.request(paramsMap);
	}

	@Override
	public final void hanler(JSONObject jsobj) {
		if (PatchProxy.proxy(new Object[] { jsobj }, this, changeQuickRedirect, false, 28135, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// Parsing happens only when checkResponse() passes, so on a rejected response detail keeps
		// its earlier value, which is null at first.
		if (checkResponse()) {
			Gson gson = new Gson();
			String jsonStr =!(jsobj instanceof JSONObject)?jsobj.toString(): NBSJSONObjectInstrumentation.toString(jsobj);
			Type type = new VideoDetailTypeToken(this).getType();
			DataWrapper<ArticleResponse> data = (DataWrapper<ArticleResponse>) NBSGsonInstrumentation.fromJson(gson,
					jsonStr, type);
			if (data != null) {
				detail = data.getData();
			}
		}
	}

	/**
	 * Holds only the "data" member of the response; Gson ignores the other top-level keys.
	 */
	public final class DataWrapper<T> {
		@SerializedName("data")
		private T data;

		public final T getData() {
			return data;
		}

	}
}
