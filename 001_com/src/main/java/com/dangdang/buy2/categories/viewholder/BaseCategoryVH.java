/*
 * Generic RecyclerView view holder that keeps the Context it was built with and makes subclasses
 * bind a model of type T to their item view.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCategoryVH<T> extends RecyclerView.ViewHolder {
    private Context context;

    public BaseCategoryVH(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public abstract void bind(T t);
}
