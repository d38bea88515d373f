/*
 * Base RecyclerView holder for product detail rows. Each subclass fills its own views from the
 * BaseProductDetailBean passed to bind.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.model.BaseProductDetailBean;

/**
 * 商品详情ViewHolder基类
 */
public abstract class BaseProductVH extends RecyclerView.ViewHolder {
    public BaseProductVH(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Called on each bind with that row's bean.
     */
    public abstract void bind(BaseProductDetailBean baseBean);
}
