/*
 * Starts the mall search when the ENTER key reaches the search field; other keys are ignored.
 */
package com.dangdang.buy2.giantmall;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchKeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    SearchKeyListener(GiantMallActivity giantMallActivity) {
        this.activity = giantMallActivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, 11416, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            // When a loaded patch handles the call, its boolean result is returned in place of
            // this method's own.
            return ((Boolean) result.result).booleanValue();
        }
        if (i == KeyEvent.KEYCODE_ENTER) {
            this.activity.search();
        }
        // Returning false leaves the key event unconsumed, so the field's default key handling
        // still runs.
        return false;
    }
}
