/*
 * Uploads one comment image as a multipart request to comment/long-comment-upload-img and reads
 * back the stored image's URL. request attaches the file at imagePath only if it exists, and
 * hanler then sets imageUrl from the reply.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest;

/**
 * 上传评论图片
 */
public final class UploadCommentImageRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String imagePath;
	String productId;
	String orderId;
	
	/**上传来源*/
	public String uploadSource;

	public String imageUrl;

	/**
	 * @param imagePath
	 * @param productId
	 * @param uploadSource 上传来源
	 */
	public UploadCommentImageRequest(Context context, String imagePath, String productId,String uploadSource)
	{
		super(context);
		this.imagePath = imagePath;
		this.productId = productId;
		this.uploadSource = uploadSource;
	}

	@Override
	public final void request(Map<String, String> map, Map<String, org.apache.http.entity.mime.content.FileBody> parts)
	{
		if (PatchProxy.proxy(new Object[]{map, parts},this,changeQuickRedirect,false,17954,new Class[]{Map.class, Map.class},Void.TYPE).isSupported)
			return;
		map.put("c", "comment");
		map.put("a", "long-comment-upload-img");
		map.put("productId", productId);
		map.put("orderId", orderId);
		map.put("update", "0");
		File file = new File(imagePath);
		// If the path does not exist, no file part is added, but the request is still sent with
		// its plain parameters.
		if (file.exists())
		{
			org.apache.http.entity.mime.content.FileBody part = new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg");
			// The part name carries the product id, so productId "123" gives "image_file_123"; the
			// content type is always image/jpeg, whatever the file is.
			parts.put("image_file_" + productId, part);
		}
		super.request(map, parts);
	}

	@Override
	public final void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[]{json},this,changeQuickRedirect,false,17955,new Class[]{JSONObject.class},Void.TYPE).isSupported)
			return;
		super.hanler(json);
		try
		{
			// getString throws when image_url is missing or null; the catch prints the error and
			// imageUrl keeps its previous value.
			imageUrl = json.getString("image_url");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
