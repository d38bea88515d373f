/*
 * Queries the e-book account balance for a token: request adds the account action keys, and hanler
 * digs data.account.masterAccountMoney out of the reply for getAccountMoney.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class EbookAccountRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String accountMoney;
    private String tokenId;

    public EbookAccountRequest(Context context, String tokenId) {
        super(context);
        this.tokenId = tokenId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32661, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The parent runs before these keys go in, so any same-named key it put is overwritten
            // here.
            super.request(params);
            params.put("a", "get-account");
            params.put("c", "e-book");
            params.put("tokenId", this.tokenId);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32662, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (!JSONObject.NULL.equals(result)) {
                JSONObject data = result.optJSONObject("data");
                if (!isNullJSONObject(data)) {
                    JSONObject account = data.optJSONObject("account");
                    if (!isNullJSONObject(account)) {
                        // accountMoney stays null unless both the data and account objects are
                        // present; optString gives an empty string when only the money key is
                        // absent.
                        this.accountMoney = account.optString("masterAccountMoney");
                    }
                }
            }
        }
    }

    /**
     * Read this only after hanler has run; before that it is null.
     */
    public final String getAccountMoney() {
        return this.accountMoney;
    }
}
