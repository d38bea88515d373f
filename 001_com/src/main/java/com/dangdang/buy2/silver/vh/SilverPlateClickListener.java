/*
 * Click handler for a reward plate: it copies the reward's detail link onto the clicked view as
 * tags and then hands the view to the click listener stored on the holder.
 */
package com.dangdang.buy2.silver.vh;

import android.view.View;

import com.dangdang.buy2.silver.model.RewardItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverPlateClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverPlateVH holder;
    final RewardItem model;

    SilverPlateClickListener(SilverPlateVH silverPlateVH, RewardItem rewardItem) {
        this.holder = silverPlateVH;
        this.model = rewardItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20202, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both tag keys get the same value, the detail link, or null when the reward has no
        // detail, so a tag left from an earlier click is cleared.
        view.setTag(Integer.MIN_VALUE, this.model.detail == null ? null : this.model.detail.link);
        view.setTag(Integer.MAX_VALUE, this.model.detail == null ? null : this.model.detail.link);
        // The tags must be set before this call, since the listener receives only the view.
        this.holder.onClickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
