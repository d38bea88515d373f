/*
 * Focuses the search field and asks the input method to show the soft keyboard for it.
 */
package com.dangdang.buy2.shop;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopSearchMidShowKeyboardRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchMidActivity activity;

    ShopSearchMidShowKeyboardRunnable(ShopSearchMidActivity shopSearchMidActivity) {
        this.activity = shopSearchMidActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22921, new Class[0], Void.TYPE).isSupported) {
            // Focus is requested first because the soft keyboard is shown for the view that holds
            // focus.
            this.activity.searchInput.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the system service is unavailable, the keyboard is simply not shown.
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(this.activity.searchInput, 0);
            }
        }
    }
}
