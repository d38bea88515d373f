/*
 * Opens the review detail for a CommunityCompound through the static
 * CommunityUserAdapter.openReviewDetail with the flag 0. Apart from that flag and its patch index,
 * it matches CommunityHelpfulClickListener.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.CommunityCompound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommunityUselessClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserAdapter adapter;
    final CommunityCompound compound;

    CommunityUselessClickListener(CommunityUserAdapter userAdapter, CommunityCompound communityCompound) {
        this.adapter = userAdapter;
        this.compound = communityCompound;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a hot patch reports isSupported the body is skipped, and the early return still
        // calls onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 264, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The compound is the one bound when the row was built; it is not looked up again at click
        // time.
        CommunityUserAdapter.openReviewDetail(this.adapter, this.compound, 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
