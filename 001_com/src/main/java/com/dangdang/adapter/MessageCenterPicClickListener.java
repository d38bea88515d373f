/*
 * Click handler for the picture of one message-center entry. It keeps the message it was built
 * with and, on tap, routes the adapter's context to that message's picJump link.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageCenterPicClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MessageCenterAdapter adapter;

    /**
     * Fixed for the life of this listener, so each entry needs its own instance.
     */
    final MessageCenterModule.Message message;

    MessageCenterPicClickListener(MessageCenterAdapter messageCenterAdapter, MessageCenterModule.Message message) {
        this.adapter = messageCenterAdapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 613, new Class[]{View.class}, Void.TYPE).isSupported) {
            // picJump is passed straight to the dispatcher, with no empty check and no track info.
            UrlDispatcher.getInstance().route(this.adapter.getContext(), this.message.picJump).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
