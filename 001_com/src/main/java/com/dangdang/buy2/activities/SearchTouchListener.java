package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Any touch on the content notifies the activity and closes the overlay.
 */
public final class SearchTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchActivity activity;

    SearchTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 6388, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // onContentTouched runs on every action, including down and up.
        this.activity.onContentTouched();
        if (this.activity.overlayView != null) {
            this.activity.overlayController.close();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
