/*
 * Unbinds a third-party account described by a ThirdAccountModel. request sends its thirdId and
 * thirdAccountId when they are present, and the call goes to a fixed gateway path. When a response
 * passes checkResponse, hanler marks that same model unbound and clears its nickname, so every
 * holder of the object sees the change.
 */
package com.dangdang.setting.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.model.ThirdAccountModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class UnbindThirdAccountRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Held by reference and changed in place by hanler after a successful response.
     */
    private ThirdAccountModel thirdAccount;

    public UnbindThirdAccountRequest(Context context, ThirdAccountModel thirdAccount) {
        super(context);
        this.thirdAccount = thirdAccount;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 38277, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // Each id is sent only when the model exists and that id is non-empty, so either id can be
        // missing from the request on its own.
        if (thirdAccount != null && !TextUtils.isEmpty(thirdAccount.getThirdId())) {
            params.put("thirdId", thirdAccount.getThirdId());
        }
        if (thirdAccount != null && !TextUtils.isEmpty(thirdAccount.getThirdAccountId())) {
            params.put("thirdAccountId", thirdAccount.getThirdAccountId());
        }
    }

    @Override
    public void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 38278, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        // The model is updated only for a non-null response that the base class's checkResponse
        // accepts. A rejected response leaves it unchanged.
        if (object != null && checkResponse()) {
            this.thirdAccount.setBind(false);
            this.thirdAccount.setThirdAccountNikeName("");
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // Returns the same path whatever the params contain.
        return "/jmapi/thirdAccount/unbind?";
    }
}
