/*
 * Toggles the expanded state of a sub tab panel when its arrow is tapped. It flips the shared
 * TabItem flag and asks SubTabCard to resize the list and rotate the arrow over 180 ms.
 */
package com.dangdang.buy2.index.block;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.index.model.item.TabItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ArrowClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SubTabCard card;
    final TabItem tabSection;
    final RecyclerView recyclerView;
    final ImageView arrowView;

    ArrowClickListener(SubTabCard card, TabItem tabSection, RecyclerView recyclerView, ImageView arrowView) {
        this.card = card;
        this.tabSection = tabSection;
        this.recyclerView = recyclerView;
        this.arrowView = arrowView;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Click tracking is entered before the patch check, so the exit call is repeated here to
        // keep enter and exit paired when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13379, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag lives on the TabItem rather than on the view, so a later bind restores the same
        // expanded or collapsed state.
        tabSection.selected = !tabSection.selected;
        card.rotateArrow(v.getContext(), recyclerView, arrowView, tabSection.selected, 180L);
        NBSActionInstrumentation.onClickEventExit();
    }
}
