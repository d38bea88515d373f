/*
 * Forwards a tap on the bar's left text button to the TopTitleBar's listener as
 * TitleBarPosition.Left, the same value the left image sends, and does nothing while no listener
 * is set. The instrumentation enter call has a matching exit on both return paths.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopTitleBarLeftTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopTitleBar titleBar;

    TopTitleBarLeftTextClickListener(TopTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31753, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Read at click time, so a listener set after construction still receives this tap.
        if (titleBar.listener != null) {
            titleBar.listener.onPositionClick(TitleBarPosition.Left);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
