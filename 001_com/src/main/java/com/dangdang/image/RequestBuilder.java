/*
 * Fluent option set for an image request that stores nothing itself: each setter forwards to a
 * delegate OptionsBuilder from the glide package and returns this for chaining, and build returns
 * whatever the delegate builds. The interface methods are thin final aliases for named setters,
 * except format and setFormat, which a subclass may override. init, called by the constructor,
 * makes the delegate the setters write to; calling init again starts over with a fresh delegate
 * and drops earlier settings.
 */
package com.dangdang.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RequestBuilder implements OptionsBuilder<RequestBuilder.BitmapConfig, Object> {

    
       public static ChangeQuickRedirect changeQuickRedirect;
	

    /**
     * Two pixel formats a request can ask for, named like Android's Bitmap.Config values.
     */
    public enum BitmapConfig {
        RGB_565,
        ARGB_8888;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Receives every option; replaced on each init call.
     */
    private OptionsBuilder delegate;

    @Override
    public final OptionsBuilder setSize(int width, int heigth) {
        // Interface name for overrideSize; width and height reach the delegate's setSize
        // unchecked.
        return overrideSize(width, heigth);
    }

    @Override
    public final OptionsBuilder transform(@NonNull Transformation<Bitmap>... transformation) {
        return setTransformations(transformation);
    }

    @Override
    public final OptionsBuilder placeholder(@Nullable Drawable placeholderDrawable) {
        return setPlaceholder(placeholderDrawable);
    }

    @Override
    public OptionsBuilder setFormat(BitmapConfig bitmapConfig) {
        // Not final, so OptionRequestBuilder can override it; it leads to setFormatOption and from
        // there to the delegate's setFormat, a separate route from format.
        return setFormatOption(bitmapConfig);
    }

    @Override
    public final OptionsBuilder error(@DrawableRes int resId) {
        return setError(resId);
    }

    @Override
    public final OptionsBuilder errorDrawable(@Nullable Drawable errorDrawable) {
        return setErrorDrawable(errorDrawable);
    }

    @Override
    public OptionsBuilder format(BitmapConfig bitmapConfig) {
        // format leads to setFormatConfig and the delegate's format method; choosing format or
        // setFormat picks which delegate method gets the config.
        return setFormatConfig(bitmapConfig);
    }

    @Override
    public final OptionsBuilder placeholderRes(@DrawableRes int resId) {
        return setPlaceholderRes(resId);
    }

    @Override
    public final OptionsBuilder centerCrop() {
        return setCenterCrop();
    }

    @Override
    public final OptionsBuilder fallback(@DrawableRes int resId) {
        return setFallback(resId);
    }

    @Override
    public final OptionsBuilder fitCenter() {
        return setFitCenter();
    }

    public static RequestBuilder create() {
        // Static factory: the hook is called with no instance and the static flag set, and without
        // a patch a new builder is returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33737, new Class[0], RequestBuilder.class);
        return proxyResult.isSupported ? (RequestBuilder) proxyResult.result : new RequestBuilder();
    }

    public RequestBuilder() {
        // init is final, so a subclass cannot change how the delegate is made during construction.
        init();
    }

    @Override
    public final OptionsBuilder init() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33738, new Class[0], OptionsBuilder.class);
        if (proxyResult.isSupported) {
            return (OptionsBuilder) proxyResult.result;
        }
        // A new delegate each time, so a second init discards placeholder, size and other options
        // set before it.
        delegate = new com.dangdang.image.glide.RequestBuilderWrapper();
        // The delegate's own init runs at once so it is ready for the first forwarded setter.
        delegate.init();
        return this;
    }

    public final RequestBuilder setFallback(@DrawableRes int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 33739, new Class[]{Integer.TYPE}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // Each setter below follows the same pattern of hook check, one forwarded call and return
        // this, so calls chain, for example create().setPlaceholderRes(a).setError(b).build().
        delegate.fallback(resId);
        return this;
    }

    public final RequestBuilder setErrorDrawable(@Nullable Drawable errorDrawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 33740, new Class[]{Drawable.class}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        delegate.errorDrawable(errorDrawable);
        return this;
    }

    public final RequestBuilder setPlaceholderRes(@DrawableRes int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 33741, new Class[]{Integer.TYPE}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        delegate.placeholderRes(resId);
        return this;
    }

    public final RequestBuilder setError(@DrawableRes int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 33743, new Class[]{Integer.TYPE}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        delegate.error(resId);
        return this;
    }

    /** Same as setError. */
    public final RequestBuilder setErrorRes(@DrawableRes int resId) {
        return setError(resId);
    }

    /** The image shown while loading, failed or with no url: same as setPlaceholderRes, setError and setFallback. */
    public final RequestBuilder setLoadingImage(@DrawableRes int resId) {
        return setPlaceholderRes(resId);
    }

    /**
     * setFailImage and setErrorImage both resolve to setError, and setEmptyImage to setFallback.
     */
    public final RequestBuilder setFailImage(@DrawableRes int resId) {
        return setError(resId);
    }

    public final RequestBuilder setErrorImage(@DrawableRes int resId) {
        return setError(resId);
    }

    public final RequestBuilder setEmptyImage(@DrawableRes int resId) {
        return setFallback(resId);
    }

    public final RequestBuilder setPlaceholder(@Nullable Drawable placeholderDrawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{placeholderDrawable}, this, changeQuickRedirect, false, 33744, new Class[]{Drawable.class}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        delegate.placeholder(placeholderDrawable);
        return this;
    }

    public RequestBuilder setFormatConfig(BitmapConfig bitmapConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmapConfig}, this, changeQuickRedirect, false, 33749, new Class[]{BitmapConfig.class}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // The enum value is forwarded as is; turning it into a real bitmap format is up to the
        // delegate.
        delegate.format(bitmapConfig);
        return this;
    }

    /** Same as setFormatConfig. */
    public RequestBuilder config(BitmapConfig bitmapConfig) {
        return setFormatConfig(bitmapConfig);
    }

    public RequestBuilder setFormatOption(BitmapConfig bitmapConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmapConfig}, this, changeQuickRedirect, false, 33750, new Class[]{BitmapConfig.class}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // Unlike setFormatConfig, this calls the delegate's setFormat.
        delegate.setFormat(bitmapConfig);
        return this;
    }

    public final RequestBuilder setFitCenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33751, new Class[0], RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        delegate.fitCenter();
        return this;
    }

    public final RequestBuilder setCenterCrop() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33752, new Class[0], RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        delegate.centerCrop();
        return this;
    }

    public final RequestBuilder overrideSize(int width, int heigth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(heigth)}, this, changeQuickRedirect, false, 33753, new Class[]{Integer.TYPE, Integer.TYPE}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // Passed to the delegate's setSize as given; no check for zero or negative sizes happens
        // here.
        delegate.setSize(width, heigth);
        return this;
    }

    public final RequestBuilder setTransformations(@NonNull Transformation<Bitmap>... transformation) {
        // The varargs array is wrapped as a single hook argument of type Transformation[].
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 33755, new Class[]{Transformation[].class}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // The whole array goes to the delegate in one call; an empty array is forwarded too.
        delegate.transform(transformation);
        return this;
    }

    @Override
    public final Object build() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33756, new Class[0], Object.class);
        // Returns Object because the builder's result type is Object here; callers receive
        // whatever the delegate builds.
        return proxyResult.isSupported ? proxyResult.result : delegate.build();
    }
}
