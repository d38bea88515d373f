/*
 * Requests a customer's gift cards for one moneyId and turns each card in the reply into a
 * NonActivateGiftCardIdAndPwdModel. Which verification fields are sent depends on awardPwdType, so
 * the matching setters must be called before request runs. hanler appends the parsed cards to a
 * list that getGiftCards returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GiftCardListRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created once and only ever appended to, so a reused instance keeps the cards from earlier
	 * replies.
	 */
	private List<NonActivateGiftCardIdAndPwdModel> cards;
	private String awardPwdType;
	private String moneyId;
	private String payPwd;
	private String mobilePhone;
	private String smsCode;

	public GiftCardListRequest(final Context context, final String moneyId, final String awardPwdType) {
		super(context);
		this.cards = new ArrayList<>();
		this.awardPwdType = awardPwdType;
		this.moneyId = moneyId;
	}

	@Override
	public final void request(final Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[] { paramMap }, this, changeQuickRedirect, false, 37220, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		paramMap.put("a", "ddb-cust-card-list");
		paramMap.put("c", "coupon");
		paramMap.put("moneyId", this.moneyId);
		// String.valueOf yields "null" for a null type rather than failing.
		paramMap.put("awardPwdType", String.valueOf(this.awardPwdType));
		// Type "1" sends payPwd, type "2" sends smsCode and mobilePhone, and any other value sends
		// neither. For example, type "2" without a setSmsCode call puts a null smsCode in the map.
		if ("1".equals(this.awardPwdType)) {
			paramMap.put("payPwd", this.payPwd);
		} else if ("2".equals(this.awardPwdType)) {
			paramMap.put("smsCode", this.smsCode);
			paramMap.put("mobilePhone", this.mobilePhone);
		}
		// The superclass receives the map only after the action and card keys are in it.
		super.request(paramMap);
	}

	@Override
	public final void hanler(final JSONObject data) {
		if (PatchProxy.proxy(new Object[] { data }, this, GiftCardListRequest.changeQuickRedirect, false, 37221, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(data);
		// Empty replies, empty data arrays and empty entries, as StringUtils judges them, are
		// skipped; card keys missing from an entry read as empty strings.
		if (!StringUtils.isEmptyJson(data)) {
			final JSONArray optJSONArray = data.optJSONArray("data");
			if (!StringUtils.isEmptyJsonArray(optJSONArray)) {
				for (int i = 0; i < optJSONArray.length(); ++i) {
					final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
					if (!StringUtils.isEmptyJson(optJSONObject)) {
						final NonActivateGiftCardIdAndPwdModel card = new NonActivateGiftCardIdAndPwdModel();
						card.endDate = optJSONObject.optString("endDate");
						card.startDate = optJSONObject.optString("startDate");
						card.faceValue = optJSONObject.optString("faceValue");
						card.moneyId = optJSONObject.optString("moneyId");
						card.password = optJSONObject.optString("password");
						card.scopeType = optJSONObject.optString("scopeType");
						card.cardTypeName = optJSONObject.optString("cardTypeName");
						this.cards.add(card);
					}
				}
			}
		}
	}

	public final void setPayPassword(final String payPwd) {
		this.payPwd = payPwd;
	}

	public final void setMobilePhone(final String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public final void setSmsCode(final String smsCode) {
		this.smsCode = smsCode;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public final List<NonActivateGiftCardIdAndPwdModel> getGiftCards() {
		return this.cards;
	}
}
