/*
 * Opens the first product of the second-kill entry when tapped, passing that product's link_url
 * and main_logger to PageNavigator with the owner's context. The second and third product
 * listeners are the same except for the index.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondKillProductFirstListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final IndexViewMainFivePlus owner;
    final EntryView.SecondKillEntryView secondKillEntry;

    SecondKillProductFirstListener(IndexViewMainFivePlus owner, EntryView.SecondKillEntryView entry) {
        this.owner = owner;
        this.secondKillEntry = entry;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the click, so the exit call runs whether or not the
        // proxy skips the body.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 21427, new Class[]{View.class}, Void.TYPE).isSupported) {
            // products must hold at least one entry at click time; an empty list makes get(0)
            // throw IndexOutOfBoundsException.
            PageNavigator.openPageWithParam(this.owner.context, this.secondKillEntry.products.get(0).link_url, this.secondKillEntry.products.get(0).main_logger);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
