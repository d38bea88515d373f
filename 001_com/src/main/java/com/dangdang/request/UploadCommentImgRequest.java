/*
 * Uploads one image for a product review and exposes the server's reply in public fields. request
 * names the call with the a and c keys rather than an action key. It adds platform, product kind,
 * owner, image count and signature, and attaches the file as imgFile when it exists. hanler then
 * copies result, imgUrl and message from the reply's data object.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public final class UploadCommentImgRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	private File imageFile;// 图片文件
	private String productKind;// 商品种类
	private String ownerId;// 用户id
	private String num;// 本次提交评论需上传图片的数量
	private String imageSign;// 图片签名
	public String imgUrl;
	public String message;
	/**
	 * Set by hanler. result becomes the text "false" when the data object lacks it, and all three
	 * stay null if the reply has no data object.
	 */
	public String result;
	
	public UploadCommentImgRequest(Context ctx, File file, String kind,String id, String num, String sign) {
		super(ctx);
		imageFile = file;
		productKind = kind;
		ownerId = id;
		this.num = num;
		imageSign = sign;
	}

	
	@Override
	public final void request(Map<String, String> querys, Map<String, FileBody> files) {
		if (PatchProxy.proxy(new Object[]{querys, files}, this, patchRedirect, false, 32860, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("a", "upload_img");
		querys.put("c", "comment");
		querys.put("appSystem", "android");
		querys.put("productKind", productKind);
		querys.put("owner_id", ownerId);
		querys.put("num", num);
		querys.put("image_sign", imageSign);		
		// For a missing file, files gets no imgFile entry and the request goes out with the text
		// fields only.
		if (imageFile.exists()) {
			FileBody fb = new FileBody(imageFile);
			files.put("imgFile", fb);
		}
		super.request(querys, files);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32861, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// A null data object makes the first optString throw. The catch prints the error, so the
		// handler returns with the earlier field values in place.
		try {
			if(json != null){
				JSONObject dataObj = json.optJSONObject("data");// 返回结果数据
				result = dataObj.optString("result", "false");
				imgUrl = dataObj.optString("imgUrl", "");// 服务器返回图片文件路径名
				message = dataObj.optString("message", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
