/*
 * Sends the guids from the reverse-image upload back to the page, wrapped as {"guids": [...]},
 * through the JavaScript function registered under CUSTIDFUN, together with the request's error
 * code and message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BaseWebUploadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UploadReverseImgsRequest request;
    final BaseWebMessageCallback messageCallback;

    BaseWebUploadCallback(BaseWebMessageCallback basewebmessagecallback, UploadReverseImgsRequest uploadreverseimgsrequest) {
        messageCallback = basewebmessagecallback;
        request = uploadreverseimgsrequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2298, new Class[0], Void.TYPE).isSupported) {
            // guids is turned into a JSONArray before it goes into the map; obj is then reused to
            // hold the wrapping JSONObject, which is why it is cast below.
            Object obj = new JSONArray(request.guids);
            HashMap hashmap = new HashMap();
            hashmap.put("guids", obj);
            obj = new JSONObject(hashmap);
            messageCallback.activity.callJs(messageCallback.activity.buildJsResult(request.getErrorCode(), request.getErrorMsg(), ((JSONObject) (obj)), messageCallback.activity.callbackFunctions.get("CUSTIDFUN")));
            return;
        }
    }
}
