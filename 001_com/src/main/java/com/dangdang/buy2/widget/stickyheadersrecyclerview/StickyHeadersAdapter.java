package com.dangdang.buy2.widget.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows carry sticky section titles: rows with the same header id share one title,
 * and a negative id means the row has none.
 */
public interface StickyHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH createTitleHolder(ViewGroup parent);

    void bindTitleHolder(VH holder, int position);

    int getItemCount();
}
