/*
 * Receives the host list from a request and hands it to the activity's host list view; failures
 * are ignored, leaving the view as it was.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.log.AppLogger;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 获取主播列表回调
 */
public final class HostListCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    HostListCallback(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        List hostList = (List) data;
        // Also bails out once the activity is finishing, so no views of a closing page are
        // updated.
        if (PatchProxy.proxy(new Object[]{hostList}, this, changeQuickRedirect, false, 35848, new Class[]{List.class}, Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        AppLogger.debug("handlerHost", "data:" + hostList.toString());
        activity.hostListView.setHostList(hostList);
    }

    @Override
    public void onFailure() {
    }
}
