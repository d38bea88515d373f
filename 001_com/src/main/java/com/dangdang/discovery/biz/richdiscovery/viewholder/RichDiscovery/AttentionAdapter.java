/*
 * Supplies the model and item view-holder class for each followed-user entry in a
 * RichDiscoveryAttentionVH row. Position 0 maps to ItemAttentionVH, and every other position
 * defers to DefaultVHCallback. getItemType reports type 0 for every position and model. bindModel
 * and bindVHClass each first let a Robust patch answer the call.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import com.dangdang.discovery.biz.richdiscovery.card.AttentionUser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AttentionAdapter extends com.dangdang.business.vh.common.base.DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryAttentionVH viewHolder;

    AttentionAdapter(RichDiscoveryAttentionVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object bindModel(int position, Object model) {
        // The cast runs before the patch check, so a model that is not an AttentionUser throws
        // ClassCastException even when a patch would have handled the call.
        AttentionUser attentionUser = (AttentionUser) model;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), attentionUser}, this, changeQuickRedirect, false, 28260, new Class[]{Integer.TYPE, AttentionUser.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return super.bindModel(position, attentionUser);
    }

    @Override
    public final Class<?> bindVHClass(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 28259, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        if (position == 0) {
            return ItemAttentionVH.class;
        }
        return super.bindVHClass(position);
    }

    @Override
    public final int getItemType(int position, Object model) {
        return 0;
    }
}
