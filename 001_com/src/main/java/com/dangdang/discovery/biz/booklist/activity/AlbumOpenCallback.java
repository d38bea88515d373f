package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the reply to imageRequest. A non-empty typeImages list goes to showImageWindowFor, and a null or
 * empty one opens the album instead.
 */
public final class AlbumOpenCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    AlbumOpenCallback(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26224, new Class[0], void.class).isSupported) {
            return;
        }
        if (activity.imageRequest.typeImages != null && activity.imageRequest.typeImages.size() > 0) {
            CreateBookListActivity.showImageWindowFor(this.activity, this.activity.imageRequest.typeImages);
        } else {
            // The cast requires mContext to be an Activity.
            AlbumPicker.openAlbum((Activity) this.activity.mContext, this.activity.imagePaths, 1, true);// 打开相册
        }
    }

}
