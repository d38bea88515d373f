/*
 * Takes a countdown value delivered through ResultCallback2 and passes it to
 * MustTeamToBuyViewHolder.bindCountdown, along with the holder's hour, minute and second views.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MustTeamToBuyCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MustTeamToBuyViewHolder holder;

    MustTeamToBuyCallback(MustTeamToBuyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void callback(@Nullable Object result, int requestCode) {
        Long id = (Long) result;
        // The body runs only when no Robust PatchProxy patch has taken over the call.
        if (!PatchProxy.proxy(new Object[]{id, Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 21091, new Class[]{Long.class, Integer.TYPE}, Void.TYPE).isSupported) {
            try {
                // A null result is bound as 0 instead of being skipped, so the three views are
                // still refreshed.
                if (id == null) {
                    holder.bindCountdown(0L, holder.contentViews.hourView, holder.contentViews.minuteView, holder.contentViews.secondView);
                    return;
                }
                holder.bindCountdown(id.longValue(), holder.contentViews.hourView, holder.contentViews.minuteView, holder.contentViews.secondView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
