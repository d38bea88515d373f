/*
 * Receives the image paths chosen in the album picker and hands them to a background task that
 * compresses them into the activity's callbackList and then messages the activity's handler. The
 * activity's photoUploadPending and uploadPending flags decide which tasks are queued, and so
 * which message codes follow.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AlbumPickListener implements AlbumPicker.AlbumPickCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity activity;

    AlbumPickListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPickSuccess(ArrayList<String> imgPaths) {
        // The patch check runs first, and a null or empty selection then does nothing.
        if (!PatchProxy.proxy(new Object[]{imgPaths}, this, patchRedirect, false, 3428, new Class[]{ArrayList.class}, Void.TYPE).isSupported && (imgPaths != null && imgPaths.size() != 0)) {
            if (this.activity.photoUploadPending) {
                BackgroundExecutor.getInstance().execute(new PickedImagesMessageRunnable(this, imgPaths));
            }
            // This is not an else of the check above, so with photoUploadPending set, one of these
            // two tasks is queued as well.
            if (this.activity.uploadPending) {
                BackgroundExecutor.getInstance().execute(new PickedImagesAndShowRunnable(this, imgPaths));
            } else {
                BackgroundExecutor.getInstance().execute(new PickedImagesSyncRunnable(this, imgPaths));
            }
        }
    }

    @Override
    public final void onPickCancel() {
    }

    @Override
    public final void onPreviewBack(ArrayList<String> arrayList) {
    }

    @Override
    public final void onPickFail(String errorMsg) {
    }
}
