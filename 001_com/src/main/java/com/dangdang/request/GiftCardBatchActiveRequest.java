/*
 * Sends a batch activation call to the "coupon" controller with a money id and password. From the
 * reply's "data" object it collects a summary message and one result entry per card. Parameters go
 * into the map before super.request runs. The result list is created once and only appended to, so
 * it is never null and grows across repeated replies.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.GiftCardBindSuccessOrFailedModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 绑定礼品卡接口
 */
public final class GiftCardBatchActiveRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String summaryMessage;
    private String moneyId;
    private String password;
    /**
     * Owned by the instance and returned directly by getGiftCards.
     */
    private List<GiftCardBindSuccessOrFailedModel> cardResults = new ArrayList<>();

    public GiftCardBatchActiveRequest(Context context, String moneyId, String password) {
        super(context);
        this.password = password;
        this.moneyId = moneyId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32472, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "ddb-batch-active");
        params.put("c", "coupon");
        params.put("moneyId", moneyId);
        params.put("password", password);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32473, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // Each early return leaves summaryMessage and cardResults as they were.
        if (CommonUtils.isNullJson(data)) {
            return;
        }
        JSONObject jsonObject = data.optJSONObject("data");
        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }
        summaryMessage = jsonObject.optString("summaryMessage");
        JSONArray array = jsonObject.optJSONArray("custCardActiveResponseList");
        // summaryMessage is already stored at this point, so a reply with an empty card list still
        // updates it.
        if (CommonUtils.isEmptyJsonArray(array)) {
            return;
        }
        // Null entries are skipped, so the result count can be lower than the array length.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (CommonUtils.isNullJson(object)) {
                continue;
            }
            GiftCardBindSuccessOrFailedModel bindSuccessOrFailedModel = new GiftCardBindSuccessOrFailedModel();
            bindSuccessOrFailedModel.moneyId = object.optString("moneyId");
            // Kept as the raw string from the reply, not converted to a number.
            bindSuccessOrFailedModel.errorCode = object.optString("errorCode");
            bindSuccessOrFailedModel.errorMessage = object.optString("errorMessage");
            cardResults.add(bindSuccessOrFailedModel);
        }
    }

    public final List<GiftCardBindSuccessOrFailedModel> getGiftCards() {
        return cardResults;
    }

    public final String getSummaryMessage() {
        return summaryMessage;
    }
}
