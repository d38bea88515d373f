/*
 * Attaches an EditorActionListener to an EditText so that the keyboard's Done and Previous actions
 * move focus. A null field is ignored, and any exception thrown while setting the listener is
 * printed rather than passed on.
 */
package com.dangdang.buy2.checkout.input;

import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditorActionBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void bindEditorAction(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, null, changeQuickRedirect, true, 8906, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        if (editText != null) {
            try {
                editText.setOnEditorActionListener(new EditorActionListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
