/*
 * Handles a tap on the card's buy button. A logged-in user gets the article's comment URL opened
 * through the presenter; anyone else is routed to the login screen. The card view is read only for
 * its context, which its initView sets, so initView must have run before the first click.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only its context is read, both for the login check and for routing to login.
     */
    final VideoDetailCardView cardView;
    final ArticleContracts.ArticleModel presenter;
    final ArticleResponse model;

    CommentClickListener(VideoDetailCardView cardView, ArticleContracts.ArticleModel presenter, ArticleResponse model) {
        this.cardView = cardView;
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If an installed Robust patch handles the call, the original body is skipped. The exit
        // call comes first so that each enter call stays paired with exactly one exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28359, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (AppPreferences.isUserLoggedIn(this.cardView.context)) {
            // The card creates this listener only after checking that getInfo() is non-null, so
            // the info object is present here.
            this.presenter.openUrl(this.model.getInfo().getCommentUrl(), StringUtils.nullToEmpty(""));
        } else {
            UrlDispatcher.getInstance().route(this.cardView.context, "login://").setType(1).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
