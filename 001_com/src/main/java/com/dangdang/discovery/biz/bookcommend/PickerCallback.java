/*
 * Receives results from AlbumPicker on behalf of BookCommentActivity. A successful pick hands the
 * selected file paths to the activity's presenter, and a failure shows its message as a toast.
 * Preview-back and cancel are ignored.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.text.TextUtils;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PickerCallback implements AlbumPicker.AlbumPickCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActivity activity;

    PickerCallback(BookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPickSuccess(ArrayList<String> paths) {
        if(PatchProxy.proxy(new Object[]{paths}, this, changeQuickRedirect, false, 30245, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first path is checked for emptiness; the whole list, later entries included, is
        // passed on as it is.
        if (!ListUtils.isEmpty(paths) && !TextUtils.isEmpty(paths.get(0))) {
            this.activity.presenter.updateImagePaths(paths);
        }

    }

    @Override
    public final void onPickFail(String message) {

        if(PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 30246, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The picker's failure message is shown as given, with no extra text.
        ToastManager.show(message);
    }

    @Override
    public final void onPreviewBack(ArrayList<String> paths) {
    }

    @Override
    public final void onPickCancel() {
    }
}
