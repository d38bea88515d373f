/*
 * Adapts the app's OptionsBuilder interface onto a single Glide RequestOptions object, which the
 * caller fetches with build(). init() must be called first, because it creates that object. Every
 * setter checks the object for null, doing nothing and still returning this when init() was
 * skipped, so chained calls never fail. The Glide option that each setter writes is noted with
 * that method.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;
import com.dangdang.image.OptionsBuilder;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RequestBuilderWrapper implements OptionsBuilder {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Null until init(); build() returns it as is, so calling build() before init() yields null.
     */
    private com.bumptech.glide.request.RequestOptions builder;

    @Override
    public final OptionsBuilder init() {
        // The redirect receives the method's boxed arguments and their types; when it reports
        // isSupported its result is returned and the body is skipped. Every method here except
        // build() opens this way.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33812, new Class[0], OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        // A fresh RequestOptions replaces any earlier one, so calling init() again discards every
        // option set before it.
        this.builder = new com.bumptech.glide.request.RequestOptions();
        return this;
    }

    @Override
    public final OptionsBuilder fallback(int resourceId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 33813, new Class[]{Integer.TYPE}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // fallback(int) writes Glide's placeholder resource, the image shown while the load is
            // in progress.
            this.builder.placeholder(resourceId);
        }
        return this;
    }

    @Override
    public final OptionsBuilder errorDrawable(@Nullable Drawable errorDrawable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errorDrawable}, this, quickRedirect, false, 33814, new Class[]{Drawable.class}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // errorDrawable writes Glide's placeholder drawable, not its error drawable.
            this.builder.placeholder(errorDrawable);
        }
        return this;
    }

    @Override
    public final OptionsBuilder placeholderRes(int resourceId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 33815, new Class[]{Integer.TYPE}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // placeholderRes writes Glide's error resource, shown when the load fails.
            this.builder.error(resourceId);
        }
        return this;
    }

    @Override
    public final OptionsBuilder error(int resourceId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 33817, new Class[]{Integer.TYPE}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // error(int) writes Glide's fallback resource, which Glide shows when the model is
            // null.
            this.builder.fallback(resourceId);
        }
        return this;
    }

    @Override
    public final OptionsBuilder placeholder(@Nullable Drawable placeholderDrawable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{placeholderDrawable}, this, quickRedirect, false, 33818, new Class[]{Drawable.class}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // placeholder(Drawable) writes Glide's error drawable.
            this.builder.error(placeholderDrawable);
        }
        return this;
    }

    @Override
    public final OptionsBuilder format(RequestBuilder.BitmapConfig bitmapConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmapConfig}, this, quickRedirect, false, 33823, new Class[]{RequestBuilder.BitmapConfig.class}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // Downsampler.DECODE_FORMAT governs still-bitmap decoding; for example, ARGB_8888
            // becomes PREFER_ARGB_8888.
            this.builder.set(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT, toBitmapConfig(bitmapConfig));
        }
        return this;
    }

    @Override
    public final OptionsBuilder setFormat(RequestBuilder.BitmapConfig bitmapConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmapConfig}, this, quickRedirect, false, 33824, new Class[]{RequestBuilder.BitmapConfig.class}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // GifOptions.DECODE_FORMAT applies to GIF frame decoding instead, so format and
            // setFormat configure two separate decoders through the same mapping.
            this.builder.set(com.bumptech.glide.load.resource.gif.GifOptions.DECODE_FORMAT, toBitmapConfig(bitmapConfig));
        }
        return this;
    }

    @Override
    public final OptionsBuilder fitCenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33825, new Class[0], OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // fitCenter sets no scaling transform; it only makes the request bypass the memory
            // cache.
            this.builder.skipMemoryCache(true);
        }
        return this;
    }

    @Override
    public final OptionsBuilder centerCrop() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33826, new Class[0], OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // centerCrop likewise leaves scaling untouched and only disables disk caching through
            // DiskCacheStrategy.NONE.
            this.builder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        }
        return this;
    }

    // Maps the app's bitmap config to Glide's decode format, RGB_565 by default.
    private DecodeFormat toBitmapConfig(RequestBuilder.BitmapConfig bitmapConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmapConfig}, this, quickRedirect, false, 33827, new Class[]{RequestBuilder.BitmapConfig.class}, DecodeFormat.class);
        if (proxy.isSupported) {
            return (DecodeFormat) proxy.result;
        }
        // A switch on a null enum throws NullPointerException, so callers must pass a config; only
        // ARGB_8888 maps to PREFER_ARGB_8888.
        switch (bitmapConfig) {
            case RGB_565:
                return DecodeFormat.PREFER_RGB_565;
            case ARGB_8888:
                return DecodeFormat.PREFER_ARGB_8888;
            default:
                return DecodeFormat.PREFER_RGB_565;
        }
    }

    @Override
    public final OptionsBuilder setSize(int width, int height) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 33828, new Class[]{Integer.TYPE, Integer.TYPE}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // Fixes the requested size in pixels instead of using the target's measured size; for
            // example, setSize(200, 100) asks Glide for a 200 by 100 result.
            this.builder.override(width, height);
        }
        return this;
    }

    @Override
    public final OptionsBuilder transform(@NonNull com.bumptech.glide.load.Transformation... transformations) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{transformations}, this, quickRedirect, false, 33830, new Class[]{com.bumptech.glide.load.Transformation[].class}, OptionsBuilder.class);
        if (proxy.isSupported) {
            return (OptionsBuilder) proxy.result;
        }
        if (this.builder != null) {
            // The whole array is handed over at once, so Glide applies the transformations in the
            // order given.
            this.builder.transform(transformations);
        }
        return this;
    }

    @Override
    public final Object build() {
        // Returned as Object, so the caller must cast it to Glide's RequestOptions before applying
        // it.
        return this.builder;
    }
}
