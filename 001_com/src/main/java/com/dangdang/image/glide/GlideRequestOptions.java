/*
 * Subclass of Glide's RequestOptions that redeclares many of its chained setters with
 * GlideRequestOptions as the return type, so that chains keep the subclass type. Each override
 * except clone and apply first asks Robust's PatchProxy whether a patch handles the call, and if
 * one does, returns the patch's result. Otherwise it calls the superclass method and casts the
 * result. clone() and apply() have no proxy check of their own: they forward to copyOptions and
 * applyOptions, which have one. The only state added here is the static patchRedirect, which all
 * instances share.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

// Glide 请求选项的子类，各方法返回本类型。
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements java.lang.Cloneable {

	/**
	 * The cast holds because the superclass returns either this object or a clone of it, and a
	 * clone keeps the runtime class GlideRequestOptions.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		// Glide rejects values outside 0 to 1 with IllegalArgumentException. For example, 0.5 asks
		// for a load at half the target's width and height.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{sizeMultiplier}, this, patchRedirect, false, 29088,
				new Class[]{float.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, patchRedirect, false, 29095,
				new Class[]{int.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.placeholder(resourceId);
	}
	/**
	 * Fixes the decode size at width by height pixels in place of the target view's measured size,
	 * for example 200 by 100 whatever the view measures.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions override(int width, int height) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{width, height}, this, patchRedirect, false, 29102,
				new Class[]{int.class, int.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.override(width, height);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions placeholder(@Nullable Drawable drawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 29094,
				new Class[]{Drawable.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.placeholder(drawable);
	}
	/**
	 * The boxed Priority enum goes into the proxy's argument array as it is, so a patch sees the
	 * same object the caller passed.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{priority}, this, patchRedirect, false, 29093,
				new Class[]{com.bumptech.glide.Priority.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.priority(priority);
	}
	/**
	 * The strategy decides which forms of the resource Glide writes to and reads from its disk
	 * cache for this request.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, patchRedirect, false, 29092,
				new Class[]{com.bumptech.glide.load.engine.DiskCacheStrategy.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.diskCacheStrategy(strategy);
	}
	/**
	 * Glide mixes the key into its cache keys, so a different key makes the same model miss
	 * entries that were cached under the old one.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 29104,
				new Class[]{com.bumptech.glide.load.Key.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.signature(key);
	}
	/**
	 * Option is a raw type here, so the compiler does not check that the value's type matches what
	 * the option expects; a mismatch shows up only where Glide reads the option.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, patchRedirect, false, 29106,
				new Class[]{com.bumptech.glide.load.Option.class, Object.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.set(option, value);
	}
	/**
	 * With a raw Transformation the compiler cannot tell which resource type it applies to, so a
	 * transformation that does not fit the decoded resource type is not caught here.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, patchRedirect, false, 29123,
				new Class[]{com.bumptech.glide.load.Transformation.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.transform(transformation);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{downsampleStrategy}, this, patchRedirect, false, 29113,
				new Class[]{com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.downsample(downsampleStrategy);
	}
	/**
	 * The raw Class tells Glide which resource class to decode into; nothing here checks it
	 * against the transformations already set.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions decode(@NonNull Class resourceClass) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, patchRedirect, false, 29107,
				new Class[]{Class.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.decode(resourceClass);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions useAnimationPool(boolean enabled) {
		// The boolean travels to the proxy as a byte, 1 for true and 0 for false, while the
		// declared parameter type stays boolean.class.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, patchRedirect,
				false, 29090, new Class[]{boolean.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.useAnimationPool(enabled);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, patchRedirect, false, 29097,
				new Class[]{int.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.fallback(resourceId);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions error(@Nullable Drawable drawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 29098,
				new Class[]{Drawable.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.error(drawable);
	}
	/**
	 * Has no proxy check of its own, so a patch that targets merging options has to target
	 * applyOptions.
	 */
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
		return applyOptions(options);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions skipMemoryCache(boolean enabled) {
		// Encodes the flag as a byte in the same way as useAnimationPool. When true, the loaded
		// resource is neither read from nor stored in the memory cache.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, patchRedirect,
				false, 29101, new Class[]{boolean.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.skipMemoryCache(enabled);
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions error(@DrawableRes int resourceId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, patchRedirect, false, 29099,
				new Class[]{int.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.error(resourceId);
	}
	/**
	 * Goes through copyOptions so that a patch can replace copying, and so that the result already
	 * has the subclass type.
	 */
	@Override
	@CheckResult
    public final GlideRequestOptions clone() {
		// Object.clone() is never called here.
		return copyOptions();
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions disallowHardwareConfig() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29112, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.disallowHardwareConfig();
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions optionalCenterCrop() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29115, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.optionalCenterCrop();
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions centerCrop() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29116, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.centerCrop();
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions optionalFitCenter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29117, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.optionalFitCenter();
	}
	@Override
	@CheckResult
    @NonNull public final GlideRequestOptions optionalCenterInside() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29119, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.optionalCenterInside();
	}
	/**
	 * After lock, Glide throws if any later setter tries to change this instance, so callers share
	 * it read-only.
	 */
	@Override
	@NonNull public final GlideRequestOptions lock() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29131, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.lock();
	}
	/**
	 * Unlike lock, later setters work on a clone and return that clone. This is why each setter's
	 * result, not the original, must be kept.
	 */
	@Override
	@NonNull public final GlideRequestOptions autoClone() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29132, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		return (GlideRequestOptions) super.autoClone();
	}
	/**
	 * Private, so clone() is the only way in; the proxy check here is what makes cloning
	 * patchable.
	 */
	@CheckResult
    private GlideRequestOptions copyOptions() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29105, new Class[0],
				GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		// This must call super.clone(), not clone(). This class's clone() calls copyOptions, so a
		// plain call would recurse until the stack overflows.
		return (GlideRequestOptions) super.clone();
	}
	/**
	 * Values set in the given options replace the matching ones here. The result is this object,
	 * or a clone of it when autoClone is on.
	 */
	@CheckResult
    @NonNull public final GlideRequestOptions applyOptions(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, patchRedirect, false, 29130,
				new Class[]{com.bumptech.glide.request.BaseRequestOptions.class}, GlideRequestOptions.class);
		if (result.isSupported) {
			return (GlideRequestOptions) result.result;
		}
		// This must call super.apply, not apply. Here apply forwards to applyOptions, so a plain
		// call would loop until the stack overflows.
		return (GlideRequestOptions) super.apply(options);
	}
	// Robust 热修复的补丁入口
	public static ChangeQuickRedirect patchRedirect;
}
