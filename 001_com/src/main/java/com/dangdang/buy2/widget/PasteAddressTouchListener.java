/*
 * Touch handler that puts the paste-address view into edit mode and keeps its listener told that
 * editing is active. It reads and sets the view's editing flag and listener directly. It returns
 * false on every path except a patched one, so other handlers still receive the touches.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PasteAddressTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PasteAddressView addressView;

     PasteAddressTouchListener(PasteAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 25708, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // This check runs before the switch into edit mode, so the ACTION_DOWN that enters edit
        // mode sends no notification. The move and up events that follow each call
        // onEditingChanged(true).
        if (addressView.editing && addressView.listener != null) {
            addressView.listener.onEditingChanged(true);
        }
        // Outside edit mode, only the down event enters edit mode
        // and refreshes the views.
        if (!addressView.editing && event.getAction() == MotionEvent.ACTION_DOWN) {
            addressView.editing = true;
            addressView.updateViews();
            return false;
        }
        return false;
    }
}
