/*
 * Click listener for one module on the detail screen that routes the module's action.jump target
 * through UrlDispatcher, with the detail activity as the context.
 */
package com.dangdang.buy2.messagecenter;

import android.view.View;

import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ModuleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewMessageCenterDetailActivity activity;
    final MessageCenterModule module;

    ModuleClickListener(NewMessageCenterDetailActivity activity, MessageCenterModule module) {
        this.activity = activity;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17014, new Class[]{View.class},
                        Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // module.action must be non-null at click time, because its jump field is read directly;
        // when a patch reports isSupported, no routing happens.
        UrlDispatcher.getInstance().route(this.activity, this.module.action.jump).open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
