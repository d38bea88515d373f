/*
 * Creates the row holders for the task dialog's adapter. Whatever the view type, it returns a
 * SilverTaskVH inflated from item_silver_task and marked finished.
 */
package com.dangdang.buy2.silver.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.vh.SilverTaskVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverTaskVHFactory implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    final SilverTaskDialogFragment fragment;

    SilverTaskVHFactory(SilverTaskDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, patchRedirect, false, 20106, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while
        // parent still supplies the layout parameters.
        SilverTaskVH holder = new SilverTaskVH(context, LayoutInflater.from(context).inflate(R.layout.item_silver_task, parent, false));
        // Applied at creation, whatever viewType was asked for, so every holder starts in that
        // state.
        holder.markFinished();
        return holder;
    }
}
