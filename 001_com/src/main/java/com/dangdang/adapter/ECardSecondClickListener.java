/*
 * Passes the clicked view to ProductListAdapter.handleViewClick, with NBSActionInstrumentation
 * enter and exit calls around it, and lets a supported PatchProxy result end the click before the
 * adapter is reached.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 处理布局视图的内部点击事件
 */
@NBSInstrumented
public final class ECardSecondClickListener implements
        View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
    final ProductListAdapter owner;

    ECardSecondClickListener(ProductListAdapter adapter) {
        owner = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
	    // On a supported PatchProxy result the exit hook runs before returning, keeping enter and
	    // exit paired.
	    if (PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,319,new Class[]{View.class},Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
		}

        owner.handleViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
