/*
 * Receives the permission result for a screenshot share that a web page requested. When permission
 * is granted, it parses the page's JSON params and reports success to the JavaScript function
 * named in "response". It then opens ShareActivity with a fixed image path under external storage.
 * When permission is denied, it shows a failure toast.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Environment;

import com.dangdang.core.permission.PermissionResultCallback;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class ShareScreenshotCallback implements PermissionResultCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj localObj;

    final String params;

    ShareScreenshotCallback(BaseWebActivity.InJavaScriptLocalObj javaScriptLocalObj, String str) {
        this.localObj = javaScriptLocalObj;
        this.params = str;
    }

    @Override
    public final void onResult(boolean z) {
        // The boolean is passed to the patch proxy as byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2329, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (z) {
            JSONObject jSONObject = new JSONObject();
            try {
                // If params is not valid JSON, the empty object stays, so "response" becomes ""
                // and the channel falls back to 4.
                jSONObject = NBSJSONObjectInstrumentation.init(this.params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String optString = jSONObject.optString("response");
            // channel defaults to 4 and is sent as a string; for example {"channel":2} yields "2".
            int optInt = jSONObject.optInt("channel", 4);
            // The page is told success before ShareActivity is started.
            this.localObj.activity.loadJavascript(this.localObj.activity.buildJsCall(0, "success", new JSONObject(), optString));
            BaseWebActivity activity = this.localObj.activity;
            Intent intent = new Intent(activity, ShareActivity.class);
            intent.putExtra("data", "");
            intent.putExtra("type", "wx");
            intent.putExtra("channel", String.valueOf(optInt));
            intent.putExtra("page_id", this.localObj.activity.getPageID());
            // The image path is fixed and does not come from params, so the file must already
            // exist there.
            intent.putExtra("local_img", Environment.getExternalStorageDirectory().getPath() + "/dangdang/imgs/shareReadBook.png");
            intent.putExtra("is_local_img", "0");
            this.localObj.activity.startActivity(intent);
        } else {
            ToastManager.getInstance(this.localObj.activity.mContext).showText("截屏失败");
        }
    }
}
