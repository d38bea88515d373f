/*
 * Reacts to a color/size choice for one recommended product. It copies the chosen variant's price
 * onto the product entity and stores the variant in the fragment's selectedColors map, keyed by
 * product id. It then resets the quantity view of the fragment's selected row to 1 and refreshes
 * the adapter. It also clears the fragment's isLoaded flag, which ProductPriceListener checks
 * before it starts another variant request.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.adapter.RecommendListAdapter;
import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeSelectListener2 implements RecommendFragment.SelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendFragment fragment;
    final DDLiveProductEntity entity;

    ColorSizeSelectListener2(RecommendFragment fragment, DDLiveProductEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override // com.dangdang.live.viewer.ui.RecommendFragment.SelectionListener
    public final void onSelected(ColorSizeEntity2.CSProduct cSProduct) {
        if (!PatchProxy.proxy(new Object[]{cSProduct}, this, changeQuickRedirect, false, 30922, new Class[]{ColorSizeEntity2.CSProduct.class}, Void.TYPE).isSupported) {
            // The flag is cleared before the null check, so even a null selection lets the next
            // quantity change fetch variants again.
            fragment.isLoaded = false;
            if (cSProduct != null) {
                this.entity.productPrice = cSProduct.showPriceValue;
                this.fragment.selectedColors.put(this.entity.productId, cSProduct);
                RecommendListAdapter adapter = this.fragment.adapter;
                int i = this.fragment.selectedIndex;
                // The index must lie within 0 to getCount()-1, and findViewByPosition returns null
                // for rows that are not laid out, so an off-screen row keeps its quantity view as
                // it is while the adapter refresh still runs.
                if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), 1}, adapter, RecommendListAdapter.changeQuickRedirect, false, 30308, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && i >= 0 && i < adapter.getCount()) {
                    View findViewByPosition = this.fragment.recyclerView.getLayoutManager().findViewByPosition(i);
                    if (!(findViewByPosition == null || findViewByPosition.findViewById(LiveResourceIds.LiveIdRes.quantityChangeView) == null)) {
                        ((QuantityChangeView) findViewByPosition.findViewById(LiveResourceIds.LiveIdRes.quantityChangeView)).setQuantity(1);
                    }
                }
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
