/*
 * Reacts to a soft-keyboard editor action on the quantity field by calling toggleKeyboard on
 * quantityInput with true and then refreshing the view.
 */
package com.dangdang.live.viewer.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 数量视图软键盘动作事件监听
 */
public final class QuantityEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;


    final QuantityChangeView quantityView;

    QuantityEditorActionListener(QuantityChangeView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, actionId, event}, this, patchRedirect, false, 35712,
                new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // A patch may supply the return value. Otherwise false is returned, so the action is not
        // reported as consumed and the editor's default handling still runs.
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Every action id is handled the same way; actionId and event are never inspected.
            quantityView.toggleKeyboard(quantityView.quantityInput, true);
            quantityView.refresh();
            return false;
        }
    }
}
