/*
 * Routes a click on a horizontal-navigation text tag to the tag's link. The link is labelled with
 * a chain string built from the tag's address, floor, title and 1-based position. The view holder
 * is kept only to read its adapter position when the click happens, so the position follows the
 * current layout and not the position at bind time.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.model.item.TagItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HoriNaviClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HoriNaviTextAdapter.TextVH holder;
    final TagItem item;

    HoriNaviClickListener(HoriNaviTextAdapter.TextVH textVH, TagItem tagItem) {
        this.holder = textVH;
        this.item = tagItem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect skips the routing below, but the instrumentation exit still runs so
        // that enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13197, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        StringBuilder builder = new StringBuilder();
        TagItem tagItem = this.item;
        // address/floor chain info of the tag, patchable through the tag's own redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[0], tagItem, TagItem.changeQuickRedirect, false, 13597, new Class[0], String.class);
        // Address (sectionLinkUrl) "home", floor (sectionLink) "5" and tag title "Books" at adapter position 2 give
        // "address=home#floor=5-Books#position=3". Position is 1-based, and an unbound holder
        // reports -1, which gives position=0.
        String chainInfo = builder.append(result.isSupported ? (String) result.result : "address=" + tagItem.sectionLinkUrl + "#floor=" + tagItem.sectionLink)
                .append("-").append(this.item.title).append("#position=").append(this.holder.getAdapterPosition() + 1).toString();
        // The same chain string is sent as both source info and track info, and the routing
        // context comes from the clicked view rather than from an adapter.
        UrlDispatcher.getInstance().route(v.getContext(), this.item.linkUrl).setSourceInfo(chainInfo).setTrackInfo(chainInfo).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
