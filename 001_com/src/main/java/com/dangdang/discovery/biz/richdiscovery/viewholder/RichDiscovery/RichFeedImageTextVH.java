/*
 * Binds an image-and-text feed card: it runs the base feed binding, then points the like view's
 * click at commonLike with the bound model.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;

public class RichFeedImageTextVH extends RichBaseFeedVH {

    public RichFeedImageTextVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override

    public void onBind(int position, final RichBaseFloorModel model) {
        super.onBind(position, model);
        // The null check comes after super.onBind, so the base binding still runs for a null
        // model.
        if (model == null) return;
        etvLike.setOnClickListener(v -> commonLike(model));
    }
}
