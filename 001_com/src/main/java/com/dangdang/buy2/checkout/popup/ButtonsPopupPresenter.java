/*
 * Shows a checkout popup as a dialog whose layout depends on the number of buttons, and routes the
 * chosen result through a select callback to the presenter's callback.
 */
package com.dangdang.buy2.checkout.popup;

import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ButtonsPopupPresenter extends BasePopupPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void show(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 7987, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty buttons show nothing. Two or more buttons, for example 3, pass the whole
        // list to the two-button dialog, while exactly one button uses the single-button dialog
        // with that button.
        if (getButtons() == null || getButtons().size() <= 0) {
            return;
        }
        if (getButtons().size() > 1) {
            CheckoutDialogs.showTwoButtonDialog(getContext(), title, content, getButtons(), new MultiSelectCallback(this));
        } else if (getButtons().size() > 0) {
            CheckoutDialogs.showOneButtonDialog(getContext(), title, content, getButtons().get(0), new SingleSelectCallback(this));
        }
    }
}
