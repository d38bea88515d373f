/*
 * Request callback for one nine-image item that carries the owner, the item and six TextViews.
 * When the request completes, it posts a NineImageCountdownRunnable to the owner's handler, so the
 * countdown is rebuilt on the handler's thread instead of inside callBack. The runnable reaches
 * the item and owner back through this object.
 */
package com.dangdang.buy2.widget;

import android.widget.TextView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NineImageItemCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Read by NineImageCountdownRunnable for its context, handler and the shared pendingTask
     * field.
     */
    final IndexViewMainFivePlus owner;
    final EntryView.ElementNineImage.NineImageItem item;
    /**
     * The six views are stored so the countdown chain can reach them through its host references;
     * this class itself never reads them.
     */
    final TextView valueText1;
    final TextView valueText2;
    final TextView valueText3;
    final TextView valueText4;
    final TextView valueText5;
    final TextView valueText6;

    NineImageItemCallback(IndexViewMainFivePlus owner, EntryView.ElementNineImage.NineImageItem item, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6) {
        this.owner = owner;
        this.item = item;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21430, new Class[0], Void.TYPE).isSupported) {
            // Posting defers the work, so item.section_date is read when the runnable runs, not
            // when the callback fires.
            this.owner.handler.post(new NineImageCountdownRunnable(this));
        }
    }
}
