/*
 * Handles a tap on the horn flipper as a whole. It reads which entry the flipper currently shows
 * and tracks that entry, so one listener serves every rotating entry. Each entry's data must be
 * stored on its view under R.id.home_small_horn_tag_key as a TitleLinkItem.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.component2.TitleLinkItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeHornClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeHornClickListener(final HomeHornVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12071,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A missing flipper, no current view, or a tag of any other type (including null) ends the
        // click without tracking anything.
        if (holder.hornViewFlipper != null) {
            View view = holder.hornViewFlipper.getCurrentView();
            if (view != null) {
                Object tag = view.getTag(R.id.home_small_horn_tag_key);
                if (tag instanceof TitleLinkItem) {
                    TitleLinkItem item = (TitleLinkItem) tag;
                    holder.trackClick(item.linkUrl, item.buildKey());
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeHornVH holder;
}
