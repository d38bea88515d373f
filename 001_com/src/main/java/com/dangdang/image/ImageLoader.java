/*
 * Entry point the app uses to load images through one shared instance, which checks a patch hook,
 * drops the request when the context is null or a finishing or destroyed Activity, prepares the
 * url with ImageUrlProcessor and hands the rest to an ImageEngine. Many public methods are other
 * names for the same load and just forward to another method here. Url handling differs by route:
 * most string loads use resolveUrl, loadCallbackRaw and preload only normalize, loadThumbnail and
 * loadWithPlaceholders pass the url unchanged, and file and resource loads skip url handling. The
 * rewrite flag set here lives in the shared processor, so it affects every later load.
 */
package com.dangdang.image;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dangdang.image.glide.ImageLoaderImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class ImageLoader {
    
     /**
      * Static patch hook shared by every method here: each one first calls PatchProxy.proxy with
      * its arguments, and when the result reports isSupported the method returns that result and
      * skips its own body.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
    /** The hook under the name the auction floor's inline load passes. */
    public static ChangeQuickRedirect patchRedirect;


    /**
     * Created eagerly when the class loads and never replaced; the constructor is private, so
     * getInstance always returns this one object.
     */
    private static ImageLoader instance = new ImageLoader();

    /**
     * Holds the rewrite flag, so setRewriteEnabled on the shared instance changes url handling for
     * every caller.
     */
    ImageUrlProcessor urlProcessor = new ImageUrlProcessor();
    /**
     * Activity.isDestroyed exists only from API 17, so below that shouldSkipLoad checks
     * isFinishing alone.
     */
    private boolean destroyCheckEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    /**
     * Every load and cache call ends here; the field is package-private, so code in the same
     * package can put another engine in its place.
     */
    ImageEngine imageEngine = new ImageLoaderImpl();

    private ImageLoader() {

    }

    public static ImageLoader getInstance() {
        return instance;
    }


    public final void load(Context context, String url, ImageView imageView) {
        // Runs its own hook check, then goes through loadWithListener with a null listener, which
        // adds the context check and url resolving.
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, this, changeQuickRedirect, false, 33697, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        loadWithListener(context, url, imageView, null);
    }

    public final void loadRewritten(Context context, String url, ImageView imageView) {
        // Each public load starts the same way: a patch claims the call or shouldSkipLoad rejects
        // the context, and either one returns before the url is touched.
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, this, changeQuickRedirect, false, 33698, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // resolveUrl turns a null or empty url into an empty string and returns non-http and .gif
        // urls untouched; others are trimmed, have spaces encoded as %20 and may gain a .webp
        // suffix.
        url = urlProcessor.resolveUrl(context, url);
        imageEngine.loadRewritten(context, url, imageView);
    }

    public final void loadWithSize(Context context, String url, ImageView imageView, int size) {
        // size goes to the engine as given; the url is resolved first like every other string load
        // through resolveUrl.
        if (PatchProxy.proxy(new Object[]{context, url, imageView, new Integer(size)}, this, changeQuickRedirect, false, 33699, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        url = urlProcessor.resolveUrl(context, url);
        imageEngine.loadWithSize(context, url, imageView, size);
    }

    public final void loadDefault(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, new Integer(6), new Integer(3)}, this, changeQuickRedirect, false, 33700, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        url = urlProcessor.resolveUrl(context, url);
        imageEngine.loadDefault(context, url, imageView);
    }

    public final void loadAnimated(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, this, changeQuickRedirect, false, 33702, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second hook check, shaped like a listener load with a null listener, can also claim
        // the call before the context check and url resolving.
        if (!PatchProxy.proxy(new Object[]{context, url, imageView, null}, this, changeQuickRedirect, false, 33708, new Class[]{Context.class, String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported
                && !shouldSkipLoad(context)) {
            url = urlProcessor.resolveUrl(context, url);
            imageEngine.loadAnimated(context, url, imageView);
        }
    }

    public final void loadWithListener(Context context, String url, ImageView imageView, ImageLoadListener loadListener) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, loadListener}, this, changeQuickRedirect, false, 33705, new Class[]{Context.class, String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        url = urlProcessor.resolveUrl(context, url);
        imageEngine.loadWithListener(context, url, imageView, loadListener);
    }

    /** Same as loadWithListener. */
    public final void loadImageWithListener(Context context, String url, ImageView imageView, ImageLoadListener loadListener) {
        loadWithListener(context, url, imageView, loadListener);
    }

    /** Same as loadWithListener. */
    public final void loadImage(Context context, String url, ImageView imageView, ImageLoadListener loadListener) {
        loadWithListener(context, url, imageView, loadListener);
    }

    /** Same as load. */
    public final void showImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /** Same as load; a circular view draws the image round itself. */
    public final void loadCircleImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public final void loadIntoView(Context context, String url, View targetView) {
        if (PatchProxy.proxy(new Object[]{context, url, targetView}, this, changeQuickRedirect, false, 33706, new Class[]{Context.class, String.class, View.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        url = urlProcessor.resolveUrl(context, url);
        // Takes any View rather than an ImageView; how the image is drawn into it is left to the
        // engine.
        imageEngine.loadIntoView(context, url, targetView);
    }

    public final void loadWithOptionsAndListener(Context context, String url, ImageView imageView, @Nullable RequestBuilder option, @Nullable ImageLoadListener loadListener) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, option, loadListener}, this, changeQuickRedirect, false, 33707, new Class[]{Context.class, String.class, ImageView.class, RequestBuilder.class, ImageLoadListener.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        url = urlProcessor.resolveUrl(context, url);
        // option and loadListener may be null, as the annotations allow; they go to the engine
        // unchanged.
        imageEngine.loadWithOptionsAndListener(context, url, imageView, option, loadListener);
    }

    /** Same as loadWithOptionsAndListener. */
    public final void displayImage(Context context, String url, ImageView imageView, @Nullable RequestBuilder option, @Nullable ImageLoadListener loadListener) {
        loadWithOptionsAndListener(context, url, imageView, option, loadListener);
    }

    /** Same as loadWithOptionsAndListener. */
    public final void loadWithOptions(Context context, String url, ImageView imageView, @Nullable RequestBuilder option, @Nullable ImageLoadListener loadListener) {
        loadWithOptionsAndListener(context, url, imageView, option, loadListener);
    }

    public final void loadPreview(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, null}, this, changeQuickRedirect, false, 33709, new Class[]{Context.class, String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        url = urlProcessor.resolveUrl(context, url);
        // The resolved url goes to the engine's preview load; no listener is involved.
        imageEngine.loadPreview(context, url, imageView);
    }

    public final void loadCallbackOnly(Context context, String url, ImageLoadListener loadListener) {
        if (PatchProxy.proxy(new Object[]{context, url, loadListener}, this, changeQuickRedirect, false, 33710, new Class[]{Context.class, String.class, ImageLoadListener.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        url = urlProcessor.resolveUrl(context, url);
        // loadListener is the only way the result comes back, as no view is passed.
        imageEngine.loadCallbackOnly(context, url, loadListener);
    }

    /** Same as loadCallbackOnly: the drawable reaches the caller through loadListener. */
    public final void loadDrawable(Context context, String url, ImageLoadListener loadListener) {
        loadCallbackOnly(context, url, loadListener);
    }

    /**
     * loadCallbackOnly for a plain LoadListener, which hears only completion and failure.
     */
    public final void loadWithCallback(Context context, String url, final LoadListener loadListener) {
        // A listener that is already an ImageLoadListener goes to loadCallbackOnly as is, so no
        // wrapper is made.
        if (loadListener instanceof ImageLoadListener) {
            loadCallbackOnly(context, url, (ImageLoadListener) loadListener);
            return;
        }
        // Any other LoadListener is wrapped so its two callbacks receive the completed drawable
        // and the failure; the wrapper adds nothing else.
        loadCallbackOnly(context, url, new ImageLoadListener() {
            @Override
            public void onLoadCompleted(Drawable resource) {
                loadListener.onLoadCompleted(resource);
            }

            @Override
            public void onLoadFailed() {
                loadListener.onLoadFailed();
            }
        });
    }

    public final void loadCallbackRaw(Context context, String url, ImageLoadListener loadListener) {
        if (PatchProxy.proxy(new Object[]{context, url, loadListener}, this, changeQuickRedirect, false, 33711, new Class[]{Context.class, String.class, ImageLoadListener.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // Only normalizeUrl runs here: the url is trimmed and spaces become %20, but no size
        // marker is swapped and no .webp suffix added, so a .jpg url keeps that ending even where
        // resolveUrl would extend it.
        url = urlProcessor.normalizeUrl(url);
        imageEngine.loadCallbackOnly(context, url, loadListener);
    }

    public final Bitmap loadBitmap(Context context, String url) {
        // Returns the hook's result when a patch claims the call, null when shouldSkipLoad rejects
        // the context, and otherwise whatever the engine gives for the resolved url.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 33712, new Class[]{Context.class, String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        if (shouldSkipLoad(context)) {
            return null;
        }
        url = urlProcessor.resolveUrl(context, url);
        return imageEngine.loadBitmap(context, url);
    }

    public final void loadFile(Context context, File file, ImageView targetView) {
        if (PatchProxy.proxy(new Object[]{context, file, targetView}, this, changeQuickRedirect, false, 33713, new Class[]{Context.class, File.class, ImageView.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // The file's absolute path goes to the engine's loadThumbnail without url processing; a
        // path starting with / would pass through resolveUrl unchanged anyway, as it does not
        // begin with http.
        imageEngine.loadThumbnail(context, file.getAbsolutePath(), targetView);
    }

    public final void loadFileWithOptions(Context context, File file, ImageView targetView, RequestBuilder option) {
        if (PatchProxy.proxy(new Object[]{context, file, targetView, option}, this, changeQuickRedirect, false, 33714, new Class[]{Context.class, File.class, ImageView.class, RequestBuilder.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // Same path handling as loadFile, but through the engine's option-taking load.
        imageEngine.loadWithOptions(context, file.getAbsolutePath(), targetView, option);
    }

    public final void loadResource(Context context, int resId, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(resId), imageView}, this, changeQuickRedirect, false, 33715, new Class[]{Context.class, Integer.TYPE, ImageView.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // Resource ids skip the url processor entirely; only the context check applies.
        imageEngine.loadResource(context, resId, imageView);
    }

    public final void loadResourceWithSize(Context context, int resId, ImageView imageView, int size) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(resId), imageView, new Integer(size)}, this, changeQuickRedirect, false, 33716, new Class[]{Context.class, Integer.TYPE, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        imageEngine.loadResourceWithSize(context, resId, imageView, size);
    }

    public final void loadThumbnail(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, new Integer(1)}, this, changeQuickRedirect, false, 33717, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // The url reaches the engine's plain load unrewritten; the engine's own loadThumbnail is
        // used by loadFile instead.
        imageEngine.load(context, url, imageView);
    }

    public final void loadResourceWithOptions(Context context, int resId, ImageView imageView, RequestBuilder requestBuilder) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(resId), imageView, requestBuilder}, this, changeQuickRedirect, false, 33718, new Class[]{Context.class, Integer.TYPE, ImageView.class, RequestBuilder.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        imageEngine.loadResourceWithOptions(context, resId, imageView, requestBuilder);
    }

    public final void loadWithPlaceholders(Context context, String url, @DrawableRes int defaultResId, @DrawableRes int loadingResId, ImageLoadListener loadListener) {
        if (PatchProxy.proxy(new Object[]{context, url, new Integer(defaultResId), new Integer(loadingResId), loadListener}, this, changeQuickRedirect, false, 33719, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageLoadListener.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // url goes to the engine unrewritten here, unlike the other string loads; defaultResId and
        // loadingResId pass straight through.
        imageEngine.loadWithPlaceholders(context, url, defaultResId, loadingResId, loadListener);
    }

    public final void pauseRequests(Context context) {
        // The context check also guards request and cache control, so a null context or a
        // finishing Activity makes pause, resume and the clears do nothing.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33720, new Class[]{Context.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        imageEngine.pauseRequests(context);
    }

    public final void resumeRequests(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33721, new Class[]{Context.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        imageEngine.resumeRequests(context);
    }

    public final void clearMemory(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33722, new Class[]{Context.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        imageEngine.clearMemory(context);
    }

    public final void trimMemory(Context context, int level) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(level)}, this, changeQuickRedirect, false, 33723, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        // level is passed on untouched; no range check happens here.
        imageEngine.trimMemory(context, level);
    }

    public final void clearDiskCache(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33724, new Class[]{Context.class}, Void.TYPE).isSupported || shouldSkipLoad(context)) {
            return;
        }
        imageEngine.clearDiskCache(context);
    }

    public final String rewriteUrl(String originalUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originalUrl}, this, changeQuickRedirect, false, 33725, new Class[]{String.class}, String.class);
        // Only the .webp step of resolveUrl runs: no trimming, space encoding or size-marker swap,
        // and no context check, so a .png url on a matching image host becomes .png.webp when webp
        // support is on.
        return proxyResult.isSupported ? (String) proxyResult.result : urlProcessor.appendWebpSuffix(originalUrl);
    }

    /** Same as rewriteUrl. */
    public final String convertUrl(String originalUrl) {
        return rewriteUrl(originalUrl);
    }

    public final void setRewriteEnabled(boolean enabled) {
        // The boolean is boxed as a Byte of 1 or 0 only for the hook's argument array; the
        // declared parameter type passed alongside is still boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33726, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // false turns on size-marker swapping in resolveUrl, which then applies only while the
        // network type is neither wifi nor 4G.
        urlProcessor.setRewriteEnabled(enabled);
    }


    // A missing context or a finishing/destroyed activity must not start a load.
    @TargetApi(17)
    private boolean shouldSkipLoad(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33728, new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Either state rejects the load; isDestroyed is skipped when destroyCheckEnabled is
            // false.
            return activity.isFinishing() || (destroyCheckEnabled && activity.isDestroyed());
        }
        // Non-Activity contexts, such as an application context, are never rejected; only an
        // Activity's lifecycle state is checked.
        return false;
    }

    // Other names the callers use for loading an image into a view; each goes through load.
    public static void display(Context context, String url, ImageView imageView) {
        getInstance().load(context, url, imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        getInstance().load(context, url, imageView);
    }

    public static void displayResizedImage(Context context, String url, ImageView imageView) {
        getInstance().load(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        getInstance().load(context, url, imageView);
    }

    /** Starts loading url into the cache, with no view to show it. */
    public static void preload(Context context, String url) {
        // Goes through loadCallbackRaw, so the url is only normalized, and the empty completion
        // callback ignores the drawable; failures fall to the adapter's empty onLoadFailed.
        getInstance().loadCallbackRaw(context, url, new LoadListenerAdapter() {
            @Override
            public void onLoadCompleted(Drawable resource) {
            }
        });
    }

    /** The image at url as PNG bytes, or null when it can't be loaded. Blocks; not for the main thread. */
    public static byte[] loadPngBytes(Context context, String url) {
        // Returns null both when the context is rejected and when the engine yields no bitmap.
        Bitmap bitmap = getInstance().loadBitmap(context, url);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value 100; the byte array holds the
        // whole encoded image.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Other names: this and the next two methods forward to loadFile, pauseRequests and
     * resumeRequests.
     */
    public final void loadImageFile(Context context, File file, ImageView imageView) {
        loadFile(context, file, imageView);
    }

    public final void pause(Context context) {
        pauseRequests(context);
    }

    public final void resume(Context context) {
        resumeRequests(context);
    }
}
