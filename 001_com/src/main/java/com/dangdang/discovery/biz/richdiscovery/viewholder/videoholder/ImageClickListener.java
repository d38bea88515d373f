/*
 * Opens the article's detail URL when the card's cover image is tapped. The URL comes from the
 * model captured at bind time, and the call goes through the presenter held by the card view.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoDetailCardView cardView;
    final ArticleResponse model;

    ImageClickListener(VideoDetailCardView cardView, ArticleResponse model) {
        this.cardView = cardView;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28362, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // cardView.presenter is read at click time, so a later bindData that stores a different
        // presenter changes where this call goes. getInfo() is non-null because the card checks it
        // before creating this listener.
        this.cardView.presenter.openUrl(this.model.getInfo().getDetailUrl(), "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
