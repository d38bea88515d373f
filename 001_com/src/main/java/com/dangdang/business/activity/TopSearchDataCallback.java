/*
 * Handles the tab-list response for TopSearchBaseActivity. It copies the tabs by category and the
 * tab infos onto the activity, then fills the activity's tabIds from the tab infos. It reports the
 * outcome through the activity's handler: message 0 when both lists are non-empty, message 1 for a
 * failed response check or any empty list.
 */
package com.dangdang.business.activity;

import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.business.praise.TabListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopSearchDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;

    final TabListRequest response;
    final TopSearchBaseActivity activity;

    TopSearchDataCallback(TopSearchBaseActivity topSearchBaseActivity, TabListRequest response) {
        this.activity = topSearchBaseActivity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!response.checkResponse()) {
            activity.handler.sendEmptyMessage(1);
            return;
        }
        // Both lists are stored on the activity before the size check, so after an empty result
        // the activity still holds the empty lists.
        activity.tabsByCid = response.getTabsByCid();
        activity.tabInfos = response.getTabInfos();
        if (activity.tabsByCid.size() != 0 && activity.tabInfos.size() != 0) {
            // 给tab id列表赋值
            for (TopSearchTabInfo info : activity.tabInfos) {
                String tabId = info.mTabId;
                // 截取mTabId中".00"之前的部分; an id without ".00" is kept whole
                int index = tabId.indexOf(".00");
                // For example, "58.00" becomes "58".
                tabId = index >= 0 ? tabId.substring(0, index) : tabId;
                activity.tabIds.add(tabId);
            }
            activity.handler.sendEmptyMessage(0);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
