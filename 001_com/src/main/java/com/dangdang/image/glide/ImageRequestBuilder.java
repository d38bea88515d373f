/*
 * Wraps Glide's RequestBuilder so that each public method either consults the Robust PatchProxy
 * itself or forwards to a method that does. When an installed patch reports support, its result is
 * returned in place of the superclass call; otherwise the matching superclass method runs. All
 * instances share the one static patchRedirect hook. Several overrides forward to a named method
 * instead of checking themselves: load(String) goes to loadUrl, apply to applyOptions and clone to
 * cloneRequest, so a single patch covers both entry points. Every public method is final, so no
 * subclass can skip the check, and results are cast back to ImageRequestBuilder for chaining.
 */
package com.dangdang.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * TranscodeType is carried only through casts: the superclass is used raw, so each super call
 * yields an unparameterized builder that is cast back to this type.
 */
public class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder implements Cloneable {
    // Robust hot-patch hook; when a patch is installed PatchProxy returns its result instead
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-private, so only code in this package can create one; ImageRequestManager.as(Class)
     * does so.
     */
    ImageRequestBuilder(@NonNull Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class resourceClass, @NonNull Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * This must call super.disallowHardwareConfig(); applyOptions, listener, loadUrl and
     * cloneRequest follow the same rule with their own super calls.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        // PatchProxy.proxy receives the argument array, this instance, the shared hook, an integer
        // distinct for each method, the parameter types and the expected return type. When
        // isSupported is set, the superclass call is skipped entirely, and a patch result that is
        // not an ImageRequestBuilder makes the cast throw ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29157, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * apply(BaseRequestOptions) below forwards here, so a patch on this method covers both entry
     * points.
     */
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> applyOptions(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // The options object goes into the proxy array unchanged, so a patch sees exactly what the
        // caller passed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, patchRedirect, false, 29175, new Class[]{com.bumptech.glide.request.BaseRequestOptions.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * addListener has its own proxy check and calls super.addListener, so the two listener
     * entry points reach different superclass methods.
     */
    @Override
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener listener) {
        // A null listener is forwarded as is to super.listener; nothing here rejects it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 29177, new Class[]{com.bumptech.glide.request.RequestListener.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> loadUrl(@Nullable String url) {
        // load(String) forwards here, so a patch on loadUrl handles both calls; a null url passes
        // straight through to super.load.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 29186, new Class[]{String.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * Private, yet clone() returns it, so any patch on this method affects the clone path.
     */
    @CheckResult
    private ImageRequestBuilder<TranscodeType> cloneRequest() {
        // The cast in the fallback assumes the superclass clone keeps this builder's runtime
        // class.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29191, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Unlike load(String), this Integer overload runs its own proxy check rather than forwarding
     * to a named method, so a patch on loadUrl never reaches it.
     */
    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, patchRedirect, false, 29189, new Class[]{Integer.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.load(resourceId);
    }

    /**
     * Overload choice is fixed at compile time: Object m = "a"; builder.load(m) lands here, not in
     * loadUrl, so a loadUrl patch does not cover a String held in an Object variable.
     */
    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@Nullable Object model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 29183, new Class[]{Object.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.load(model);
    }

    /**
     * No proxy check of its own; loadUrl performs it.
     */
    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@Nullable String url) {
        return this.loadUrl(url);
    }

    /**
     * Declared to return the raw RequestBuilder type, but the value is whatever applyOptions
     * returns.
     */
    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder apply(@NonNull com.bumptech.glide.request.BaseRequestOptions requestOptions) {
        return this.applyOptions(requestOptions);
    }

    /**
     * The listener goes into the proxy array as given, null included.
     */
    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder addListener(@Nullable com.bumptech.glide.request.RequestListener requestListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestListener}, this, patchRedirect, false, 29178, new Class[]{com.bumptech.glide.request.RequestListener.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.addListener(requestListener);
    }

    /**
     * The declared return type is BaseRequestOptions, so a caller must cast before using
     * builder-only methods such as load. The float is boxed for the argument array while the type
     * array lists Float.TYPE, and the 0 to 1 range is only an annotation that nothing here checks.
     */
    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float sizeMultiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sizeMultiplier}, this, patchRedirect, false, 29134, new Class[]{Float.TYPE}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions useAnimationPool(boolean enabled) {
        // The boolean goes into the argument array as a byte, so true becomes (byte) 1 and false
        // becomes (byte) 0, while the type array still lists Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 29136, new Class[]{Boolean.TYPE}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.useAnimationPool(enabled);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions error(@DrawableRes int resourceId) {
        // error(int) and error(Drawable) run separate proxy checks, so a patch on one leaves the
        // other overload unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, patchRedirect, false, 29145, new Class[]{Integer.TYPE}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions fallback(@DrawableRes int resourceId) {
        // The resource id is boxed into the argument array while the type array lists
        // Integer.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, patchRedirect, false, 29143, new Class[]{Integer.TYPE}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        // The priority enum value is passed to the proxy and to super unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priority}, this, patchRedirect, false, 29139, new Class[]{com.bumptech.glide.Priority.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions error(@Nullable Drawable errorDrawable) {
        // A null drawable is forwarded as is; the @Nullable annotation allows it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorDrawable}, this, patchRedirect, false, 29144, new Class[]{Drawable.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.error(errorDrawable);
    }

    /**
     * Overrides RequestBuilder.clone and goes through cloneRequest.
     */
    @Override
    @CheckResult
    public final ImageRequestBuilder<TranscodeType> clone() {
        return this.cloneRequest();
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        // Each of the four center and fit methods below runs its own proxy check, so patching one
        // scale mode leaves the others unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29164, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29162, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions centerCrop() {
        // Same pattern as the optional variants, with its own proxy check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29161, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29160, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions skipMemoryCache(boolean isCacheable) {
        // Encodes the flag as a byte for the proxy, just as useAnimationPool does:
        // skipMemoryCache(true) passes (byte) 1.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isCacheable ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 29147, new Class[]{Boolean.TYPE}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.skipMemoryCache(isCacheable);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        // The strategy object is passed unchanged to both the proxy and super.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{diskCacheStrategy}, this, patchRedirect, false, 29138, new Class[]{com.bumptech.glide.load.engine.DiskCacheStrategy.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions placeholder(@Nullable Drawable drawable) {
        // The Drawable and int placeholder overloads run separate proxy checks, as the two error
        // overloads do.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 29140, new Class[]{Drawable.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.placeholder(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        // A resource id of 0 is not filtered here and reaches super.placeholder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, patchRedirect, false, 29141, new Class[]{Integer.TYPE}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height are boxed in that order, so override(200, 100) passes {200, 100} with
        // two Integer.TYPE entries; no size check is made here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{overrideWidth, overrideHeight}, this, patchRedirect, false, 29148, new Class[]{Integer.TYPE, Integer.TYPE}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        // Option and value are passed as a pair in that order, and the type array lists the raw
        // Option class and Object.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, patchRedirect, false, 29151, new Class[]{com.bumptech.glide.load.Option.class, Object.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        // The key object goes into the proxy array as given.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 29150, new Class[]{com.bumptech.glide.load.Key.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.signature(key);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions decode(@NonNull Class resourceClass) {
        // The Class argument is passed unchanged, and the type array lists Class.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, patchRedirect, false, 29152, new Class[]{Class.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        // The transformation goes into the proxy array as given.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, patchRedirect, false, 29168, new Class[]{com.bumptech.glide.load.Transformation.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.request.BaseRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        // The downsample strategy is forwarded unchanged once the proxy check is done.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downsampleStrategy}, this, patchRedirect, false, 29158, new Class[]{com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder) super.downsample(downsampleStrategy);
    }
}
