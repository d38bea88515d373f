/*
 * Handles a tap on the card's action button by asking the presenter to request the article
 * information again. The card's bindData creates a new instance on each bind, so a tap always
 * reaches the presenter from the latest bind.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoDetailCardView cardView;
    final ArticleContracts.ArticleModel presenter;

    DismissClickListener(VideoDetailCardView cardView, ArticleContracts.ArticleModel presenter) {
        this.cardView = cardView;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the call replaces the body, and exit still runs on this early
        // return.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28357, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.presenter.requestArticleInfo();
        NBSActionInstrumentation.onClickEventExit();
    }
}
