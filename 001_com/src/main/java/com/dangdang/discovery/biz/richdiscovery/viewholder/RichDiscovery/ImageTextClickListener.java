/*
 * Handles a click on an image-text row in RichDiscoveryImageTextVH. It sets hasBadge on the row's
 * current item, forwards the click to the view holder's shared listener, and then greys the
 * colored text (#999999). Instrumentation enter and exit calls bracket both the patched and the
 * normal path.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.Color;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryImageTextVH viewHolder;

    ImageTextClickListener(RichDiscoveryImageTextVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28272, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The item is marked before forwarding, so the shared listener runs with hasBadge already
        // true.
        viewHolder.currentItem.hasBadge = true;
        viewHolder.onClickListener.onClick(v);
        viewHolder.colorText.setTextColor(Color.parseColor("#999999"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
