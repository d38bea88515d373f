/*
 * Fills the share page from a finished shareCodeRequest: when the response checks out, a non-empty
 * share word becomes a clickable hint with an arrow, picZone is set 370 dp tall and refitted by
 * refitPicture, and the image at shareUrl starts loading with ShareBackgroundLoadListener. The URL
 * is kept in imagePath, which ShareHandler reads on message 1.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.ViewGroup;

import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享页加载完成的回调
 */
public final class ShareResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final ShareActivity activity;

    ShareResultCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check leaves the page untouched and loads no image.
        if (this.activity.shareCodeRequest.checkResponse()) {
            // 显示提示文字
            if (!CommonUtils.isEmptyString(this.activity.shareCodeRequest.shareWord)) {
                this.activity.warnText.setText(this.activity.shareCodeRequest.shareWord);
                this.activity.warnArrow.setVisibility(View.VISIBLE);
                this.activity.warnText.setOnClickListener(new ShareLinkClickListener(this));
                // 调整图片区域高度
                ViewGroup.LayoutParams parentParams = this.activity.picZone.getLayoutParams();
                // dpToPx converts the fixed 370 dp to pixels for this device's density before it
                // becomes the layout height.
                parentParams.height = CommonUtils.dpToPx(this.activity.mContext, 370);
                this.activity.picZone.setLayoutParams(parentParams);
                ShareActivity.refitPicture(this.activity);
            }
            // The listener holds this callback to reach the activity's picZone, clickState and
            // handler.
            ImageUrlManager.getInstance().loadImageWithListener(this.activity.mContext, this.activity.shareCodeRequest.shareUrl, new ShareBackgroundLoadListener(this), this.activity.imageOptions);
            // 将图片url存储
            this.activity.imagePath = this.activity.shareCodeRequest.shareUrl;
        }
    }
}
