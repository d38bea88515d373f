/*
 * Handles a tap on a bottom-bar menu. It closes the soft keyboard, lets the delegate try to open
 * the menu's second-level list, and otherwise dispatches the menu's own action through the
 * presenter.
 */
package com.dangdang.buy2.shop.core.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.shop.model.bottom.ShopBottomMenu;
import com.dangdang.utils.StringUtils;

public final class BottomMenuClickListener implements View.OnClickListener {
    final ShopMainViewDelegate delegate;
    final ViewGroup container;
    final ShopBottomMenu menu;

    BottomMenuClickListener(ShopMainViewDelegate delegate, ViewGroup container, ShopBottomMenu menu) {
        this.delegate = delegate;
        this.container = container;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        // Casting to Activity means the delegate's context must be an Activity, or this throws
        // ClassCastException.
        StringUtils.hideSoftInput((Activity) this.delegate.context);
        // The menu's own action runs only when showSecondLevelMenu returns false; a menu named
        // "Home" is tracked as "bottom=Home".
        if (!this.delegate.showSecondLevelMenu(this.container, this.menu)) {
            this.delegate.presenter.dispatchAction(menu.activityType, "bottom=" + menu.menuName, menu.activityValue);
        }
    }
}
