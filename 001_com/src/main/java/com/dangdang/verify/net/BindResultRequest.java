/*
 * Asks for the bind result of an account merge, putting the a and c routing values before the base
 * request runs. A passing reply's data.result.bindResult array becomes a list of BindStatusModel
 * entries carrying msg and status. BindStatusModel is also the type the two status adapters bind,
 * where the status string picks the icon or label.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.verify.model.BindStatusModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帐户合并-绑定结果请求
 */
public final class BindResultRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled in reply order; hanler appends to it and never clears it.
     */
    public List<BindStatusModel> bindResults = new ArrayList<>();

    public BindResultRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> parameters) {
        if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 39400, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        parameters.put("a", "bind-result");
        parameters.put("c", "account-merge");
        super.request(parameters);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 39401, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (!checkResponse()) {
            return;
        }
        JSONObject jsonObject = data.optJSONObject("data").optJSONObject("result");
        JSONArray jsonArray = jsonObject.optJSONArray("bindResult");
        // A JSONException on one element is logged and only that element is skipped; the loop goes
        // on with the rest.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = (JSONObject) jsonArray.get(i);
                BindStatusModel bindStatusModel = new BindStatusModel();
                bindStatusModel.msg = object.optString("msg");
                bindStatusModel.status = object.optString("status");
                bindResults.add(bindStatusModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
