/*
 * Menu action listener that showMorePopup attaches to each new menu popup. It keeps a reference to
 * the activity that created it.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.cart.widget.CartMoreMenuPopup;

public final class PopupDismissListener implements CartMoreMenuPopup.MenuActionListener {
    @Override
    public final void onMsgCenterClick() {
    }

    final NewYearActivity activity;

    PopupDismissListener(NewYearActivity activity) {
        this.activity = activity;
    }
}
