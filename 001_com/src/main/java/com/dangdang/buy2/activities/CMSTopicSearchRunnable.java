/*
 * Runnable that stores a search text and, when run, passes it to the topic header view's search.
 * This lets the search be queued on a handler or on the UI thread.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSTopicSearchRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityCMSTopic topic;
    final String text;

    CMSTopicSearchRunnable(ActivityCMSTopic activityCMSTopic, String str) {
        this.topic = activityCMSTopic;
        this.text = str;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.topic.headerView.search(this.text);
    }
}
