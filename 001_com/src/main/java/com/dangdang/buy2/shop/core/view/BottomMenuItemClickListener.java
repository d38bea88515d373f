/*
 * Handles a tap on an entry inside a bottom menu's second-level popup: it dispatches the entry's
 * action, then closes the popup.
 */
package com.dangdang.buy2.shop.core.view;

import android.view.View;

import com.dangdang.buy2.shop.model.bottom.ShopBottomMenu;

public final class BottomMenuItemClickListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;
    final ShopBottomMenu menu;
    final ShopBottomMenu parentMenu;

    BottomMenuItemClickListener(ShopMainViewDelegate delegate, ShopBottomMenu menu, ShopBottomMenu parentMenu) {
        this.delegate = delegate;
        this.menu = menu;
        this.parentMenu = parentMenu;
    }

    @Override
    public final void onClick(View v) {
        // The tracking label joins both names, so parent "Category" and entry "Books" give
        // "bottom=Category#item=Books".
        delegate.presenter.dispatchAction(menu.activityType, "bottom=" + parentMenu.menuName + "#item=" + menu.menuName, menu.activityValue);
        if (delegate.popupWindow != null && delegate.popupWindow.isShowing()) {
            delegate.popupWindow.dismiss();
            // popupGroup is cleared only when the popup was showing, together with the dismiss.
            delegate.popupGroup = null;
        }
    }
}
