/*
 * Receives ticks from the CountdownHelper that SecondKillStartRunnable starts and writes the
 * remaining time into the six TextViews held by the SecondKillCallback two hosts up, two views per
 * unit. When the countdown ends, it notifies the owner's callback if one is set and resets all six
 * views to zero.
 */
package com.dangdang.buy2.widget;

import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownTickListener2 implements CountdownHelper.TickListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * host.host is the SecondKillCallback that holds the owner and the six views this listener
     * writes to.
     */
    final SecondKillStartRunnable host;

    CountdownTickListener2(SecondKillStartRunnable host) {
        this.host = host;
    }

    @Override
    public final void onTimeUpdated(long days, long hours, long minutes, long seconds) {
        if (!PatchProxy.proxy(new Object[]{days, hours, minutes, seconds}, this, changeRedirect, false, 21423, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            IndexViewMainFivePlus.updateCountdownViews(this.host.host.owner, this.host.host.valueText1, this.host.host.valueText2, hours);
            IndexViewMainFivePlus.updateCountdownViews(this.host.host.owner, this.host.host.valueText3, this.host.host.valueText4, minutes);
            IndexViewMainFivePlus.updateCountdownViews(this.host.host.owner, this.host.host.valueText5, this.host.host.valueText6, seconds);
        }
    }

    @Override
    public final void onFinished() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21424, new Class[0], Void.TYPE).isSupported) {
        	// The callback fires before the views are zeroed, and only when the owner has one.
        	if(this.host.host.owner.callback != null){
        		this.host.host.owner.callback.onEvent(-109, "refrsh");
        	}
            // Each of the six views is set to "0" regardless of what the last tick showed.
            this.host.host.valueText1.setText(String.valueOf(0));
            this.host.host.valueText3.setText(String.valueOf(0));
            this.host.host.valueText5.setText(String.valueOf(0));
            this.host.host.valueText2.setText(String.valueOf(0));
            this.host.host.valueText4.setText(String.valueOf(0));
            this.host.host.valueText6.setText(String.valueOf(0));
        }
    }
}
