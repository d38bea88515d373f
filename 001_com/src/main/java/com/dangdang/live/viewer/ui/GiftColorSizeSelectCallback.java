/*
 * Receives the color/size product picked for one gift and records it in the dialog fragment's
 * selectedSpecs under the gift id. It copies the color and size onto the gift item and redraws the
 * gift list. GiftListConfirmClick later reads selectedSpecs to decide whether a spec gift may be
 * confirmed.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 颜色尺码选定回调：
 * 保存规格到 fragment.selectedSpecs，更新 giftInfo 的 selectedColor/selectedSize 并刷新列表。
 */
public final class GiftColorSizeSelectCallback implements RecommendFragment.SelectionListener {

    public static ChangeQuickRedirect patchRedirect;

    final GiftListDialogFragment fragment;
    final DDLiveProductEntity.GiftListItemInfo giftInfo;

    GiftColorSizeSelectCallback(GiftListDialogFragment fragment, DDLiveProductEntity.GiftListItemInfo giftInfo) {
        this.fragment = fragment;
        this.giftInfo = giftInfo;
    }

    @Override
    public final void onSelected(ColorSizeEntity2.CSProduct colorSizeEntry) {
        if (PatchProxy.proxy(new Object[]{colorSizeEntry}, this, patchRedirect, false, 35687,
                new Class[]{ColorSizeEntity2.CSProduct.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A null selection changes nothing, so any earlier choice for this gift stays in place.
        if (colorSizeEntry != null) {
            // put replaces any earlier entry for the same gift_id, so only the latest selection is
            // kept.
            fragment.selectedSpecs.put(giftInfo.gift_id, colorSizeEntry);
            giftInfo.selectedColor = colorSizeEntry.color;
            giftInfo.selectedSize = colorSizeEntry.size;
            fragment.giftAdapter.notifyDataSetChanged();
        }
    }
}
