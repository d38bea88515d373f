/*
 * Uploads a list of local files as multipart parts and keeps the server's result array. request
 * adds the common upload action and, for each path that exists, a part keyed by the file's
 * position in the list, with a MIME type guessed from the file extension by getMIMEType. hanler
 * stores the result array only when the reply's errorCode is 0.
 */
package com.dangdang.request;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传文件请求
 * 参数：
 * img_file[i] 对应列表中第 i 个文件
 */
public final class FileUploadRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> filePaths;
    public JSONArray resultArray;

    public FileUploadRequest(Context context, List<String> filePaths) {
        super(context);
        this.filePaths = filePaths;
    }


    @Override
    public void request(Map<String, String> urlParams, Map<String, org.apache.http.entity.mime.content.FileBody> fileParams) {
        if (PatchProxy.proxy(new Object[]{urlParams, fileParams}, this, changeQuickRedirect, false, 33039, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        urlParams.put("a", "upload-files");
        urlParams.put("c", "common");
        // Keys use the list index, so skipped files leave gaps. For example, with paths a.jpg,
        // gone.png and c.png where only the second is missing, the parts are img_file[0] and
        // img_file[2].
        for (int i = 0; i < filePaths.size(); i++) {
            String path = filePaths.get(i);
            File file = new File(path);
            if (file.exists()) {
                String filePath = filePaths.get(i);
                String mimeType = getMIMEType(filePath);
                org.apache.http.entity.mime.content.FileBody fileBody = new org.apache.http.entity.mime.content.FileBody(file, mimeType);
                fileParams.put("img_file[" + i + "]", fileBody);
            }
        }
        super.request(urlParams, fileParams);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 33040, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        int erroCode = jsonObject.optInt("errorCode");
        // A missing errorCode reads as 0 and counts as success. Any other code leaves resultArray
        // as it was.
        if (erroCode != 0) {
            return;
        }
        resultArray = jsonObject.optJSONArray("result");
    }

    private String getMIMEType(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 33041, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The extension is taken from the path as if it were a URL; for example, photo.jpg gives
        // jpg, which maps to image/jpeg. An unknown extension gives a null type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
