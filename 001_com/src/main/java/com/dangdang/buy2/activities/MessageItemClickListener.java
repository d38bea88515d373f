/*
 * Handles a tap on one row of the messages list. It marks that message as read, asks the list to
 * redraw only that row, and then opens the message's jump link through the URL dispatcher. The
 * adapter, the message and the row position are fixed when the listener is created for the row.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.LatestMessageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息项点击监听
 */
@NBSInstrumented
public final class MessageItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NtalkerMessagesActivity.NtalkerAdapter adapter;
    final LatestMessageInfo info;
    /**
     * Position captured when the listener was made. The refresh below targets this stored index
     * even if rows have moved since.
     */
    final int position;

    MessageItemClickListener(final NtalkerMessagesActivity.NtalkerAdapter adapter, final LatestMessageInfo info, final int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 5454, new Class[]{ View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The unread count is cleared on the model before the refresh, so the row rebinds in its
        // read state.
        info.setUnread(0);
        adapter.activity.adapter.notifyItemChanged(position);
        // The link is resolved against the activity's context, and the resulting action runs at
        // once.
        UrlDispatcher.getInstance().resolveAction(adapter.activity.mContext, info.getJumpLink()).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
