/*
 * Expands the main activity's app bar whenever the watched view receives a touch event.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 书架touch监听器
 *
 */
public final class BookShelfTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;

    BookShelfTouchListener(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 7027, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        // When a patch handles the call, the patch's boolean is returned in place of the code
        // below.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        this.activity.appBarLayout.setExpanded(true);
        // Returning true consumes the event, so the view's own onTouchEvent does not see it. Every
        // event in a gesture, not only the down event, calls setExpanded(true).
        return true;
    }
}
