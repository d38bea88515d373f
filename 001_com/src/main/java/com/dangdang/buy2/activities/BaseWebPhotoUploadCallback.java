/*
 * Reports the result of a multi-file upload to the web page. It wraps the request's resultArray
 * under "urls" and calls the JavaScript function stored as CALL_UPLOAD_PHOTOS_FUN, passing the
 * request's error code and message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.FileUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import org.json.JSONObject;

public final class BaseWebPhotoUploadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FileUploadRequest request;
    final BaseWebMessageCallback messageCallback;

    BaseWebPhotoUploadCallback(BaseWebMessageCallback basewebmessagecallback, FileUploadRequest fileuploadrequest) {
        messageCallback = basewebmessagecallback;
        request = fileuploadrequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2299, new Class[0], Void.TYPE).isSupported) {
            // The map is built after the request finishes, so it holds whatever resultArray the
            // request filled in, and the error code reaches the page whether or not it signals
            // failure.
            HashMap hashmap = new HashMap();
            hashmap.put("urls", request.resultArray);
            JSONObject jsonobject = new JSONObject(hashmap);
            messageCallback.activity.callJs(messageCallback.activity.buildJsResult(request.getErrorCode(), request.getErrorMsg(), jsonobject, messageCallback.activity.callbackFunctions.get("CALL_UPLOAD_PHOTOS_FUN")));
            return;
        }
    }
}
