/*
 * Click listener that forwards a tap to its CommentBottomView by calling the accessor access$10800
 * with 2. Its two sibling listeners pass 3 and 4, so this number alone tells the three taps apart.
 */
package com.dangdang.buy2.comment.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentBottomFirstClick implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentBottomView bottomView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch-proxy hit skips the forward, but the instrumentation exit call after this block
        // still runs, keeping enter and exit paired.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9504, new Class[]{View.class}, Void.TYPE).isSupported) {
            CommentBottomView.access$10800(this.bottomView, 2);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    CommentBottomFirstClick(CommentBottomView commentBottomView) {
        this.bottomView = commentBottomView;
    }
}
