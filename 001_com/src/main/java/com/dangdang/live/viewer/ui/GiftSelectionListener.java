/*
 * Writes a choice made in the gift list dialog back into the owning fragment's giftSelections map,
 * keyed by product id, where GiftListOpener reads it the next time the dialog opens.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftSelectionListener implements RecommendFragment.ColorSizeSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiftListOpener opener;

    GiftSelectionListener(GiftListOpener giftListOpener) {
        this.opener = giftListOpener;
    }

    @Override // com.dangdang.live.viewer.ui.RecommendFragment.ColorSizeSelectListener
    public final void onColorSizeSelected(String productId, String selectedText, ColorSizeEntity2.CSProduct cSProduct) {
        Object fallback = selectedText;
        if (!PatchProxy.proxy(new Object[]{productId, selectedText, cSProduct}, this, changeQuickRedirect, false, 30916, new Class[]{String.class, String.class, ColorSizeEntity2.CSProduct.class}, Void.TYPE).isSupported && selectedText != null) {
            GiftListOpener giftListOpener = this.opener;
            // Stores the variant object when one is given and otherwise the selected text, so map
            // values may be either type; a null selectedText skips the write entirely.
            giftListOpener.fragment.giftSelections.put(productId, cSProduct != null ? cSProduct : fallback);
        }
    }
}
