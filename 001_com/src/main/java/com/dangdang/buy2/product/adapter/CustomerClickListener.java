/*
 * Opens a commenter's community page when a comment row's name, avatar, description or identity
 * badge is tapped, unless the comment is anonymous. The comment is read from the view's tag under
 * key Integer.MAX_VALUE, the key ProductCommentAdapter.getView uses on those four views.
 * Instrumentation enter and exit calls bracket every return path.
 */
package com.dangdang.buy2.product.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CustomerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCommentAdapter adapter;

    CustomerClickListener(ProductCommentAdapter paramProductCommentAdapter) {
        this.adapter = paramProductCommentAdapter;
    }

    @Override
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 17837, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ProductComment localProductComment = (ProductComment) paramView.getTag(Integer.MAX_VALUE);
        // An is_anonymous value of "1" stops navigation; any other value, null included, goes on
        // to the route.
        if ("1".equals(localProductComment.is_anonymous)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String str = localProductComment.cust_id;
        UrlDispatcher.getInstance().route(this.adapter.getContext(), "mycommunity://cust_id=" + str).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
