/*
 * Shows the popup content as a toast, ignoring the title and the buttons, then reports an empty
 * path and index 0 to the callback if one is set.
 */
package com.dangdang.buy2.checkout.popup;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToastPresenter extends BasePopupPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void show(String title, String content) {
        if (!PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 7991, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // Only the content is shown, and the callback fires straight away rather than waiting
            // for any choice by the user.
            ToastManager.getInstance(getContext()).showWithGravity(content, 3000, 17);
            if (getCallback() != null) {
                getCallback().onResult("", 0);
            }
        }
    }
}
