/*
 * Click listener tied to one FeedInfo that passes it to the listener field of its
 * HotPromotionAdapter. The NBSActionInstrumentation enter and exit calls bracket the click, and
 * the early return taken when the patch proxy reports support also calls exit, so the two stay
 * paired.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

// 事件处理器
@NBSInstrumented
public final class FeedInfoClickHandler implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The adapter's listener is read at click time, so one set after this handler was made still
     * receives the click.
     */
    final HotPromotionAdapter adapter;
    final FeedInfo info;

    /**
	 *事件处理构造器
	 */
    FeedInfoClickHandler(HotPromotionAdapter adapter, FeedInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25724, new Class[]{View.class}, Void.TYPE).isSupported) {
        	NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no listener set, the click is dropped without error.
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.info);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
