/*
 * Holds a row that inflates magic_product_nonentity_item and binds nothing, so every item shows
 * the same fixed content.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.base.DDLayoutVH;

public class MagicProductNonentityVH extends DDLayoutVH {

    @Override
    public int layoutId() {
        return R.layout.magic_product_nonentity_item;
    }

    public MagicProductNonentityVH(Context context, View rootView) {
        super(context, rootView);
    }

    /**
     * No item data is read, so any item, including null, is accepted.
     */
    @Override
    public void onBind(int pos, Object item) {
    }
}
