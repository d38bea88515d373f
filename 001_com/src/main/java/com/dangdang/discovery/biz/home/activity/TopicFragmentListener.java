/*
 * Lets a TopSearchBaseFragment tell the topic activity that it is ready, and the activity then
 * moves on through selectNextTab.
 */
package com.dangdang.discovery.biz.home.activity;

import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicFragmentListener implements TopSearchBaseFragment.LoadCallback {

    final TopSearchTopicActivity activity;

    TopicFragmentListener(TopSearchTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener keeps no state of its own, so every onReady call that no patch handles
        // reaches selectNextTab.
        activity.selectNextTab();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
