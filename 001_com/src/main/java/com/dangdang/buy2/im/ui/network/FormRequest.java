/*
 * Base for multipart uploads sent to the file server rather than the chat host. A subclass
 * supplies extra form fields through buildParams and the files through buildFiles, and it reads a
 * successful reply in handleResponse. request runs both hooks before handing their maps to the
 * base request, then switches to HTTPS when the file server needs it and sets the file host as the
 * domain. hanler forwards the reply to handleResponse only when its errorCode is zero.
 */
package com.dangdang.buy2.im.ui.network;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;

import org.json.JSONObject;

/**
 * 带文件上传的表单请求基类
 */
public abstract class FormRequest extends KefuBaseRequest {
	public static ChangeQuickRedirect patchRedirect160;

	public FormRequest(Context context) {
		super(context);
	}

	@Override
	public void request(Map<String, String> requestParams, Map<String, org.apache.http.entity.mime.content.FileBody> fileMap) {
		if (PatchProxy.proxy(new Object[]{requestParams, fileMap},this,patchRedirect160, false, 12890, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported){ return;}
		// Both hooks run before the base request sees the maps, so any fields or files they add
		// become part of the upload.
		super.request(buildParams(requestParams), buildFiles(fileMap));
		// 只在需要时开启 https，不会主动关闭
		if (ServerHostResolver.isFileServerHttps(mContext)) {
			setUseHttps(true);
		}
		setDomain(ServerHostResolver.getServerFileHost(mContext));
	}

	/**
	 * Default hook: returns the map unchanged; subclasses add fields and return the same map.
	 */
	public Map<String, String> buildParams(Map<String, String> params) {
		return params;
	}

	abstract Map<String, org.apache.http.entity.mime.content.FileBody> buildFiles(Map<String, org.apache.http.entity.mime.content.FileBody> fileMap);

    @Override
    public void hanler(JSONObject jsonObject) {
    	if (PatchProxy.proxy(new Object[]{jsonObject},this,patchRedirect160, false, 12891, new Class[]{JSONObject.class}, Void.TYPE).isSupported){ 	return;}
        super.hanler(jsonObject);
        // optInt gives 0 for a missing errorCode, so a reply with no errorCode field also reaches
        // handleResponse.
        if (jsonObject.optInt("errorCode") == 0){
            handleResponse(jsonObject);
        }
    }

    abstract void handleResponse(JSONObject response);

    /**
     * Puts the file at filePath under the form key "file" and returns the same map; an empty path
     * or a file that does not exist leaves the map unchanged.
     */
    public final Map<String, org.apache.http.entity.mime.content.FileBody> attachFile(Map<String, org.apache.http.entity.mime.content.FileBody> fileMap,
                                                                   String filePath) {
	    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileMap, filePath}, this, patchRedirect160, false, 12892, new Class[]{Map.class, String.class}, Map.class);
	    if(proxyResult.isSupported){ 	return (Map)proxyResult.result;}
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                String contentType = "image/jpeg";
                try {
                    FileNameMap fileNameMap = URLConnection.getFileNameMap();
                    // The lookup result replaces the default; "image/jpeg" is kept if the
                    // lookup throws or finds no type.
                    String foundType = fileNameMap.getContentTypeFor(filePath);
                    if (foundType != null) {
                        contentType = foundType;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                fileMap.put("file", new org.apache.http.entity.mime.content.FileBody(file, contentType));
            }
        }

        return fileMap;
    }
}
