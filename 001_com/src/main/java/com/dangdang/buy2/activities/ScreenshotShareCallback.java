/*
 * Receives the result of a permission request made for a screenshot share from a web page. When
 * permission is granted, it reads the page's response function name and share channel from the
 * JSON, reports success to that JavaScript function at once, and starts the image share action
 * through UrlDispatcher. When permission is denied, it only shows a failure toast. The JavaScript
 * reply is sent before sharing starts, so it does not tell the page whether the share itself
 * succeeds.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Environment;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.permission.ResultCallback;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class ScreenshotShareCallback implements ResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj owner;
    final String json;

    ScreenshotShareCallback(BaseWebActivity.InJavaScriptLocalObj owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void onResult(boolean granted) {
        // The boolean is passed to the patch proxy as a Byte, 1 or 0, so it fits in the Object
        // array.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(granted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3453, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        if (granted) {
            JSONObject jsonObject = null;
            try {
                jsonObject = NBSJSONObjectInstrumentation.init(json);
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON falls back to an empty object. func then becomes an empty string,
                // and channel takes its default of 4.
                jsonObject = new JSONObject();
            }
            String func = jsonObject.optString("response");
            int channel = jsonObject.optInt("channel", 4);
            this.owner.activity.callJs(this.owner.activity.buildJsResult(0, "success", new JSONObject(), func));
            Bundle params = new Bundle();
            params.putString("data", "");
            params.putString("type", "wx");
            params.putString("channel", String.valueOf(channel));
            params.putInt("page_id", this.owner.activity.getPageID());
            params.putString("local_img", Environment.getExternalStorageDirectory().getPath() + "/dangdang/imgs/shareReadBook.png");
            params.putString("is_local_img", "0");
            UrlDispatcher.getInstance().resolveAction(this.owner.activity.mContext, "imgshare://").start();
            return;
        }
        // Reached only when permission was denied. No JavaScript callback is made in that case.
        ToastManager.with(this.owner.activity.mContext).show("截屏失败");
    }

}
