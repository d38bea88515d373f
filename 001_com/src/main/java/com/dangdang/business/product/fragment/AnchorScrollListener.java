/*
 * Scrolls the product detail list to the floor picked from the menu. onSelect walks the fragment
 * adapter's data in order and finds the first DetailBean whose anchor_mark equals the selected
 * value. It scrolls the fragment's RecyclerView there and stops at that first match. A value that
 * matches no floor leaves the list where it is.
 */
package com.dangdang.business.product.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AnchorScrollListener implements MagicMenuDialogFragment.OnMenuSelectListener {


    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductDetailFragment fragment;

    AnchorScrollListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2129, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<?> adapterData = fragment.adapter.getData();
        for (int i = 0; i < adapterData.size(); i++) {
            if ((adapterData.get(i) instanceof ProductDetailBean.DetailBean)
                    && value.equals(((ProductDetailBean.DetailBean) adapterData.get(i)).anchor_mark)) {
                fragment.recyclerView.scrollToPosition(i);
                //设置便移动距离
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Moves the found row so it sits 50dp from the list's start edge instead of
                    // flush with it. With no layout manager, only the plain scroll above takes
                    // effect.
                    layoutManager.scrollToPositionWithOffset(i, DensityUtils.dpToPx(50.0F));
                }
                break;
            }
        }
    }
}
