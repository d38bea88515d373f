package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.CommunityCompound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommunityProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserAdapter adapter;
    final CommunityCompound compound;

    CommunityProductClickListener(CommunityUserAdapter userAdapter, CommunityCompound communityCompound) {
        this.adapter = userAdapter;
        this.compound = communityCompound;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // As in the other listeners, a patched click skips the route but still calls
        // onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 262, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.adapter.mContext, "product://pid=" + this.compound.getBookReview().product_id).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
