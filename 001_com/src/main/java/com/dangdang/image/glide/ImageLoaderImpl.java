/*
 * Glide-based ImageEngine: each method builds one request through
 * GlideAccess.getRequestManager(context), adds options, a listener or a custom target as needed,
 * and starts it. Every method first asks PatchProxy.proxy and returns early when the result is
 * supported. Helper targets and listeners get this instance as owner. App-wide defaults from
 * DDAppGlideModule apply unless a method's RequestOptions override them. The pause, resume, memory
 * and disk-cache methods act on the request manager or the Glide singleton rather than on one
 * request.
 */
package com.dangdang.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dangdang.core.lib.R;
import com.dangdang.image.ImageEngine;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.RequestBuilder;
import com.dangdang.image.transform.RoundedCornersTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ImageLoaderImpl implements ImageEngine {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void loadWithListener(final Context context, String url, final ImageView imageView, final ImageLoadListener imageLoadListener) {
        // Completion is reported through CompletionListener. The ImageView still receives the
        // drawable because that listener returns false.
        if (PatchProxy.proxy(new Object[]{context, url, imageView, imageLoadListener}, this, patchRedirect, false, 33775, new Class[]{Context.class, String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        GlideAccess.getRequestManager(context).load(url).listener(new CompletionListener(this, imageLoadListener)).into(imageView);
    }

    @Override
    public final void loadWithSize(Context context, String url, ImageView imageView, int radius) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, radius}, this, patchRedirect, false, 33776, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The radius is in dp, and RoundedCornersTransformation scales it by display density; its
        // single-argument form rounds all four corners. HIGH priority lets Glide start this
        // request ahead of normal-priority ones.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .priority(Priority.HIGH)
                .transform(new RoundedCornersTransformation(radius));
        GlideAccess.getRequestManager(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 圆角为6dp
     */
    @Override
    public final void load(Context context, String url, ImageView imageView) {
        // The proxy arguments carry the fixed radius 6 and mask 3 used below, so a replacement
        // sees the same values.
        if (PatchProxy.proxy(new Object[]{context, url, imageView, 6, 3}, this, patchRedirect, false, 33778, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A 6dp radius with only the bottom corners rounded (mask 3).
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .priority(Priority.HIGH)
                .transform(new RoundedCornersTransformation(6, 3));
        GlideAccess.getRequestManager(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public final void loadRewritten(Context context, final String url, final ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, null}, this, patchRedirect, false, 33779, new Class[]{Context.class, String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // CircleCrop, applied as the bitmap transform, crops the image to a circle. The listener
        // object receives this loader as owner.
        GlideAccess.getRequestManager(context).load(url).listener(new DrawableLoadListener(this)).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imageView);
    }

    @Override
    public final void loadDefault(Context context, String uri, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, uri, imageView, 1}, this, patchRedirect, false, 33781, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The result goes to a GifImageTarget2 built with this loader, the value 1 and the view,
        // not to the view directly, so that target decides how the result is shown.
        GlideAccess.getRequestManager(context).load(uri).into(new GifImageTarget2(this, 1, imageView));
    }

    @Override
    public final void loadWithOptionsAndListener(Context context, String url, ImageView imageView, @Nullable RequestBuilder options, @Nullable ImageLoadListener imageLoadListener) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, options, imageLoadListener}, this, patchRedirect, false, 33782, new Class[]{Context.class, String.class, ImageView.class, RequestBuilder.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null options fall back to loadWithListener, which reports completion through
        // CompletionListener instead of CallbackDrawableListener.
        if (options == null) {
            loadWithListener(context, url, imageView, imageLoadListener);
            return;
        }
        // options.build() must produce a Glide RequestOptions because it is cast before apply. The
        // supplied options replace matching defaults for this request only.
        GlideAccess.getRequestManager(context).load(url).apply((RequestOptions) options.build()).listener(new CallbackDrawableListener(this, imageLoadListener)).into(imageView);
    }

    @Override
    public final void loadAnimated(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, null}, this, patchRedirect, false, 33783, new Class[]{Context.class, String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // dontAnimate turns off the transition when the image is set.
        GlideAccess.getRequestManager(context).load(url).dontAnimate().listener(new NoCallbackDrawableListener(this, null)).into(imageView);
    }

    @Override
    public final void loadPreview(Context context, final String url, final ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, null}, this, patchRedirect, false, 33784, new Class[]{Context.class, String.class, ImageView.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // asBitmap makes Glide decode to a Bitmap, so the view gets a still image even from an
        // animated source.
        GlideAccess.getRequestManager(context).asBitmap().load(url).listener(new BitmapLoadListener(this, null)).into(imageView);
    }

    @Override
    public final Bitmap loadBitmap(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 33785, new Class[]{Context.class, String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        try {
            // submit().get() blocks until the load finishes, and Glide's future throws when called
            // on the main thread. The catch turns that, and any load failure or interruption, into
            // a printed trace and a null return.
            return (Bitmap) GlideAccess.getRequestManager(context).asBitmap().load(url).submit().get();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void loadCallbackOnly(Context context, String uri, ImageLoadListener imageLoadListener) {
        if (PatchProxy.proxy(new Object[]{context, uri, imageLoadListener}, this, patchRedirect, false, 33786, new Class[]{Context.class, String.class, ImageLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // No view is involved. The drawable goes only to a CallbackImageTarget, which holds the
        // listener.
        GlideAccess.getRequestManager(context).load(uri).into(new CallbackImageTarget(this, imageLoadListener));
    }

    @Override
    public final void loadIntoView(Context context, String uri, View view) {
        if (PatchProxy.proxy(new Object[]{context, uri, view}, this, patchRedirect, false, 33787, new Class[]{Context.class, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // asDrawable together with ViewBackgroundTarget sets the result as the view's background,
        // so any View can be the destination, not only an ImageView.
        GlideAccess.getRequestManager(context).asDrawable().load(uri).into(new ViewBackgroundTarget(this, view));
    }

    @Override
    public final void loadResource(Context context, int resId, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId), imageView}, this, patchRedirect, false, 33788, new Class[]{Context.class, Integer.TYPE, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        GlideAccess.getRequestManager(context).load(resId).into(imageView);
    }

    @Override
    public final void loadResourceWithOptions(Context context, int resId, ImageView imageView, RequestBuilder options) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId), imageView, options}, this, patchRedirect, false, 33789, new Class[]{Context.class, Integer.TYPE, ImageView.class, RequestBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // options must be non-null. Unlike loadWithOptions, nothing checks for null before build()
        // is called.
        GlideAccess.getRequestManager(context).load(resId).apply((RequestOptions) options.build()).into(imageView);
    }

    @Override
    public final void loadResourceWithSize(Context context, int resId, ImageView imageView, int loopCount) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId), imageView, Integer.valueOf(loopCount)}, this, patchRedirect, false, 33790, new Class[]{Context.class, Integer.TYPE, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // loopCount goes to GifImageTarget, which shows nothing when the resource does not decode
        // to a GifDrawable.
        GlideAccess.getRequestManager(context)
                .load(resId)
                .into(new GifImageTarget(this, loopCount, imageView));
    }

    @Override
    public final void loadThumbnail(Context context, String url, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView}, this, patchRedirect, false, 33791, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // A plain load that uses only DDAppGlideModule's defaults.
        GlideAccess.getRequestManager(context).load(url).into(imageView);
    }

    @Override
    public final void loadWithOptions(Context context, String url, ImageView imageView, RequestBuilder options) {
        if (PatchProxy.proxy(new Object[]{context, url, imageView, options}, this, patchRedirect, false, 33792, new Class[]{Context.class, String.class, ImageView.class, RequestBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null options fall back to loadThumbnail, which is the same load without extra options.
        if (options == null) {
            loadThumbnail(context, url, imageView);
            return;
        }
        GlideAccess.getRequestManager(context).load(url).apply((RequestOptions) options.build()).into(imageView);
    }

    @Override
    public final void pauseRequests(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 33793, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The isPaused check means a repeated call does not pause again; resumeRequests mirrors it
        // the other way.
        if (!GlideAccess.getRequestManager(context).isPaused()) {
            GlideAccess.getRequestManager(context).pauseRequests();
        }
    }

    @Override
    public final void resumeRequests(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 33794, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (GlideAccess.getRequestManager(context).isPaused()) {
            GlideAccess.getRequestManager(context).resumeRequests();
        }
    }

    @Override
    public final void clearMemory(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 33795, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Glide requires clearMemory to run on the main thread.
        GlideAccess.getGlide(context).clearMemory();
    }

    /**
     * memorylevel 与 ComponentCallbacks2 相对应
     */
    @Override
    public final void trimMemory(Context context, int memoryLevel) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(memoryLevel)}, this, patchRedirect, false, 33796, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The level is passed straight to Glide, which trims its memory cache and bitmap pool to
        // match.
        GlideAccess.getGlide(context).trimMemory(memoryLevel);
    }

    @Override
    public final void clearDiskCache(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 33797, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Glide requires clearDiskCache to run on a background thread.
        GlideAccess.getGlide(context).clearDiskCache();
    }

    @Override
    public final void loadWithPlaceholders(Context context, String url, @DrawableRes int placeholderResId, @DrawableRes int errorResId, ImageLoadListener imageLoadListener) {
        if (PatchProxy.proxy(new Object[]{context, url, Integer.valueOf(placeholderResId), Integer.valueOf(errorResId), imageLoadListener}, this, patchRedirect, false, 33798, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // SIZE_ORIGINAL decodes at the source's full dimensions because ListenerTarget has no view
        // to size against. ALL caches both the source data and the decoded result, overriding the
        // permission-based default strategy.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_RGB_565).placeholder(placeholderResId).error(errorResId);
        GlideAccess.getRequestManager(context).load(url).apply(options).into(new ListenerTarget(this, imageLoadListener));
    }
}
