package com.dangdang.buy2.categorysearch;

import androidx.recyclerview.widget.RecyclerView;

public class ConciseSecondPartPileViewHolder extends RecyclerView.ViewHolder {

    protected ConciseSecondPartPileViewHolder() {
        // The constructor is protected, so only this package or subclasses create instances.
        super(null);
    }

}
