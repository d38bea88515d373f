/*
 * Fetches the refund routing for one order and turns it into RXRefundModel entries plus an
 * optional RefundTip. request sends the order id with the refund-route action. hanler stops unless
 * errorCode is 0 and data is present. It then builds one model per refundList entry, filling that
 * model's pay and schedule lists through parsePays and parseTimes, and finally parses refundTip.
 * refundList is created once and appended to, so handling a second response adds to the entries
 * from the first.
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

public final class RefundInfoRequest extends ApiRequest {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Created with the object and never replaced; getRefundList returns this same list.
     */
    private List<RXRefundModel> refundList = new ArrayList<>();
    /**
     * null until a response that carries a refundTip object has been handled.
     */
    private RefundTip refundTip;
    private String orderId;

    public RefundInfoRequest(Context context, String orderId) {
        super(context);
        this.orderId = orderId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectPatch, false, 32430, new Class[]{Map.class}, Void.TYPE).isSupported) {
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
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirectPatch, false, 32431, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A missing errorCode reads as 0, so a response without one is parsed as a success.
        if (0 != response.optInt("errorCode")) {
            return;
        }

        // Without data, neither the list nor the tip is touched.
        JSONObject jsonData = response.optJSONObject("data");
        if (jsonData == null) {
            return;
        }

        JSONArray refundArray = jsonData.optJSONArray("refundList");
        if (refundArray != null && refundArray.length() > 0) {
            for (int i = 0; i < refundArray.length(); i++) {
                JSONObject refundObj = refundArray.optJSONObject(i);
                // Null array items are skipped rather than added as empty models.
                if (refundObj == null) {
                    continue;
                }

                RXRefundModel refund = new RXRefundModel();
                refund.refundReason = refundObj.optString("refundReason");
                refund.refundDate = refundObj.optString("refundDate");
                refund.refundStatus = refundObj.optString("refundStatus");

                // parsePays and parseTimes both return at once for a missing or empty array,
                // leaving the model's lists as they were constructed.
                JSONArray pays = refundObj.optJSONArray("refundDetail");
                parsePays(refund, pays);

                JSONArray times = refundObj.optJSONArray("refundSchedule");
                parseTimes(refund, times);

                // The model is added only after its sub-lists have been filled.
                refundList.add(refund);
            }
        }
        // The tip is parsed even when refundList is missing or empty.
        JSONObject tipObj = jsonData.optJSONObject("refundTip");
        parseRefundTip(tipObj);
    }

    /**
     * 退款支付方式列表
     */
    private void parsePays(RXRefundModel refund, JSONArray pays) {
        if (PatchProxy.proxy(new Object[]{refund, pays}, this, redirectPatch, false, 32432, new Class[]{RXRefundModel.class, JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input adds nothing; otherwise each non-null entry adds one RefundPay to
        // refund.payList, in array order.
        if (null == pays || pays.length() <= 0) {
            return;
        }

        for (int j = 0; j < pays.length(); j++) {
            JSONObject payObj = pays.optJSONObject(j);
            if (null == payObj) {
                continue;
            }

            RXRefundModel.RefundPay pay       = new RXRefundModel.RefundPay();
            // Missing keys become "" through optString.
            String                  payTitle  = payObj.optString("refundPayType");
            String                  payDetail = payObj.optString("refundDescribe");
            pay.refundPayType = payTitle;
            pay.refundDescribe = payDetail;
            refund.payList. add(pay);
        }
    }

    /**
     * 退款进度时间列表
     */
    private void parseTimes(RXRefundModel refund, JSONArray times) {
        if (PatchProxy.proxy(new Object[]{refund, times}, this, redirectPatch, false, 32433, new Class[]{RXRefundModel.class, JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input adds nothing; otherwise each non-null entry adds one RefundSchedule
        // to refund.scheduleList, in array order.
        if (null == times || times.length() <= 0) {
            return;
        }

        for (int j = 0; j < times.length(); j++) {
            JSONObject timeObj = times.optJSONObject(j);
            if (null == timeObj) {
                continue;
            }

            RXRefundModel.RefundSchedule time     = new RXRefundModel.RefundSchedule();
            String                       desc = timeObj.optString("scheduleDesc");
            String                       date = timeObj.optString("scheduleDate");
            time.scheduleDesc = desc;
            time.scheduleDate = date;
            refund.scheduleList.add(time);
        }
    }

    /**
     * 退货提示
     */
    private void parseRefundTip(JSONObject tipObj) {
        if (PatchProxy.proxy(new Object[]{tipObj}, this, redirectPatch, false, 32434, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == tipObj) {
            return;
        }
        // Whenever tipObj is present, a new RefundTip replaces any earlier one.
        refundTip = new RefundTip();
        refundTip.text = tipObj.optString("text");
        refundTip.start = tipObj.optInt("start");
        // end is start plus length. Example: start 4 and length 6 give end 10; a missing start or
        // length counts as 0.
        refundTip.end = refundTip.start + tipObj.optInt("length");
        refundTip.color = tipObj.optString("color");
        refundTip.jumpUrl = tipObj.optString("jumpUrl");

    }

    public final RefundTip getRefundTip() {
        return refundTip;
    }
}
