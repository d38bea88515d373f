/*
 * Starts a search by calling submitSearch on the activity when Enter is pressed in the mall search
 * box.
 */
package com.dangdang.buy2.giantmall;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class KeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;

    KeyListener(GiantMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, keyCode, event}, this, changeQuickRedirect, false, 13409,
                new Class[]{View.class, int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only keyCode is checked, not the event action, so submitSearch runs for each Enter key
        // event delivered, whether down or up.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.submitSearch();
        }
        // Returning false leaves the event unconsumed, so the view's default key handling still
        // runs.
        return false;
    }
}
