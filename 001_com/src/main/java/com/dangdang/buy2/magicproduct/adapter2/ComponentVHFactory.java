/*
 * Declares one method that creates a ComponentVH for a parent ViewGroup and a view type.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.view.ViewGroup;

import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;

public interface ComponentVHFactory {

    ComponentVH createViewHolder(ViewGroup parent, int viewType);
}
