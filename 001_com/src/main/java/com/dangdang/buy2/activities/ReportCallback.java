/*
 * Completion callback for an UploadCommentImgRequest. It packs the request's image URL and
 * message, plus the stored custom id, into a JSON object, then calls back into the page through
 * the activity's callJs. The JavaScript function used is the one registered under
 * READING21_PHOTOFUN.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.UploadCommentImgRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ReportCallback implements ApiRequest.RequestCallback2 {
    final BaseWebMessageCallback presenter;
    final UploadCommentImgRequest request;

    ReportCallback(BaseWebMessageCallback callback, UploadCommentImgRequest imgrequest) {
        presenter = callback;
        request = imgrequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The keys url, customId and message become the JSON fields the page receives.
        // request.result goes to buildJsResult separately, after the leading 0.
        Map map = new HashMap();
        map.put("url", request.imgUrl);
        map.put("customId", AppPreferences.getCustomId(presenter.activity.mContext));
        map.put("message", request.message);
        presenter.activity.callJs(presenter.activity.buildJsResult(0, request.result, new JSONObject(map), presenter.activity.callbackFunctions.get("READING21_PHOTOFUN")));
    }

    public static ChangeQuickRedirect patchRedirect;
}
