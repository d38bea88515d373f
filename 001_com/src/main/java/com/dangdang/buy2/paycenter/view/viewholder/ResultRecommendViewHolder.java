/*
 * A view holder whose bindItem does nothing, so binding leaves its view unchanged; the protected
 * constructor passes no item view.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.a.ItemBinder;

public class ResultRecommendViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    @Override
    public final void bindItem(Object model, Object extra, int position) {
    }

    protected ResultRecommendViewHolder() {
        super(null);
    }


}
