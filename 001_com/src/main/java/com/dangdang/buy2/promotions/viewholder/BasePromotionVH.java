/*
 * Abstract RecyclerView holder base for the promotion list: it keeps the Context given at
 * construction for subclasses, and each subclass fills its row in bind.
 */
package com.dangdang.buy2.promotions.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 限时活动列表项 ViewHolder 抽象基类
 */
public abstract class BasePromotionVH<T> extends RecyclerView.ViewHolder
{
    private Context context;

    public BasePromotionVH(Context context, @NonNull View itemView)
    {
        super(itemView);
        this.context = context;
    }

    public abstract void bind(T t);

    public final Context getContext()
    {
        return context;
    }
}
