/*
 * Follows a message-center message's picJump link when its view is tapped. The message is captured
 * when the row is bound, and the adapter supplies the Context at click time. UrlDispatcher
 * resolves and runs the link with no extra parameters.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MessageCenterItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MessageCenterAdapter adapter;
    /**
     * Must be non-null, because the click body reads its picJump field.
     */
    final MessageCenterModule.Message message;

    MessageCenterItemClickListener(MessageCenterAdapter adapter, MessageCenterModule.Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// A supported result means a Robust patch has handled the click, so the jump below does not run.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 645, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), this.message.picJump).execute();
        }
        // Runs outside the patch check, so monitoring and click tracking see every tap.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
