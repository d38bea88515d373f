/*
 * Tracks a tap on one sub-title entry of an image-and-text title floor, sending its link URL and
 * buildKey() result to holder.trackClick. The floor title listener builds its key from the floor
 * address, but this key comes from the entry itself.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.SubTitleItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeImgTextTitleItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeImgTextTitleItemClickListener(final HomeImgTextTitleVH holder, final SubTitleItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a redirect handles the call, tracking is skipped, but onClickEventExit still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12112,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        holder.trackClick(item.linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeImgTextTitleVH holder;

    final SubTitleItem item;
}
