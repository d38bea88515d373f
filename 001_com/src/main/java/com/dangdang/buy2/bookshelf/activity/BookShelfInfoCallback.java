package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.buy2.bookshelf.request.BookShelfInfoRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架分享请求回调
 *
 */
public final class BookShelfInfoCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;
    final BookShelfInfoRequest request;

    BookShelfInfoCallback(BookShelfMainActivity activity, BookShelfInfoRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The share entry is hidden on a failed response or missing share info, and
        // shown otherwise. The two images load independently, and each bitmap is
        // set only when its own load completes.
        if (!this.request.checkResponse() || this.request.getShareInfo() == null) {
            ViewUtils.setVisibility(this.activity.shareLayout, View.GONE);
            return;
        }
        ViewUtils.setVisibility(this.activity.shareLayout, View.VISIBLE);
        this.activity.shareData = this.request.getShareInfo();
        ImageLoader.getInstance().loadWithCallback(this.activity.mContext, this.activity.shareData.imageUrl, new BookShelfTopImageLoadListener(this));
        ImageLoader.getInstance().loadWithCallback(this.activity.mContext, this.request.shareBitmapUrl, new BookShelfBottomImageLoadListener(this));
    }
}
