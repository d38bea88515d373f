/*
 * Builds the floor-detail query for the comment-center floor of the my-dang-dang page and turns
 * the JSON reply into a header, a footer, order entries, express-order cards and a list of level
 * strings. request adds the fixed routing parameters, the floor name and an A/B value read from
 * KvStore, then hands the map to ApiRequest. hanler parses the data object section by section and
 * ends by passing the reply to ApiRequest. The getters return whatever the last parse stored, and
 * each section stays null until a reply carrying it has been handled.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileCardInfo;
import com.dangdang.buy2.agilemydang.model.AgileOrderDataLoader;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.core.utils.KvStore;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * “我的”页面，请求floor-detail中评价中心楼层接口
 */
public final class CommentFloorDetailRequest extends ApiRequest {
    /**
     * Robust hot-fix hook: when a loaded patch sets this and PatchProxy reports isSupported, each
     * overridden method returns before running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent unchanged as the enName query parameter.
     */
    private String enName;

    private FloorHeader header;
    private ModuleInfo footer;
    /**
     * Scratch reference reused by the parse loop, so after a parse it points at the last entry
     * added to items.
     */
    private AgileOrderDataLoader.OrderItem2 item;
    private List<AgileOrderDataLoader.OrderItem2> items;
    /**
     * Scratch reference like item, left pointing at the last card added to expressItems.
     */
    private AgileCardInfo expressItem;
    private List<AgileCardInfo> expressItems;

    public CommentFloorDetailRequest(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    @Override
    public void request(Map<String, String> params) {
        // When a patch takes the call, no parameters are added and ApiRequest.request is never
        // reached.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6518, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", this.enName);
        // The int stored under comment_center_ab is sent as text, so a stored 1 goes out as new=1.
        params.put("new",
                String.valueOf(KvStore.getInstance().getInt("comment_center_ab")));
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 6519, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject object = json.optJSONObject("data");
        // In org.json, JSONObject.NULL.equals also returns true for a plain null, so a reply with
        // no data object returns here and skips super.hanler as well.
        if (JSONObject.NULL.equals(object)) {
            return;
        }

        // Missing header keys become empty strings rather than null, so any header that was built
        // has non-null text fields.
        JSONObject headerJson = object.optJSONObject("header");
        if (headerJson != null) {
            header = new FloorHeader();
            header.title = headerJson.optString("main_title", "");
            header.titleLink = headerJson.optString("main_title_link", "");
            header.titlePic = headerJson.optString("main_title_pic", "");
            header.subtitle = headerJson.optString("subtitle", "");
            header.subtitleLink = headerJson.optString("subtitle_link", "");
            header.backgroundColor = headerJson.optString("background_color", "");
        }

        JSONObject footerJson = object.optJSONObject("footer");
        if (footerJson != null) {
            footer = new ModuleInfo();
            footer.bottomTitle = footerJson.optString("bottom_title", "");
            footer.bottomLink = footerJson.optString("bottom_link", "");
        }

        JSONObject bodyJson = object.optJSONObject("body");
        // A list is created only for a non-empty array; a missing or empty array leaves the field
        // at whatever it held before, which is null on a first parse.
        if (bodyJson != null) {
            JSONArray array = bodyJson.optJSONArray("items");
            if (array != null && array.length() > 0) {
                int itemLength = array.length();
                items = new ArrayList<>();
                for (int i = 0; i < itemLength; i++) {
                    item = new AgileOrderDataLoader.OrderItem2();
                    JSONObject itemObject = array.optJSONObject(i);
                    item.sortNum = itemObject.optString("sort_num", "");
                    item.iconUrl = itemObject.optString("pic", "");
                    item.linkUrl = itemObject.optString("pic_link", "");
                    item.title = itemObject.optString("title", "");
                    item.titleUrl = itemObject.optString("title_url", "");
                    // count falls back to 0 when the key is absent or not numeric.
                    item.count = itemObject.optInt("count", 0);
                    items.add(item);
                }
            }
            JSONArray jsonArray = bodyJson.optJSONArray("express");
            if (jsonArray != null && jsonArray.length() > 0) {
                int length = jsonArray.length();
                expressItems = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    expressItem = new AgileCardInfo();
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    // Express fields land in differently named card fields: order_id in type, img
                    // in name, status in count, msg in value and time in label.
                    expressItem.type = itemObject.optString("order_id", "");
                    expressItem.name = itemObject.optString("img", "");
                    // optInt with no default gives 0 for a missing or non-numeric status.
                    expressItem.count = itemObject.optInt("status");
                    expressItem.value = itemObject.optString("msg", "");
                    expressItem.label = itemObject.optString("time", "");
                    // product_Ids is read from the body, not from the express item
                    JSONArray productIds = bodyJson.optJSONArray("product_Ids");
                    if (productIds != null && productIds.length() > 0) {
                        int length1 = productIds.length();
                        // Each id is appended to the current card's tags, so with product_Ids
                        // ["a","b"] and two express entries, both cards end up with tags a and b.
                        for (int j = 0; j < length1; j++) {
                            try {
                                expressItem.tags.add((String) productIds.get(j));
                            } catch (JSONException e) {
                                // The exception is only printed, and the loop goes on with the
                                // next id.
                                e.printStackTrace();
                            }
                        }
                    }
                    expressItems.add(expressItem);
                }
            }
            JSONArray rc_jsonArray = bodyJson.optJSONArray("express_pintuan_level");
            if (rc_jsonArray != null && rc_jsonArray.length() > 0) {
                int length1 = rc_jsonArray.length();
                expressPintuanLevels = new ArrayList<>();
                for (int i = 0; i < length1; i++) {
                    // optString turns each entry into text, so a level array [1, 2] is stored as
                    // "1" and "2".
                    String level = rc_jsonArray.optString(i);
                    expressPintuanLevels.add(String.valueOf(level));
                }
            }
        }
        // Base handling runs only after all sections are parsed, and only when data was an object.
        super.hanler(json);
    }

    /**
     * get Floor header
     *
     * @return FloorHeader
     */
    public FloorHeader getHeader() {
        // Null until a reply containing a header object has been handled.
        return header;
    }

    /**
     * get Floor footer
     *
     * @return ModuleInfo
     */
    public ModuleInfo getFooter() {
        return footer;
    }

    /**
     * get OrderItem list
     *
     * @return OrderItem2 list
     */
    public List<AgileOrderDataLoader.OrderItem2> getItems() {
        // Null when no reply so far has carried a non-empty items array.
        return items;
    }
    /**
     * get expressOrder Items
     *
     * @return expressItems list
     */
    public List<AgileCardInfo> getExpressOrders() {
        // Null when no reply so far has carried a non-empty express array.
        return expressItems;
    }

    /**
     * Public and filled directly by hanler; null unless express_pintuan_level held at least one
     * entry.
     */
    public List<String> expressPintuanLevels;
}
