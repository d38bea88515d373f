/*
 * Requests one page of ingot trades with get_ingot_trade_list. setPageParams fixes the page size
 * and number before sending, and hanler builds a new ExchangeDetailInfo holding the total, the
 * page count and one trade detail per trade_list object. Each answer replaces detailInfo, so a
 * caller paging through the list must keep earlier pages itself.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.ExchangeDetailInfo;
import com.dangdang.model.IngotTradeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 当当豆收支明细: one page of the signed-in user's ingot trades, newest first, with the total and
 * the page count.
 */
public final class IngotTradeRequest extends ApiRequest {
    /**
     * Sent as it is, so an empty page_size goes out when setPageParams was never called; page
     * starts at 1.
     */
    private String pageSize = "";
    private int page = 1;
    private ExchangeDetailInfo detailInfo;

    public IngotTradeRequest(Context context) {
        super(context);
    }

    public final void setPageParams(String pageSize, int page) {
        this.pageSize = pageSize;
        this.page = page;
    }

    /** The page last parsed; null until an answer has come. */
    public final ExchangeDetailInfo getDetailInfo() {
        return detailInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_ingot_trade_list");
        params.put("page_size", pageSize);
        // The int page is sent as text: page 3 becomes "3".
        params.put("page", String.valueOf(page));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // A null answer keeps the previous detailInfo.
        if (json == null) {
            return;
        }
        ExchangeDetailInfo info = new ExchangeDetailInfo();
        info.setTotal(json.optString("total"));
        info.setPage_count(json.optString("page_count"));
        // Collected in a local list and handed over with setiDetail after the loop.
        List<IngotTradeInfo.IngotTradeDetail> details = new ArrayList<IngotTradeInfo.IngotTradeDetail>();
        JSONArray array = json.optJSONArray("trade_list");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            IngotTradeInfo.IngotTradeDetail detail = new IngotTradeInfo.IngotTradeDetail();
            detail.cusId = obj.optString("cust_id");
            detail.tradeType = obj.optString("trade_type");
            // Unlike the account request, this parse also reads the task id, coupon number and
            // platform fields.
            detail.taskId = obj.optString("task_id");
            detail.couponNum = obj.optString("coupon_num");
            detail.ingotCount = obj.optString("ingot_count");
            detail.tradeDate = obj.optString("trade_date");
            detail.tradeDesc = obj.optString("trade_desc");
            detail.tradePlatform = obj.optString("trade_platform");
            detail.tradePlatformVer = obj.optString("trade_platform_ver");
            detail.tradeStatus = obj.optString("trade_status");
            details.add(detail);
        }
        info.setiDetail(details);
        // Stored last, so getDetailInfo never returns a page that is still being filled.
        detailInfo = info;
    }
}
