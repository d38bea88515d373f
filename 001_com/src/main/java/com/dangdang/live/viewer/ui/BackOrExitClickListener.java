/*
 * Handles the viewer screen's back/exit button: in full screen it calls the activity's
 * toggleOrientation to leave full screen, otherwise it acts like the system Back key. Each click
 * reads isFullScreen at that moment.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击“返回退出”按钮listener
 */
@NBSInstrumented
public final class BackOrExitClickListener implements View.OnClickListener {
    /**
     * Shared across all instances; when a Robust hot patch sets it, PatchProxy.proxy runs the
     * patch and reports isSupported, and the normal body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;

    BackOrExitClickListener(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit tracing calls must stay paired, so exit is also called on the patched
        // branch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 31041, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            if (this.activity.isFullScreen) {
                this.activity.toggleOrientation();
            } else {
                this.activity.onBackPressed();
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
