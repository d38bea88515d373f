/*
 * Long-press handler for one product in a ProductAdapter: when the adapter's source is "browse",
 * it opens the long-click dialog for that product and consumes the press; for any other source it
 * returns false and leaves the press unconsumed.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrowseLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductAdapter owner;
    final BaseProductInfo info;

    BrowseLongClickListener(ProductAdapter owner, BaseProductInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Every return path calls onLongClickEventExit to pair with this enter call, the patched
        // path included.
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 98,
                new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean handled = ((Boolean) result.result).booleanValue();
            NBSActionInstrumentation.onLongClickEventExit();
            return handled;
        }
        if (owner.source.equals("browse")) {
            ProductAdapter.showLongClickDialog(owner, info);
            NBSActionInstrumentation.onLongClickEventExit();
            // Returning true marks the long press as handled, so Android does not fire a click
            // after it.
            return true;
        } else {
            NBSActionInstrumentation.onLongClickEventExit();
            return false;
        }
    }
}
