/*
 * Receives the result of the album picker opened for the book list cover and passes one picked
 * image path on to CreateBookListActivity.clipImageFor. A failure shows its message as a quick
 * toast. Preview-back and cancel do nothing.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AlbumPickListener implements AlbumPicker.AlbumPickCallback {

    /**
     * Robust patch hook: when PatchProxy reports a call as supported, the patched code has already
     * run, so each method returns without doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    AlbumPickListener(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPickSuccess(ArrayList<String> selectedPhotoPaths) {
        if (PatchProxy.proxy(new Object[]{selectedPhotoPaths}, this, changeQuickRedirect, false, 26225, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        // Null or empty selections are ignored. When several paths come back, only the first is
        // passed to clipImageFor.
        if (selectedPhotoPaths != null && !selectedPhotoPaths.isEmpty()) {
            String path = selectedPhotoPaths.get(0);
            CreateBookListActivity.clipImageFor(this.activity, path);
        }
    }

    /**
     * Left empty, so returning from preview or cancelling the picker leaves the activity unchanged
     * and sets no cover.
     */
    @Override
    public final void onPreviewBack(ArrayList<String> selectedPhotoPaths) {
    }

    @Override
    public final void onPickCancel() {
    }

    @Override
    public final void onPickFail(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 26226, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        ToastManager.showQuick(errorMsg);
    }

}
