/*
 * Uploads a set of images for a return and collects the IDs the server assigns to them. The
 * constructor fixes the signature, return type, an existing guid and the image paths. request
 * attaches each path that names an existing file. On errorCode 0, hanler appends each guid from
 * the data array to the public guids list.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
import org.json.JSONObject;

public final class UploadReverseImgsRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	private String sign; 
	private String guid="";
	/**
	 * Starts empty and is filled by hanler in the order of the reply.
	 */
	public List<String> guids;  //返回服务器存储图片的guid
	private String reverseApplyType;//退货类型
	private List<String> imagePaths;
	public UploadReverseImgsRequest(Context ctx, String sign, List<String> imgPaths,String reverseApplyType, String guid) {
		super(ctx);
		guids = new ArrayList<String>();
		this.sign = sign;
		this.imagePaths = imgPaths;
		this.guid = guid;
		this.reverseApplyType = reverseApplyType;
	}
	@Override
	public final void request(Map<String, String> querys, Map<String, FileBody> files) {
		if (PatchProxy.proxy(new Object[]{querys, files}, this, patchRedirect, false, 32857, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
			return;
		}
		querys.put("action", "rx_uploadImgs");
		querys.put("sign", sign);
		querys.put("guid", guid);
		querys.put("reverseApplyType", reverseApplyType);
		// 导入图片文件
		if (imagePaths != null) {
			for (int i = 0; i < imagePaths.size(); i++) {
				if (imagePaths.get(i) != null) {
					File f = new File(imagePaths.get(i));
					if (f.exists()) {
						FileBody fb = new FileBody(f);
						// Part names keep the path's list index, so skipped paths leave gaps: for
						// [a, missing, c] the parts are img_file[0] and img_file[2].
						files.put("img_file[" + i + "]", fb);
					}
				}
			}
		}
		
		super.request(querys, files);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32858, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// A missing errorCode reads as 0. With errorCode 0, the reply must carry a data array of
		// objects, since they are dereferenced without checks.
		if (json.optInt("errorCode") != 0) return;
		
		JSONArray dataArray = json.optJSONArray("data");
		// guid返回结果
		for (int i = 0; i < dataArray.length(); i++) {
			guids.add(dataArray.optJSONObject(i).optString("guid"));
		}
	}
}
