/*
 * Opens the link of one brand item when its grid cell is tapped, reading the context from the
 * adapter that built it; each bind of a cell creates a new listener, so the captured item is the
 * one the cell currently shows.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 品牌点击后打开对应链接
 */
@NBSInstrumented
public final class BlastingBrandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final EntryView.FashionFloorView.FashionFloorViewItem item;
    final BlastingBrandGridAdapter adapter;

    BlastingBrandClickListener(
            BlastingBrandGridAdapter adapter,
            EntryView.FashionFloorView.FashionFloorViewItem item
    ) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust patch proxy handles the call, the default navigation is skipped, but the
        // exit hook still runs so every enter call stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 384, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageNavigator.openPageWithParam(adapter.context, item.link_url, item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
    }
}
