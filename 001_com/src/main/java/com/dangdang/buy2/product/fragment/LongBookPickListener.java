/*
 * Receives the album picker's result. Picked paths go to a fragment helper and are added to
 * imgUrls, and pendingImages is then emptied. A failed pick shows its message as a quick toast.
 * Preview-back and cancel do nothing.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 图片选择结果回调
 * 
 */
public final class LongBookPickListener implements AlbumPicker.AlbumPickCallback {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;

    LongBookPickListener(LongBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPreviewBack(ArrayList<String> list) {}

    @Override
    public final void onPickSuccess(ArrayList<String> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, patchRedirect, false, 17901, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty result changes nothing, so pendingImages is kept.
        if (arrayList != null && !arrayList.isEmpty()) {
            // The helper gets the new paths before imgUrls grows, so it still sees the earlier
            // contents of imgUrls.
            LongBookScoreFragment.access$12300(this.fragment, arrayList);
            fragment.imgUrls.addAll(arrayList);
            // Cleared only after the new paths are stored.
            fragment.pendingImages.clear();

        }
    }

    @Override
    public final void onPickCancel() {}

    @Override
    public final void onPickFail(String sErrorMsg) {
        if (PatchProxy.proxy(new Object[]{sErrorMsg}, this, patchRedirect, false, 17902, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The picker's message is shown as it is.
        ToastManager.showQuick(sErrorMsg);
    }
}
