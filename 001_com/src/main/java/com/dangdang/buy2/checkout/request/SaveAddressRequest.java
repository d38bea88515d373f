/*
 * Submits a shipping address and, when the reply passes the base class's response check, parses it
 * into the CheckoutMainModel held in checkoutResult. The caller sets the address, and optionally
 * the identity number and order sequence ids, before calling request. request then copies those
 * values into the parameter map.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.Address;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 保存地址
 */
public final class SaveAddressRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Address address;
    private String orderSequenceIds;
    private String identityNum;
    /**
     * Replaced only by a reply that passes checkResponse, so a failed save leaves the earlier
     * value in place.
     */
    public CheckoutMainModel checkoutResult;

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setOrderSequenceIds(String str) {
        this.orderSequenceIds = str;
    }

    public final void setIdentityNum(String str) {
        this.identityNum = str;
    }

    public SaveAddressRequest(Context context, HashMap<String, String> map) {
        super(context, map);
        // Sent as non-POST, whereas SubmitCheckoutRequest sets POST.
        setRequestPost(false);
    }

    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 8836, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // setAddress must be called before this point, because address is dereferenced with no
        // null check. The one-argument URLEncoder.encode uses the platform default charset.
        map.put("ship_name", URLEncoder.encode(this.address.name));
        // A null or empty country id falls back to the fixed code 9000.
        map.put("country_id", TextUtils.isEmpty(this.address.country_id) ? "9000" : this.address.country_id);
        map.put("province_id", this.address.province_id);
        map.put("city_id", this.address.city_id);
        map.put("town_id", this.address.town_id);
        map.put("quarter_id", this.address.street_id);
        map.put("ship_zip", this.address.zip);
        map.put("ship_address", URLEncoder.encode(this.address.detail_address));
        map.put("addr_id", this.address.id);
        map.put("ship_mb", this.address.telephone);
        // A null identity number or null order ids go out as empty strings, so both keys are
        // always present.
        map.put("identity_num", StringUtils.nullToEmpty(this.identityNum));
        map.put("order_sequence_ids", StringUtils.nullToEmpty(this.orderSequenceIds));
        // Any non-empty action marks the submission as an edit. For example, action "edit" sends
        // true, while null or "" sends false.
        map.put("is_address_edit", StringUtils.isNullOrEmpty(this.address.action) ? "false" : "true");
        // A default address sends status 1; every other address sends 2.
        map.put("address_status", this.address.isDefault ? "1" : "2");
        map.put("address_tag", this.address.tag + "");
        super.request(map);
    }

    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 8837, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // Parsing is skipped when checkResponse reports failure.
        if (checkResponse()) {
            this.checkoutResult = CheckoutMainParser.parseMainModel(jsonObject);
            DebugLog.debug("CheckoutSaveAddress", "保存地址成功");
        }
    }

    public final String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8838, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    public final String getGatewayUrl(Map<String, String> map) {
        return "/mservice-api/naddress/submit?";
    }
}
