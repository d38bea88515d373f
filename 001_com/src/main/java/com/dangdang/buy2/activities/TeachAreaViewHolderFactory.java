/*
 * View-holder factory that builds a new TeachAreaVH, an inner class bound to this activity, on
 * each create call and wraps it in a fresh FrameLayout.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TeachAreaViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    TeachAreaViewHolderFactory(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, 3266, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        // The parent viewGroup and the view type i go unused; each holder's root is a new
        // FrameLayout built from the given context, unless the patch proxy supplies the result.
        return proxy.isSupported ? (DDCommonVH) proxy.result : this.activity.new TeachAreaVH(context, new FrameLayout(context));
    }
}
