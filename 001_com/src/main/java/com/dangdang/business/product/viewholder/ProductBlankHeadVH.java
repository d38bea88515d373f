/*
 * Holder for a blank header row; bind leaves the inflated view exactly as it is.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.business.product.model.BaseProductDetailBean;

/**
 * 商品详情空白区域头ViewHolder
 */
public class ProductBlankHeadVH extends BaseProductVH {
    public ProductBlankHeadVH(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {

    }

}
