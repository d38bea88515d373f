/*
 * Builds the view holder for one promo-code item: create inflates the item_mix_promocode layout
 * and wraps it in a MixPagePromocodeVH, unless a Robust redirect installed on changeQuickRedirect
 * supplies the holder instead.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MixPagePromocodeItemFactory implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MixPagePromocodeListVH listVH;

    MixPagePromocodeItemFactory(MixPagePromocodeListVH listVH) {
        this.listVH = listVH;

    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, viewType}, this,
                changeQuickRedirect, false, 1835, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        // attachToRoot is false, so the parent's layout params apply but adding the view to parent
        // is left to whoever uses the holder; viewType is not consulted, so every type gets this
        // layout.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_mix_promocode, parent, false);

        return new MixPagePromocodeVH(context, rootView);
    }

}
