/*
 * Opens the article's detail URL when the card's name text is tapped. It uses the same URL and
 * call as a tap on the cover image.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoDetailCardView cardView;
    final ArticleResponse model;

    TitleClickListener(VideoDetailCardView cardView, ArticleResponse model) {
        this.cardView = cardView;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28361, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The presenter is read from the card when the tap happens. getInfo() is safe to call
        // because the card builds this listener only after its info check.
        this.cardView.presenter.openUrl(this.model.getInfo().getDetailUrl(), "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
