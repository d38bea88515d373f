/*
 * Builds the view holder for the empty-collection layout. create inflates
 * agile_mydd_none_collect_vh against the parent and wraps the view in
 * NoneCollectRecBinder.NoneRecProductVH with the given context. viewType plays no part in the
 * choice, so every call yields the same holder type.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NoneCollectVHCreator implements VHFactory {
    /**
     * Static redirect hook read by PatchProxy.proxy; while it is null, create builds the holder
     * itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final NoneCollectRecBinder binder;

    NoneCollectVHCreator(NoneCollectRecBinder binder) {
        this.binder = binder;
    }

    @Override
    public final com.dangdang.business.vh.common.base.DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // If a redirect supports this call, its result is cast and returned as the holder in place
        // of the one built below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 7822, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, com.dangdang.business.vh.common.base.DDCommonVH.class);
        if (proxy.isSupported) {
            return (com.dangdang.business.vh.common.base.DDCommonVH) proxy.result;
        }
        // Passing false lets the parent's layout params apply while leaving the view unattached,
        // so the caller that owns the holder adds it.
        return new NoneCollectRecBinder.NoneRecProductVH(context, LayoutInflater.from(context).inflate(R.layout.agile_mydd_none_collect_vh, parent, false));
    }
}
