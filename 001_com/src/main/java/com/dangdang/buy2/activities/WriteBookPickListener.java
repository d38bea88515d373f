/*
 * Receives the album picker's result for the message screen. A successful pick starts an upload of
 * one image, and a failure shows its message as a quick toast. Cancel and preview-back do nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class WriteBookPickListener implements AlbumPicker.AlbumPickCallback {

    final WriteBookBuyActivity activity;

    WriteBookPickListener(WriteBookBuyActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPickCancel() {

    }

    @Override
    public final void onPickSuccess(ArrayList<String> imagePaths) {
        if (PatchProxy.proxy(new Object[]{imagePaths}, this, patchRedirect, false, 5904, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list returns before the loading progress is shown, so no spinner is left
        // running.
        if (imagePaths == null || imagePaths.isEmpty()) {
            return;
        }
        activity.showLoadingProgress();
        // Only the first picked path is uploaded; any further paths are ignored.
        String path = imagePaths.get(0);
        activity.uploadImage(path);
    }

    @Override
    public final void onPreviewBack(ArrayList<String> imagePaths) {

    }

    @Override
    public final void onPickFail(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 5905, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.showQuick(message);
    }


    public static ChangeQuickRedirect patchRedirect;
}
