/*
 * Generic RecyclerView view holder that also implements ItemBinder; its bindItem does nothing, so
 * subclasses override it and may call super without effect.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.a.ItemBinder;

public class BaseViewHolder<T, A> extends RecyclerView.ViewHolder implements ItemBinder<T, A> {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindItem(T item, A callback, int position) {
    }
}
