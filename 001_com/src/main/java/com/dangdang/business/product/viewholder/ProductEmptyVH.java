package com.dangdang.business.product.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.business.product.model.BaseProductDetailBean;

/**
 * 商品详情空白ViewHolder
 */
public class ProductEmptyVH extends BaseProductVH {
    public ProductEmptyVH(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * This spacer row has no data to show, so bind leaves the view unchanged.
     */
    @Override
    public final void bind(BaseProductDetailBean baseBean) {

    }

}
