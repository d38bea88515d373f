/*
 * Applies a page-configuration JSON string sent by a web page to the hosting BaseWebActivity.
 * needNightMode drives onFullscreenChanged, needNav drives onStateChanged, and the title goes to
 * onWebEvent together with the night-mode flag. A string that fails to parse is logged, and
 * nothing is applied.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class ParseWebConfigTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj owner;

    final String json;

    ParseWebConfigTask(BaseWebActivity.InJavaScriptLocalObj owner, String jsonStr) {
        this.owner = owner;
        this.json = jsonStr;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3452, new Class[0], Void.TYPE).isSupported)
            return;
        JSONObject jsonObject = null;
        try {
            jsonObject = NBSJSONObjectInstrumentation.init(this.json);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // optInt turns a missing key into 0, so only the value 1 switches a flag on. For example,
        // {"needNightMode":2} counts as off.
        int isNeedNightMode = jsonObject.optInt("needNightMode", 0);
        if (isNeedNightMode == 1) {
            this.owner.activity.onFullscreenChanged(true);
        } else {
            this.owner.activity.onFullscreenChanged(false);
        }
        if (jsonObject.optInt("needNav", 0) == 1) {
            this.owner.activity.onStateChanged(true);
        } else {
            this.owner.activity.onStateChanged(false);
        }
        // A missing title becomes an empty string, so onWebEvent is called for every parsed
        // configuration.
        String title = jsonObject.optString("title", "");
        this.owner.activity.onWebEvent(title, (isNeedNightMode == 1));
    }
}
