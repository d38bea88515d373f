/*
 * Touch handler that marks the title field as the active one. Every touch event sets titleEdit's
 * background to the focused drawable and descEdit's background to the normal one, so only the
 * title looks focused.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CreateBookListTouchListener implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    CreateBookListTouchListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 26216,
                new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        this.activity.titleEdit.setBackgroundResource(R.drawable.bg_edit_focused);
        this.activity.descEdit.setBackgroundResource(R.drawable.bg_edit_normal);
        // Returning false leaves the event unconsumed, so the EditText still handles it as usual,
        // such as by taking focus.
        return false;
    }

}
