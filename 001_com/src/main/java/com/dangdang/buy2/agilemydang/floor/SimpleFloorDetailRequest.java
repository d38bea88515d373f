/*
 * Requests one my-dang-dang floor-detail floor by name and parses the reply into a header, a
 * footer and a list of promotion entries. request adds the routing parameters and the floor name
 * before handing the map to ApiRequest. hanler reads the data object section by section and then
 * calls ApiRequest's handler. Getters return the last parsed values; each is null until a reply
 * with that section has been handled.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgilePromotion;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * “我的”页面，请求floor-detail楼层接口
 */
public final class SimpleFloorDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent unchanged as the enName query parameter.
     */
    private String enName;

    private FloorHeader header;
    private ModuleInfo footer;
    /**
     * Scratch reference for the parse loop; afterwards it points at the last entry added to items.
     */
    private AgilePromotion.PromotionItem item;
    private List<AgilePromotion.PromotionItem> items;

    public SimpleFloorDetailRequest(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    @Override
    public void request(Map<String, String> params) {
        // When a Robust patch handles the call, no parameters are added and nothing is sent.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6524, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", this.enName);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 6525, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject object = json.optJSONObject("data");
        // JSONObject.NULL.equals is also true for a plain null, so a reply without a data object
        // ends here and skips super.hanler.
        if (JSONObject.NULL.equals(object)) {
            return;
        }

        JSONObject headerJson = object.optJSONObject("header");
        // Missing header keys become empty strings, so a built header never holds null text.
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
        if (bodyJson != null) {
            JSONArray array = bodyJson.optJSONArray("items");
            // items is replaced only when a non-empty array arrives; a missing or empty array
            // keeps its earlier value, null on a first parse.
            if (array != null && array.length() > 0) {
                int itemLength = array.length();
                items = new ArrayList<>();
                for (int i = 0; i < itemLength; i++) {
                    item = new AgilePromotion.PromotionItem();
                    JSONObject itemObject = array.optJSONObject(i);
                    item.sortNum = itemObject.optString("sort_num", "");
                    // Keys go into differently named fields: title into icon, pic into value and
                    // pic_link into link, each defaulting to an empty string.
                    item.icon = itemObject.optString("title", "");
                    item.value = itemObject.optString("pic", "");
                    item.link = itemObject.optString("pic_link", "");
                    items.add(item);
                }
            }
        }
        // Reached only when data was an object, after items has been handled.
        super.hanler(json);
    }

    /**
     * get Floor header
     *
     * @return FloorHeader
     */
    public FloorHeader getHeader() {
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
     * 获取PromotionItem集合
     * @return PromotionItem集合
     */
    public List<AgilePromotion.PromotionItem> getItems() {
        // Null until a reply with a non-empty items array has been handled.
        return items;
    }

}
