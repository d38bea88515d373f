/*
 * Extends Glide's RequestManager so that the builders it returns are ImageRequestBuilder
 * instances: as(Class) builds one directly, and the named methods cast the superclass results to
 * that type. Each named method first consults the shared static Robust hook and returns a patch's
 * result when one is supported. Request options given to the manager are normalized to
 * GlideRequestOptions before the superclass stores them.
 */
package com.dangdang.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The manager side of the builder pattern. The same rule applies: each named method calls super,
 * and the overrides of load(String) and load(Integer) call the named method, never the reverse.
 */
public class ImageRequestManager extends com.bumptech.glide.RequestManager {
    // Robust hot-patch hook; when a patch is installed PatchProxy returns its result instead
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Arguments reach the superclass in the order received.
     */
    public ImageRequestManager(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle treeNode, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode requestTracker, @NonNull Context context) {
        super(glide, treeNode, requestTracker, context);
    }

    /**
     * Overrides RequestManager.asBitmap() with the ImageRequestBuilder type.
     */
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast relies on the superclass building its builder through as(Class), which this
        // class overrides; any other builder type would throw ClassCastException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29196, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public final ImageRequestBuilder<Drawable> asDrawable() {
        // Same reliance on as(Class) as asBitmap, with the Drawable type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29198, new Class[0], ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public final ImageRequestBuilder<Drawable> loadUrl(@Nullable String url) {
        // load(String) forwards here, so one patch covers both.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 29201, new Class[]{String.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public final ImageRequestBuilder<Drawable> loadResource(@DrawableRes @RawRes @Nullable Integer resId) {
        // load(Integer) forwards here, so a null resId reaches super.load unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, patchRedirect, false, 29204, new Class[]{Integer.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        return (ImageRequestBuilder<Drawable>) super.load(resId);
    }

    // Options that are not already GlideRequestOptions are wrapped before being applied
    @Override
    protected final void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // The patch check comes before the type test, so a supported patch replaces both branches,
        // and super.setRequestOptions is not called at all.
        if (PatchProxy.proxy(new Object[]{options}, this, patchRedirect, false, 29210, new Class[]{com.bumptech.glide.request.RequestOptions.class}, void.class).isSupported) {
            return;
        }
        // An instance that already has the target type is passed through unchanged, so repeated
        // calls do not stack wrappers.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
            return;
        }
        // A plain RequestOptions has its settings applied onto a new GlideRequestOptions, and that
        // wrapper is what the superclass receives.
        super.setRequestOptions(new GlideRequestOptions().apply(options));
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder as(@NonNull Class resourceClass) {
        // This is the point where every builder from this manager gets its ImageRequestBuilder
        // type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, patchRedirect, false, 29192, new Class[]{Class.class}, ImageRequestBuilder.class);
        if (result.isSupported) {
            return (ImageRequestBuilder) result.result;
        }
        // glide and context are held by the superclass
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder<Drawable> load(@Nullable String url) {
        // The Drawable-typed result comes from loadUrl, which runs the proxy check.
        return this.loadUrl(url);
    }

    @NonNull
    @Override
    @CheckResult
    public final com.bumptech.glide.RequestBuilder load(@DrawableRes @RawRes @Nullable Integer integer) {
        // The parameter is named integer, but it is the same resource id that loadResource takes.
        return this.loadResource(integer);
    }
}
