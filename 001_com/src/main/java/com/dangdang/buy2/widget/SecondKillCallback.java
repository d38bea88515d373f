/*
 * Request callback for the second-kill entry that carries the owner, the entry and six countdown
 * TextViews. When the request completes, it posts a SecondKillStartRunnable to the owner's
 * handler. That runnable starts a countdown whose CountdownTickListener2 writes into these views
 * through the chain of host references.
 */
package com.dangdang.buy2.widget;

import android.widget.TextView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondKillCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeRedirect;
    final IndexViewMainFivePlus owner;
    /**
     * section_date of this entry sets the countdown length in SecondKillStartRunnable.
     */
    final EntryView.SecondKillEntryView secondKillEntry;
    /**
     * CountdownTickListener2 uses views 1 and 2 for hours, 3 and 4 for minutes, and 5 and 6 for
     * seconds, and sets all six to zero when the countdown finishes.
     */
    final TextView valueText1;
    final TextView valueText2;
    final TextView valueText3;
    final TextView valueText4;
    final TextView valueText5;
    final TextView valueText6;

    SecondKillCallback(IndexViewMainFivePlus owner, EntryView.SecondKillEntryView entry, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6) {
        this.owner = owner;
        this.secondKillEntry = entry;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21421, new Class[0], Void.TYPE).isSupported) {
            // Posting defers the countdown setup to the handler, so section_date is read only when
            // the runnable runs.
            this.owner.handler.post(new SecondKillStartRunnable(this));
        }
    }
}
