/*
 * Base for group-buy item holders: it keeps the root view and context for subclasses and supplies
 * empty bind and recycle methods that subclasses override as needed.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;

/**
 * 拼团组件的ViewHolder基类
 */

public abstract class BaseViewHolder2<T> implements ItemBinder<T>
{
    protected View itemView;
    protected Context context;


    public BaseViewHolder2(Context context, View itemView)
    {
        this.itemView = itemView;
        this.context = context;
    }

    @Override
    public void bind(int position, T item)
    {

    }

    public void recycle()
    {

    }
}
