/*
 * Abstract ApiRequest2 base whose subclasses supply an AgileUserInfo through createBean.
 * asyncJsonRequest only forwards to the base implementation unless a hot patch supports it.
 */
package com.dangdang.business.praise;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileUserInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseJsonRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;

    public BaseJsonRequest(Context context)
    {
        super(context);
    }

    /**
     * Each subclass builds the bean for its response; nothing in this class calls it.
     */
    public abstract AgileUserInfo createBean();

    @Override
    public void asyncJsonRequest(ApiRequest.RequestCallback2 callback)
    {
        if (PatchProxy.proxy(new Object[] {
callback
        }, this, patchRedirect, false, 1867, new Class[] {
ApiRequest.RequestCallback2.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            super.asyncJsonRequest(callback);
            return;
        }
    }
}
