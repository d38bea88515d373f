/*
 * Reports a fixed row and column to the MumBabyInfoAdapter's listener when its view is clicked;
 * e.g. one built with row 1 and column 2 calls onClick(1, 2). Instrumentation enter and exit pair
 * up on both return paths.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 *	位置点击监听
 */
@NBSInstrumented
public final class MumBabyInfoPositionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed at construction, so a view reused for another cell needs a new listener or it reports
     * the old coordinates.
     */
    final int column;
    final MumBabyInfoAdapter adapter;
    final int row;

    MumBabyInfoPositionClickListener(MumBabyInfoAdapter adapter, int row, int column) {
        this.adapter = adapter;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v,this);
    	if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25742, new Class[]{View.class}, Void.TYPE).isSupported) {
    		NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener is looked up at click time; if it is null the click does nothing.
        if (this.adapter.listener != null) {
            this.adapter.listener.onClick(this.row, this.column);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
