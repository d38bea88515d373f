/*
 * Click handler for one row of the NtalkerAdapter. It clears the row's unread count, asks the
 * activity's adapter to redraw that position, and routes to the message's jump link through
 * UrlDispatcher, all inside an instrumentation enter/exit pair.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.LatestMessageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageItemClickListener2 implements View.OnClickListener {
    MessageItemClickListener2(NtalkerMessagesActivity.NtalkerAdapter adapter, LatestMessageInfo info,
                              int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4323, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The unread count is reset before notifyItemChanged so the redrawn row shows zero; the
        // redraw uses the position captured when this listener was created.
        info.setUnread(0);
        adapter.activity.adapter.notifyItemChanged(position);
        UrlDispatcher.getInstance().route(adapter.activity.mContext, info.getJumpLink()).start();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final NtalkerMessagesActivity.NtalkerAdapter adapter;
    final LatestMessageInfo info;
    final int position;
}
