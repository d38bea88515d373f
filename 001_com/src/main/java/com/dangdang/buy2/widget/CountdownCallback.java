/*
 * Request callback that carries a seconds value and a target TextView. When the request completes,
 * it posts a CountdownRunnable to the owning IndexViewMainFivePlus handler, so the countdown is
 * built on that handler's thread rather than inside the callback.
 */
package com.dangdang.buy2.widget;

import android.widget.TextView;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexViewMainFivePlus plus;
    /**
     * Raw seconds value. CountdownRunnable converts it to milliseconds, and hides the view when it
     * is zero or negative.
     */
    final long seconds;
    final TextView countdownView;

    CountdownCallback(IndexViewMainFivePlus indexViewMainFivePlus, long j, TextView textView) {
        this.plus = indexViewMainFivePlus;
        this.seconds = j;
        this.countdownView = textView;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25351, new Class[0], Void.TYPE).isSupported) {
            this.plus.handler.post(new CountdownRunnable(this));
        }
    }
}
