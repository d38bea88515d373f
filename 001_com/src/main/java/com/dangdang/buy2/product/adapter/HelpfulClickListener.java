/*
 * Forwards a tap on a comment's praise counter to ProductCommentAdapter.markHelpful, which handles
 * the login check, repeat votes and the network request. The comment comes from the view's plain
 * tag, which getView sets on both praise views each time a row is bound.
 */
package com.dangdang.buy2.product.adapter;

import android.view.View;

import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HelpfulClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCommentAdapter adapter;

    HelpfulClickListener(ProductCommentAdapter paramProductCommentAdapter) {
        this.adapter = paramProductCommentAdapter;
    }

    @Override
    public final void onClick(View paramView) {
        // Enter must be matched by onClickEventExit on every return path, the patched one
        // included.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 17838, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ProductComment localProductComment = (ProductComment) paramView.getTag();
        ProductCommentAdapter.markHelpful(this.adapter, paramView, localProductComment);
        NBSActionInstrumentation.onClickEventExit();
    }
}
