/*
 * Base for comment-submission requests that builds a form in a fixed order. request adds the
 * action first, then passes the text map to buildParams and the file map to buildFiles before the
 * parent sends both. hanler lets the parent process the reply first and then passes it to
 * parseResponse only on success.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public abstract class CommentBaseRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CommentBaseRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> textParams, Map<String, FileBody> fileParams) {
        if (PatchProxy.proxy(new Object[]{textParams, fileParams}, this, changeQuickRedirect, false, 11710, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // action is added before buildParams runs, so a subclass sees it and could overwrite it.
        textParams.put("action", getAction());
        super.request(buildParams(textParams), buildFiles(fileParams));
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11711, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // optInt gives 0 when errorCode is absent, so a reply without that key is also passed to
        // parseResponse.
        if (response.optInt("errorCode") == 0) parseResponse(response);
    }

    abstract String getAction();

    abstract Map<String, String> buildParams(Map<String, String> map);

    public final Map<String, FileBody> withProductId(Map<String, FileBody> map, String id) {
        PatchProxyResult aspectResult = PatchProxy.proxy(new Object[]{map, null, id}, this, changeQuickRedirect, false, 11713, new Class[]{Map.class, List.class, String.class}, Map.class);
        if (aspectResult.isSupported) {
            return (Map) aspectResult.result;
        }
        // Returns the same map unchanged; id is not read in this body.
        return map;
    }

    abstract void parseResponse(JSONObject jSONObject);

    abstract Map<String, FileBody> buildFiles(Map<String, FileBody> map);
}
