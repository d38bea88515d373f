/*
 * Opens the link of a tapped sub-tab inside a specialty map row. The entry is read from the
 * holder's adapter by index, and the navigation is tagged with the tab key and the sub-tab's
 * display word.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * SpecialtyMapVH 子 tab 点击跳转事件
 */
public final class SubTabItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final SpecialtyMapVH specialtyHolder;
    final String tabKey;
    final Context context;

    SubTabItemClickListener(SpecialtyMapVH specialtyHolder, String tabKey, Context context) {
        this.specialtyHolder = specialtyHolder;
        this.tabKey = tabKey;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view, int viewType, int index) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(index)}, this, patchRedirect, false, 13562, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Indexes outside the adapter's current range are ignored, so a tap reported against a
        // changed list does nothing.
        if (index >= 0 && index < specialtyHolder.adapter.getCount()) {
            GuanInfo guanInfo = (GuanInfo) specialtyHolder.adapter.getItem(index);
            // For example, tabKey "floor=A" and showWord "Tea" give "floor=A#subTab=Tea"; only
            // track info is set here, not page info.
            String trackPage = tabKey + "#subTab=" + guanInfo
                    .showWord;
            UrlDispatcher.getInstance()
                    .resolveAction(context, guanInfo.linkUrl)
                    .setTrackInfo(trackPage)
                    .dispatch();
        }
    }

}
