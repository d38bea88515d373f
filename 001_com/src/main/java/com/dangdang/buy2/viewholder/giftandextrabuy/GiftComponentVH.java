/*
 * Base view holder for gift and extra-buy rows: subclasses override the empty bindData to fill a
 * row and read the shared clickListener field, which the final setClickListener stores and
 * subclasses cannot override.
 */
package com.dangdang.buy2.viewholder.giftandextrabuy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;

/**
 * @description 基类
 */
public class GiftComponentVH<T> extends RecyclerView.ViewHolder implements ClickListenerSetter {
    //被继承者共用的委托类 此委托类用于设置监听
    public View.OnClickListener clickListener;

    public void bindData(int position, T entity) {
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public GiftComponentVH(View itemView) {
        super(itemView);
    }
}
