package com.dangdang.buy2.activities;

import com.dangdang.core.util.DataHelper;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.UploadCommentImgRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Runs once for each single-photo upload. The code is always 0 and the request's result is
 * the message, so failure can only be seen in the data fields.
 */
public final class PhotoUploadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final UploadMessageCallback parent;
    final UploadCommentImgRequest request;

    PhotoUploadCallback(UploadMessageCallback parent, UploadCommentImgRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3422, new Class[0], Void.TYPE).isSupported) {
            HashMap hashMap = new HashMap();
            hashMap.put("url", this.request.imgUrl);
            // The customId is read when the upload finishes, not taken from the value sent with
            // the request.
            hashMap.put("customId", DataHelper.getCostomId(this.parent.activity.mContext));
            hashMap.put("message", this.request.message);
            this.parent.activity.callJs(this.parent.activity.buildJsResult(0, this.request.result, new JSONObject(hashMap), this.parent.activity.callbackFunctions.get("READING21_PHOTOFUN")));
        }
    }
}
