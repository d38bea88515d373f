/*
 * Fetches the first page of free-try activities from a fixed gateway path. Each entry's
 * productInfo becomes a JustFreeItem with a yen-prefixed price and a countdown text. setActivityId
 * should be called before a reply is handled, because hanler copies that value into every item.
 * getItems returns null until a reply with a nonempty list arrives, and TabCountCallback reads it
 * to fill the view model.
 */
package com.dangdang.buy2.game;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FreeTryActivityRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<GameItem> items;
    private String activityId;
    private int position;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public FreeTryActivityRequest(Context context) {
        super(context);
    }


    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11356, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Page index is fixed at 1 and page size at 20, overwriting any values the caller already
        // put in the map.
        params.put("pageSize", "20");
        params.put("pageIndex", "1");
        params.put("imageSize", "h");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 11357, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        jsonObject = jsonObject.optJSONObject("data");
        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }

        JSONArray array = jsonObject.optJSONArray("list");

        if (CommonUtils.isEmptyJsonArray(array)) {
            return;
        }

        // Sized to the raw array, but entries without an object or without productInfo are
        // skipped, so the list may hold fewer items.
        items = new ArrayList<>(array.length());

        for (int i = 0; i < array.length(); i++) {
            jsonObject = array.optJSONObject(i);
            if (CommonUtils.isNullJson(jsonObject)) {
                continue;
            }

            JSONObject productInfo = jsonObject.optJSONObject("productInfo");
            if (CommonUtils.isNullJson(productInfo)) {
                continue;
            }


            JustFreeItem item = new JustFreeItem();
            item.imgUrl = productInfo.optString("imgUrl");
            item.productName = productInfo.optString("productName");
            item.price = "\u00a5" + productInfo.optString("salePrice");

            item.successNum = activityId;

            String str = jsonObject.optString("endDate");
            long current = 0;
            // If endDate is missing or malformed, parse returns null and getTime throws. The catch
            // leaves current at 0, so the difference below is negative and no extraInfo is set.
            try {
                current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str, new ParsePosition(0)).getTime();
            } catch (Exception ignored) {

            }
            str = "";
            current -= System.currentTimeMillis();

            if (current > 0) {
                // Days and remaining hours are truncated. With 90,000,000 ms left, day is 1
                // (86,400,000 ms) and hour is 1, so the text reads 仅剩1天1小时.
                long day = current / (1000 * 60 * 60 * 24);
                long hour = (current - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                str += "仅剩" + day + "天" + hour + "小时";
                item.extraInfo = str;
            }
            items.add(item);
        }
    }


    public List<GameItem> getItems() {
        return items;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/freetry/activity/activityList?";
    }
}
