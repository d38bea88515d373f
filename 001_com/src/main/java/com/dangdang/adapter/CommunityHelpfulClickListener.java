/*
 * Opens the review detail for a CommunityCompound when its view is tapped. It calls the static
 * CommunityUserAdapter.openReviewDetail with the flag 1, where CommunityUselessClickListener
 * passes 0.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityCompound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommunityHelpfulClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserAdapter adapter;
    final CommunityCompound compound;

    CommunityHelpfulClickListener(CommunityUserAdapter userAdapter, CommunityCompound communityCompound) {
        this.adapter = userAdapter;
        this.compound = communityCompound;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hot patch that claims the click skips the body, and onClickEventExit is still called
        // so each enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 261, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The adapter is passed in explicitly because openReviewDetail is static.
        CommunityUserAdapter.openReviewDetail(this.adapter, this.compound, 1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
