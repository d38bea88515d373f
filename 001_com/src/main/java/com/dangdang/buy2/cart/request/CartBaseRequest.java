/*
 * Base for cart API calls whose reply holds a top-level code, 0 on success, and a msg with the
 * error text. checkResponse, getErrorCode and getErrorMsg each read getResponse() and return a
 * failure value when it is absent, so subclasses only add their parameters and path.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartBaseRequest extends ApiRequest
{
  public static ChangeQuickRedirect quickRedirect;

  public CartBaseRequest(Context context)
  {
    super(context);
  }

  @Override
  public int getErrorCode()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7663, new Class[0], Integer.TYPE);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // A code is returned only when the code key yields a non-empty string; with no response or no
    // key the result is -1.
    if ((!isNullJSONObject(getResponse())) && (!TextUtils.isEmpty(getResponse().optString("code", "")))) {
      return getResponse().optInt("code");
    }
    return -1;
  }

  @Override
  public String getErrorMsg()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7664, new Class[0], String.class);
    if (result.isSupported) {
      return (String)result.result;
    }
    // With no response, or a response without msg, the fixed network retry message is returned.
    if (isNullJSONObject(getResponse())) {
      return "网络不给力,请稍后重试.";
    }
    // The null fallback tells a missing msg apart from an empty one, so an empty msg is returned
    // as it is.
    if (getResponse().optString("msg", null) != null) {
      return getResponse().optString("msg");
    }
    return "网络不给力,请稍后重试.";
  }

  @Override
  public boolean checkResponse()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7665, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    if (isNullJSONObject(getResponse())) {
      return false;
    }
    // Success means a code of exactly 0; a missing code falls back to -1 and so fails.
    return getResponse().optInt("code", -1) == 0;
  }
}
