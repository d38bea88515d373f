/*
 * Forwards a tap to CommunityUserAdapter.voteHelpful with the adapter, the tapped view and the
 * item's book review, leaving the vote logic to the adapter. Click-timing and tracking hooks wrap
 * the call on both exit paths.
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
public final class ReviewDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Adapter instance passed as the first argument to its own static voteHelpful.
     */
    final CommunityUserAdapter adapter;
    /**
     * Item captured when the listener was created, so the review sent is the one bound at that
     * time.
     */
    final CommunityCompound compound;

    ReviewDetailClickListener(CommunityUserAdapter communityUserAdapter, CommunityCompound communityCompound) {
        this.adapter = communityUserAdapter;
        this.compound = communityCompound;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result replaces the vote call, while the exit and tracking hooks still
        // run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 287, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        CommunityUserAdapter.voteHelpful(this.adapter, view, this.compound.getBookReview());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
