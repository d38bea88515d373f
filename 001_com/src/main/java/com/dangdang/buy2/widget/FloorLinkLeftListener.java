/*
 * Opens the floor link of a nine-image entry when tapped, passing the owner's context, the entry's
 * floor_link_url and its log_left value to PageNavigator. FloorLinkRightListener uses the same
 * URL; only the log argument differs.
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
public final class FloorLinkLeftListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final IndexViewMainFivePlus owner;
    final EntryView.ElementNineImage item;

    FloorLinkLeftListener(IndexViewMainFivePlus owner, EntryView.ElementNineImage item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the click, so the exit call runs whether or not the
        // proxy skips the body.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 21413, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The item's fields are read at click time, so any later change to floor_link_url or
            // log_left on this object takes effect.
            PageNavigator.openPageWithParam(this.owner.context, this.item.floor_link_url, this.item.log_left);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
