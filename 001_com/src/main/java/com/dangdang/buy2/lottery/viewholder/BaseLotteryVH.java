/*
 * Base for the lottery page's component view holders. It keeps the Context, the last bound
 * ValueHolder and an optional LotteryItemCallback. Subclasses override bind and call super.bind
 * first, so item and its index are set before they fill their views.
 */
package com.dangdang.buy2.lottery.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.lottery.callback.LotteryItemCallback;
import com.dangdang.buy2.lottery.model.holder.ValueHolder;

/**
 * ”组件viewHolder“的父类
 */
public class BaseLotteryVH<T> extends RecyclerView.ViewHolder {

    // 上下文
    protected Context context;

    // 实际数据JavaBean
    protected ValueHolder<T> item;

    // item-view-holder的回调接口
    protected LotteryItemCallback listener;

    public BaseLotteryVH(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * 子类实现“重写父类的bind(int,Object)”，填充数据
     *
     * @param position 当前表项的位置
     * @param item     当前表项的数据对象
     */
    public void bind(int position, ValueHolder<T> item) {
        this.item = item;
        // Writes the adapter position into the data object itself, so the ValueHolder carries the
        // position it was last shown at.
        this.item.index = position;
    }

    /**
     * 设置item-view-holder的回调接口
     */
    public final void setListener(LotteryItemCallback listener) {
        // May stay null; BannerClickListener checks for null before calling it.
        this.listener = listener;
    }
}
