/*
 * Fetches one promotional floor of the account page by its enName and parses the JSON reply into a
 * header, a footer, a more-link and a list of small-app items. request adds the floor-detail query
 * keys to the caller's map and delegates to ApiRequest; it differs from the coupon floor's request
 * only in leaving out the discount-coupon flag. hanler unwraps "data", fills the fields through
 * the three section parsers, and then hands the reply to the base handler. Absent sections leave
 * their fields null, so each getter may return null.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileSmallAppModel;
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

public final class PromoFloorRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String enName;
    private FloorHeader header;
    private ModuleInfo footer;
    private List<AgileSmallAppModel.SmallAppItem> items;
    /**
     * Scratch reference used inside parseBody's loop; after parsing it refers to the last item in
     * items.
     */
    private AgileSmallAppModel.SmallAppItem currentItem;
    private String moreLink;

    public PromoFloorRequest(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 6533, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Map.put overwrites, so these values replace any same-named keys the caller supplied.
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6534, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject root = jsonObject.optJSONObject("data");
        // A missing or null "data" counts as NULL here, so parsing and the base handler are both
        // skipped and the fields keep whatever they held.
        if (JSONObject.NULL.equals(root)) {
            return;
        }
        parseHeader(root.optJSONObject("header"));
        parseFooter(root.optJSONObject("footer"));
        parseBody(root.optJSONObject("body"));
        super.hanler(jsonObject);
    }

    private void parseHeader(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        header = new FloorHeader();
        header.title = jsonObject.optString("main_title", "");
        header.titleLink = jsonObject.optString("main_title_link", "");
        header.titlePic = jsonObject.optString("main_title_pic", "");
        header.subtitle = jsonObject.optString("subtitle", "");
        header.subtitleLink = jsonObject.optString("subtitle_link", "");
        header.backgroundColor = jsonObject.optString("background_color", "");
    }

    private void parseFooter(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        footer = new ModuleInfo();
        footer.bottomTitle = jsonObject.optString("bottom_title", "");
        footer.bottomLink = jsonObject.optString("bottom_link", "");
    }

    private void parseBody(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Read before the items check, so a body with a link but no items still yields a more-link
        // while getItems() stays null.
        moreLink = jsonObject.optString("more_link", "");
        JSONArray itemArray = jsonObject.optJSONArray("items");
        // An empty or missing array leaves items null, not an empty list.
        if (itemArray == null || itemArray.length() <= 0) {
            return;
        }
        int len = itemArray.length();
        items = new ArrayList<>();
        for (int idx = 0; idx < len; idx++) {
            currentItem = new AgileSmallAppModel.SmallAppItem();
            JSONObject item = itemArray.optJSONObject(idx);
            // Every field is read as a string defaulting to "", including sort_num and price, so
            // numeric values arrive as their text form. Items keep array order: two objects give a
            // list of size two, with index 0 first.
            currentItem.sortNum = item.optString("sort_num", "");
            currentItem.picture = item.optString("pic", "");
            currentItem.pictureLink = item.optString("pic_link", "");
            currentItem.title = item.optString("title", "");
            currentItem.price = item.optString("price", "");
            currentItem.tag = item.optString("tag", "");
            currentItem.flag = item.optString("flag", "");
            items.add(currentItem);
        }
    }

    public final FloorHeader getHeader() {
        return header;
    }

    public final ModuleInfo getFooter() {
        return footer;
    }

    public final List<AgileSmallAppModel.SmallAppItem> getItems() {
        return items;
    }

    public final String getMoreLink() {
        return moreLink;
    }
}
