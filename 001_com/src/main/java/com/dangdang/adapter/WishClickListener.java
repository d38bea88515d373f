/*
 * Passes a click on the wish-list button to the adapter's item click listener, giving it the
 * position stored in the button's tag.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 心愿单按钮监听事件
 */
@NBSInstrumented
public final class WishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ShopCollectionAdapter2 adapter;

    WishClickListener(ShopCollectionAdapter2 adapter2) {
        this.adapter = adapter2;
    }

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 1092, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The tag must be an Integer set when the row was bound: another type throws
            // ClassCastException, and a null tag throws NullPointerException on unboxing. The
            // adapter's itemClickListener must also be set before any click.
            adapter.itemClickListener.onItemClick(((Integer) v.getTag()).intValue());
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
