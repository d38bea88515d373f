/*
 * Click handler bound to a comment screen. Each tap inverts the selected state of the activity's
 * anonymityText view, which is the same view and action that CommentFavoriteToggleListener uses.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentLikeToggleListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentLikeToggleListener(CommentActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If PatchProxy handles the click, the toggle is skipped, but onClickEventExit still runs
        // so that enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2740, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            activity.anonymityText.setSelected(!activity.anonymityText.isSelected());
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
