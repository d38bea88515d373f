/*
 * Forwards a fragment's refresh request on the topic page to the activity, which then selects its
 * next tab.
 */
package com.dangdang.discovery.biz.home.activity;

import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopSearchTopicRefreshListener implements TopSearchBaseFragment.RefreshCallback {
    public static ChangeQuickRedirect patchRedirect;
  final TopSearchTopicActivity activity;

    TopSearchTopicRefreshListener(TopSearchTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // What happens past the last tab is decided by the base activity's selectNextTab.
        this.activity.selectNextTab();
    }
}
