/*
 * Item-click handler for a specialty map's sub-tab list. It looks up the clicked sub-tab in the
 * holder's adapter and routes to its linkUrl. The track string appends the sub-tab's show word to
 * a prefix fixed at construction.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class SpecialtyMapSubTabClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SpecialtyMapVH vh;
    final String trackPrefix;
    final Context context;

    SpecialtyMapSubTabClickListener(SpecialtyMapVH vh, String trackPrefix, Context context) {
        this.vh = vh;
        this.trackPrefix = trackPrefix;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 11569, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return;
        // The bounds check keeps getItem within 0..count-1, so a position that no longer maps to
        // an adapter item does nothing.
        if (position >= 0 && position < vh.specialtyAdapter.getCount()) {
            GuanInfo subInfo = vh.specialtyAdapter.getItem(position);
            // For example, prefix "floor=9-0" and show word "Tea" give "floor=9-0#subTab=Tea".
            String trackUrl = trackPrefix + "#subTab=" + subInfo.showWord;
            UrlDispatcher.getInstance().route(context, subInfo
                    .linkUrl).withFromTrack(trackUrl).start();
        }

    }
}
