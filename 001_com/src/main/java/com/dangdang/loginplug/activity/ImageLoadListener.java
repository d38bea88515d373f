/*
 * Image-loading listener that runs once the user's avatar has loaded: it looks for a cached copy
 * on external storage and passes that file's path to the activity's setAutomaticLoginConfig. The
 * lookup uses loginCallback.imageUrl, not the loaded URI. The path is the external-storage root
 * plus a fixed imgs folder plus the decimal hashCode of the URL. When no such file exists, an
 * empty string is passed. Start, failure and cancel events are ignored.
 */
package com.dangdang.loginplug.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * 图片加载类
 *
 */
public final class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    public static ChangeQuickRedirect patchRedirect;
    final LoginCallback loginCallback;

    ImageLoadListener(LoginCallback loginCallback){
        this.loginCallback = loginCallback;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 36025, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keys the lookup on the URL the login flow recorded rather than on imageUri.
        String cachePath = getImgCachePath(loginCallback.imageUrl);
        loginCallback.activity.setAutomaticLoginConfig(cachePath);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {

    }

    /**
     * Returns the absolute path of the cached file if it exists, else "", so a missing file gives
     * the activity an empty path.
     */
    private String getImgCachePath(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 36027, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String cachePath = "";
        String baseDir;
        File cacheFile;
        baseDir = Environment.getExternalStorageDirectory().getPath();
        cacheFile = new File(baseDir + "/dangdang/imgs/" + hashKeyForDisk(url));
        if (cacheFile.exists()) {
            cachePath = cacheFile.getAbsolutePath();
        }
        return cachePath;
    }

    /**
     * The file name is String.hashCode as decimal text. For example, "ab" gives 97*31+98 = 3105,
     * so the name is "3105". A negative hash keeps its minus sign.
     */
    private String hashKeyForDisk(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 36026, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String cacheKey;
        new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator();
        // 缓存文件名取 key 的哈希值
        cacheKey = String.valueOf(key.hashCode());
        return cacheKey;
    }
}
