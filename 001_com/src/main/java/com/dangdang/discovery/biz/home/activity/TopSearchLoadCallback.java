/*
 * Handles the end of a top-search tab request. It copies the loader's per-category tab map and
 * main tab list into the activity and derives a trimmed id for each main tab. It reports the
 * outcome through the activity's handler: message 0 for success, and message 1 for a failed or
 * empty response.
 */
package com.dangdang.discovery.biz.home.activity;

import com.dangdang.discovery.biz.home.loader.TopSearchTabLoader;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopSearchLoadCallback implements ApiRequest.RequestCallback2 {

    final TopSearchBaseActivity activity;
    final TopSearchTabLoader response;

    TopSearchLoadCallback(TopSearchBaseActivity activity, TopSearchTabLoader response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When checkResponse fails, the activity's fields are left as they were and only message 1
        // is sent.
        if (response.checkResponse()) {
            activity.tabInfoMap = response.getTabsByCategory();
            activity.tabInfos = response.getMainTabs();
            // An empty map or an empty tab list counts as a failure, even though both activity
            // fields have already been replaced at that point.
            if (activity.tabInfoMap.size() == 0 || activity.tabInfos.size() == 0) {
                activity.handler.sendEmptyMessage(1);
                return;
            }
            for (TopSearchTabInfo info : activity.tabInfos) {
                String tabId = info.mTabId;
                // A tab id that contains ".00" keeps only the text before its first ".00"; for
                // example, "12.00" becomes "12". Any other id is kept whole.
                int index = tabId.indexOf(".00");
                // Ids are appended to the activity's existing tabIds list in tabInfos order.
                activity.tabIds.add(index >= 0 ? tabId.substring(0, index) : tabId);
            }
            // Message 0 is sent only after every id has been added, so its handler sees the full
            // list.
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
