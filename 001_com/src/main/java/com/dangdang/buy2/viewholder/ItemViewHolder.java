/*
 * Item holder contract: createView builds the view under a parent, then bind fills it with data.
 */
package com.dangdang.buy2.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * current item view holder
 */
public interface ItemViewHolder<D, V> {

    View createView(Context context, ViewGroup parent);

    void bind(D data);

    void recycle();
}
