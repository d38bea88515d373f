/*
 * Fetches the lottery activity list and fills banner, the rule button fields and items from the
 * response's data object. The caller passes params through request, and the reply arrives at
 * hanler. hanler runs the base errorCode mapping first and then parses. getGatewayUrl supplies the
 * endpoint path.
 */
package com.dangdang.buy2.lottery.request;

import android.content.Context;

import com.dangdang.buy2.lottery.model.LotteryBanner;
import com.dangdang.buy2.lottery.model.LotteryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社交抽奖-获取抽奖活动列表
 */
public final class LotteryActivityListRequest extends BaseLotteryRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * banner信息
     */
    public LotteryBanner banner = new LotteryBanner();



    /**
     * 活动列表
     */
    public ArrayList<LotteryItem> items = new ArrayList<>();


    /**
     * 规则按钮文案
     */
    public String ruleButtonDesc;

    /**
     * 规则按钮跳转URL
     */
    public String ruleButtonUrl;


    public LotteryActivityListRequest(Context appContext) {
        super(appContext);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 14914, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject result) {

        // When an installed hot patch supports this method, the patched code runs instead and this
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14915, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // This runs first so that errorCode is in place. The parsing below proceeds whatever the
        // code is.
        super.hanler(result);

        if(isNullJSONObject(result)){
            return;
        }
        JSONObject dataJO = result.optJSONObject("data");
        if(isNullJSONObject(dataJO)){
            return;
        }
        this.ruleButtonDesc = dataJO.optString("ruleBtnDesc");
        this.ruleButtonUrl = dataJO.optString("ruleBtnUrl");
        banner.banner = dataJO.optString("banner");
        // optInt without a default yields 0 when warnStatus is missing, which matches the field's
        // initial value.
        banner.warnStatus = dataJO.optInt("warnStatus");

        JSONArray items = dataJO.optJSONArray("lotteryActivityVOList");
        if (isNullJSONArray(items)) {
            return;
        }
        // Items are appended and never cleared, so handling a second response on the same object
        // adds to the earlier list.
        final int len = items.length();
        for (int i = 0; i < len; i++) {
            JSONObject itemData = items.optJSONObject(i);
            // Null or empty entries are skipped, so items can be shorter than the JSON array. For
            // example, 3 entries with one null give 2 items.
            if(isNullJSONObject(itemData)){
                continue;
            }
            LotteryItem item = new LotteryItem();
            item.title = itemData.optString("title");
            item.lotteryBtnDesc = itemData.optString("lotteryBtnDesc");
            item.price = itemData.optString("price");
            item.remainingTime = itemData.optString("remainingTime");
            item.productImageUrl = itemData.optString("productImageUrl");
            item.appLotteryBtnUrl = itemData.optString("appLotteryBtnUrl");
            item.appDetailUrl = itemData.optString("appDetailUrl");
            // isHighlight defaults to 1 when the key is absent, unlike warnStatus, which defaults
            // to 0.
            item.isHighlight = itemData.optInt("isHighlight", 1);
            this.items.add(item);
        }
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        return "/socialnetwork/applottery/queryActivityList?";
    }
}
