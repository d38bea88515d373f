/*
 * Weibo request listener for the user-info call: it parses the JSON reply for screen_name and
 * profile_image_url, then posts a UserInfoUpdateRunnable to the share page's handler so the views
 * change on that handler's thread.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.dangdang.core.log.DebugLog;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class WeiboUserInfoListener implements RequestListener {
    final SharePageActivity parent;

    WeiboUserInfoListener(SharePageActivity parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.sina.weibo.sdk.net.RequestListener
    public final void onComplete(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5449, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(str);
            // optString returns "" for missing keys, so a reply without them still posts the
            // update, with an empty name and avatar URL.
            String screenName = json.optString("screen_name", "");
            String avatarUrl = json.optString("profile_image_url", "");
            DebugLog.debug(screenName);
            this.parent.handler.post(new UserInfoUpdateRunnable(this, avatarUrl, screenName));
        } catch (JSONException e) {
            // Unparseable replies are only logged; the avatar and nickname stay as they were.
            e.printStackTrace();
        }
    }

    @Override // com.sina.weibo.sdk.net.RequestListener
    public final void onWeiboException(WeiboException weiboException) {
    }
}
