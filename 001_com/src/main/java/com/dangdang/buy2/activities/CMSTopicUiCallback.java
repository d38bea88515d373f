/*
 * Moves the end of a request onto the UI thread by handing a TopicLoadRunnable built around this
 * callback to runOnUiThread. That runs it at once when already on the UI thread and posts it
 * otherwise. The stored text stays reachable through this object.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSTopicUiCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityCMSTopic topic;
    final String text;

    CMSTopicUiCallback(ActivityCMSTopic activityCMSTopic, String str) {
        this.topic = activityCMSTopic;
        this.text = str;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.topic.runOnUiThread(new TopicLoadRunnable(this));
    }
}
