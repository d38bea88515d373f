/*
 * Uploads a local video file as a multipart form to /jcomment/comment/videoUploadForm and keeps
 * the record id the server returns. The caller sets the file path and a progress listener before
 * the upload. request() then builds a ProgressMultipartEntity holding the file and the customer
 * id. It wires in an UploadProgressListener, which reads this entity's length and calls back into
 * progressListener. hanler() logs failed responses and otherwise stores recordId for
 * getRecordId().
 */
package com.dangdang.buy2.comment.request;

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

public class VideoUploadRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-visible so that UploadProgressListener can call it; it must be set before the upload
     * starts sending bytes.
     */
    ProgressListener progressListener;
    private Context context;
    private String filePath;
    private String recordId;

    public VideoUploadRequest(Context context) {
        super(context);
        this.context = context;
        // Every call from this instance carries a multipart/form-data content type header, which
        // is set once here.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "multipart/form-data");
        addHeaders(headers);
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestParams) {
        return "/jcomment/comment/videoUploadForm?";
    }

    @Override
    public void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
        if (PatchProxy.proxy(new Object[]{params, fileParams}, this, patchRedirect, false, 11129, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "videoUploadForm");
        File file = new File(filePath);
        // The multipart entity is built only when the file exists; otherwise no entity is assigned
        // in this method.
        if (file.exists()) {
            // The content type comes from the text after the last dot and defaults to mp4; for
            // example, /sdcard/clip.mov gives video/mov.
            String type = "mp4";
            if (!TextUtils.isEmpty(filePath)) {
                String[] filePaths = filePath.split("\\.");
                if (filePaths.length > 0) {
                    type = filePaths[filePaths.length - 1];
                }
            }
            org.apache.http.entity.mime.content.FileBody mFileBody = new org.apache.http.entity.mime.content.FileBody(file, "video/" + type);
            ProgressMultipartEntity multipartEntity;
            // The entity is stored in httpEntity, where UploadProgressListener reads the total
            // length.
            httpEntity = multipartEntity = new ProgressMultipartEntity(org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE, new UploadProgressListener(this));
            try {
                multipartEntity.addPart("videoFile", mFileBody);
                // cust_id is read from DataHelper for this context and sent as a UTF-8 text part.
                multipartEntity.addPart("cust_id", new org.apache.http.entity.mime.content.StringBody(DataHelper.getCustId(context), Charset.forName("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The domain is switched when the network is unavailable or the domain flag reads "4".
        if (!NetworkUtils.isAvailable(context) || DataHelper.getDomainFlag(context).equals("4")) {
            setDomain("upload-host.example");
        }
    }

    @Override
    public void hanler(JSONObject res) {
        if (PatchProxy.proxy(new Object[]{res}, this, patchRedirect, false, 11130, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(res);
        // On a failed check, the error code and message are logged under Upload_Video, and
        // recordId keeps its previous value.
        if (!checkResponse()) {
            AppLogger.logError(context, "Upload_Video", "errorCode:" + getErrorCode() + ",errorMsg:" + getErrorMsg());
            return;
        }
        JSONObject data = res.optJSONObject("data");
        // recordId is read only from a non-empty data object; optString yields an empty string
        // when the key is absent.
        if (!StringUtils.isEmptyJson(data)) {
            recordId = data.optString("recordId");
        }
    }

    public final String getRecordId() {
        return recordId;
    }

    public final void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public final void setFilePath(String path) {
        this.filePath = path;
    }

    /**
     * Callback for upload percentages, called by UploadProgressListener each time transferred
     * bytes are reported.
     */
    public interface ProgressListener {
        /**
         * 进度回调
         *
         * @param process 已上传的百分百，如50%
         */
        void onProgress(int process);
    }
}
