/*
 * Uploads one image and, on success, copies the server's description of it into the
 * CommitImageInfo given at construction. Callers set the public fields before request, which puts
 * them into the parameter map and then hands off to the base request. hanler lets the base class
 * parse the response, logs an error when the check fails, and otherwise reads the "data" object
 * into the result.
 */
package com.dangdang.discovery.biz.create.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class UploadImageRequest extends ApiRequest2 {
	public static ChangeQuickRedirect redirect;
	public CommitImageInfo uploadResult;
	public String imageType;
	public String mainProductId;
	public String productCategory;
	public String productId;
	public String sort;
	public String imageFile;
	private Context context;

	public UploadImageRequest(Context context, CommitImageInfo uploadResult) {
		super(context);
		this.uploadResult = uploadResult;
		this.context = context;
	}

	public void request(Map<String, String> paramsMap) {
		if (PatchProxy.proxy(new Object[]{paramsMap}, this, redirect, false, 30945, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// The four product fields are sent only when non-empty, while sort and imageFile are
		// always put, even when null.
		if (!TextUtils.isEmpty(this.imageType)) {
			paramsMap.put("imageType", this.imageType);
		}
		if (!TextUtils.isEmpty(this.mainProductId)) {
			paramsMap.put("mainProductId", this.mainProductId);
		}
		if (!TextUtils.isEmpty(this.productCategory)) {
			paramsMap.put("productCategory", this.productCategory);
		}
		if (!TextUtils.isEmpty(this.productId)) {
			paramsMap.put("productId", this.productId);
		}
		paramsMap.put("sort", this.sort);
		paramsMap.put("imageFile", this.imageFile);
		paramsMap.put("action", "uploadImage");
		// Unlike the book list and video requests, the base request runs only after this map is
		// filled.
		super.request(paramsMap);
	}

	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 30946, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		if (!checkResponse()) {
			AppLogger.logError(this.context, "Upload_Image", "errorCode:" + getErrorCode() + ",errorMsg:" + getErrorMsg());
		} else if (this.uploadResult == null) {

		} else {
			// Reached only when the response check passed and a result object was given; with a
			// null result a success stores nothing.
			CommitImageInfo result = this.uploadResult;
			// A second patch proxy is consulted against CommitImageInfo's redirect; parsing runs
			// only when it does not handle the call and the response is non-empty.
			if (!PatchProxy.proxy(new Object[]{json}, result, CommitImageInfo.changeQuickRedirect, false, 30940, new Class[]{JSONObject.class}, CommitImageInfo.class).isSupported && !StringUtils.isEmpty(json)) {
				JSONObject datajson = json.optJSONObject("data");
				if (!StringUtils.isEmpty(datajson)) {
					// optString returns "" for a missing key, so a data object lacking imageUrl
					// leaves result.imageUrl empty rather than null.
					result.imageId = datajson.optString("imageId");
					result.imageType = datajson.optString("imageType");
					result.imageUrl = datajson.optString("imageUrl");
					result.mainProductId = datajson.optString("mainProductId");
					result.productCategory = datajson.optString("productCategory");
					result.productId = datajson.optString("productId");
					result.sort = datajson.optString("sort");
				}
			}
		}
	}

	public String getGatewayUrl(Map<String, String> entityParamsMap) {
		return "/jcomment/comment/uploadImage?";
	}

}
