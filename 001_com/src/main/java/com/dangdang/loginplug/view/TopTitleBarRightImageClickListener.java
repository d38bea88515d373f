/*
 * Forwards a tap on the bar's right image to the TopTitleBar's listener as TitleBarPosition.Right,
 * and does nothing while no listener is set. The instrumentation enter call is matched by an exit
 * call on both the patched return path and the normal end.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopTitleBarRightImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopTitleBar titleBar;

    TopTitleBarRightImageClickListener(TopTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31756, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener is read at click time, so one set through setListener after the bar was
        // built still receives taps.
        if (titleBar.listener != null) {
            titleBar.listener.onPositionClick(TitleBarPosition.Right);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
