/*
 * Touch interceptor for an ImageDirPopupWindow that closes the popup when a touch lands outside it
 * and lets every other touch through.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PopupTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    final ImageDirPopupWindow popupWindow;

    PopupTouchListener(ImageDirPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // When PatchProxy reports the call as supported, its boolean result is returned instead of
        // running the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, PopupTouchListener.patchRedirect, false, 21626, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (((Boolean) result.result)).booleanValue();
        }

        // Returning false for every other action leaves the event to normal popup handling. Only
        // ACTION_OUTSIDE is consumed, after the window is dismissed.
        if (event.getAction() != MotionEvent.ACTION_OUTSIDE) {
            return false;
        }

        this.popupWindow.dismiss();
        return true;
    }
}
