/*
 * Base RecyclerView holder for the one-yuan rows. It keeps the context for subclasses and, on
 * bind, stores the ValueHolder and stamps the adapter position into it.
 */
package com.dangdang.buy2.pintuan.viewholder.oneyuan;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.model.ValueHolder;

public class BaseOneYuanVH<T> extends RecyclerView.ViewHolder {

    protected Context context;

    protected ValueHolder<T> data;

    public BaseOneYuanVH(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    public void bind(int position, ValueHolder<T> value) {
        this.data = value;
        // This writes into the caller's ValueHolder object, so a null value throws here.
        this.data.position = position;
    }
}
