package com.dangdang.core.ui.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Cancels the dialog once its sheet has been dragged away to hidden; slide offsets are ignored.
 */
public final class DialogStateCallback extends ViewPagerBottomSheetBehavior.ViewPagerStateCallback {

    final ViewPagerBottomSheetDialog dialog;

    DialogStateCallback(ViewPagerBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
