/*
 * Two-column grid layout for the recommendation list on the pickup-code screen, with vertical
 * scrolling turned off so it never scrolls itself.
 */
package com.dangdang.buy2.activities;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class BookCodeLayoutManager extends GridLayoutManager {
    final ActivationBookCodeActivity activity;

    BookCodeLayoutManager(ActivationBookCodeActivity activity, Context context) {
        super(context, 2);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
