/*
 * Switches the pager of MyQuestionAnswersActivity to the tab at a fixed index when that tab's
 * title is tapped.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final TabPagerAdapter owner;
    /**
     * Position of the tab this title belongs to, fixed when TabPagerAdapter builds the title view.
     */
    final int index;

    TabClickListener(final TabPagerAdapter owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, (Object)this, TabClickListener.patchRedirect, false, 18155, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // pendingTrack is set before setCurrentItem so that any code reacting to the page change
        // already sees it set.
        this.owner.activity.pendingTrack = true;
        this.owner.activity.viewPager.setCurrentItem(this.index);
        NBSActionInstrumentation.onClickEventExit();
    }
}
