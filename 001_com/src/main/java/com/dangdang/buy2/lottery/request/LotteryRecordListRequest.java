/*
 * Fetches one page of the logged-in user's lottery records. request adds pageIndex and pageSize
 * from the constructor. After the base errorCode mapping, hanler turns each object in data.list
 * into a LotteryRecord and appends it to records. Parsing does not check the response code, so any
 * reply that carries a data.list is read.
 */
package com.dangdang.buy2.lottery.request;

import android.content.Context;

import com.dangdang.buy2.lottery.model.LotteryRecord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社交抽奖-获取当前登录用户的抽奖活动列表
 */
public final class LotteryRecordListRequest extends BaseLotteryRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 抽奖活动列表
     */
    public ArrayList<LotteryRecord> records = new ArrayList<>();
    private int pageIndex;//第几页
    private int pageSize;//每页请求数量

    public LotteryRecordListRequest(Context appContext, int pageIndex, int pageSize) {
        super(appContext);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> stringStringMap) {
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, changeQuickRedirect, false, 14926, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(stringStringMap);
        // Both page values are sent as decimal strings. For example, page 2 with size 20 sends "2"
        // and "20".
        stringStringMap.put("pageIndex", String.valueOf(pageIndex));
        stringStringMap.put("pageSize", String.valueOf(pageSize));
    }

    @Override
    public final void hanler(JSONObject result) {

        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14927, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // A null or empty response, data object or list ends parsing and leaves records as they
        // were.
        if(isNullJSONObject(result)){
            return;
        }
        JSONObject dataJO = result.optJSONObject("data");
        if(isNullJSONObject(dataJO)){
            return;
        }

        JSONArray items = dataJO.optJSONArray("list");
        if (isNullJSONArray(items)) {
            return;
        }
        final int len = items.length();
        // records is only appended to, so handling another reply on this object keeps the earlier
        // entries in front.
        for (int i = 0; i < len; i++) {
            JSONObject itemData = items.optJSONObject(i);
            // Empty or null elements are skipped rather than turned into blank records.
            if(isNullJSONObject(itemData)){
                continue;
            }
            LotteryRecord record = new LotteryRecord();
            // activityStatus is kept as a string here, unlike the int status in the detail
            // request.
            record.activityStatus = itemData.optString("activityStatus");
            record.perBtnDesc = itemData.optString("perBtnDesc");
            record.winnerDate = itemData.optString("winnerDate");
            record.title = itemData.optString("title");
            record.lotteryBtnDesc = itemData.optString("lotteryBtnDesc");
            record.price = itemData.optString("price");
            record.remainingTime = itemData.optString("remainingTime");

            record.productImageUrl = itemData.optString("productImageUrl");
            record.appLotteryBtnUrl = itemData.optString("appLotteryBtnUrl");
            record.appDetailUrl = itemData.optString("appDetailUrl");
            this.records.add(record);
        }
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        return "/socialnetwork/applottery/queryPerActivityList?";
    }
}
