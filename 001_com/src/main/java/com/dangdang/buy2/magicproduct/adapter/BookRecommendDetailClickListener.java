/*
 * Turns a tap on a recommended book's detail control into navigation. DeepLinkUrls converts the
 * recommendation's pid into an add-to-cart URL, which is routed from the context of the tapped
 * view.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BookRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookRecommendDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicBookRecommendAdapter adapter;
    final BookRecommend recommend;

    BookRecommendDetailClickListener(MagicBookRecommendAdapter adapter, BookRecommend recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15009, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Routing starts from the tapped view's own context, not one held by the adapter. The
            // instrumentation enter and exit calls bracket this whether or not the patch proxy
            // takes over.
            UrlDispatcher.getInstance().route(v.getContext(), DeepLinkUrls.addToCartUrl(this.recommend.pid)).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
