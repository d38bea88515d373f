/*
 * Click listener for a back control in NewZoomImageActivity that hands the click to the activity's
 * own back handling.
 */
package com.dangdang.live.colorSize;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewZoomImageActivity activity;

    BackClickListener(NewZoomImageActivity newZoomImageActivity) {
        this.activity = newZoomImageActivity;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // NBS enter and exit must pair on each path, so the patched path also calls exit before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30392, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
    }
}
