/*
 * Global Glide configuration that Glide reads when it builds its singleton. It places the disk
 * cache under external storage, shrinks the memory cache and bitmap pool, and sets default request
 * options for every load that does not override them. Manifest parsing is turned off, so Glide
 * does not also look for modules declared in the manifest.
 */
package com.dangdang.image.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.dangdang.core.lib.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDAppGlideModule extends AppGlideModule {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // If PatchProxy reports a replacement for this call, every configuration step below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{context, builder}, this, patchRedirect, false, 33763, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE).isSupported) {
            return;
        }

        // The path ends with a slash, and the disk cache size stays at Glide's default constant.
        String downloadImageCachePath = Environment.getExternalStorageDirectory().getPath() + "/dangdang/imgs/";

        // 设置磁盘缓存路径
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(downloadImageCachePath,
                com.bumptech.glide.load.engine.cache.DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE));
        // 内存缓存与 BitmapPool 取 Glide 默认计算值的 0.2 倍
        MemorySizeCalculator storageCalculator = new MemorySizeCalculator.Builder(context).build();
        // The int cast drops any fraction. For example, a computed memory cache of 10,000,000
        // bytes becomes 2,000,000 bytes.
        int customMemoryCacheSize = (int) (0.2 * storageCalculator.getMemoryCacheSize());
        int customBitmapPoolSize = (int) (0.2 * storageCalculator.getBitmapPoolSize());

        AppLogger.debug("内存", "customMemoryCacheSize==" + String.valueOf(customMemoryCacheSize));
        AppLogger.debug("内存", "customBitmapPoolSize==" + String.valueOf(customBitmapPoolSize));
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        // 设置内存池大小
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        // One shared drawable serves as placeholder, error image and fallback (for a null model).
        // RGB_565 uses half the bytes per pixel of ARGB_8888. The option key is the one
        // HttpGlideUrlLoader reads, so the 6000 value becomes the HTTP timeout in milliseconds.
        // The storage permission check runs only once, when these defaults are built, so a
        // permission granted later leaves disk caching off for that process.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .fallback(R.drawable.default_icon)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(PermissionUtils.hasPermissions(PermissionUtils.storagePermissions()) ?
                        DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .set(Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout"), 6000);
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public final boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for more modules.
        return false;
    }
}
