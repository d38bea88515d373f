/*
 * Closes the activity held by a title bar when its back view is clicked, between the same enter
 * and exit instrumentation calls used by the other click listeners.
 */
package com.dangdang.buy2.widget.album.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 标题栏返回点击监听器
 */
@NBSInstrumented
public final class TitleBarBackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final TitleBar titleBar;

    TitleBarBackClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the proxy reports the call as supported, the activity is not finished by this code,
        // though the exit call is still made before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22359,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This ends the title bar's whole activity, not just the bar.
        titleBar.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
