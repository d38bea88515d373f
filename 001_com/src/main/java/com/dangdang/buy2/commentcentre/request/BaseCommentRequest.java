/*
 * Template for comment-centre requests. request stamps the "action" parameter from getAction, lets
 * the subclass fill parameters and images, and hands both to ApiRequest. hanler runs the shared
 * handling before passing replies with errorCode 0 to parseResponse.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseCommentRequest extends ApiRequest {


    public static ChangeQuickRedirect patchRedirect;

    public BaseCommentRequest(Context context) {
        super(context);
    }

    abstract Map<String, String> buildParams(Map<String, String> params);

    abstract Map<String, org.apache.http.entity.mime.content.FileBody> buildImages(Map<String, org.apache.http.entity.mime.content.FileBody> images);

    abstract void parseResponse(JSONObject response);

    abstract String getAction();

    @Override
    public void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> images) {
        if (PatchProxy.proxy(new Object[]{params, images}, this, patchRedirect, false, 9845, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Put in before buildParams runs, so a subclass sees the action in the map and could
        // replace it.
        params.put("action", getAction());
        // buildParams runs before buildImages, and both finish before ApiRequest.request starts
        // the upload.
        super.request(buildParams(params), buildImages(images));
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 9846, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shared handling runs first, whatever the errorCode turns out to be.
        super.hanler(response);
        // optInt gives 0 when errorCode is absent, so a reply without that key is parsed like a
        // success.
        if (0 == response.optInt("errorCode")) {
            parseResponse(response);
        }
    }

    // Images are passed through unchanged.
    public final Map<String, org.apache.http.entity.mime.content.FileBody> attachProductImages(Map<String, org.apache.http.entity.mime.content.FileBody> images,
                                                                               String productId) {
        // If a Robust patch handles this method, its map is returned in place of the one given.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{images, null, productId}, this, patchRedirect, false, 9848, new Class[]{Map.class, List.class, String.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        return images;
    }

}
