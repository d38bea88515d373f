/*
 * Builds the courier-company list request. `request` lets the base class fill the parameter map
 * first and then adds the `rx_courierCompany` action. `hanler` runs on the reply and appends each
 * string of the `courierCompany` array to a list, which `getCourierCompanies` returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourierCompanyRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled only by `hanler`. It starts empty and is never cleared, so a second reply would be
     * appended after the first.
     */
    private List<String> courierCompanies = new ArrayList();

    /**
     * 快递公司列表
     */
    public CourierCompanyRequest(Context context) {
        super(context);
    }

    /**
     * 准备请求数据
     *
     * @param params 请求参数的Map
     */
    @Override
    public void request(Map<String, String> params) {
        // When the PatchProxy hook reports the call as handled, the method returns without adding
        // the action.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32917, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "rx_courierCompany");
    }

    /**
     * 处理返回的json数据
     */
    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32918, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray jsonArray = json.optJSONArray("courierCompany");
        // `optJSONArray` gives null when the key is missing or is not an array, and
        // `JSONObject.NULL.equals(null)` is true, so that case stops here and leaves the list
        // empty.
        if (JSONObject.NULL.equals(jsonArray)) {
            return;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            try {
                // An element that `getString` cannot read is logged and skipped, so the list can
                // be shorter than the array.
                String courierCompany = jsonArray.getString(i);
                courierCompanies.add(courierCompany);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取快递公司
     *
     * @return 包含快递公司信息的List
     */
    public List<String> getCourierCompanies() {
        return courierCompanies;
    }
}
