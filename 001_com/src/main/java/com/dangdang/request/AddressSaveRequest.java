/*
 * Builds and sends a request that saves a delivery address, then reads back the saved address id,
 * the address text and any quarter-correction hints. Every constructor ends in the Address-based
 * one. That constructor copies most address fields into private strings at construction time but
 * keeps the Address itself, so its id and isDefault are read only when request runs. request
 * writes the routing keys and an address_input JSON payload, either encrypted or plain depending
 * on isEncrypt. hanler stores the reply, checkResponse decides success, and getGatewayUrl gives
 * the endpoint. Each overridden method first calls PatchProxy and returns early, with the proxy's
 * result where a value is expected, when that call reports itself supported.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.security.Security;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.Address;
import com.dangdang.utils.HttpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class AddressSaveRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Kept by reference; after construction only its id and isDefault are read from it.
	 */
	Address address;
	/**
	 * This field and the four below are filled by hanler with optString, so a key missing from the
	 * reply leaves an empty string.
	 */
	public String addressId;
	public String addressContent;
	public String modifyQuarterId;
	public String modifyQuarterName;
	public String modifyTips;
	/**
	 * The last reply passed to hanler; it stays null until then, which makes checkResponse return
	 * false in encrypted mode.
	 */
	private JSONObject response;
	private String receiverName;
	private String countryId;
	private String provinceId;
	private String cityId;
	private String townId;
	private String detailAddress;
	private String zipCode;
	private String mobilePhone;
	/**
	 * Sent as quarterId, and only when townId is also non-empty.
	 */
	private String streetId;
	private String telephone;
	private String tag;
	/**
	 * Public and "0" by default; callers may change this and feedbackAddress before request, which
	 * copies both into the payload as they stand.
	 */
	public String checkQuarterId;
	public String feedbackAddress;
	/**
	 * Sent in place of a missing townId or quarterId.
	 */
	private String emptyValue;

	/**
	 * Saves a new address made of the given fields; mobile is the cell phone, tel the landline.
	 */
	public AddressSaveRequest(final Context c, final String provinceId, final String cityId, final String townId,
			final String detail, final String name, final String zip, final String mobile, final String tel) {
		// The Address is built in a static helper because this(...) must be the constructor's
		// first statement, so no local code can run before it.
		this(c, newAddress(provinceId, cityId, townId, detail, name, zip, mobile, tel));
	}

	/** Saves the given fields onto the saved address addressId. */
	public AddressSaveRequest(final Context c, final String addressId, final String provinceId, final String cityId,
			final String townId, final String detail, final String name, final String zip, final String mobile,
			final String tel) {
		// Delegates without an id and sets the id afterwards; a non-empty id makes request also
		// send address_id.
		this(c, provinceId, cityId, townId, detail, name, zip, mobile, tel);
		address.id = addressId;
	}

	/**
	 * Maps the flat arguments onto Address: mobile goes to telephone and tel goes to tele, which
	 * the main constructor then sends as mobilephone and telephone respectively.
	 */
	private static Address newAddress(String provinceId, String cityId, String townId, String detail, String name,
			String zip, String mobile, String tel) {
		Address a = new Address();
		a.province_id = provinceId;
		a.city_id = cityId;
		a.town_id = townId;
		a.detail_address = detail;
		a.name = name;
		a.zip = zip;
		a.telephone = mobile;
		a.tele = tel;
		return a;
	}

	public AddressSaveRequest(final Context c, final Address a) {
		super(c);
		this.checkQuarterId = "0";
		this.feedbackAddress = "0";
		this.emptyValue = "";
		// These values are copied once here, so later edits to the Address are not sent, except id
		// and isDefault, which request reads from address directly.
		countryId = a.country_id;
		provinceId = a.province_id;
		cityId = a.city_id;
		townId = a.town_id;
		detailAddress = a.detail_address;
		receiverName = a.name;
		// A zip that StringUtils reports as empty is replaced by an empty string on the caller's
		// Address itself, so the passed object is changed.
		if (StringUtils.isEmpty(a.zip)) {
			a.zip = "";
		}
		zipCode = a.zip;
		mobilePhone = a.telephone;
		telephone = a.tele;
		streetId = a.street_id;
		tag = String.valueOf(a.tag);
		emptyValue = "";
		address = a;
		HttpHelper.applyHttpsSetting(c, this);
	}

	@Override
	public final void request(final Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[] { paramMap }, this, changeQuickRedirect, false, 36762, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		paramMap.put("a", "book-save");
		paramMap.put("c", "address");
		// address_id is added only when the id is non-empty; a null or empty id sends no such key.
		if (!TextUtils.isEmpty((CharSequence) address.id)) {
			paramMap.put("address_id", this.address.id);
		}
		final JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("name", (Object) receiverName);
			jsonObject.put("countryId", (Object) countryId);
			jsonObject.put("provinceId", (Object) provinceId);
			jsonObject.put("cityId", (Object) cityId);
			// quarterId depends on townId: no town sends both as empty, a town without a street
			// sends an empty quarterId, and a town with a street sends streetId. For example,
			// townId "5" with streetId "" gives townId "5" and quarterId "".
			if (!TextUtils.isEmpty((CharSequence) townId)) {
				jsonObject.put("townId",townId);
				if (!TextUtils.isEmpty((CharSequence) streetId)) {
					jsonObject.put("quarterId",streetId);
				} else {
					jsonObject.put("quarterId",emptyValue);
				}
			} else {
				jsonObject.put("townId",emptyValue);
				jsonObject.put("quarterId",emptyValue);
			}
			jsonObject.put("detailAddress", (Object) detailAddress);
			jsonObject.put("zipcode", (Object) zipCode);
			jsonObject.put("telephone", (Object) telephone);
			jsonObject.put("mobilephone", mobilePhone);
			jsonObject.put("tag", (Object) tag);
			jsonObject.put("checkQuarterId", (Object) checkQuarterId);
			jsonObject.put("feedbackAddress", (Object) feedbackAddress);
			if (address != null) {
				final StringBuilder sb = new StringBuilder();
				String status;
				// status is "1" for the default address and "2" otherwise; the StringBuilder
				// yields just that one character.
				if (address.isDefault) {
					status = "1";
				} else {
					status = "2";
				}
				jsonObject.put("status", (Object) sb.append(status).toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 是否加密
		if (isEncrypt()) {
			// In encrypted mode noenc is "0" and the JSON text is encrypted, then URL-encoded
			// twice; in plain mode noenc is "1" and the JSON is URL-encoded once.
			paramMap.put("noenc", "0");
			String encrypt_aes128_cbc = Security.encrypt_aes128_cbc(NBSJSONObjectInstrumentation.toString(jsonObject));
			paramMap.put("address_input",URLEncoder.encode(URLEncoder.encode(encrypt_aes128_cbc)));
		} else {
			paramMap.put("noenc","1");
			paramMap.put("address_input",URLEncoder.encode(NBSJSONObjectInstrumentation.toString(jsonObject)));
		}
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 36763, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// The superclass handles the reply first; the reply is then kept in response for
		// checkResponse.
		super.hanler(json);
		response = json;
		addressId = response.optString("address_id");
		addressContent = response.optString("addressContent");
		modifyQuarterId = response.optString("modifyQuarterId");
		modifyQuarterName = response.optString("modifyQuarterName");
		modifyTips = response.optString("modifyTips");
		// On failure the reply's errorInfo text is shown as a toast; on success showToast receives
		// the whole reply.
		if (!checkResponse()) {
			ToastManager.get(mContext).show(response.optString("errorInfo"));
		} else {
			showToast(response);
		}
	}

	@Override
	public final boolean checkResponse() {
		final PatchProxyResult nbs = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 36764, new Class[0], Boolean.TYPE);
		if (nbs.isSupported) {
			return ((boolean) nbs.result);
		}
		// In encrypted mode, success means a non-null reply whose errorCode is 0. A missing
		// errorCode reads as -1 and fails, and JSONObject.NULL.equals is true for a null
		// reference, so a reply that was never set also fails.
		if (isEncrypt()) {
			return !JSONObject.NULL.equals(response) && response.optInt("errorCode", -1) == 0;
		}
		return super.checkResponse();
	}

	@Override
	public final String getGatewayUrl(Map<String, String> map) {
		final PatchProxyResult nbs = PatchProxy.proxy(new Object[] { map }, this, changeQuickRedirect, false, 36765, new Class[] { Map.class }, String.class);
		if (nbs.isSupported) {
			return (String) nbs.result;
		}
		// HttpHelper.buildUrl joins the parameter map with the fixed path /mapi7/address.
		return HttpHelper.buildUrl(mContext, map, "/mapi7/address");
	}
}
