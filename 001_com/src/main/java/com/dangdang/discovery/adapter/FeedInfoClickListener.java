/*
 * Per-item click listener that hands its FeedInfo to the HotPromotionAdapter's listener when the
 * view is tapped. Instrumentation enter runs first, and exit runs on both the proxy short-circuit
 * and the normal path so every enter has a matching exit.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 条目监听
 * 
 */
@NBSInstrumented
public final class FeedInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only used to fetch the current listener when a click arrives, not when this object is built.
     */
    final HotPromotionAdapter adapter;
    final FeedInfo info;
    /**
	 *	条目监听构造器
	 */
    FeedInfoClickListener(HotPromotionAdapter adapter, FeedInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v,this);
    	if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25723, new Class[]{View.class}, Void.TYPE).isSupported) {
    		NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null listener means the tap is ignored silently.
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.info);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
