/*
 * Click handler for a photo cell's delete icon; it reports the photo path it was built with to the
 * grid's PhotoGridCallback.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhotoDeleteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoGridAdapter2 adapter;
    /**
     * Captured when the cell is bound, so a recycled cell that is rebound gets a new listener
     * carrying its new path.
     */
    final String path;

    PhotoDeleteClickListener(PhotoGridAdapter2 adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 866, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no callback set the tap is dropped; removing the path from the list is left to the
        // callback.
        if (this.adapter.listener != null) {
            this.adapter.listener.onDeleteClicked(this.path);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
