/*
 * Sends one message from customerId to toCustomerId as a multipart upload. The image at imagePath
 * is attached as a JPEG file part next to the plain parameters, with type "1" where
 * WriteMessageRequest sends "0".
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

/**
 *  发送图片信息
 */
public final class ImageMessageRequest extends ApiRequest
{
    private String customerId;
    private String toCustomerId;
    private String imagePath;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageMessageRequest(Context context,String customerId,String toCustomerId,String imagePath)
    {
        super(context);
        this.customerId = customerId;
        this.toCustomerId = toCustomerId;
        this.imagePath = imagePath;
    }

    @Override
    public final void request(Map<String, String> params ,Map<String ,org.apache.http.entity.mime.content.FileBody> parts)
    {
        if (PatchProxy.proxy(new Object[]{params, parts}, this, changeQuickRedirect, false, 33084, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported)
        {
            return;
        }
        params.put("c","writeBook");
        params.put("a","write-message");
        params.put("customerId", customerId);
        params.put("toCustomerId", toCustomerId);
        params.put("type", "1");
        File imageFile = new File(imagePath);
        // The part name joins both ids, so customerId "12" and toCustomerId "34" give
        // "image_file_12_34".
        StringBuilder paramName = new StringBuilder("image_file_").append(customerId).append("_").append(toCustomerId);
        // A missing file adds no part, but the plain parameters are still passed on to
        // super.request.
        if (imageFile.exists())
        {
        	org.apache.http.entity.mime.content.FileBody part = new org.apache.http.entity.mime.content.FileBody(imageFile, "image/jpeg");
            parts.put(paramName.toString(),part);
        }
        // Called last, so the map and the parts it receives are already filled.
        super.request(params, parts);
    }
}
