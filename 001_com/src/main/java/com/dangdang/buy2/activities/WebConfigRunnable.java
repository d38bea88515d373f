/*
 * Applies a web page's config JSON to BaseWebActivity. needNightMode drives onFullscreenChanged
 * and needNav drives onStateChanged. The title and the night-mode flag go to onWebEvent. Invalid
 * JSON leaves the activity untouched.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class WebConfigRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj localObj;

    final String params;

    WebConfigRunnable(BaseWebActivity.InJavaScriptLocalObj javaScriptLocalObj, String str) {
        this.localObj = javaScriptLocalObj;
        this.params = str;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2328, new Class[0], void.class).isSupported) {
            return;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = NBSJSONObjectInstrumentation.init(this.params);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning on parse failure keeps all three activity calls from running on a null
            // object.
            return;
        }
        // Only exactly 1 counts as true; a missing key or any other value, such as 2, gives false.
        int optInt = jSONObject.optInt("needNightMode", 0);
        if (optInt == 1) {
            this.localObj.activity.onFullscreenChanged(true);
        } else {
            this.localObj.activity.onFullscreenChanged(false);
        }
        // needNav decides the argument to onStateChanged, the same way needNightMode decides
        // onFullscreenChanged.
        if (jSONObject.optInt("needNav", 0) == 1) {
            this.localObj.activity.onStateChanged(true);
        } else {
            this.localObj.activity.onStateChanged(false);
        }
        // The title defaults to empty, and the second argument reuses the needNightMode result
        // from above.
        this.localObj.activity.onWebEvent(jSONObject.optString("title", ""), optInt == 1);
    }
}
