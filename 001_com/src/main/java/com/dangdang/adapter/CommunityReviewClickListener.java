/*
 * Sends a helpful vote for the tapped review. It hands the adapter, the clicked view and the
 * compound's CommunityBookReview to the static CommunityUserAdapter.voteHelpful.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityCompound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommunityReviewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserAdapter adapter;
    final CommunityCompound compound;

    CommunityReviewClickListener(CommunityUserAdapter userAdapter, CommunityCompound communityCompound) {
        this.adapter = userAdapter;
        this.compound = communityCompound;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click returns early but still closes the instrumentation event.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 263, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The clicked view itself is passed on, so the vote code acts on the exact control that
        // was tapped.
        CommunityUserAdapter.voteHelpful(this.adapter, view, this.compound.getBookReview());
        NBSActionInstrumentation.onClickEventExit();
    }
}
