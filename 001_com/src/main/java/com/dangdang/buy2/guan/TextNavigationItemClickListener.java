/*
 * Opens the link of a tapped text navigation entry, looked up by index in the holder's navAdapter.
 * A floor track string is attached when the entry has a floor identification.
 */
package com.dangdang.buy2.guan;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 文本可点击导航事件
 */
public final class TextNavigationItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final TextNavigationVH holder;

    TextNavigationItemClickListener(TextNavigationVH vh) {
        this.holder = vh;
    }

    @Override
    public final void onItemClick(View view, int viewType, int index) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(index)}, this, patchRedirect, false, 13572, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Out-of-range taps return quietly, e.g. index 3 in a three-item adapter.
        if (index < 0 || index >= holder.navAdapter.getItemCount()) {
            return;
        }
        GuanInfo guanInfo = holder.navAdapter.getItem(index);
        // A null entry at a valid index is skipped.
        if (guanInfo != null) {
            String trackPage = "";
            if (!TextUtils.isEmpty(guanInfo.floorIdentification)) {
                // For example, floor "N1" at position 0 gives "floor=N1-1"; with no
                // identification, the empty string is dispatched instead.
                trackPage = "floor=" + guanInfo.floorIdentification + "-" + (guanInfo
                        .position + 1);
            }
            UrlDispatcher.getInstance()
                    .resolveAction(view.getContext(), guanInfo.linkUrl)
                    .setTrackInfo(trackPage)
                    .setPageInfo(trackPage)
                    .dispatch();
        }
    }
}
