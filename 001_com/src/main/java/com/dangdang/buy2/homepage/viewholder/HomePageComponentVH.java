/*
 * Base RecyclerView view holder for home page components: each subclass binds one item of type T
 * by position and can use the shared context, a click listener and a selected flag.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HomePageComponentVH<T> extends RecyclerView.ViewHolder {
    public Context context;
    public View.OnClickListener clickListener;
    public boolean selected = false;

    public abstract void bindData(int position, T data);

    public HomePageComponentVH(Context context, View view) {
        super(view);
        this.context = context;
    }
}
