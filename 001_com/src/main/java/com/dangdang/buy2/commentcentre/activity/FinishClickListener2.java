/*
 * Click handler that closes CommentSucceedActivity, with the click wrapped in NBS action
 * instrumentation.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FinishClickListener2 implements View.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentSucceedActivity activity;

    FinishClickListener2(CommentSucceedActivity activity) {
        this.activity = activity;
    }

    /**
     * Enter and exit instrumentation calls stay paired on both paths. The early return taken when
     * a patch handles the click calls onClickEventExit before it leaves, and so does the normal
     * finish path.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9660, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
