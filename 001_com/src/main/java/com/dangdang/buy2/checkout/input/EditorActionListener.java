/*
 * Moves focus between fields on keyboard editor actions. Done moves focus down to the next
 * focusable view and Previous moves it up. Every other action does nothing but is still reported
 * as handled.
 */
package com.dangdang.buy2.checkout.input;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    EditorActionListener() {
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, 8907, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean z = true;
        try {
            if (i != EditorInfo.IME_ACTION_DONE) {
                if (i == EditorInfo.IME_ACTION_PREVIOUS) {
                    // 33 is View.FOCUS_UP; when no view lies above, focusSearch returns null and
                    // focus stays where it is.
                    View focusSearch = textView.focusSearch(33);
                    if (focusSearch != null) {
                        focusSearch.requestFocus(33);
                    }
                }
                return z;
            }
            // 130 is View.FOCUS_DOWN, and this branch is reached only for IME_ACTION_DONE.
            View focusSearch2 = textView.focusSearch(130);
            if (focusSearch2 != null) {
                focusSearch2.requestFocus(130);
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            // Only a thrown exception returns false, which leaves the action unconsumed so the
            // system can apply its default handling.
            z = false;
        }
        return z;
    }
}
