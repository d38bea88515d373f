/*
 * Handles a click on the small horn flipper as a whole, routing to whichever entry is currently
 * showing. It reads the TitleLinkItem stored on the flipper's current child under
 * home_small_horn_tag_key. It then opens that item's link through UrlDispatcher, using the item's
 * key as both title and subtitle.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.component2.TitleLinkItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * HomeSmallHornClickListener
 */
@NBSInstrumented
public final class HomeSmallHornClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomeSmallHornVH hornVH;

    HomeSmallHornClickListener(HomeSmallHornVH vh) {
        hornVH = vh;
    }
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, no routing happens.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12149, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The target is resolved at click time, so it follows whichever child the flipper shows at
        // that moment.
        View currentView = hornVH.hornViewFlipper.getCurrentView();
        if (currentView != null) {
            Object tag = currentView.getTag(R.id.home_small_horn_tag_key);
            // A child whose tag is missing or of another type leads to no navigation.
            if (tag instanceof TitleLinkItem) {
                TitleLinkItem item = (TitleLinkItem) tag;
                String key = item.buildKey();
                // This routes directly through UrlDispatcher rather than through trackClick,
                // unlike the other listeners alongside it.
                UrlDispatcher.getInstance() //
                        .route(hornVH.getContext2(), item.linkUrl) //
                        .withTitle(key) //
                        .withSubTitle(key) //
                        .go();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
