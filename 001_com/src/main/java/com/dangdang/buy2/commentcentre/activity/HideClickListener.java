/*
 * Retry click handler for CommentSucceedActivity that hides the error layout and asks the activity
 * to reload the page.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HideClickListener implements View.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity activity;

    HideClickListener(CommentSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9667, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Visibility 8 is View.GONE, so the error layout is taken out of layout rather than just
        // made invisible. It is hidden before reloadPage runs.
        ViewUtils.setVisibility(this.activity.errorLayout, 8);
        this.activity.reloadPage();
        NBSActionInstrumentation.onClickEventExit();
    }
}
