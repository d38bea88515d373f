/*
 * Turns a finished avatar download into a local file path and gives that path to the activity's
 * reportLogin. The path lookup depends on storage permission, as the inline note explains, and an
 * empty path in either branch skips the report.
 */
package com.dangdang.loginplug.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public final class AvatarLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    public static ChangeQuickRedirect patchRedirect;
    final ThirdLoginCallback parent;

    AvatarLoadListener(ThirdLoginCallback thirdLoginCallback) {
        this.parent = thirdLoginCallback;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{imageUri, view, bitmap}, this, patchRedirect, false, 36091, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            // With storage permission, the path comes from the external image cache. Without it,
            // the bitmap is saved through ImageFileHelper and that path is used when non-empty.
            if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                // ThirdLoginCallback starts the load with avatarUrl, so this looks up the same URL
                // that the loader fetched.
                String filePath = getFileCachePath(this.parent.avatarUrl);
                if (!StringUtils.isEmpty(filePath)) {
                    this.parent.activity.reportLogin(filePath);
                }
                // This returns even when no cached file was found, so the permission branch never
                // falls back to saving the bitmap.
                return;
            }
            // The path is read back for the same imageUri right after the save.
            ImageFileHelper.saveImage(this.parent.activity.mContext, bitmap, imageUri);
            String imagePath = ImageFileHelper.getImagePath(this.parent.activity.mContext, imageUri);
            if (!StringUtils.isEmpty(imagePath)) {
                this.parent.activity.reportLogin(imagePath);
            }
        }
    }

    /**
     * 返回本地缓存的头像文件路径，文件不存在时返回空串
     */
    public String getFileCachePath(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 36093, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The path is the external storage root plus /dangdang/imgs/ plus the hash name; for
        // example, a URL whose hashCode is -12345 maps to .../dangdang/imgs/-12345.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/dangdang/imgs/" + getFileName(url));
        return file.exists() ? file.getAbsolutePath() : "";
    }

    /**
     * Names the file by String.hashCode of the URL, which can be negative and then gives a leading
     * minus sign; a null url throws NullPointerException.
     */
    private String getFileName(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 36092, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator();
        return String.valueOf(url.hashCode());
    }
}
