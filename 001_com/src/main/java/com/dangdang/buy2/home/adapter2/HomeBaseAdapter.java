/*
 * An empty abstract base, typed by a RecyclerView holder class, that HomeAdapter2 extends.
 */
package com.dangdang.buy2.home.adapter2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBaseAdapter<VH extends RecyclerView.ViewHolder> {
}
