/*
 * Keeps a single edit-mode flag that toggle flips and reset clears. Each item click copies the
 * flag into the clicked product's hidden field, and item binding does nothing.
 */
package com.dangdang.buy2.collect;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.callback.VHCallback;

public final class CollectSelectionHelper implements VHCallback {
    /** 是否是 收藏编辑状态，控制选中清空 */
    private boolean selected;

    @Override
    public void onItemBind(DDCommonVH vh, int position, Object data) {

    }

    @Override
    public void onItemClick(int position, Object data) {
        final CollectProduct product = (CollectProduct) data;
        product.hidden = selected;
    }

    public void toggle() {
        selected = !selected;
    }

    public void reset() {
        selected = false;
    }

    public boolean isSelected() {
        return selected;
    }
}
