/*
 * Forwards a tap to CommunityUserAdapter.openReviewDetail with the item and a third argument of 0;
 * ReviewVoteUpClickListener makes the same call with 1. Click-timing and tracking hooks wrap the
 * call on both exit paths.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityCompound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReviewVoteDownClickListener implements View.OnClickListener {
    /**
     * Static patch hook consulted at the start of onClick.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserAdapter adapter;
    final CommunityCompound compound;

    ReviewVoteDownClickListener(CommunityUserAdapter communityUserAdapter, CommunityCompound communityCompound) {
        this.adapter = communityUserAdapter;
        this.compound = communityCompound;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result skips the forwarding call, while the exit and tracking hooks
        // still run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 288, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The 0 is the only argument that differs from the vote-up listener's call, so it alone
        // lets the adapter tell the two taps apart.
        CommunityUserAdapter.openReviewDetail(this.adapter, this.compound, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
