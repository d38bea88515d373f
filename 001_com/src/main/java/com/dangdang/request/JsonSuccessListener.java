/*
 * Handles a parsed reply for an ApiRequest2: it pushes the raw reply, adds errorCode 0 when none
 * is present, stores the reply as owner.response and then drives the owner through parsing, hiding
 * the loading view, the toast and the caller's callback.
 */
package com.dangdang.request;

import com.dangdang.core.log.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success listener of ApiRequest2's JSON-body request: the reply arrives parsed, is stored as
 * owner.response and then the callback runs.
 */
public final class JsonSuccessListener extends ApiRequest2.JsonResponseListener {
    final ApiRequest2 owner;
    final ApiRequest.RequestCallback2 callback;

    JsonSuccessListener(ApiRequest2 request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
        super(baseCallback);
        this.owner = request;
        this.callback = callback;
    }

    @Override
    public void handleJsonResponse(JSONObject response) {
        // The raw reply is pushed before errorCode is filled in.
        owner.pushReponse(response);
        try {
            // A reply without errorCode counts as success.
            if (!response.has("errorCode")) {
                response.put("errorCode", 0);
            }
        } catch (JSONException e) {
            DebugLog.error("", e.getMessage());
            // If adding errorCode fails, the reply is replaced by what handleJSONException
            // returns, and that is what hanler and the callback see.
            response = owner.handleJSONException();
        }
        owner.response = response;
        // Error code 94 is also reported along with the request URL, and handling then goes on as
        // usual.
        if (owner.getErrorCode() == 94) {
            DebugLog.reportError(owner.mContext, "Error_Operate_94", "非法操作，url=" + owner.reqUrl);
        }
        // Parsing runs before the callback, so the callback can read the fields hanler has set.
        owner.hanler(owner.response);
        owner.showLoading(false);
        owner.showToast(owner.response);
        if (callback != null) {
            callback.callBack();
        }
        owner.checkBeforeReportError();
    }
}
