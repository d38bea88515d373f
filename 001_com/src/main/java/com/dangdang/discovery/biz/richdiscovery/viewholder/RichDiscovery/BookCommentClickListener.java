/*
 * Routes a tapped book comment card to its jump URL, tagging the route with a floor string built
 * from the card's floor type, layout type and tracking info, using the holder's context.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.CommentCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookCommentClickListener implements View.OnClickListener {
    final RichBookCommentVH holder;
    final CommentCard item;

    BookCommentClickListener(RichBookCommentVH holder, CommentCard item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 28253, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The floor tag is plain concatenation: floorType "book", layoutType 2 and pointInfo
        // "id=7" give "floor=book#position=2#id=7", and a null field appears as the text "null".
        UrlDispatcher.getInstance().route(this.holder.context, this.item.jumpUrl).setFloor("floor=" + this.item.floorType + "#position=" + this.item.layoutType + "#" + this.item.pointInfo).start();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirectPatch;
}
