/*
 * Handles a tap on an entry of the payment-result activity floor by opening a link through the
 * presenter. The constructor captures the list, two indexes and the presenter. onClick reads the
 * link type from the entry at typeIndex and the link from the entry at itemIndex, then chooses
 * between plain and tracked opening.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.ActivityInfo2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class ActivityFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final List items;
    final int typeIndex;
    final int itemIndex;
    final PayDataContract.Presenter callback;
    final ResultActivityViewHolder holder;

    ActivityFloorClickListener(ResultActivityViewHolder holder, List list, int position, PayDataContract.Presenter presenter, int itemIndex) {
        this.holder = holder;
        this.items = list;
        this.typeIndex = position;
        this.callback = presenter;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the body is skipped, but the exit hook is
        // still called so that it pairs with the enter hook above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17439, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Link type 0 opens the link untracked, and type 1 adds the "floor=活动楼层" track tag. Any
        // other type opens nothing, though the exit hook still runs.
        if (((ActivityInfo2) this.items.get(this.typeIndex)).getLinkType() == 0) {
            this.callback.openLink(((ActivityInfo2) items.get(itemIndex)).getLink());
        }

        if (((ActivityInfo2) items.get(typeIndex)).getLinkType() == 1) {
            this.callback.openLinkWithTrack(((ActivityInfo2) items.get(itemIndex)).getLink(), "floor=活动楼层");
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
