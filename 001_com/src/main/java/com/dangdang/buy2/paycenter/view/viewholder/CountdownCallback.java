/*
 * Keeps a group-buy countdown label current. A CountdownHelper calls this listener on each tick,
 * and each tick rewrites the holder's closeTimeText with the "time left until end" prefix followed
 * by fields built by the holder's formatTimeUnit. When the countdown finishes, the label is fixed
 * at zeros and the holder's countDownTimer is cancelled. The listener writes only to the one view
 * holder it was built with.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownCallback implements CountdownHelper.TickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View holder whose closeTimeText and countDownTimer this listener updates. It is set once in
     * the constructor.
     */
    final ResultTeamLayoutViewHolder holder;

    CountdownCallback(final ResultTeamLayoutViewHolder resultTeamLayoutViewHolder) {
        super();
        holder = resultTeamLayoutViewHolder;
    }

    @Override
    public final void onTimeUpdated(final long n, final long n2, final long n3, final long n4) {
        Object[] array = new Object[4];
        array[0] = n;
        array[1] = n2;
        array[2] = n3;
        array[3] = n4;
        // If a Robust patch installed through changeQuickRedirect supports this method, PatchProxy
        // runs it and the label is left alone. The Object array and Class list must match the four
        // long parameters in order.
        if (!PatchProxy.proxy(array, this, CountdownCallback.changeQuickRedirect, false, 17468, new Class[] { long.class, long.class, long.class, long.class }, Void.TYPE).isSupported) {
            // The first value is not shown. The other three each go through formatTimeUnit and
            // are joined with colons.
            holder.closeTimeText.setText((CharSequence)("距离结束还剩 " + ResultTeamLayoutViewHolder.formatTimeUnit(this.holder, n2) + ":" + ResultTeamLayoutViewHolder.formatTimeUnit(this.holder, n3) + ":" + ResultTeamLayoutViewHolder.formatTimeUnit(this.holder, n4)));
        }
    }

    @Override
    public final void onFinished() {
        if (!PatchProxy.proxy(new Object[0], this, CountdownCallback.changeQuickRedirect, false, 17469, new Class[0], Void.TYPE).isSupported) {
            // The label is reset to all zeros before the timer check, so it shows zero whether or
            // not a timer exists.
            holder.closeTimeText.setText((CharSequence)"距离结束还剩 00:00:00");
            // countDownTimer may be null, so it is cancelled only when present.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
        }
    }
}
