/*
 * Base class for multipart comment submissions, built as a template. request adds the action, then
 * lets the subclass rewrite the parameter map and the file map before the base ApiRequest2 sends
 * them. On reply, hanler runs the base handling and then the subclass's parseResponse.
 * addImageFiles is a helper that turns local image paths into FileBody entries for subclasses to
 * use in buildFiles.
 */
package com.dangdang.discovery.biz.bookcommend.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

/**
 * @Description:写点评基础请求
 */
public abstract class CommentWriteRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;

    public CommentWriteRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params, Map<String, FileBody> files){
        if(PatchProxy.proxy(new Object[]{params,files},this,patchRedirect,false,30312,new Class[]{Map.class,Map.class},Void.TYPE).isSupported){
            return ;
        }
        // The action is added before buildParams runs, so the subclass sees it and could overwrite
        // it. Java evaluates the arguments below left to right, so buildParams always runs before
        // buildFiles.
        params.put("action",getAction());
        super.request(buildParams(params),buildFiles(files));
    }

    /**
     * These hooks are package-private, so subclasses must live in this package.
     */
    abstract Map<String, String> buildParams(Map<String, String> params);
    abstract Map<String, FileBody> buildFiles(Map<String, FileBody> files);
    abstract String getAction();

    @Override
    public void hanler(JSONObject jsonObject) {
        if(PatchProxy.proxy(new Object[]{jsonObject},this,patchRedirect,false,30313,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return ;
        }
        super.hanler(jsonObject);
        // Runs even when the base handling found an error. Each subclass must cope with error or
        // empty JSON.
        parseResponse(jsonObject);
    }
    abstract void parseResponse(JSONObject jsonObject);

    /**
     * 添加图片
     */
    public final Map<String, FileBody> addImageFiles(Map<String, FileBody> files, List<String> paths, String productId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{files,paths,productId},this,patchRedirect,false,30315,new Class[]{Map.class,List.class,String.class},Map.class);
        if(proxyResult.isSupported){
            return (Map<String, FileBody>) proxyResult.result;
        }
        // With no paths, files is returned untouched, even if it is null.
        if (paths == null || paths.size() == 0) {
            return files;
        }
        // The key index is the position in the whole paths list, so skipped entries leave gaps.
        // For example, paths ["", "/a.jpg"] with product "123" give the single key
        // image_file_123_2.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // A path whose file does not exist is skipped with no error.
                if (file.exists()) {
                    // Every file is sent as image/jpeg whatever its extension is.
                    org.apache.http.entity.mime.content.FileBody body = new org.apache.http.entity.mime.content.FileBody(file, "image/jpeg");
                    // 文件参数名：没有商品ID时使用点评通用前缀
                    PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{productId,i},null,patchRedirect,true,30314,new Class[]{String.class,int.class},String.class);
                    // If the map already holds the same key, it is overwritten. The map is changed
                    // in place and also returned.
                    files.put(keyResult.isSupported ? (String) keyResult.result
                            : StringUtils.isEmpty(productId) ? ("image_file_book_comment_" + (i + 1)) : ("image_file_" + productId + "_" + (i + 1)), body);
                }
            }
        }
        return files;
    }

}
