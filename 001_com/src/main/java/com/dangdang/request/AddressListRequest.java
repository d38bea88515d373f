/*
 * Fetches the user's address book and turns each entry into an Address. request sets the
 * address/book-list parameters plus a noenc flag chosen by isEncrypt(). The reply arrives through
 * one of two hanler overloads: the String one AES-decrypts and parses the body, keeps it in result
 * and shows its toast, while the JSONObject one defers to the base handler. Both end in
 * parseAddresses, which appends to addresses and updates promptCount. checkResponse follows the
 * same split, judging encrypted replies by the stored result's errorCode and plain ones by the
 * base check.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.Address;
import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class AddressListRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Filled by parseAddresses and handed out as is by getAddresses; entries are only appended
     * here, so handling a second reply adds to the first set.
     */
    private List<Address> addresses = new ArrayList();
    /**
     * Decrypted reply kept by the String hanler; checkResponse reads its errorCode when encryption
     * is on, and it stays null until that hanler succeeds.
     */
    private JSONObject result;
    /**
     * Stays 20 until a reply carries a data object; then it takes data.promptCount, which reads as
     * 0 if that key is missing.
     */
    public int promptCount = 20;

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32240, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("a", "book-list");
            params.put("c", "address");
            // noenc is the inverse of isEncrypt(): "0" when encrypted replies are expected, "1"
            // otherwise.
            params.put("noenc", isEncrypt() ? "0" : "1");
            // The base request runs after these keys are set, so any same-named key it puts
            // replaces the values above.
            super.request(params);
        }
    }

    @Override
    public final void hanler(String resultData) {
        if (!PatchProxy.proxy(new Object[]{resultData}, this, quickRedirect, false, 32241, new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                // A decryption or parse failure jumps to the catch, which shows a data-error toast
                // and returns before any address is parsed.
                this.result = NBSJSONObjectInstrumentation.init(Security.decrypt_aes128_cbc(resultData));
                showToast(this.result);
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.getInstance(this.mContext).showText("数据错误");
                return;
            }
            // Reached only when decryption and parsing both succeeded, so result is non-null here.
            parseAddresses(this.result);
        }
    }

    @Override
    public final void hanler(JSONObject resultData) {
        if (!PatchProxy.proxy(new Object[]{resultData}, this, quickRedirect, false, 32242, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(resultData);
            parseAddresses(resultData);
        }
    }

    private void parseAddresses(JSONObject resultData) {
        if (!PatchProxy.proxy(new Object[]{resultData}, this, quickRedirect, false, 32243, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            JSONObject object = resultData.optJSONObject("data");
            // JSONObject.NULL.equals is also true for a Java null, so an absent data key and an
            // explicit JSON null both skip parsing and leave addresses and promptCount unchanged.
            if (!JSONObject.NULL.equals(object)) {
                this.promptCount = object.optInt("promptCount");
                JSONArray addressesJsonArray = object.optJSONArray("list");
                if (!JSONObject.NULL.equals(addressesJsonArray) && addressesJsonArray.length() > 0) {
                    for (int i = 0; i < addressesJsonArray.length(); i++) {
                        JSONObject addrObject = addressesJsonArray.optJSONObject(i);
                        Address info = new Address();
                        info.id = addrObject.optString("id");
                        info.country_id = addrObject.optString("countryId");
                        info.province_id = addrObject.optString("provinceId");
                        info.city_id = addrObject.optString("cityId");
                        info.town_id = addrObject.optString("townId");
                        info.street_id = addrObject.optString("quarterId");
                        info.detail_address = addrObject.optString("detailAddress");
                        info.telephone = addrObject.optString("mobile");
                        info.telephonex = addrObject.optString("mobilex");
                        info.name = addrObject.optString("name");
                        info.tele = addrObject.optString("tel");
                        info.zip = addrObject.optString("zipcode");
                        info.town = addrObject.optString("townName");
                        info.country_name = addrObject.optString("countryName");
                        info.province = addrObject.optString("provinceName");
                        info.city = addrObject.optString("cityName");
                        info.street = addrObject.optString("quarterName");
                        info.detailAddress = addrObject.optString("addressContent");
                        info.tag = addrObject.optInt("tag");
                        // isAbroad 0, or absent, which reads as 0, marks a domestic address;
                        // status must be exactly 1 for the default address.
                        info.isChina = 0 == addrObject.optInt("isAbroad");
                        info.isDefault = 1 == addrObject.optInt("status");
                        info.specialArea = addrObject.optInt("specialArea");
                        info.modifyQuarterId = addrObject.optString("modifyQuarterId");
                        info.modifyQuarterName = addrObject.optString("modifyQuarterName");
                        info.modifyTips = addrObject.optString("modifyTips");
                        this.addresses.add(info);
                    }
                }
            }
        }
    }

    public final List<Address> getAddresses() {
        return this.addresses;
    }

    @Override
    public final boolean checkResponse() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32244, new Class[0], Boolean.TYPE);
        if (patchResult.isSupported) {
            return ((Boolean) patchResult.result).booleanValue();
        } else if (!isEncrypt()) {
            return super.checkResponse();
        } else {
            // Encrypted mode passes only when a decrypted result exists and its errorCode is
            // exactly 0; a missing errorCode reads as -1 and fails, as does a null result.
            if (!JSONObject.NULL.equals(this.result) && this.result.optInt("errorCode", -1) == 0) {
                return true;
            }
            return false;
        }
    }

    public AddressListRequest(Context context) {
        super(context);
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 32245, new Class[]{Map.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Address calls go to this path, joined to the base URL built from the context and params.
        return HttpSchemeHelper.buildBaseUrl(this.mContext, params, "/mapi7/address");
    }
}
