package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Any touch on the content hides the keyboard and leaves the history delete mode.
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
        // The keyboard is hidden on every action, including down and up.
        this.activity.hideKeyboard();
        if (this.activity.suggestInput != null) {
            this.activity.suggestInput.resetDeleteMode();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
