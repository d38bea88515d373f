/*
 * Hides the soft keyboard for DeliveryAddActivity on every touch event it receives, whether down,
 * move or up. It returns false, so the event is not consumed and the touched view still handles
 * it.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 触摸时隐藏键盘。
 */
public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    HideKeyboardTouchListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 3140,
                        new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            // A patch that handles the call also supplies the boolean result.
            return ((Boolean) proxy.result).booleanValue();
        }
        KeyboardUtils.hideKeyboardForActivity(activity);
        return false;
    }
}
