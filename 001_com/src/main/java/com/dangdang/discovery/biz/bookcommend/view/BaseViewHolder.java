/*
 * A view holder whose bindItem is final and does nothing, so no subclass can bind data through it.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.bookcommend.presenter.ItemBinder;

public class BaseViewHolder extends RecyclerView.ViewHolder  implements ItemBinder<Object, Object> {

    protected BaseViewHolder() {
        super(null);
    }

    @Override
    public final void bindItem(Object item, Object option, int position) {
    }

}
