/*
 * The same two-column grid with vertical scrolling disabled, but built with an
 * ActivationCardActivity instead.
 */
package com.dangdang.buy2.activities;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CardLayoutManager extends GridLayoutManager {
    final ActivationCardActivity activity;

    CardLayoutManager(ActivationCardActivity activity, Context context) {
        super(context, 2);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
