/*
 * Handles the end of a live list request for the list activity, reading the request object it was
 * built with. If the activity is still alive, success hides the error layout and shows the
 * returned list. Failure shows the error layout only when no list was ever loaded. Either way, the
 * refresh is then marked done.
 */
package com.dangdang.live.activity;

import com.dangdang.live.request.LiveListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LiveListResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final DDLiveListActivity activity;
    final LiveListRequest response;
    /**
     * Forwarded to showLiveList to choose between appending the returned items and replacing the
     * list.
     */
    final boolean appendMode;

    LiveListResponseCallback(DDLiveListActivity activity, LiveListRequest response, boolean appendMode) {
        this.activity = activity;
        this.response = response;
        this.appendMode = appendMode;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 1. 销毁即不处理Data Source
        if (activity.isFinishing() || activity.destroyed) {
            return;
        }
        // 2. 成功处理Data Source
        if (response.checkResponse()) {
            activity.dismissErrorLayout();
            activity.showLiveList(response.getLiveList(), appendMode);
        }
        // 3. 失败时，无数据需要展示失败界面
        else if (activity.liveList == null) {
            activity.visibleErrorLayout();
        }
        // 4. 结束
        activity.onRefreshDone();
    }
}
