package com.dangdang.request;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Error listener of ApiRequest2's requests: turns the failure into an errorCode/errorMsg object.
 * A cached response already shown is kept; otherwise the error object becomes owner.response and
 * the callback runs.
 */
public final class ServerErrorListener extends ApiRequest2.RequestErrorListener {
    final ApiRequest2 owner;
    final ApiRequest.RequestCallback2 callback;

    ServerErrorListener(ApiRequest2 request, ApiRequest.RequestCallback2 baseCallback, ApiRequest.RequestCallback2 callback) {
        super(baseCallback);
        this.owner = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        JSONObject resp = owner.handleVolleyError(volleyError);
        owner.pushReponse(resp, volleyError);
        owner.showLoading(false);
        owner.showToast(resp);
        if (!owner.isCache || owner.response == null) {
            owner.response = resp;
            if (callback != null) {
                callback.callBack();
            }
            owner.checkBeforeReportError();
        }
    }
}
