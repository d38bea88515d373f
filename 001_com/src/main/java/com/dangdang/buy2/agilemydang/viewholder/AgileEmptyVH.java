/*
 * Wraps a given row view as a RecyclerView holder that binds no data of its own.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AgileEmptyVH extends RecyclerView.ViewHolder {
    
    public AgileEmptyVH(View itemView) {
        super(itemView);
    }
}
