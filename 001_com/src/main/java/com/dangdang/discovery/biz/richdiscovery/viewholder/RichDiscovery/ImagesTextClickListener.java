/*
 * Handles a click on a multi-image card in RichDiscoveryImagesTextVH. It marks the card's
 * hasBadge, forwards the click to the view holder's shared listener, and then greys the title text
 * (#999999). Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.Color;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.card.ImageTextCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImagesTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryImagesTextVH viewHolder;
    final ImageTextCard model;

    ImagesTextClickListener(RichDiscoveryImagesTextVH viewHolder, ImageTextCard model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28275, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag goes on the card given to the constructor, not on a view-holder field, so each
        // listener stays tied to the card it was created for.
        model.hasBadge = true;
        viewHolder.onClickListener.onClick(v);
        viewHolder.titleText.setTextColor(Color.parseColor("#999999"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
