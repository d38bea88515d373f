/*
 * Handles a click on a book-list row in RichDiscoveryBookListVH. It sets hasBadge on the row's
 * current item, passes the click to the view holder's shared listener, and then turns the colored
 * text grey (#999999). Instrumentation enter and exit calls bracket the handler on both the
 * patched and the normal path.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.Color;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryBookListVH viewHolder;

    BookListClickListener(RichDiscoveryBookListVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28265, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag is set before the shared listener runs, so that listener already sees the item
        // as marked.
        viewHolder.currentItem.hasBadge = true;
        viewHolder.onClickListener.onClick(v);
        viewHolder.colorText.setTextColor(Color.parseColor("#999999"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
