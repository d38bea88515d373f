package com.dangdang.buy2.magicproduct.builder;

import android.view.ViewGroup;

import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;

/**
 * Creates the view holder for one view type of the magic product list.
 */
public interface ViewHolderCreator {
    ComponentVH createViewHolder(ViewGroup parent, int viewType);
}
