/*
 * Fetches the return and exchange history of one order and parses it into RXRefundModel entries
 * plus an optional RefundTip. request sends the order id. hanler checks the error code and walks
 * "data.refundList", filling each entry's payment details and schedule through two helpers before
 * adding it to the list. A third helper builds the tip from "data.refundTip", and getRefundList
 * and getRefundTip expose the results.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.RXRefundModel;
import com.dangdang.model.RefundTip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 退换货记录
 */
public final class RefundListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once and only ever appended to, so handling a second reply adds its entries after
     * those of the first.
     */
    private List<RXRefundModel> refundList = new ArrayList<RXRefundModel>();
    private RefundTip refundTip;
    private String orderId;

    public RefundListRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37273, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "refund-route");
        params.put("c", "return-exchange-goods");
        params.put("orderId", orderId);
        super.request(params);
    }

    public final List<RXRefundModel> getRefundList() {
        return refundList;
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37274, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Any non-zero errorCode stops parsing. A missing errorCode reads as 0, so parsing
        // continues.
        if (json.optInt("errorCode") != 0) return;

        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            return;
        }
        JSONArray refundListArray = data.optJSONArray("refundList");
        // Non-object entries are skipped. Each kept entry gets its text fields and then its detail
        // and schedule lists, and only after that is it added, so the list holds only fully parsed
        // entries.
        if (refundListArray != null && refundListArray.length() > 0) {
            for (int i = 0; i < refundListArray.length(); i++) {
                JSONObject jsonObject = refundListArray.optJSONObject(i);
                if (jsonObject == null) continue;
                RXRefundModel model = new RXRefundModel();
                model.refundReason = jsonObject.optString("refundReason");
                model.refundDate = jsonObject.optString("refundDate");
                model.refundStatus = jsonObject.optString("refundStatus");
                JSONArray refundDetailList = jsonObject.optJSONArray("refundDetail");
                parseRefundDetail(model, refundDetailList);
                JSONArray refundScheduleArray = jsonObject.optJSONArray("refundSchedule");
                parseRefundSchedule(model, refundScheduleArray);
                refundList.add(model);
            }
        }

        // The tip is parsed even when refundList is absent or empty.
        JSONObject refundTipJson = data.optJSONObject("refundTip");
        parseRefundTipJson(refundTipJson);
    }

    private void parseRefundDetail(RXRefundModel model, JSONArray refundDetailList) {
        if (PatchProxy.proxy(new Object[]{model, refundDetailList}, this, changeQuickRedirect, false, 37275, new Class[]{RXRefundModel.class, JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty array leaves model.payList untouched. Otherwise the helper appends to
        // the list the model already holds, so that list must already exist on the model.
        if (refundDetailList == null || refundDetailList.length() < 1) return;
        for (int i = 0; i < refundDetailList.length(); i++) {
            JSONObject jsonObject = refundDetailList.optJSONObject(i);
            if (jsonObject == null) continue;
            RXRefundModel.RefundPay pay = new RXRefundModel.RefundPay();
            pay.refundPayType = jsonObject.optString("refundPayType");
            pay.refundDescribe = jsonObject.optString("refundDescribe");
            model.payList.add(pay);
        }
    }


    private void parseRefundSchedule(RXRefundModel model, JSONArray refundScheduleArray) {
        if (PatchProxy.proxy(new Object[]{model, refundScheduleArray}, this, changeQuickRedirect, false, 37276, new Class[]{RXRefundModel.class, JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rules as parseRefundDetail, applied to model.scheduleList.
        if (refundScheduleArray == null || refundScheduleArray.length() < 1) return;
        for (int i = 0; i < refundScheduleArray.length(); i++) {
            JSONObject jsonObject = refundScheduleArray.optJSONObject(i);
            if (jsonObject == null) continue;
            RXRefundModel.RefundSchedule schedule = new RXRefundModel.RefundSchedule();
            schedule.scheduleDesc = jsonObject.optString("scheduleDesc");
            schedule.scheduleDate = jsonObject.optString("scheduleDate");
            model.scheduleList.add(schedule);
        }
    }

    private void parseRefundTipJson(JSONObject refundTipJson) {
        if (PatchProxy.proxy(new Object[]{refundTipJson}, this, changeQuickRedirect, false, 37277, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no tip object, refundTip keeps its previous value, which is null until some reply
        // sets it.
        if (refundTipJson == null) return;
        refundTip= new RefundTip();
        refundTip.text = refundTipJson.optString("text");
        refundTip.start = refundTipJson.optInt("start");
        // end is derived as start plus length: start 4 with length 6 gives end 10. A missing key
        // reads as 0 in either place.
        refundTip.end = refundTip.start + refundTipJson.optInt("length");
        refundTip.color = refundTipJson.optString("color");
        refundTip.jumpUrl = refundTipJson.optString("jumpUrl");
    }

    public final RefundTip getRefundTip() {
        return refundTip;
    }
}
