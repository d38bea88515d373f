/*
 * Handles the raw text of a JSON reply for an ApiRequest2. handleStringResponse first runs the
 * parent's handling, then logs the text and pushes it to the request manager. It parses the text
 * into a JSONObject, adding errorCode 0 when that field is absent, and falls back to
 * handleJSONException's object when parsing fails. The result is stored on the request manager, an
 * error code of 94 is tracked, and then hanler, showLoading(false), the optional requestCallback
 * and checkBeforeReportError run in that order.
 */
package com.dangdang.request;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json响应处理类
 */
@NBSInstrumented
public final class JsonResponseHandler extends ApiRequest2.StringResponseListener {

    public static ChangeQuickRedirect patchRedirect;

    final ApiRequest2 requestManager;
    final ApiRequest.RequestCallback2 callback;

    /**
     * The first callback goes to the parent listener; requestCallback is kept and invoked near the
     * end of handleStringResponse.
     */
    JsonResponseHandler(ApiRequest2 requestManager, ApiRequest.RequestCallback2 callback,
                        ApiRequest.RequestCallback2 requestCallback) {
        super(callback);
        this.requestManager = requestManager;
        this.callback = requestCallback;
    }

    @Override
    public final void onResponse(String object) {
        handleStringResponse(object);
    }


    @Override
    public final void handleStringResponse(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 36842, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleStringResponse(result);

        AppLogger.info(result);

        requestManager.pushReponse(result);

        JSONObject response = null;
        try {
            response = NBSJSONObjectInstrumentation.init(result);
            // For example {"data":1} becomes {"data":1,"errorCode":0}; an existing errorCode is
            // left as it is.
            if (!response.has("errorCode")) { // 强制加上errorCode字段
                response.put("errorCode", 0);
            }
        } catch (JSONException e) {
            // Text that does not parse as a JSON object ends up here; the tracked event records
            // the URL and the raw text before the fallback object is used.
            AppLogger.trackEvent(requestManager.mContext, "JsonParseException", "json解析异常，url=" + requestManager.reqUrl + "\r\n result:" + result);
            // json解析失败
            AppLogger.error("", e.getMessage());
            response = requestManager.handleJSONException();
        }

        // Set before getErrorCode and hanler are called, so both run after the new response is in
        // place.
        requestManager.response = response;

        // 非法操作
        if (requestManager.getErrorCode() == 94) {
            AppLogger.trackEvent(requestManager.mContext, "Error_Operate_94", "非法操作，url=" + requestManager.reqUrl);
        }


        requestManager.hanler(requestManager.response);
        requestManager.showLoading(false);
        if (callback != null) {
            callback.callBack();
        }
        requestManager.checkBeforeReportError();
    }
}
