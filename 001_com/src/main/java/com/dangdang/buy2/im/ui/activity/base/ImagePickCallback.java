/*
 * Receives the album picker's result for IMBaseActivity. On success only the first picked path is
 * used, and only when the list is non-empty and that path is non-empty. On failure the picker's
 * message is shown as a quick toast. Cancel and preview-back are accepted without any action.
 */
package com.dangdang.buy2.im.ui.activity.base;

import android.text.TextUtils;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 图片选择回调
 */

public final class ImagePickCallback implements AlbumPicker.AlbumPickCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IMBaseActivity activity;

    ImagePickCallback(IMBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPickSuccess(ArrayList<String> pictures) {
        if (PatchProxy.proxy(new Object[]{pictures}, this, changeQuickRedirect, false, 12682, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        // Only index 0 is checked. For example, ["", "b.jpg"] is ignored entirely, and an empty
        // list also ends here without a call.
        if (!ListUtils.isEmpty(pictures) && !TextUtils.isEmpty(pictures.get(0))) {
            String path = pictures.get(0);
            activity.onNetworkChange(path);
        }
    }

    @Override
    public final void onPickFail(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 12683, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // errorMsg is shown exactly as the picker supplied it; no fallback text is used.
        ToastManager.showQuick(errorMsg);
    }

    @Override public final void onPickCancel() {}

    @Override
    public final void onPreviewBack(ArrayList<String> selectPicturesPath) {
    }
}
