/*
 * Reports a finished reverse-apply image upload to the page: the request's guids are copied into a
 * JSON array under the key guids and sent, with the request's error code and message, to the
 * JavaScript function registered as CUSTIDFUN.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReverseApplyUploadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final UploadMessageCallback parent;
    final UploadReverseImgsRequest request;

    ReverseApplyUploadCallback(UploadMessageCallback parent, UploadReverseImgsRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3420, new Class[0], Void.TYPE).isSupported) {
            // The array is built when the callback runs, from the guids the request holds at that
            // point.
            JSONArray jsonArray = new JSONArray(this.request.guids);
            HashMap hashMap = new HashMap();
            hashMap.put("guids", jsonArray);
            this.parent.activity.callJs(this.parent.activity.buildJsResult(this.request.getErrorCode(), this.request.getErrorMsg(), new JSONObject(hashMap), this.parent.activity.callbackFunctions.get("CUSTIDFUN")));
        }
    }
}
