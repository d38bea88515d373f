/*
 * Handles a tap on one recommended product. It logs a detailed event with the holder's context and
 * then asks the presenter to toggle the like state of that single product. Unlike the card's
 * listeners, it is tied to a recommended-product view holder and to one RecommendProduct rather
 * than to the whole article.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoDetailRecommendProductViewHolder holder;
    final ArticleContracts.ArticleModel presenter;
    final ArticleResponse.RecommendProduct model;

    RecommendClickListener(VideoDetailRecommendProductViewHolder holder, ArticleContracts.ArticleModel presenter, ArticleResponse.RecommendProduct model) {
        this.holder = holder;
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28369, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Logging happens before the like toggle, so the event is recorded even if the toggle
        // fails.
        DebugLog.logEventDetailed(holder.context, 2119, 7205, "", "", 0, "");
        // Only the product captured when this listener was built is passed on.
        this.presenter.toggleLike(this.model);
        NBSActionInstrumentation.onClickEventExit();
    }
}
