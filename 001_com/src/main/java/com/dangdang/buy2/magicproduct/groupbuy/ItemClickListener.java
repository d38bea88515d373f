/*
 * Forwards a row click to the adapter's item click listener with the position captured when the
 * row was bound.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 列表项点击事件,把点击的位置交给适配器的点击监听
 */
@NBSInstrumented
public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GroupMoreRecAdapter adapter;
    /**
     * Fixed at construction; the row reports this value until it is bound again.
     */
    final int position;

    ItemClickListener(GroupMoreRecAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The enter call is matched by an exit call on both return paths.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15635, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.adapter.itemClickListener.onClick(this.position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
