/*
 * Receives the color and size product picked for one gift and records it on the gift list dialog,
 * where GiftConfirmClickListener later looks it up by gift id.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeSelectListener implements RecommendFragment.SelectionListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftListDialogFragment fragment;
    final DDLiveProductEntity.GiftListItemInfo info;

    ColorSizeSelectListener(GiftListDialogFragment fragment,
                            DDLiveProductEntity.GiftListItemInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onSelected(ColorSizeEntity2.CSProduct csProduct) {
        if (PatchProxy.proxy(new Object[]{csProduct}, this, patchRedirect, false, 30872, new Class[]{ColorSizeEntity2.CSProduct.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // A null choice changes nothing, so the gift keeps whatever selection it had before.
        if (csProduct != null) {
            // The choice is stored under gift_id, and its color and size are copied onto the item.
            // The adapter is then told to redraw so the row shows the new choice.
            fragment.selectedSpecs.put(info.gift_id, csProduct);
            info.selectedColor = csProduct.color;
            info.selectedSize = csProduct.size;
            fragment.giftAdapter.notifyDataSetChanged();
        }
    }
}
