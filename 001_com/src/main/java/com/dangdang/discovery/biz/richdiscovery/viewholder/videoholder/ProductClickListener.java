/*
 * Handles a tap on the card's detail button by handing the whole article response to the
 * presenter's addToShoppingList. Nothing is changed locally.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoDetailCardView cardView;
    final ArticleContracts.ArticleModel presenter;
    final ArticleResponse model;

    ProductClickListener(VideoDetailCardView cardView, ArticleContracts.ArticleModel presenter, ArticleResponse model) {
        this.cardView = cardView;
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the call skips the body, and instrumentation exit still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28360, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The model is the one captured when the card was last bound, because each bindData
        // creates a new listener.
        this.presenter.addToShoppingList(this.model);
        NBSActionInstrumentation.onClickEventExit();
    }
}
