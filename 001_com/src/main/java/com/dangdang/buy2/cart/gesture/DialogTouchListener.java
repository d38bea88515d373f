/*
 * Attached to the dialog's bottom sheet, this listener returns true for every touch, so taps on
 * the sheet are consumed there and do not fall through to the outside-click area behind it.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.MotionEvent;
import android.view.View;

public final class DialogTouchListener implements View.OnTouchListener {
    final MultilayerNestBottomSheetDialog dialog;

    DialogTouchListener(MultilayerNestBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
