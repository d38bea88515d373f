/*
 * Sends a message whose content travels as a plain request parameter, with type "0" where
 * ImageMessageRequest sends "1" along with a file part.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

/**
 *  发送文字信息
 */
public final class WriteMessageRequest extends ApiRequest
{
    private String customerId;
    private String toCustomerId;
    private String content;
    public static ChangeQuickRedirect changeQuickRedirect;

    public WriteMessageRequest(Context context,String customerId,String toCustomerId,String content)
    {
        super(context);
        this.customerId = customerId;
        this.toCustomerId = toCustomerId;
        this.content = content;
    }
    
    @Override
    public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33085, new Class[]{Map.class}, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(params);
        params.put("c","write-book");
        params.put("a","write-message");
        params.put("customerId", customerId);
        params.put("toCustomerId", toCustomerId);
        params.put("type", "0");
        // The one-argument URLEncoder.encode uses the platform default charset, which is UTF-8 on
        // Android, and turns spaces into "+"; the encoded text goes into the map as is.
        params.put("content", URLEncoder.encode(content));
    }
   
}
