/*
 * Click handler for a single brand tile that tracks the tile's link through the view holder. It
 * keys the click by the tile's buildKey result. The item is typed as PicTitleItem from
 * construction, so no cast happens at click time.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.PicTitleItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * HomeBrandsBigItemClickListener
 */
@NBSInstrumented
public final class HomeBrandsBigItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeBrandsBigVH brandsVH;

    final PicTitleItem item;

    HomeBrandsBigItemClickListener(HomeBrandsBigVH vh, PicTitleItem picItem) {
        brandsVH = vh;
        item = picItem;
    }

    // - OnClickListener
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, tracking is skipped but the
        // instrumentation exit still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12030, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The link is passed without an emptiness check, so trackClick gets whatever linkUrl
        // holds.
        brandsVH.trackClick(item.linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }
}
