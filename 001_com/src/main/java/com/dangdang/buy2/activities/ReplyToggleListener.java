/*
 * Toggles jifenDetail and jifenDetailZone together, so one click hides both views when the detail
 * is shown and shows both otherwise.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReplyToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityReviewInfo reviewInfo;

    ReplyToggleListener(ActivityReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2040, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // isShown is false when any ancestor is not visible or the view is detached, so a detail
        // inside a hidden parent counts as hidden and the click sets both views VISIBLE.
        if (this.reviewInfo.jifenDetail.isShown()) {
            // GONE, rather than INVISIBLE, takes both views out of the layout so they use no
            // space.
            this.reviewInfo.jifenDetail.setVisibility(View.GONE);
            this.reviewInfo.jifenDetailZone.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.reviewInfo.jifenDetail.setVisibility(View.VISIBLE);
        this.reviewInfo.jifenDetailZone.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
