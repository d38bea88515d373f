/*
 * Editor action listener for VerifiedActivity. When the keyboard's Done action fires, it clears
 * focus from idInput, hides the soft keyboard and returns true to mark the action as consumed. Any
 * other action returns false, so the TextView applies its default handling.
 */
package com.dangdang.setting.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** 信息验证页面 - 输入框回车监听器 */
public final class VerifiedEditorActionListener implements TextView.OnEditorActionListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;

    VerifiedEditorActionListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, changeQuickRedirect, false, 38114, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A patched result is unboxed from the proxy's Object, so it has to be a Boolean.
            return (Boolean) result.result;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.idInput.clearFocus();
            StringUtils.hideSoftInput(activity);
            return true;
        }
        return false;
    }

}
