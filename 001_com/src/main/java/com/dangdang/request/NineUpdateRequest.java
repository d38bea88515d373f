/*
 * Asks whether the page given by pageId has an update and stores the reply's is_update flag in a
 * NineUpdateEntity. Call setPageId before request to target a page; otherwise the empty default is
 * sent.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.NineUpdateEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class NineUpdateRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NineUpdateEntity updateInfo;
    /**
     * Defaults to "" so the trim in request works even when setPageId was never called.
     */
    private String pageId = "";

    public NineUpdateRequest(Context context) {
        super(context);
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public final NineUpdateEntity getUpdateInfo() {
        return updateInfo;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32238, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("action", "get_9k9_is_update");
        // Surrounding whitespace is trimmed before sending, so " 12 " is sent as "12".
        param.put("page_id", pageId.trim());
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32239, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // NULL.equals is true for null too, so a null or NULL reply leaves updateInfo unchanged,
        // null at first.
        if (!JSONObject.NULL.equals(json)) {
            updateInfo = new NineUpdateEntity();
            // is_update defaults to 0 when missing or not numeric.
            updateInfo.isUpdate = json.optInt("is_update");
        }
    }
}
