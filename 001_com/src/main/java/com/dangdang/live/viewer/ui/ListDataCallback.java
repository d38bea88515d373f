/*
 * Receives the host message list from a BasicOperate request and passes it to the activity's
 * hostFragment through updateMessages, ignoring results once the activity is finishing. Failures
 * are dropped without any action.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.log.DebugLog;
import com.dangdang.live.model.BroadcastChatEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 主播列表请求结果回调
 */
public final class ListDataCallback implements BasicOperate.Callback2<List<BroadcastChatEntity>> {
    public static ChangeQuickRedirect quickRedirect;
    
    final ViewerDetailsActivity activity;
    ListDataCallback(ViewerDetailsActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onSuccess(final List<BroadcastChatEntity> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 31033, new Class[]{List.class}, Void.TYPE).isSupported) {
        } else if (!this.activity.isFinishing()) {
            // data must be non-null here, since toString is called on it before the update.
            DebugLog.debug("handlerHost", "data:" + data.toString());
            this.activity.hostFragment.updateMessages(data);
        }

    }

    @Override
    public final void onFailure() {

    }
}
