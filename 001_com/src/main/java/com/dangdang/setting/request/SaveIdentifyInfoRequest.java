/*
 * Submits real-name data: the ID number, the name and two card-picture values. request adds them
 * after the endpoint parameters. hanler only runs the base handling and keeps no result.
 */
package com.dangdang.setting.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class SaveIdentifyInfoRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private String idcardBackPic;
    private String idcardFrontPic;
    private String idcard;
    private String username;

    public SaveIdentifyInfoRequest(Context context, String idcard, String username, String idcardFrontPic, String idcardBackPic) {
        super(context);
        this.idcard = idcard;
        this.username = username;
        this.idcardFrontPic = idcardFrontPic;
        this.idcardBackPic = idcardBackPic;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 38283, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("", "user-info");
        params.put("", "save-identify-info");
        params.put("idcard", this.idcard);
        if (!TextUtils.isEmpty(this.username)) {
            // Only the name is URL-encoded, using the single-argument form, which relies on the
            // platform default charset. The name is left out entirely when empty, while the other
            // three values are sent as given even when null.
            params.put("username", URLEncoder.encode(username));
        }
        params.put("idcardPicUpper", this.idcardFrontPic);
        params.put("idcardPicBack", this.idcardBackPic);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 38284, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // No fields are read from the response, so callers can rely only on what the base class
        // records.
        super.hanler(object);
    }
}
