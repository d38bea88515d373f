/*
 * Hides the keyboard when the Done action fires on the holder's points quantity field. Focus is
 * cleared from the count field first, then the keyboard is hidden from that field. Returning false
 * leaves the action unconsumed, so the framework's default handling still runs.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 回车隐藏键盘
 */
public final class PointEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartPointVH holder;

    PointEditorActionListener(CartPointVH holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike the void listeners, this one returns the patched path's boxed Boolean result as
        // the method's own return value.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, actionId, event}, this, changeQuickRedirect, false, 7759,
                new Class[]{TextView.class, Integer
                        .TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.countEdit.clearFocus();
            KeyboardUtils.hideKeyboardFromView(holder.countEdit, holder.context);
        }
        return false;
    }
}
