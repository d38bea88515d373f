/*
 * Any touch on the view this listener is attached to expands the activity's app bar and consumes
 * the event. When a Robust patch handles the call, the patch's boolean result is returned instead.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AppBarTouchListener implements View.OnTouchListener {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    AppBarTouchListener(BookShelfMainActivity bookShelfMainActivity) {
        activity = bookShelfMainActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 8382, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        activity.appBarLayout.setExpanded(true);
        // Returning true consumes the touch, so Android does not pass this gesture on to the
        // view's own onTouchEvent handling.
        return true;
    }
}
