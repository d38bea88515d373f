/*
 * Maps the host's push status from a request to the panel the viewer sees. Status strings 1, 3 and
 * 4 each select their own panel, and a request failure shows the disconnect panel plus a network
 * toast.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.R;
import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取主播推流状态回调观众
 */
public final class PushStatusCallback2 implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    PushStatusCallback2(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        PushStatusEntity pushStatusEntity = (PushStatusEntity) data;
        if (PatchProxy.proxy(new Object[]{pushStatusEntity}, this, changeQuickRedirect, false, 35845, new Class[]{PushStatusEntity.class}, Void.TYPE).isSupported ||
                activity.isFinishing()) {
            return;
        }
        // Calling equals on the literal lets a null status match nothing instead of throwing; any
        // status other than 1, 3 or 4 leaves the shown panel as it is.
        if ("1".equals(pushStatusEntity.status)) {
            activity.showPanel(R.id.rl_live_waiting_host);
        } else if ("3".equals(pushStatusEntity.status)) {
            activity.showPanel(R.id.rl_push_stop);
        } else if ("4".equals(pushStatusEntity.status)) {
            activity.showPanel(R.id.rl_push_forbidden);
        }
    }

    @Override
    public void onFailure() {
        // Same finishing check as onSuccess, so a closing page gets no panel or toast.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 35846, new Class[]{}, Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        activity.showPanel(R.id.rl_live_disconnect);
        ToastManager.getInstance(activity.mContext).show(R.string.network_unable);
    }
}
