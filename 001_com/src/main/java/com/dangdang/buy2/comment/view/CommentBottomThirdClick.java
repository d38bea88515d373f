/*
 * Passes 4 to CommentBottomView.access$10800 on each click; it is the third of the listeners that
 * differ only in this argument and their patch-proxy id.
 */
package com.dangdang.buy2.comment.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentBottomThirdClick implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentBottomView bottomView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On a patch-proxy hit nothing is forwarded, yet the exit hook still follows to match the
        // enter call above.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9506, new Class[]{View.class}, Void.TYPE).isSupported) {
            CommentBottomView.access$10800(this.bottomView, 4);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    CommentBottomThirdClick(CommentBottomView commentBottomView) {
        this.bottomView = commentBottomView;
    }
}
