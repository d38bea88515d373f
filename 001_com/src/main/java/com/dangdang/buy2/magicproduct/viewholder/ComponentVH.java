/*
 * Base holder that keeps the context for subclasses, declares bind(position, model) and gives
 * reset an empty default.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ComponentVH<T> extends RecyclerView.ViewHolder {
    public Context context;

    public abstract void bind(int i, T t);

    public ComponentVH(Context context, View view) {
        super(view);
        this.context = context;
    }

    public void reset() {
    }
}
