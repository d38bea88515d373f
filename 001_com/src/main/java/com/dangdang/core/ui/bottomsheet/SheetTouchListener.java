package com.dangdang.core.ui.bottomsheet;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the sheet, so that taps inside it never reach the outside area that
 * cancels the dialog.
 */
public final class SheetTouchListener implements View.OnTouchListener {

    final ViewPagerBottomSheetDialog dialog;

    SheetTouchListener(ViewPagerBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
