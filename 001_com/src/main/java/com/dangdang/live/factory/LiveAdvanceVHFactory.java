/*
 * Maps the items of the live-advance list to view types and builds a view holder for each type.
 * Product entities get type 1 and a product holder, and content models get type 2 and a content
 * holder. getItemType and create must agree on these numbers.
 */
package com.dangdang.live.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.model.LiveAdvanceContentModel;
import com.dangdang.live.viewholder.LiveAdvanceContentVH;
import com.dangdang.live.viewholder.LiveAdvanceProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LiveAdvanceVHFactory extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{context, viewGroup, new Integer(i)}, this, patchRedirect, false, 30463, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class)) {
            return (DDCommonVH) PatchProxy.accessDispatch(new Object[]{context, viewGroup, new Integer(i)}, this, patchRedirect, false, 30463, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        }
        // Any other type, including the 0 that getItemType gives for unknown items, yields null.
        switch (i) {
            case 1:
                // Inflated with the parent to get layout params but not attached to it, so the
                // caller adds the view itself.
                return new LiveAdvanceProductVH(context, LayoutInflater.from(context).inflate(LiveResourceIds.LayoutIds.liveAdvanceProductItem, viewGroup, false));
            case 2:
                return new LiveAdvanceContentVH(context, LayoutInflater.from(context).inflate(LiveResourceIds.LayoutIds.liveAdvanceContentItem, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public final int getItemType(int i, Object obj) {
        // The content check comes first, and an object that matches neither class gets 0.
        if (obj instanceof LiveAdvanceContentModel) {
            return 2;
        }
        return obj instanceof DDLiveProductEntity ? 1 : 0;
    }
}
