/*
 * Handles a successful form reply of an ApiRequest2 in a fixed order. It passes the reply headers
 * to the owner, records the raw text and parses it into owner.response. It then runs the owner's
 * hanler and hides loading and shows the toast, and only after that runs the callback. Because
 * hanler runs before the callback, the fields a subclass fills there are ready when the callback
 * reads them.
 */
package com.dangdang.request;

import com.dangdang.core.log.DebugLog;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success listener of ApiRequest2's form request: hands the reply headers to the owner, parses the
 * reply text into owner.response and then runs the callback.
 */
public final class ServerSuccessListener extends ApiRequest2.ObjectResponseListener {
    final ApiRequest2 owner;
    final boolean isMessageGateWay;
    final ApiRequest.RequestCallback2 callback;

    ServerSuccessListener(ApiRequest2 request, ApiRequest.RequestCallback2 baseCallback, boolean isMessageGateWay,
                          ApiRequest.RequestCallback2 callback) {
        super(baseCallback);
        this.owner = request;
        this.isMessageGateWay = isMessageGateWay;
        this.callback = callback;
    }

    @Override
    public void handleObjectResponse(com.android.volley.toolbox.ParsedResponse<String> data) {
        // The reply may carry no network response; headers are handed over only when one is
        // present.
        if (data.networkResponse != null) {
            owner.handlerHeader(data.networkResponse.headers);
        }
        String result = data.result;
        owner.pushReponse(result);
        JSONObject response;
        try {
            response = NBSJSONObjectInstrumentation.init(result);
            // A reply without errorCode counts as success.
            if (!response.has("errorCode")) {
                response.put("errorCode", 0);
            }
        } catch (JSONException e) {
            // On unparsable text the url and the raw text are reported, and
            // owner.handleJSONException supplies the object used as the response, so the steps
            // below still run.
            DebugLog.reportError(owner.mContext, "JsonParseException", "json解析异常，url=" + owner.reqUrl + "\r\n result:" + result);
            response = owner.handleJSONException();
        }
        owner.response = response;
        // Errorcode 94 is only reported as its own event; handling then goes on as for any other
        // reply.
        if (owner.getErrorCode() == 94) {
            DebugLog.reportError(owner.mContext, "Error_Operate_94", "非法操作，url=" + owner.reqUrl);
        }
        owner.hanler(owner.response);
        owner.showLoading(false);
        owner.showToast(owner.response);
        if (callback != null) {
            callback.callBack();
        }
        // Runs after the callback, once the response has been parsed and shown.
        owner.checkBeforeReportError();
    }
}
