package com.dangdang.buy2.home.factory;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty generic base that ties a home factory to a RecyclerView view holder type.
 */
public abstract class BaseHomeAdapter<VH extends RecyclerView.ViewHolder> {
}
