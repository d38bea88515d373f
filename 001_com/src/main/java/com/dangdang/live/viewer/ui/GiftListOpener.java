/*
 * Opens the gift list dialog when a product in the recommend list is selected. It looks up any
 * earlier gift choice for that product in the fragment's giftSelections map and passes it to the
 * dialog together with the fragment's normal-mode flag. It registers a GiftSelectionListener so
 * that a new choice is written back into the same map.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.adapter.RecommendListAdapter;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftListOpener implements RecommendListAdapter.OnProductSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendFragment fragment;

    GiftListOpener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // com.dangdang.live.adapter.RecommendListAdapter.OnProductSelectListener
    public final void onProductSelect(DDLiveProductEntity dDLiveProductEntity) {
        if (!PatchProxy.proxy(new Object[]{dDLiveProductEntity}, this, changeQuickRedirect, false, 30915, new Class[]{DDLiveProductEntity.class}, Void.TYPE).isSupported) {
            // A null map or a missing key both give null, so the dialog opens with no preset
            // choice for that product.
            Object detailEntity = (this.fragment.giftSelections == null || !this.fragment.giftSelections.containsKey(dDLiveProductEntity.productId)) ? null : this.fragment.giftSelections.get(dDLiveProductEntity.productId);
            GiftListDialogFragment selectedDetail = GiftListDialogFragment.newInstance(this.fragment.normalMode, dDLiveProductEntity, detailEntity);
            selectedDetail.setSourceTag(this.fragment.getTrackingKey());
            selectedDetail.setOnSelectListener(new GiftSelectionListener(this));
            selectedDetail.show(this.fragment.getChildFragmentManager(), "giftListFragment");
        }
    }
}
