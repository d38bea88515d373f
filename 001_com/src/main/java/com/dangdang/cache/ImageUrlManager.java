/*
 * Singleton front end over the shared Universal Image Loader. Each load or display call first
 * rewrites the caller's URL through normalizeUrl, or through normalizeUrlForView, which also tags
 * the view. The result then goes to ImageLoader with optional options and a listener. The rewrite
 * turns empty or non-http input into "", trims and escapes spaces, may swap size suffixes when
 * compressEnabled is off, and may append ".webp" while webpEnabled is on. Callback-style loads
 * report back through the listener classes in this package.
 */
package com.dangdang.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.buy2.listener.IndexCallback;
import com.dangdang.buy2.widget.ScalableImageView;
import com.dangdang.core.res.BannerRes;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.ResultCallback2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片加载管理类
 */
@Deprecated
public class ImageUrlManager {

    /**
     * Every patched method below first passes its arguments and a method-specific number to
     * PatchProxy. When the result is marked supported, that result is returned (or the method just
     * returns) and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static boolean webpEnabled;


    /**
     * Volatile, so the unlocked check in getInstance sees a fully built manager once another
     * thread has published it.
     */
    private static volatile ImageUrlManager instance = null;
    /**
     * True by default, which keeps replaceImageSuffix from running; setCompressEnabled(false)
     * enables it, still subject to the CommonUtils.language test.
     */
    private boolean compressEnabled = true;

    /**
     * Matches a marker such as "_b", "_m" or "_L", then an optional "_<digits>", then an extension
     * like ".jpg" or ".PNG"; replaceImageSuffix turns the marker into "_s".
     */
    Pattern smallImagePattern = Pattern.compile("_[bBmMLl](_[0-9]+)?\\.[jJpP][pPNn][gG]");
    /**
     * Same shape for the markers H, h, e, E, O and o, which become "_b" when the small pattern
     * finds nothing.
     */
    Pattern largeImagePattern = Pattern.compile("_[HheEOo](_[0-9]+)?\\.[jJpP][pPNn][gG]");

    private ImageUrlManager() {
    }

    public static ImageUrlManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33983, new Class[0], ImageUrlManager.class);
        if (result.isSupported) {
            return (ImageUrlManager) result.result;
        }
        // Double-checked creation: the unlocked check avoids the lock once the instance exists,
        // and initInstance re-checks under the lock, so concurrent first calls create one manager.
        if (instance == null) {
            synchronized (ImageUrlManager.class) {
                if (instance == null) {
                    initInstance();
                }
            }
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33984, new Class[0], void.class).isSupported) {
            return;
        }
        if (instance == null) {
            instance = new ImageUrlManager();
            // The first creation also configures the loader through DDApplication if it is not yet
            // initialized; with no application object, the loader is left as it is.
            if (!ImageLoader.getInstance().isInited() && DDApplication.getInstance() != null) {
                DDApplication.getInstance().initImageLoader();
            }
        }
    }

    /**
     * 获取单例对象
     */
    @Deprecated
    public static ImageUrlManager getSharedInstance() {
        // Has no PatchProxy check, but creation still goes through the synchronized initInstance,
        // whose own null check prevents a second instance.
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    /** Empties the memory and disk caches of the image loader. */
    public final void clearPool() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    public static void clearMemoryCache() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33985, new Class[0], void.class).isSupported) {
            return;
        }
        // Pauses the shared loader's task processing and empties no cache; clearDiskCache below
        // resumes it.
        ImageLoader.getInstance().pause();
    }

    public static void clearDiskCache() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33986, new Class[0], void.class).isSupported) {
            return;
        }
        ImageLoader.getInstance().resume();
    }

    /**
     * 获取图片的流
     *
     */
    public final byte[] getImageBytes(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 33987, new Class[]{Context.class, String.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // An unusable URL yields null before any loading; otherwise loadImageSync blocks until the
        // bitmap is available, and the bitmap is converted to PNG bytes.
        String imageUrl = normalizeUrl(context, url);
        if ("".equals(imageUrl)) {
            return null;
        } else {
            return ImageUtils.bitmapToPngBytes(ImageLoader.getInstance().loadImageSync(imageUrl));
        }
    }

    /**
     * 获取图片
     *
     */
    public final Bitmap loadBitmap(Context context, String url, DisplayImageOptions options) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, options}, this, patchRedirect, false, 33988, new Class[]{Context.class, String.class, DisplayImageOptions.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        String imageUrl = normalizeUrl(context, url);
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        return ImageLoader.getInstance().loadImageSync(imageUrl, options);
    }

    /**
     * 预加载图片
     */
    public final void preloadImage(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 33990, new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        // Starts an asynchronous load and returns at once; with a null listener, the outcome is
        // reported to no one.
        ImageLoader.getInstance().loadImage(imageUrl, (ImageLoadingListener) null);
    }

    /**
     * 带有加载事件监听的图片加载
     */
    public final void loadImageWithListener(Context context, String url,
                                            final ImageLoadingListener listener, DisplayImageOptions options) {
        if (PatchProxy.proxy(new Object[]{context, url, listener, options}, this, patchRedirect, false, 33991, new Class[]{Context.class, String.class, ImageLoadingListener.class, DisplayImageOptions.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        ImageLoader.getInstance().loadImage(imageUrl, options, listener);
    }

    /**
     * 普通图片加载   //指定容器的加载
     */
    public final void displayImage(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, this, patchRedirect, false, 33993, new Class[]{Context.class, String.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        displayImageWithListener(context, url, imageView, (ImageLoadingListener) null);
    }

    /*带有加载事件监听的图片加载*/
    public final void displayImageWithListener(Context context, String url,
                                               ImageView imageView, ImageLoadingListener listener) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, listener}, this, patchRedirect, false, 33994, new Class[]{Context.class, String.class, ImageView.class, ImageLoadingListener.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        ImageLoader.getInstance().displayImage(imageUrl, imageView, listener);
    }

    /* 带有加载事件监听 加载属性的图片加载*/
    public final void displayImageWithOptionsAndListener(Context context, String url,
                                                         ImageView imageView, DisplayImageOptions options,
                                                         ImageLoadingListener listener) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, options, listener}, this, patchRedirect, false, 33995, new Class[]{Context.class, String.class, ImageView.class, DisplayImageOptions.class, ImageLoadingListener.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options, listener);
    }

    /*
     *   提供 加载不成功 的默认图片图片
     */
    public final void displayImageWithPlaceholder(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, this, patchRedirect, false, 33996, new Class[]{Context.class, String.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        // Loading, failure and empty-URI states all show the same default image, and results are
        // cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).showImageOnLoading(BannerRes.ResourceIds.defaultImage).showImageOnFail(BannerRes.ResourceIds.defaultImage).showImageForEmptyUri(BannerRes.ResourceIds.defaultImage).build();
        // A second PatchProxy check under another number also receives the built options, so a
        // redirect can replace just the part that uses them.
        if (PatchProxy.proxy(new Object[]{context, url, imageView, options}, this, patchRedirect, false, 33997, new Class[]{Context.class, String.class, ImageView.class, DisplayImageOptions.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        // Null, empty or non-http input shows the default image directly, without the loader.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(BannerRes.ResourceIds.defaultImage);
        } else {
            // PlaceholderImageListener restores the default image on failure, and also after
            // success when a matching file on external storage has a specific digest.
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options, new PlaceholderImageListener(this, imageView));
        }
    }


    public final void displayResizedImage(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, this, patchRedirect, false, 34000, new Class[]{Context.class, String.class, ImageView.class}, void.class).isSupported) {
            return;
        }
        // normalizeUrlForView also sets the view's tag and FIT_XY scale type, but only for an
        // accepted URL; otherwise the view keeps its old tag and scale type.
        String imageUrl = normalizeUrlForView(context, url, imageView);
        ImageLoader.getInstance().displayImage(imageUrl, imageView);
    }

    public final void displayResizedImageWithOptions(Context context, String url, ImageView imageView, DisplayImageOptions options) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, options}, this, patchRedirect, false, 34001, new Class[]{Context.class, String.class, ImageView.class, DisplayImageOptions.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrlForView(context, url, imageView);
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
    }

    public final void displayResizedImageWithListener(Context context, String url, ImageView imageView, ImageLoadingListener loadListener, DisplayImageOptions options) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, loadListener, options}, this, patchRedirect, false, 34005, new Class[]{Context.class, String.class, ImageView.class, ImageLoadingListener.class, DisplayImageOptions.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrlForView(context, url, imageView);
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options, loadListener);
    }

    public final void loadImageIntoHolder(final Context context, String url,
                                          final ScalableImageView holderImageView,
                                          final IndexCallback listener,
                                          final DisplayImageOptions options,
                                          final int index){
        if (PatchProxy.proxy(new Object[]{context, url, holderImageView, listener, options, index}, this, patchRedirect, false, 34006, new Class[]{Context.class, String.class, ScalableImageView.class, IndexCallback.class, DisplayImageOptions.class, int.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        // An exception while starting the load is printed and dropped; CallbackImageListener then
        // never runs, so neither the bitmap nor the index arrives.
        try {
            ImageLoader.getInstance().loadImage(imageUrl, options, new CallbackImageListener(this, holderImageView, listener, index));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadImageWithCallback(Context context, String url, final IndexCallback listener) {
        if (PatchProxy.proxy(new Object[]{context, url, listener}, this, patchRedirect, false, 34009, new Class[]{Context.class, String.class, IndexCallback.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        // Reports 0 at once for an unusable URL; ZeroResultImageListener also reports 0 on success
        // and on failure, so the value only marks that the attempt is over.
        if ("".equals(imageUrl)) {
            listener.onIndexSelected(0);
        } else {
            try {
                ImageLoader.getInstance().loadImage(imageUrl, new ZeroResultImageListener(this, listener));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片下载
     */
    public final void downloadShareImage(Context context, final String url, final ResultCallback2<String> resultCallback2) {
        if (PatchProxy.proxy(new Object[]{context, url, resultCallback2}, this, patchRedirect, false, 34010, new Class[]{Context.class, String.class, ResultCallback2.class}, void.class).isSupported) {
            return;
        }
        String imageUrl = normalizeUrl(context, url);
        // Two rejections each answer ("", -1) and send an error report. The first is an unusable
        // URL; the second is a raw URL containing none of ".png", ".jpg" or ".jpeg". For example,
        // an http URL ending in ".gif" passes normalizeUrl but fails the second test.
        if ("".equals(imageUrl)) {
            resultCallback2.callback("", -1);
            DebugLog.reportError(context, "ShareImageDownloadFailed", "url为空");
        } else if (!url.contains(".png") && !url.contains(".jpg") && !url.contains(".jpeg")) {
            resultCallback2.callback("", -1);
            DebugLog.reportError(context, "ShareImageDownloadFailed", "url不合法");
        } else {
            try {
                // On success, ShareImageListener answers with this original url and 0; an
                // exception while starting the load is printed and no callback is made.
                ImageLoader.getInstance().loadImage(imageUrl, new ShareImageListener(this, resultCallback2, url, context));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 清理缓存
     */
    public final void scheduleCacheCleanup() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34011, new Class[0], void.class).isSupported) {
            return;
        }
        // Gives the same clearing that clearPool does to BackgroundExecutor as a CacheCleanupTask,
        // instead of running it here.
        BackgroundExecutor.getInstance().submit(new CacheCleanupTask(this));
    }


    private String normalizeUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 34012, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(url)) {
            return "";
        } else if (!isHttpUrl(url)) {
            return "";
        } else {
            String imageUrl = url.trim();
            // Only plain spaces in the trimmed URL are escaped; for example, "a b.jpg" becomes
            // "a%20b.jpg".
            if (imageUrl.contains(" ")) {
                imageUrl = imageUrl.replace(" ", "%20");
            }
            // Suffix rewriting runs only when compressEnabled is false and CommonUtils.language is
            // neither "wifi" nor "4G".
            if (!this.compressEnabled && !"wifi".equals(CommonUtils.language)
                && !"4G".equals(CommonUtils.language)) {
                imageUrl = replaceImageSuffix(imageUrl);
            }


            // The webp step comes last, so it sees any rewritten suffix: "_b_2.jpg" can become
            // "_s_2.jpg" and then, for a matching host, gain ".webp".
            return toWebpUrl(imageUrl);
        }
    }

    private String normalizeUrlForView(Context context, String url,
                                       ImageView imageView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, imageView}, this, patchRedirect, false, 34013, new Class[]{Context.class, String.class, ImageView.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(url)) {
            return "";
        } else if (!isHttpUrl(url)) {
            return "";
        } else {
            String imageUrl = url.trim();
            if (imageUrl.contains(" ")) {
                imageUrl = imageUrl.replace(" ", "%20");
            }
            if (!this.compressEnabled && !"wifi".equals(CommonUtils.language)
                && !"4G".equals(CommonUtils.language)) {
                imageUrl = replaceImageSuffix(imageUrl);
            }

            imageUrl = toWebpUrl(imageUrl);
            // The tag holds the final URL, including any ".webp" suffix.
            imageView.setTag(imageUrl);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageUrl;
        }
    }


    private boolean isHttpUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 34014, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return url.toLowerCase().startsWith("http")
                || url.toLowerCase().startsWith("https");
    }

    /**
     * 按尺寸后缀规则改写图片地址
     */
    private String replaceImageSuffix(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 34016, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Only the first match is rewritten, and the large pattern is tried only when this one
        // finds nothing. Example: for "p_b_2.jpg", the match starts at the underscore.
        // substring(0, pos) keeps "p", "_s" replaces the two-character marker "_b", and
        // substring(pos + 2) keeps "_2.jpg", giving "p_s_2.jpg".
        Matcher smallMatcher = smallImagePattern.matcher(url);
        if (smallMatcher.find()) {
            StringBuilder sb = new StringBuilder();
            int matchPos = smallMatcher.start();
            if (matchPos >= 0) {
                sb.append(url.substring(0, matchPos)).append("_s").append(url.substring(matchPos + 2));
                return sb.toString();
            }
        }
        Matcher largeMatcher = largeImagePattern.matcher(url);

        if (largeMatcher.find()) {
            StringBuilder sb = new StringBuilder();
            int matchPos = largeMatcher.start();
            if (matchPos >= 0) {
                // Same splice with "_b": "p_H.png" becomes "p_b.png".
                sb.append(url.substring(0, matchPos)).append("_b").append(url.substring(matchPos + 2));
                return sb.toString();
            }
        }

        return url;
    }


    public final String toWebpUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 34019, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!webpEnabled) {
            return url;
        } else {
            // ".webp" is appended only when the whole URL matches one of the four host patterns
            // and ends exactly in ".png" or ".jpg". A URL ending in ".jpeg" or ".JPG", or with a
            // query after the extension, stays unchanged.
            return !(!TextUtils.isEmpty(url) && (url.matches("https?://img3m[0-9].cdn.example(.*)") || url.matches("https?://img3x[0-9].cdn.example(.*)") || url.matches("https?://img5[0-9].cdn.example(.*)") || url.matches("https?://img6[0-4].cdn.example(.*)")) && (url.endsWith(".png") || url.endsWith(".jpg"))) ? url : url + ".webp";
        }
    }

    /**
     * False enables replaceImageSuffix in both normalize methods, subject to the
     * CommonUtils.language test.
     */
    public final void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

}
