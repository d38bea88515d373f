/*
 * Uploads a video file as a multipart form and keeps the record id the server returns. Callers set
 * the file path, and optionally a progress callback, before request builds a multipart entity
 * holding the file and the customer id and stores it as the HTTP entity. While the body is sent,
 * UploadProgressListener reads that entity's length and this object's callback to report
 * percentages. hanler then stores recordId for getRecordId.
 */
package com.dangdang.discovery.biz.create.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.ProgressMultipartEntity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UploadVideoRequest extends ApiRequest2 {
	public static ChangeQuickRedirect redirect;
	private String recordId;
	private String filePath;
	/**
	 * Package-visible so UploadProgressListener can call it during the upload.
	 */
	ProgressCallback progressCallback;
	private Context context;

	public interface ProgressCallback {

		void onProgress(int progress);
	}

	/**
	 * The multipart content type is added as a header at construction, so it is present before any
	 * request call.
	 */
	public UploadVideoRequest(Context context) {
		super(context);
		this.context = context;
		Map header = new HashMap();
		header.put("Content-Type", "multipart/form-data");
		super.addHeaders(header);
	}

	public final void setProgressCallback(ProgressCallback progressCallback) {
		this.progressCallback = progressCallback;
	}

	public void request(Map<String, String> paramsMap, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
		if (PatchProxy.proxy(new Object[]{paramsMap, fileParams}, this, redirect, false, 30947, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
			return;
		}
		paramsMap.put("action", "videoUploadForm");
		// filePath must be set through setFilePath first; constructing a File from a null path
		// throws NullPointerException.
		File file = new File(this.filePath);
		// When the file is absent, httpEntity is left as it was and no file part is built.
		if (file.exists()) {
			// MIME subtype is taken from the file extension, "mp4" by default
			String fileType = "mp4";
			if (!TextUtils.isEmpty(this.filePath)) {
				String[] array = this.filePath.split("\\.");
				if (array.length > 0) {
					// For "/sdcard/dcim/clip.mov" the last dot-separated piece gives the type
					// "video/mov".
					fileType = array[array.length - 1];
				}
			}
			org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(file, "video/" + fileType);
			ProgressMultipartEntity entity = new ProgressMultipartEntity(org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE, new UploadProgressListener(this));
			try {
				entity.addPart("videoFile", fileBody);
				org.apache.http.entity.mime.content.StringBody petBody = new org.apache.http.entity.mime.content.StringBody(DataHelper.getCostomId(this.context), Charset.forName("UTF-8"));
				entity.addPart("cust_id", petBody);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			this.httpEntity = entity;
		}
		// The domain is overridden when the network is unavailable or the domain flag equals "4";
		// otherwise the base domain stays.
		if (!NetworkUtils.isNetworkAvailable(this.context) || DataHelper.getDomainFlag(this.context).equals("4")) {
			setDomain("shequ-upload.example");
		}
	}

	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 30948, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		if (!this.checkResponse()) {
			AppLogger.logError(this.context, "Upload_Video", "errorCode:" + this.getErrorCode() + ",errorMsg:" + this.getErrorMsg());
		} else {
			JSONObject datajson = json.optJSONObject("data");
			if (!StringUtils.isEmpty(datajson)) {
				// recordId keeps its previous value, null at first, when the check fails or "data"
				// is missing.
				this.recordId = datajson.optString("recordId");
			}
		}
	}

	public final String getRecordId() {
		return this.recordId;
	}

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getGatewayUrl(Map<String, String> entityParamsMap) {
		return "/jcomment/comment/videoUploadForm?";
	}

}
