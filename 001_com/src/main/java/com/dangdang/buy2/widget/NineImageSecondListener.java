/*
 * Opens the link of the second element of a nine-image entry when tapped, passing that element's
 * linkUrl and main_logger to PageNavigator with the owner's context. It matches the first, third
 * and fifth element listeners except for the index.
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
public final class NineImageSecondListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final IndexViewMainFivePlus owner;
    final EntryView.ElementNineImage item;

    NineImageSecondListener(IndexViewMainFivePlus owner, EntryView.ElementNineImage item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the click, so the exit call runs whether or not the
        // proxy skips the body.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 21419, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Index 1 requires at least two entries in elementList at click time; otherwise get(1)
            // throws IndexOutOfBoundsException.
            PageNavigator.openPageWithParam(this.owner.context, this.item.elementList.get(1).linkUrl, this.item.elementList.get(1).main_logger);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
