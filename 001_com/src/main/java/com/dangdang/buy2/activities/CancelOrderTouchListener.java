/*
 * Touch listener that switches the cancel reason picker to its custom option whenever the watched
 * view is touched. It re-enables every option view, disables the last view of the last line to
 * mark it and sets defaultReason to the custom marker.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public final class CancelOrderTouchListener  implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderActivity activity;

    CancelOrderTouchListener(CancelOrderActivity paramCancelOrderActivity) {
        this.activity = paramCancelOrderActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{paramView, paramMotionEvent}, this, changeQuickRedirect, false, 3684, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (localPatchProxyResult.isSupported)
            return ((Boolean) localPatchProxyResult.result).booleanValue();
        // getLines must hold at least one line, because the last-line lookup below does not guard
        // against an empty list.
        List localList = this.activity.flowLayout.getLines();
        Iterator localIterator1 = localList.iterator();
        while (localIterator1.hasNext()) {
            Iterator localIterator2 = ((List) localIterator1.next()).iterator();
            while (localIterator2.hasNext()) {
                ((View) localIterator2.next()).setEnabled(true);
            }
        }
        // Select the last option, which stands for a custom reason
        List localList2 = (List) localList.get(-1 + localList.size());
        if ((localList2 != null) && (localList2.size() != 0)) {
            ((View) localList2.get(-1 + localList2.size())).setEnabled(false);
            this.activity.defaultReason = "-1";
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }
}
