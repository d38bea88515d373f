package com.dangdang.core.ui.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes the fragment's dialog once its sheet settles hidden or collapsed: the fragment gives the
 * sheet a peek height of 0, so a collapsed sheet shows nothing.
 */
public final class FragmentStateCallback extends ViewPagerBottomSheetBehavior.ViewPagerStateCallback {

    final ViewPagerBottomSheetDialogFragment fragment;

    FragmentStateCallback(ViewPagerBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Events that arrive after the fragment has released its dialog are ignored.
        if (fragment.dialog != null && (newState == BottomSheetBehavior.STATE_HIDDEN
                || newState == BottomSheetBehavior.STATE_COLLAPSED)) {
            fragment.dialog.cancel();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
