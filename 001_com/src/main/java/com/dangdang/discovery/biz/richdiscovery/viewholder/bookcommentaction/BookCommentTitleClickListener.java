/*
 * Opens the combined list page of a card when the title of the book-review activity section is
 * tapped. The card and its enter holder are captured at construction.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.CombineCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookCommentTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActionEnterVH viewHolder;
    final CombineCard card;

    BookCommentTitleClickListener(BookCommentActionEnterVH viewHolder, CombineCard combineCard) {
        this.viewHolder = viewHolder;
        this.card = combineCard;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported proxy result ends the click here, after the exit hook has been paired with
        // the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28340, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tracking value is fixed as title rather than a floor number, so title taps are
        // logged apart from item taps.
        UrlDispatcher.getInstance().route(this.viewHolder.context, card.getCombineListUrl())
                .withTrackParams("floor=书评活动-title").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
