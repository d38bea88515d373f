/*
 * A RecyclerView holder that only passes its item view to the base class and binds nothing itself.
 */
package com.dangdang.buy2.categorysearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ConciseSecondPartPileViewHolder extends RecyclerView.ViewHolder {

    protected ConciseSecondPartPileViewHolder(View itemView) {
        super(itemView);
    }

}
