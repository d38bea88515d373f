/*
 * Handles the bookshelf init response. The share area is hidden (visibility 8, GONE) when the
 * response fails or has no share data. Otherwise it is shown (0, VISIBLE), the share data is saved
 * on the activity, and two separate image loads start for the cover and the QR image. Their
 * listeners store bitmaps on the activity whenever each one completes, so the share area can be
 * visible before shareImage or shareQrImage is set.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.buy2.bookshelf.request.BookShelfInitRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShelfDataCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    final BookShelfInitRequest request;

    ShelfDataCallback(BookShelfMainActivity BookShelfMainActivity, BookShelfInitRequest request2) {
        this.activity = BookShelfMainActivity;
        this.request = request2;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8387, new Class[0], Void.TYPE).isSupported) {
            if (!request.checkResponse() || request.getShareData() == null) {
                ViewUtils.setVisibility(activity.shareLayout, 8);
                return;
            }
            ViewUtils.setVisibility(activity.shareLayout, 0);
            // shareData must be stored before the cover load below, because that load reads
            // coverUrl from it.
            activity.shareData = request.getShareData();
            ImageLoader.getInstance().loadCallbackOnly(this.activity.mContext, activity.shareData.coverUrl, new FirstCoverLoadCallback(this));
            ImageLoader.getInstance().loadCallbackOnly(this.activity.mContext, request.qrImageUrl, new SecondCoverLoadCallback(this));
        }
    }
}
