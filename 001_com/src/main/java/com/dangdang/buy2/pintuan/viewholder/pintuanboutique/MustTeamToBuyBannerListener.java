/*
 * Keeps a lamp indicator in step with an auto-scrolling banner. When the Banner reports a
 * position, onPosition folds it into the range of the floor callback's rows and selects that page
 * on the holder's lampView.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MustTeamToBuyBannerListener implements Banner.OnPositionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MustTeamToBuyViewHolder holder;
    final FloorListResponse.FloorItem data;

    MustTeamToBuyBannerListener(MustTeamToBuyViewHolder holder, FloorListResponse.FloorItem data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onPosition(int position) {
        // If a Robust PatchProxy patch supports this call, the patch has handled it and the method
        // returns.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 21090, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position can run past the row count, so it is wrapped: 7 with 3 rows gives page 1.
        // This needs rows to be non-empty.
        int index = position % data.getCallback().rows.size();
        holder.contentViews.lampView.selectPage(index);
    }
}
