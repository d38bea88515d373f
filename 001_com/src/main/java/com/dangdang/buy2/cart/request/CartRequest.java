/*
 * Base for cart requests that judge success by a numeric code in the response. getErrorCode,
 * getErrorMsg and checkResponse each read getResponse, treating a response that isNullJSONObject
 * flags as a failure. Subclasses inherit this rule in place of ApiRequest2's own checks.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    public CartRequest(Context context) {
        super(context);
    }

    @Override
    public int getErrorCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9044, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns -1 when there is no usable response or when code is missing or empty. Otherwise
        // it returns code as an int; for example, "code": 5 or "code": "5" both give 5.
        if (isNullJSONObject(getResponse())) {
            return -1;
        } else if (TextUtils.isEmpty(getResponse().optString("code", ""))) {
            return -1;
        } else {
            return getResponse().optInt("code");
        }
    }

    @Override
    public String getErrorMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9045, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (isNullJSONObject(getResponse())) {
            return "网络不给力,请稍后重试.";
        } else if (getResponse().optString("msg", null) != null) {
            return getResponse().optString("msg");
        }
        return "网络不给力,请稍后重试.";
    }

    @Override
    public boolean checkResponse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9046, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (isNullJSONObject(getResponse())) {
            return false;
        }
        // Only code 0 counts as success; a missing code defaults to -1 and so fails.
        return getResponse().optInt("code", -1) == 0 ? true : false;
    }
}
