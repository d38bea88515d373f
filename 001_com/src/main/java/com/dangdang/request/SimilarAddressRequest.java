/*
 * Sends whatever parts of an address the caller knows and collects the server's suggested matching
 * addresses. The caller sets the public id fields before request. request packs the non-empty
 * parts, together with detailAddress, into a JSON object and sends it encrypted or plain depending
 * on isEncrypt. hanler keeps the reply, asks checkResponse whether it succeeded and appends each
 * suggestion to addressList. checkResponse is overridden so that in encrypted mode success is read
 * from the kept reply's errorCode.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.security.Security;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.SimilarAddress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询相似的推荐地址
 */
@NBSInstrumented
public final class SimilarAddressRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Appended to on every accepted reply and never cleared here.
     */
    public List<SimilarAddress> addressList = new ArrayList<SimilarAddress>();
    private JSONObject responseJson;
    public String provinceId;
    public String cityId;
    public String townId;
    public String quarterId;
    public String detailAddress;

    public SimilarAddressRequest(Context context,String detailAddress) {
        super(context);
        this.detailAddress = detailAddress;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37292, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "find-recommend-address");
        params.put("c", "address");
        // Only non-empty parts are put, so with just detailAddress set the object holds that
        // single key, and with nothing set it stays empty.
        JSONObject jsonAddress = new JSONObject();
        try {
            if (!StringUtils.isEmpty(provinceId)) {
                jsonAddress.put("provinceId", provinceId);
            }
            if (!StringUtils.isEmpty(cityId)) {
                jsonAddress.put("cityId", cityId);
            }
            if (!StringUtils.isEmpty(townId)) {
                jsonAddress.put("townId", townId);
            }
            if (!StringUtils.isEmpty(quarterId)) {
                jsonAddress.put("quarterId", quarterId);
            }
            if (!StringUtils.isEmpty(detailAddress)) {
                jsonAddress.put("detailAddress", detailAddress);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // noenc follows the branch taken: "0" goes with encrypted input and "1" with plain input.
        if (isEncrypt()) {
            params.put("noenc", "0");
            // The output of Security.encrypt_aes128_cbc is URL-encoded twice, while the plain JSON
            // in the other branch is encoded once.
            params.put("address_input", URLEncoder.encode(URLEncoder.encode(Security.encrypt_aes128_cbc(NBSJSONObjectInstrumentation.toString(jsonAddress)))));
        } else {
            params.put("noenc", "1");
            params.put("address_input", URLEncoder.encode(NBSJSONObjectInstrumentation.toString(jsonAddress)));
        }

    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37293, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Kept in a field because checkResponse reads it in encrypted mode.
        responseJson = json;
        if (checkResponse()) {
            // Non-object items are skipped. Every kept suggestion gets its ten string fields, with
            // "" for any missing key.
            JSONArray arr = responseJson.optJSONArray("data");
            if (arr != null && arr.length() > 0) {
                SimilarAddress item;
                JSONObject jsonArr;
                for (int i = 0; i < arr.length(); i++) {
                    jsonArr = arr.optJSONObject(i);
                    if (jsonArr == null) {
                        continue;
                    }
                    item = new SimilarAddress();
                    item.address = jsonArr.optString("address");
                    item.name = jsonArr.optString("name");
                    item.provinceId = jsonArr.optString("provinceId");
                    item.provinceName = jsonArr.optString("provinceName");
                    item.cityId = jsonArr.optString("cityId");
                    item.cityName = jsonArr.optString("cityName");
                    item.townId = jsonArr.optString("townId");
                    item.townName = jsonArr.optString("townName");
                    item.streetId = jsonArr.optString("streetId");
                    item.streetName = jsonArr.optString("streetName");
                    addressList.add(item);
                }
            }
        }
    }

    @Override
    public final boolean checkResponse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37294, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // In encrypted mode the decision rests on responseJson: null or JSONObject.NULL gives
        // false, and an absent errorCode reads as -1, so only an explicit 0 counts as success.
        if (isEncrypt()) {
            if (!JSONObject.NULL.equals(responseJson)) {
                return responseJson.optInt("errorCode", -1) == 0;
            }
            return false;
        } else {
            // In plain mode the base class decides.
            return super.checkResponse();
        }
    }
}
