/*
 * Asks for the user's ingot account with get_ingot_account and builds one IngotUserInfo from the
 * answer. Counts and the arrival message come from the top level, then one trade detail is added
 * per trade_list object and one expire detail per expire_list object. The result is stored only at
 * the end of hanler, by assigning userInfo.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.IngotExpireInfo;
import com.dangdang.model.IngotTradeInfo;
import com.dangdang.model.IngotUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 我的当当豆: the signed-in user's bean account, with the beans still on the way, the recent trades,
 * the beans that will expire and the arrival notice.
 */
public final class IngotAccountRequest extends ApiRequest {
    /**
     * Replaced as a whole on each non-null answer; a null answer keeps the previous one.
     */
    private IngotUserInfo userInfo;

    public IngotAccountRequest(Context context) {
        super(context);
    }

    /** The account last parsed; null until an answer has come. */
    public final IngotUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_ingot_account");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        if (json == null) {
            return;
        }
        IngotUserInfo info = new IngotUserInfo();
        info.userNickname = json.optString("user_nickname");
        info.userIngotCount = json.optString("user_ingot_count");
        info.ongoing_yb = json.optString("ongoing_yb");
        // optInt gives 0 when arrive_count or msg_type is missing or not numeric.
        info.arriveCount = json.optInt("arrive_count");
        info.arriveMsg = json.optString("arrive_msg");
        info.msgType = json.optInt("msg_type");
        JSONArray trades = json.optJSONArray("trade_list");
        // A missing trade_list adds nothing; entries that are not objects are skipped.
        for (int i = 0; trades != null && i < trades.length(); i++) {
            JSONObject obj = trades.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            IngotTradeInfo.IngotTradeDetail detail = new IngotTradeInfo.IngotTradeDetail();
            // Every field is read with optString, so a missing key becomes an empty string;
            // cust_id lands in cusId.
            detail.cusId = obj.optString("cust_id");
            detail.tradeType = obj.optString("trade_type");
            detail.ingotCount = obj.optString("ingot_count");
            detail.tradeDate = obj.optString("trade_date");
            detail.tradeDesc = obj.optString("trade_desc");
            detail.tradeStatus = obj.optString("trade_status");
            info.ingotTradeInfo.tradeList.add(detail);
        }
        // expire_list is handled the same way as trade_list, but its details are set through
        // setters.
        JSONArray expires = json.optJSONArray("expire_list");
        for (int i = 0; expires != null && i < expires.length(); i++) {
            JSONObject obj = expires.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            IngotExpireInfo.IngotExpireDetail detail = new IngotExpireInfo.IngotExpireDetail();
            detail.setExpireYear(obj.optString("expire_year"));
            detail.setExpireDate(obj.optString("expire_date"));
            detail.setExpireCount(obj.optString("expire_count"));
            info.ingoutExpireInfo.getExpireList().add(detail);
        }
        // Assigned after all parsing, so getUserInfo sees the new info only once it is filled.
        userInfo = info;
    }
}
