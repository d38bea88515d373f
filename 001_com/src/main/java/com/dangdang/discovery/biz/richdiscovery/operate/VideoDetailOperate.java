/*
 * Requests the video detail list and maps the whole JSON reply through Gson into a generic
 * envelope whose data part becomes the public data field. Extra values given through setParams are
 * merged into the request before the base handles it. hanler parses only when checkResponse
 * passes. BaseModel is that envelope: an error code, an error message and a typed data payload.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class VideoDetailOperate extends ApiRequest2 {

	/** patch 插桩代码 ******/
	public static ChangeQuickRedirect changeQuickRedirect;
	/** patch插桩代码 ******/

	public VideoDetailOperate(Context context) {
		super(context);
	}

	/**
	 * Null until a reply passes checkResponse and parses into an envelope. After that it keeps the
	 * last parsed payload.
	 */
	public VideoDetialListModel data; // json model
	/**
	 * Set by setParams and held by reference, so changes the caller later makes to that map show
	 * up in the next request.
	 */
	private Map<String, String> mParams; // request params

	@Override
	public void request(Map<String, String> params) {
		/** patch的插桩代码 */
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32793, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		/** patch的插桩代码 */
		params.put("a", "video-detail-list"); // inter name
		params.put("c", "faxian"); // controller
		// putAll runs after a and c are set, so an extra with key a or c replaces them. A null or
		// empty map adds nothing.
		if (mParams != null && mParams.size() > 0) {
			params.putAll(mParams);
		}
		super.request(params);
	}

	@Override
	public void hanler(JSONObject dataObject) {
		/** patch的插桩代码 */
		if (PatchProxy.proxy(new Object[] { dataObject }, this, changeQuickRedirect, false, 32794, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		/** patch的插桩代码 */
		if (checkResponse()) {
			Gson gson = new Gson();
			// The whole response is serialized, not just its data part, so it must have the
			// envelope shape, such as {"errorCode":0,"data":{...}}, for getData to return the
			// payload.
			String json = (dataObject instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString(dataObject) : dataObject.toString();
			// The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
			// VideoDetialListModel inside data instead of a plain map.
			Type type = new TypeToken<BaseModel<VideoDetialListModel>>() {
			}.getType();
			BaseModel<VideoDetialListModel> baseModel = NBSGsonInstrumentation.fromJson(gson, json, type);
			// A null parse result leaves data holding whatever it held before.
			if (baseModel != null) {
				data = baseModel.getData();
			}
		}
	}

	public void setParams(Map<String, String> params) {
		mParams = params;
	}

	/**
	 * common model
	 * 
	 * @param <T>
	 */
	public static class BaseModel<T> {
		/** patch 插桩代码 ******/
		public static ChangeQuickRedirect changeQuickRedirect;
		/** patch插桩代码 ******/

		@SerializedName("errorCode")
		private int errorCode;

		@SerializedName("errorMsg")
		private String errorMsg;

		@SerializedName("data")
		private T data;

		public void setData(T data) {
			this.data = data;
		}

		public void setErrorCode(int errorCode) {
			this.errorCode = errorCode;
		}

		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}

		public T getData() {
			return data;
		}

		public int getErrorCode() {
			return errorCode;
		}

		public String getErrorMsg() {
			return errorMsg;
		}
	}

}
