/*
 * Opens the gift list dialog for a tapped recommended product. The dialog is seeded with any
 * selection already stored in the fragment's giftSelections under the product's productId. A
 * GiftResultListener is registered to write the new choice back into that map. The dialog is shown
 * as a child fragment tagged giftListFragment.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.adapter.RecommendListAdapter;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐列表商品赠品选择回调
 */
public final class GiftSelectListener implements RecommendListAdapter.OnProductSelectListener {
    public static ChangeQuickRedirect patchRedirect;

    final RecommendFragment fragment;

    GiftSelectListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProductSelect(DDLiveProductEntity recommend) {
        if (PatchProxy.proxy(new Object[]{
                recommend}, this, patchRedirect, false, 35730, new Class[]{DDLiveProductEntity.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The null check on the map and containsKey together mean that a product with no earlier
        // choice, or a missing map, opens the dialog with a null selection.
        Object selection = fragment.giftSelections != null && fragment.giftSelections.containsKey(recommend.productId) ? fragment.giftSelections.get(recommend.productId) : null;
        GiftListDialogFragment fragment1 = GiftListDialogFragment.newInstance(fragment.liveInfo, recommend, selection);
        // Gives the dialog the same source tag as the fragment.
        fragment1.setSourceTag(fragment.getSourceTag());
        fragment1.setOnSelectListener(new GiftResultListener(this));
        fragment1.show(fragment.getChildFragmentManager(), "giftListFragment");
    }
}
