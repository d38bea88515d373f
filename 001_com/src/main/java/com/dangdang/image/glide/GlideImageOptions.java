/*
 * Adapts the app's image RequestOptions interface to a Glide RequestOptions object that it wraps,
 * so that callers never touch Glide types directly. reset() must run first, because it creates the
 * wrapped object; until then every setter skips its Glide call but still returns this, and build()
 * returns null. Each setter passes one setting to the wrapped object and returns this, so calls
 * can be chained, and build() hands the built-up Glide object back as a plain Object. Every method
 * except build first asks Robust's PatchProxy whether a patch handles the call, and if one does,
 * returns the patch's result instead of running its own body.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.dangdang.image.RequestBuilder.BitmapConfig;
import com.dangdang.image.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 	用 Glide 的请求选项实现 com.dangdang.image 的 RequestOptions。
 */
public final class GlideImageOptions implements RequestOptions {

	/**
	 * Null until reset() runs. Each reset puts a new object here, so settings made before the
	 * latest reset are not in what build() returns.
	 */
	private com.bumptech.glide.request.RequestOptions requestOptions;

	@Override
	public final RequestOptions reset() {
		// When a patch reports isSupported, its result is returned and the fresh Glide object
		// below is never created.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29046, new Class[0],
				RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		// A new Glide RequestOptions changes itself in place, so the setters below can ignore the
		// value each Glide call returns.
		requestOptions = new com.bumptech.glide.request.RequestOptions();
		return this;
	}

	@Override
	public final RequestOptions fallback(int fallbackResId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{fallbackResId}, this, patchRedirect, false, 29047,
				new Class[]{int.class}, RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		// Without a prior reset() this call is skipped, but the chain still goes on because this
		// is returned.
		if (null != requestOptions)
			requestOptions.fallback(fallbackResId);
		return this;
	}

	@Override
	public final RequestOptions error(@Nullable Drawable errorDrawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{errorDrawable}, this, patchRedirect, false, 29048,
				new Class[]{Drawable.class}, RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.error(errorDrawable);
		return this;
	}

	@Override
	public final RequestOptions error(int errorId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{errorId}, this, patchRedirect, false, 29049,
				new Class[]{int.class}, RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.error(errorId);
		return this;
	}

	@Override
	public final RequestOptions placeholder(int id) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, patchRedirect, false, 29051,
				new Class[]{int.class}, RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.placeholder(id);
		return this;
	}

	@Override
	public final RequestOptions placeholder(@Nullable Drawable drawable) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 29052,
				new Class[]{Drawable.class}, RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.placeholder(drawable);
		return this;
	}

	@Override
	public final RequestOptions dontAnimate() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29053, new Class[0],
				RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.dontAnimate();
		return this;
	}

	@Override
	public final RequestOptions setDecodeFormat(BitmapConfig format) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, this, patchRedirect, false, 29056,
				new Class[]{BitmapConfig.class}, RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		// The Glide option is the Downsampler's DECODE_FORMAT, so it only affects bitmaps that
		// Glide decodes through its Downsampler. getFormat runs only when the wrapped object
		// exists.
		if (null != requestOptions)
			requestOptions.set(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT, getFormat(format));
		return this;
	}

	@Override
	public final RequestOptions fitCenter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29058, new Class[0],
				RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.fitCenter();
		return this;
	}

	@Override
	public final RequestOptions centerCrop() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29059, new Class[0],
				RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.centerCrop();
		return this;
	}

	/**
	 *
	 * 	兼容两个框架。
	 */
	private com.bumptech.glide.load.DecodeFormat getFormat(BitmapConfig format){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, this, patchRedirect, false, 29060,
				new Class[]{BitmapConfig.class}, com.bumptech.glide.load.DecodeFormat.class);
		if (result.isSupported) {
			return (com.bumptech.glide.load.DecodeFormat) result.result;
		}
		// A null format makes this enum switch throw NullPointerException, unless a patch has
		// already answered through the proxy above.
		switch (format) {
			case RGB_565:
				// RGB_565 uses two bytes per pixel and ARGB_8888 uses four, so a 100x100 image
				// takes about 20000 against 40000 bytes. Both are "prefer" values that Glide
				// treats as hints.
				return com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565;
			case ARGB_8888:
				return com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888;
		}
		// Any BitmapConfig value that is not matched above falls back to RGB_565.
		return com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565;
	}

	@Override
	public final RequestOptions override(int width, int height) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{width, height}, this, patchRedirect, false, 29061,
				new Class[]{int.class, int.class}, RequestOptions.class);
		if (result.isSupported) {
			return (RequestOptions) result.result;
		}
		if (null != requestOptions)
			requestOptions.override(width, height);
		return this;
	}

	@Override
	public final Object build() {
		// Returns the field itself with no copy, so setters called after build() still change the
		// object the caller holds. Without reset() this is null.
		return requestOptions;
	}
	// Robust 热修复的补丁入口
	public static ChangeQuickRedirect patchRedirect;
}
