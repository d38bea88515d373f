/*
 * Request callback that starts the section countdown once the request completes. It holds the
 * parent view, the nine-image item whose section_date is the target, and the six TextViews for the
 * tens and ones digits of hours, minutes and seconds. callBack posts a CountdownStartTask to the
 * parent's handler, which reads these fields to build the timer and its CountdownTickListener.
 */
package com.dangdang.buy2.widget;

import android.widget.TextView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondKillCountdownCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus parent;
    final EntryView.ElementNineImage.NineImageItem item;
    final TextView hourTensView;
    final TextView hourOnesView;
    final TextView minuteTensView;
    final TextView minuteOnesView;
    final TextView secondTensView;
    final TextView secondOnesView;

    /**
     * All views are stored as given. The tick and finish code sets text on each of them, so none
     * may be null.
     */
    SecondKillCountdownCallback(IndexViewMainFivePlus parent, EntryView.ElementNineImage.NineImageItem item, TextView hourTensView, TextView hourOnesView, TextView minuteTensView, TextView minuteOnesView, TextView secondTensView, TextView secondOnesView) {
        this.parent = parent;
        this.item = item;
        this.hourTensView = hourTensView;
        this.hourOnesView = hourOnesView;
        this.minuteTensView = minuteTensView;
        this.minuteOnesView = minuteOnesView;
        this.secondTensView = secondTensView;
        this.secondOnesView = secondOnesView;
    }

    @Override
    public final void callBack() {
        // Nothing is posted when a redirect set in patchRedirect handles the callback.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25381, new Class[0], Void.TYPE).isSupported) {
            // Posting to the parent's handler runs the timer setup on that handler's thread
            // instead of inside the request callback.
            this.parent.handler.post(new CountdownStartTask(this));
        }
    }
}
