/*
 * Applies the user's color/size choice to one recommended product. It always clears the fragment's
 * loading flag. For a non-null choice it copies the chosen price into the product, records the
 * choice under productId, sets the quantity view of the row at selectedPosition to 1, and
 * refreshes the list. A null choice only clears the flag, which lets RecommendItemListener start
 * another color/size request.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.R;
import com.dangdang.live.adapter.RecommendListAdapter;
import com.dangdang.live.colorSize.ColorSizeResponse;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 颜色尺码选择结果回调,选中后将对应商品数量置为1
 */
public final class ColorSizeResultListener implements RecommendFragment.ColorSizeSelectListener {
    public static ChangeQuickRedirect patchRedirect;

    final DDLiveProductEntity productEntity;
    final RecommendFragment fragment;

    ColorSizeResultListener(RecommendFragment fragment,DDLiveProductEntity productEntity) {
        this.fragment = fragment;
        this.productEntity = productEntity;
    }

    @Override
    public final void onColorSizeSelect(ColorSizeResponse.ColorSizeEntry colorSizeEntry) {
        if (PatchProxy.proxy(new Object[]{
                colorSizeEntry}, this, patchRedirect, false, 35737, new Class[]{ColorSizeResponse.ColorSizeEntry.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the null check, so a null entry still unblocks later requests.
        fragment.isLoadingColorSize = false;
        if (colorSizeEntry != null) {
            productEntity.productPrice = colorSizeEntry.price;
            // Keyed by productId, so a repeated choice for the same product replaces the earlier
            // one.
            fragment.colorSizeSelections.put(productEntity.productId, colorSizeEntry);
            RecommendListAdapter adapter = fragment.adapter;
            int position = fragment.selectedPosition;
            // Runs the adapter's patch check inline with the arguments (position, 1). If no patch
            // takes over, position must lie in 0..getCount()-1 before its row is looked up.
            if (!PatchProxy.proxy(new Object[]{position, 1}, adapter, RecommendListAdapter.patchRedirect, false, 35078,
                    new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && position >= 0 && position < adapter.getCount()) {
                // findViewByPosition returns null for rows that are not laid out. Such rows skip
                // the quantity reset and only get the refresh below.
                View itemView = adapter.getLayoutManager().findViewByPosition(position);
                if (itemView != null && itemView.findViewById(R.id.v_change_quantity) != null) {
                    ((QuantityChangeView) itemView.findViewById(R.id.v_change_quantity)).setQuantity(1);
                }
            }
            // Runs for every non-null choice, even when the row lookup was skipped.
            fragment.adapter.notifyDataSetChanged();
        }

    }
}
