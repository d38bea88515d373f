/*
 * Click handler that asks its IndexViewHeader to reload, wrapped in click instrumentation whose
 * enter and exit calls are paired on both return paths.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 监听器
 */
@NBSInstrumented
public final class HeaderButtonClickListener implements View.OnClickListener {
    final IndexViewHeader header;

    HeaderButtonClickListener(IndexViewHeader header) {
        super();
        this.header = header;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the proxy reports the call as handled, the reload is skipped, but the exit call still
        // runs so the instrumentation pair stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21338, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.header.reload();
        NBSActionInstrumentation.onClickEventExit();
    }

}
