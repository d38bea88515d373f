/*
 * Callback for the common adapter in the dislike popup. Every item gets view type 0, type 0 maps
 * to the reason view holder, and each model is cast to ListItemInfo before the default binding.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.biz.richdiscovery.card.ListItemInfo;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichNoLikeReasonVH;

public final class NoLikeReasonAdapter extends DefaultVHCallback {

    final NavigationPopupWindow popup;

    NoLikeReasonAdapter(NavigationPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final int getItemType(int position, Object model) {
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int itemType) {
        // Other types fall back to the base mapping, though getItemType only ever returns 0.
        if (itemType == 0) return RichNoLikeReasonVH.class;
        return super.bindVHClass(itemType);
    }

    @Override
    public final Object bindModel(int position, Object model) {
        // The cast throws ClassCastException if the list holds anything other than ListItemInfo.
        ListItemInfo info = (ListItemInfo) model;
        return super.bindModel(position, info);
    }
}
