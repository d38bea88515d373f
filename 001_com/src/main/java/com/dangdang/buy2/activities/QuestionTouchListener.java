/*
 * Touch listener for QuestionActivity that starts a new ScrollToBottomTask on every touch event.
 * It returns false, so the touch is not consumed and the view still handles it.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class QuestionTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;

    QuestionTouchListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // When PatchProxy handles the call, its Boolean result is returned instead and no task is
        // started.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 6124, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        this.activity.new ScrollToBottomTask().execute(new String[]{""});
        return false;
    }
}
