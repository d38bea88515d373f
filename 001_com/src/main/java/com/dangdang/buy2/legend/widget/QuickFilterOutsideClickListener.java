package com.dangdang.buy2.legend.widget;

import android.view.View;

/**
 * A tap on the shade around the quick filter menu closes the menu.
 */
public final class QuickFilterOutsideClickListener implements View.OnClickListener {
    final QuickFilterPopup popup;

    QuickFilterOutsideClickListener(QuickFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
