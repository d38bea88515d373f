/*
 * Records which specialty map item was tapped and tells the expose listener that the holder's row
 * changed. It then sends a track event with the floor string given at construction. No navigation
 * happens here.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * SpecialtyMapVH 的 item 点击监听器
 */
public final class SpecialtyMapItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final SpecialtyMapVH specialtyHolder;
    final GuanInfo info;
    /**
     * Floor tracking string supplied by the creator and sent unchanged with every tap.
     */
    final String trackPage;
    final Context context;

    SpecialtyMapItemClickListener(SpecialtyMapVH specialtyHolder, GuanInfo info, Context context, String
        trackPage) {
        this.specialtyHolder = specialtyHolder;
        this.info = info;
        this.context = context;
        this.trackPage = trackPage;
    }

    @Override
    public final void onItemClick(View view, int viewType, int index) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(index)}, this, patchRedirect, false, 13561, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before onItemChanged, so any refresh triggered by that call already sees the new
        // selection.
        info.currentPosition = index;
        if (specialtyHolder.exposeListener != null) {
            specialtyHolder.exposeListener.onItemChanged(specialtyHolder.getLayoutPosition());
        }

        // Same event id as SubTabSelectListener uses, with empty middle arguments and the
        // trackPage passed in.
        AppLogger.track(context, specialtyHolder.getPageId(), 6881, "",
                "", 0, trackPage);

    }

}
