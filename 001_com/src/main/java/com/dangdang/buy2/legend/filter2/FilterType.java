/*
 * Tags a piece of filter data with a type string and classifies it. "key" and "category" are
 * recognized, and anything else, null included, counts as other.
 */
package com.dangdang.buy2.legend.filter2;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 筛选数据的类型
 */
public class FilterType {

    /**
     * static ChangeQuickRedirect
     **/
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These display fields are public and set by callers; no method here reads them.
     */
    public String description;
    public String displayName;
    public String iconUrl;
    public String type;

    public FilterType(String str) {
        this.type = str;
    }

    public final boolean isKeyType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13830, new Class[0], Boolean.TYPE);
        // TextUtils.equals accepts null, so a null type simply returns false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : TextUtils.equals(this.type, "key");
    }

    public final boolean isCategoryType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13831, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : TextUtils.equals(this.type, "category");
    }

    public final boolean isOther() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13832, new Class[0], Boolean.TYPE);
        // True exactly when the type is neither "key" nor "category".
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (isKeyType() || isCategoryType()) ? false : true;
    }
}
