/*
 * Carries the cids and cust_id values of a floor's param_data object; FloorInfo.parse calls parse
 * only when that object exists.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class ParamData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String cids;

    public String custId;

    public static ParamData parse(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 16534, new Class[]{JSONObject.class}, ParamData.class);
        if (result.isSupported) {
            return (ParamData) result.result;
        }
        // A Java null or JSONObject.NULL gives an instance whose fields are null, while a real
        // object with missing keys gives empty strings instead.
        if (JSONObject.NULL.equals(json)) {
            return new ParamData();
        }
        ParamData paramData = new ParamData();
        paramData.cids = json.optString("cids");
        paramData.custId = json.optString("cust_id");
        return paramData;
    }
}
