/*
 * Asks the account-merge service for bind results and turns each entry of data.result.bindResult
 * into a BindStatusModel with its msg and status. The models are appended to bindStatusList, which
 * is created with the instance and filled only by hanler.
 */
package com.dangdang.verify.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.verify.model.BindStatusModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BindResultRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled in the order the entries appear in bindResult.
     */
    public List<BindStatusModel> bindStatusList = new ArrayList<>();

    public BindResultRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> keyValuePairs) {
        if (PatchProxy.proxy(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, 33910, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        keyValuePairs.put("a", "bind-result");
        keyValuePairs.put("c", "account-merge");
        super.request(keyValuePairs);
    }

    @Override
    public final void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33911, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(root);
        // Entries are read only after checkResponse accepts the reply.
        if (checkResponse()) {
            JSONObject data = root.optJSONObject("data").optJSONObject("result");
            JSONArray bindArray = data.optJSONArray("bindResult");
            JSONObject o;
            for (int i = 0; i < bindArray.length(); i++) {
                try {
                    // An entry that fails to read is logged and skipped, so the list can be
                    // shorter than bindResult.
                    o = (JSONObject) bindArray.get(i);
                    BindStatusModel model = new BindStatusModel();
                    // optString gives an empty string for a missing msg or status.
                    model.msg = o.optString("msg");
                    model.status = o.optString("status");
                    bindStatusList.add(model);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
