/*
 * Builds the view holder for promo-code rows in a mixed page list: create inflates the promo-code
 * item layout into a new MixPagePromocodeVH, unless a Robust patch supplies the holder instead.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.ResourceIds;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PromoCodeVHFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixPagePromocodeListVH listViewHolder;

    PromoCodeVHFactory(MixPagePromocodeListVH mixPagePromocodeListVH) {
        this.listViewHolder = mixPagePromocodeListVH;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 1318, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        // Passing viewGroup with attachToRoot false gives the inflated root the parent's layout
        // params without adding it to the parent, so the list can attach the view itself.
        return proxy.isSupported ? (DDCommonVH) proxy.result : new MixPagePromocodeVH(context, LayoutInflater.from(context).inflate(ResourceIds.LayoutRes2.item_mix_page_promocode, viewGroup, false));
    }
}
