/*
 * Opens the link of the pile that the holder shows when the pile's title row is tapped.
 */
package com.dangdang.buy2.categorysearch;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;

/**
 * A pile's title row: opens the pile's link.
 */
final class PileTitleClickListener implements View.OnClickListener {
    final ConciseSecondPileLevelViewHolder holder;
    final int first;
    final String desc;

    PileTitleClickListener(ConciseSecondPileLevelViewHolder holder, int first, String desc) {
        this.holder = holder;
        this.first = first;
        this.desc = desc;
    }

    @Override
    public final void onClick(View view) {
        // holder.pile is read at click time rather than when the listener is built, so the link
        // follows later rebinds. When there is no pile, the tap does nothing.
        if (holder.pile != null) {
            UrlDispatcher.getInstance().resolveAction(holder.context, holder.pile.pile_link_url).start();
        }
    }
}
