/*
 * Reports a finished multi-photo upload to the page: the request's resultArray goes under the key
 * urls, together with the request's error code and message, to the JavaScript function registered
 * as CALL_UPLOAD_PHOTOS_FUN.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FileUploadRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import org.json.JSONObject;

public final class PhotosUploadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final UploadMessageCallback parent;
    final FileUploadRequest request;

    PhotosUploadCallback(UploadMessageCallback parent, FileUploadRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3421, new Class[0], Void.TYPE).isSupported) {
            HashMap hashMap = new HashMap();
            hashMap.put("urls", this.request.resultArray);
            // The function name is looked up when the callback fires, so the name registered at
            // that moment is the one used.
            this.parent.activity.callJs(this.parent.activity.buildJsResult(this.request.getErrorCode(), this.request.getErrorMsg(), new JSONObject(hashMap), this.parent.activity.callbackFunctions.get("CALL_UPLOAD_PHOTOS_FUN")));
        }
    }
}
