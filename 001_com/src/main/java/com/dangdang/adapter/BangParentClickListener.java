/*
 * Forwards a click on a list row to the adapter's item click listener, handing it the row entity
 * captured when this listener was built. If the adapter has no listener set, the click only
 * records its enter and exit events.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BangListItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BangParentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final BangListAdapter adapter;
    final BangListItemEntity entity;

    BangParentClickListener(BangListAdapter bangListAdapter, BangListItemEntity bangListItemEntity) {
        this.adapter = bangListAdapter;
        this.entity = bangListItemEntity;
    }

    public final void onClick(View view) {
    	NBSActionInstrumentation.onClickEventEnter(view,this);
        // When a patch handles the click, the body is skipped, but the exit event is still
        // recorded to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 46, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The listener is read from the adapter at click time, not at construction, so a
            // listener set on the adapter later still receives clicks.
            if (this.adapter.itemClickListener != null) {
                this.adapter.itemClickListener.onItemClick(this.entity);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
