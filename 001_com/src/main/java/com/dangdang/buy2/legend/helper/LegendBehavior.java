package com.dangdang.buy2.legend.helper;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The book set panel's drag behavior. The app carries its own copy of Material's bottom sheet
 * behavior, of which the tree holds only pieces (LegendBehavior$3, $4 and the saved-state and
 * animation pieces); the served Material library's BottomSheetBehavior stands in its place, with
 * the one callback the panel sets.
 */
public class LegendBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** The panel's drag callback: it follows the slide; state changes need nothing of it. */
    public abstract static class BehaviorCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
        }
    }

    public final void setCallback(BehaviorCallback callback) {
        setBottomSheetCallback(callback);
    }
}
