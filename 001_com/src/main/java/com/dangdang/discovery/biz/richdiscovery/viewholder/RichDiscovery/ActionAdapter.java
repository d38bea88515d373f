/*
 * Supplies the model and item view-holder class for each action item in a RichRecommendActionVH
 * row. Position 0 maps to ItemActionVH, and every other position defers to DefaultVHCallback.
 * getItemType reports type 0 for every position and model. bindModel and bindVHClass each first
 * let a Robust patch answer the call.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.biz.richdiscovery.card.ActionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActionAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichRecommendActionVH viewHolder;

    ActionAdapter(RichRecommendActionVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object bindModel(int position, Object model) {
        // The cast runs before the patch check, so a model that is not an ActionItem throws
        // ClassCastException even when a patch would have handled the call.
        ActionItem actionItem = (ActionItem) model;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), actionItem}, this, changeQuickRedirect, false, 28301, new Class[]{Integer.TYPE, ActionItem.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return super.bindModel(position, actionItem);
    }

    @Override
    public final Class<?> bindVHClass(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 28300, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        if (position == 0) {
            return ItemActionVH.class;
        }
        return super.bindVHClass(position);
    }

    @Override
    public final int getItemType(int position, Object model) {
        return 0;
    }
}
