/*
 * Runs on the share page's message queue and applies results to ShareActivity: message 1 shows the
 * full image in picZone once it is available and marks it savable, and message 2 reports a save
 * result with a toast. Other message codes are ignored.
 */
package com.dangdang.buy2.activities;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.SystemCompat;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * 显示大图及保存结果的Handler
 */
public final class ShareHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final ShareActivity activity;

    ShareHandler(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5403, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            // clickState becomes 1 even when no URI was found, so saving is enabled either way.
            case 1:
                // 大图加载完毕后进行显示
                if (this.activity.isLocalImage) {
                    // 如果是本地图片则直接显示本地
                    Uri localFileUri = SystemCompat.getInstance().getFileUri(new File(this.activity.imagePath));
                    // For a local image, imagePath is itself the file path; a null URI leaves
                    // picZone unchanged.
                    if (localFileUri != null) {
                        this.activity.picZone.setImage(ImageSource.uri(localFileUri));
                    }
                } else {
                    // 否则按url取对应的文件
                    Uri remoteFileUri = SystemCompat.getInstance().getFileUri(new File(ImageFileUtils.getImagePath(this.activity.imagePath)));
                    // For a remote image, imagePath holds the URL, and ImageFileUtils.getImagePath
                    // maps it to a file path before the URI is built.
                    if (remoteFileUri != null) {
                        this.activity.picZone.setImage(ImageSource.uri(remoteFileUri));
                    }
                }
                // 加载成功，设置为可点击
                this.activity.clickState = 1;
                return;
            // msg.obj must be a Boolean: true shows 保存成功 and false 保存失败; any other object fails
            // the cast.
            case 2:
                // 保存图片的回调
                ToastManager.getInstance(this.activity.mContext).showText(((Boolean) msg.obj).booleanValue() ? "保存成功" : "保存失败");
                return;
            default:
                return;
        }
    }
}
