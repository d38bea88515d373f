/*
 * Looks up one stored address by id and turns the first entry of the response's "data" array into
 * an Address model. When the request was built with shouldSave true, it also writes that address's
 * region names and ids into LocationPrefs as the current location. Callers must call setAddressId
 * before the parameters are built, because request copies the field into "addressId" at that
 * moment. After hanler runs, getAddress returns the parsed model. It returns null if the response
 * was null, had no entries, or its first entry was not an object.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AddressFindRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Address address;
    /**
     * Field initializers run after the superclass constructor returns, so this reads mContext as
     * ApiRequest's constructor left it.
     */
    private LocationPrefs addressHelper = new LocationPrefs(this.mContext);
    private String addressId;
    /**
     * Fixed at construction; only decides whether hanler persists the parsed address, not whether
     * it is parsed.
     */
    private boolean shouldSave;

    public AddressFindRequest(Context context, boolean shouldSave) {
        super(context);
        this.shouldSave = shouldSave;
    }

    @Override
    public void request(Map<String, String> params) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the body
        // below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 33022, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass fills its parameters first, so the keys put below overwrite any
        // same-named keys it added.
        super.request(params);
        params.put("a", "book-find");
        params.put("c", "address");
        // Read at call time, so the value comes from the last setAddressId call made before this
        // point.
        params.put("addressId", this.addressId);
        params.put("noenc", "1");
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 33023, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result != null) {
            JSONArray addressArray = result.optJSONArray("data");
            if (addressArray != null && addressArray.length() > 0) {
                // Only index 0 is used; any further entries in the array are ignored.
                JSONObject addressJsonObject = addressArray.optJSONObject(0);
                if (addressJsonObject != null) {
                    // Each successful parse replaces the previous model, so getAddress reflects
                    // the latest response only.
                    this.address = new Address();
                    this.address.detailAddress = addressJsonObject.optString("addressContent");
                    this.address.province = addressJsonObject.optString("provinceName");
                    this.address.province_id = addressJsonObject.optString("provinceId");
                    this.address.city = addressJsonObject.optString("cityName");
                    this.address.city_id = addressJsonObject.optString("cityId");
                    this.address.town = addressJsonObject.optString("townName");
                    this.address.town_id = addressJsonObject.optString("townId");
                    this.address.street = addressJsonObject.optString("quarterName");
                    this.address.street_id = addressJsonObject.optString("quarterId");
                    this.address.id = addressJsonObject.optString("id");
                    this.address.country_id = addressJsonObject.optString("countryId");
                    this.address.name = addressJsonObject.optString("name");
                    this.address.telephonex = addressJsonObject.optString("mobile");
                    this.address.detail_address = addressJsonObject.optString("detailAddress");
                    // optString yields "" and optInt yields 0 for absent keys, so a sparse entry
                    // still produces a fully populated model.
                    this.address.tag = addressJsonObject.optInt("tag");
                    this.address.zip = addressJsonObject.optString("zipcode");
                    // A missing "isAbroad" reads as 0 and so counts as domestic; for example, a
                    // value of 1 sets isChina false.
                    this.address.isChina = addressJsonObject.optInt("isAbroad") == 0;
                    // Only a status of exactly 1 marks the default; a missing status reads as 0
                    // and gives false.
                    this.address.isDefault = addressJsonObject.optInt("status") == 1;
                    this.address.specialArea = addressJsonObject.optInt("specialArea");
                    this.address.country_name = addressJsonObject.optString("countryName");
                    this.address.modifyQuarterId = addressJsonObject.optString("modifyQuarterId");
                    this.address.modifyQuarterName = addressJsonObject.optString("modifyQuarterName");
                    this.address.modifyTips = addressJsonObject.optString("modifyTips");
                    // Both ids are read even when shouldSave is false; they become the last two
                    // arguments of the save call.
                    String customerId = this.addressHelper.getSelectedIdForCustomer();
                    String userId = AppPreferences.getCustomId(this.mContext);
                    if (this.shouldSave) {
                        // Only the detail address and the province, city, town and street name/id
                        // pairs are stored; contact fields are not.
                        this.addressHelper.saveCurrentAddress(this.address.detailAddress, this.address.province, this.address.province_id, this.address.city, this.address.city_id, this.address.town, this.address.town_id, this.address.street, this.address.street_id, customerId, userId);
                    }
                }
            }
        }
    }

    public Address getAddress() {
        return this.address;
    }
}
