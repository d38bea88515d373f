/*
 * Focus listener for the chat input: when the view gains focus it posts a DelayedFocusTask, so the
 * bottom panel closes 100 ms later; losing focus does nothing.
 */
package com.dangdang.buy2.im.ui.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceActivity activity;

    InputFocusListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The focus flag is passed to the patch proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{view, b ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 12609, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (b)
            //获取焦点后延迟收起面板
            view.postDelayed(new DelayedFocusTask(this), 100);

    }
}
