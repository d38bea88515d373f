/*
 * RequestBuilder subclass that adds a one-call way to set the same drawable for every state and
 * keeps the format setters returning this subclass at runtime.
 */
package com.dangdang.image;

import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OptionRequestBuilder extends RequestBuilder {

    
      public static ChangeQuickRedirect changeQuickRedirect;
	

    /**
     * Sets placeholder, error and fallback to resId in that order and returns this for chaining.
     */
    public final OptionRequestBuilder setAllResources(@DrawableRes int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 33759, new Class[]{Integer.TYPE}, OptionRequestBuilder.class);
        if (proxyResult.isSupported) {
            return (OptionRequestBuilder) proxyResult.result;
        }
        setPlaceholderRes(resId);
        setError(resId);
        setFallback(resId);
        return this;
    }

    @Override
    public final RequestBuilder setFormatConfig(BitmapConfig bitmapConfig) {
        // Goes through the private helper, which calls the superclass version; calling
        // setFormatConfig here directly would call this override again and never end.
        return applyFormatConfig(bitmapConfig);
    }

    @Override
    public final RequestBuilder setFormatOption(BitmapConfig bitmapConfig) {
        return applyFormatOption(bitmapConfig);
    }

    @Override
    public final OptionsBuilder format(BitmapConfig bitmapConfig) {
        // format and setFormat are overridden too, so the interface names also end in the
        // superclass setters and return this object.
        return applyFormatConfig(bitmapConfig);
    }

    @Override
    public final OptionsBuilder setFormat(BitmapConfig bitmapConfig) {
        return applyFormatOption(bitmapConfig);
    }

    private OptionRequestBuilder applyFormatConfig(BitmapConfig bitmapConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmapConfig}, this, changeQuickRedirect, false, 33761, new Class[]{BitmapConfig.class}, OptionRequestBuilder.class);
        if (proxyResult.isSupported) {
            return (OptionRequestBuilder) proxyResult.result;
        }
        // super reaches RequestBuilder's version, which forwards to the delegate.
        super.setFormatConfig(bitmapConfig);
        return this;
    }

    private OptionRequestBuilder applyFormatOption(BitmapConfig bitmapConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmapConfig}, this, changeQuickRedirect, false, 33762, new Class[]{BitmapConfig.class}, OptionRequestBuilder.class);
        if (proxyResult.isSupported) {
            return (OptionRequestBuilder) proxyResult.result;
        }
        super.setFormatOption(bitmapConfig);
        return this;
    }
}
