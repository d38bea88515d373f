/*
 * Handles a tap on a comment's expand button by showing the full comment text and hiding the
 * expand button, divider and gradient overlay together, so no collapsed-state decoration is left
 * over the full text. Click tracking brackets the whole handler.
 */
package com.dangdang.business.mixpage.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixPageCommentVH owner;

    ExpandClickListener(MixPageCommentVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 加入插桩
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every exit path must call onClickEventExit to pair the enter call, including this early
        // return when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1316, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Integer.MAX_VALUE lifts the line cap, so the text is no longer truncated after
        // expanding.
        owner.contentView.setMaxLines(Integer.MAX_VALUE);
        owner.expandButton.setVisibility(View.GONE);
        owner.dividerView.setVisibility(View.GONE);
        owner.gradientView.setVisibility(View.GONE);
        // 加入插桩
        NBSActionInstrumentation.onClickEventExit();
    }
}
