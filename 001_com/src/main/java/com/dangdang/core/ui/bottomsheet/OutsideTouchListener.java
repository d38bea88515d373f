package com.dangdang.core.ui.bottomsheet;

import android.view.View;

/**
 * Cancels the dialog on a tap outside its sheet, if it is cancelable, showing and allowed to
 * cancel on an outside touch.
 */
public final class OutsideTouchListener implements View.OnClickListener {

    final ViewPagerBottomSheetDialog dialog;

    OutsideTouchListener(ViewPagerBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelable && dialog.isShowing() && dialog.isCanceledOnTouchOutside()) {
            dialog.cancel();
        }
    }
}
