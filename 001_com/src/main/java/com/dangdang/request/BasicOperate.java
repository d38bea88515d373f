/*
 * Base for requests whose JSON reply is parsed into a BaseResponse<T> and handed to a UI callback.
 * request tags the parameters with the subclass action under key "c". hanler parses the reply into
 * the shared response field. requestAsync and requestUpload wrap the caller's Callback2, and once
 * ApiRequest calls back, a runnable reads response and chooses onSuccess or onFailure, so hanler
 * must run before it.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public abstract class BasicOperate<T> extends ApiRequest {
	/**
	 * Read directly by OperateResultRunnable and UploadResultRunnable; it keeps its earlier value
	 * (null on a fresh instance) when the reply's errorCode is non-zero.
	 */
	protected BaseResponse<T> response;

	public BasicOperate(Context ctx) {
		super(ctx);
	}

	@Override
	public void request(Map<String, String> params) {
		// When PatchProxy reports the call as supported it has handled it and the body is skipped;
		// the same guard opens the other methods here.
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32001, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("c", getAction());
		super.request(params);
	}

	@Override
	public void request(Map<String, String> textParams, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
		if (PatchProxy.proxy(new Object[] { textParams, fileParams }, this, changeQuickRedirect, false, 32002, new Class[] { Map.class, Map.class }, Void.TYPE).isSupported) {
			return;
		}
		textParams.put("c", getAction());
		super.request(textParams, fileParams);
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	/** 应用层的异步回调 */
	public static interface Callback2<T> {
		/** 成功回调 */
		void onSuccess(T object);

		/** 失败回调 */
		void onFailure();
	}

	/**
	 * Value sent as parameter "c" by both request overloads.
	 */
	public abstract String getAction();

	/** 界面Callback：异步回调 */
	public void requestAsync(Callback2<T> callback) {
		if (PatchProxy.proxy(new Object[] { callback }, this, changeQuickRedirect, false, 32003, new Class[] { Callback2.class }, Void.TYPE).isSupported) {
			return;
		}
		asyncRequest(new MainThreadCallback(this, callback));
	}

	public final void requestUpload(Callback2<T> callback) {
		if (PatchProxy.proxy(new Object[] { callback }, this, changeQuickRedirect, false, 32004, new Class[] { Callback2.class }, Void.TYPE).isSupported) {
			return;
		}
		asyncUploadRequest(new MainThreadUploadCallback(this, callback));
	}

	public abstract BaseResponse<T> parseResponse(String response);

	@Override
	public void hanler(JSONObject result) {
		if (PatchProxy.proxy(new Object[] { result }, this, changeQuickRedirect, false, 32005, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(result);
		// optInt yields 0 when errorCode is absent or not numeric, so a reply with no errorCode is
		// parsed as a success.
		int errorCode = result.optInt("errorCode");
		if (errorCode == 0) {
			try {
				response = parseResponse(result instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(result) : result.toString());
			} catch (Exception e) {
				// A parse failure leaves response null, which the result runnables treat as
				// failure.
				response = null;
				DebugLog.error("BasicOperate", "-----------error------------");
				e.printStackTrace();
				DebugLog.reportError(mContext, "JsonParseException", "json解析异常，url=" + reqUrl + "\r\n result:" + (result instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(result) : result.toString()));
			}
		}
	}
}
