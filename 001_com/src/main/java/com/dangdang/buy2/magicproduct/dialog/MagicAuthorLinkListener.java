/*
 * Click handler for an author entry in the author list dialog: it routes the author's linkUrl
 * through UrlDispatcher, using the fragment's context, and starts the resulting navigation.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MagicAuthorLinkListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicAuthorListDialogFragment fragment;
    final Product.AuthorModel author;

    MagicAuthorLinkListener(MagicAuthorListDialogFragment fragment, Product.AuthorModel author) {
        this.fragment = fragment;
        this.author = author;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust patch redirect reports the call as supported, the routing is skipped,
        // and the instrumentation exit still runs on this path so every enter call is paired with
        // an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15186, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(fragment.getContext(), author.linkUrl).start();
        //跳转作者列表链接监听
        NBSActionInstrumentation.onClickEventExit();
    }
}
