/*
 * Click handler for the add-photo cell of PhotoGridAdapter2; it only forwards the tap to the
 * grid's PhotoGridCallback.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhotoAddClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoGridAdapter2 adapter;

    PhotoAddClickListener(PhotoGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 867, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The adapter's listener is read at click time, not at construction, so a callback set
        // later through setListener still receives the tap; with none set the tap is ignored.
        if (this.adapter.listener != null) {
            this.adapter.listener.onAddClicked();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
