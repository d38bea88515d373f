/*
 * Binds a video feed card: it runs the base feed binding, makes the video marker icon visible and
 * routes like clicks to commonLike with the bound model.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;

public class RichFeedVideoVH extends RichBaseFeedVH {

    public RichFeedVideoVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override

    public void onBind(int position, final RichBaseFloorModel model) {
        super.onBind(position, model);
        if (model == null) return;
        handleShow();
        etvLike.setOnClickListener(v -> commonLike(model));
    }

    private void handleShow() {
        // The marker is shown unconditionally for this card type.
        ivVideoFlag.setVisibility(View.VISIBLE);
    }
}
