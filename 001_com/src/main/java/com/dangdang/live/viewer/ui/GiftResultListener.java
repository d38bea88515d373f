/*
 * Stores the choice from the gift dialog in the fragment's giftSelections map under giftId.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.colorSize.ColorSizeResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 赠品选择结果回调
 */
public final class GiftResultListener implements RecommendFragment.OnGiftSelectListener {
    public static ChangeQuickRedirect patchRedirect;

    final GiftSelectListener owner;

    GiftResultListener(GiftSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onGiftSelect(String giftId, String giftNum, ColorSizeResponse.ColorSizeEntry entry) {
        if (PatchProxy.proxy(new Object[]{
                giftId, giftNum, entry
        }, this, patchRedirect, false, 35731, new Class[]{String.class, String.class, ColorSizeResponse.ColorSizeEntry.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A null giftNum stores nothing, even when a color/size entry is given.
        if (giftNum != null) {
            Object selection = giftNum;
            // When an entry is given, it is stored in place of the count string. Readers of
            // giftSelections must therefore accept either a String or a ColorSizeEntry.
            if (entry != null) {
                selection = entry;
            }
            owner.fragment.giftSelections.put(giftId, selection);
        }

    }
}
