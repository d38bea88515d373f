/*
 * Uploads one chat image file for a room and session and keeps the URL the server returns.
 * FormRequest drives the flow: buildParams adds the form fields, buildFiles attaches the image
 * under "file", and handleResponse reads the URL once errorCode is zero.
 */
package com.dangdang.buy2.im.ui.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * 上传聊天图片
 */
public final class ImageUploadRequest extends FormRequest {
	public static ChangeQuickRedirect patchRedirect165;
	private String sessionId;
	private String filePath;
	private long roomId;
	private int userType;
	private int tenantId;
	/**
	 * Null until a successful reply carries a data object; it becomes empty text if that object
	 * has no "url".
	 */
	public String imageUrl;

	public ImageUploadRequest(Context context, String filePath, long roomId, String sessionId) {
		super(context);
		this.filePath = filePath;
		this.sessionId = sessionId;
		this.roomId = roomId;
		userType = 1;
		tenantId = 1;
	}

	@Override
	public final Map<String, String> buildParams(Map<String, String> params) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect165, false, 12905, new Class[]{Map.class}, Map.class);
		if (proxyResult.isSupported) {
			return (Map<String, String>) proxyResult.result;
		}
		super.buildParams(params);
		params.put("roomId", String.valueOf(roomId));
		params.put("userType", String.valueOf(userType));
		params.put("tenantId", String.valueOf(tenantId));
		params.put("sessionId", sessionId);
		return params;
	}

	@Override
	final Map<String, org.apache.http.entity.mime.content.FileBody> buildFiles(Map<String, org.apache.http.entity.mime.content.FileBody> fileMap) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileMap}, this, patchRedirect165, false, 12906, new Class[]{Map.class}, Map.class);
		if (proxyResult.isSupported) {
			return (Map<String, org.apache.http.entity.mime.content.FileBody>) proxyResult.result;
		}
		// If filePath is empty or the file is missing, no "file" part is added and the map is
		// returned as is.
		return super.attachFile(fileMap, filePath);
	}

	@Override
	final void handleResponse(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect165, false, 12907, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!isNullJSONObject(response)) {
			JSONObject object = response.optJSONObject("data");
			if (!isNullJSONObject(object)) {
				imageUrl = object.optString("url");
			}
		}
	}

	@Override
	public final String getGatewayUrl(Map<String, String> urlParams) {
		// No basePath prefix is added here, so debug and release builds both use this path on the
		// file host.
		return "/upload/image/1?";
	}
}
