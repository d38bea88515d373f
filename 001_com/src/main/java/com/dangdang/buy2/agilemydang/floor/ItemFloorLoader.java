/*
 * Requests floor-detail data for one floor named by enName and parses it into a header, a footer
 * and a list of WalletItem rows taken from body.items. request adds the fixed parameters and
 * enName before ApiRequest sends them; hanler fills the fields and then passes the response on to
 * the parent, after which the getters expose the results.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileWalletDataLoader.WalletItem;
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
 * 商品楼层
 */
public final class ItemFloorLoader extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * enName picks the floor on the server and is sent with every request from this loader.
     */
    public ItemFloorLoader(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    private FloorHeader header;
    private ModuleInfo footer;
    /**
     * Scratch slot reused while parsing; after a response it refers to the last row added to
     * items.
     */
    private WalletItem item;
    /**
     * Null until a body with a non-empty items array is parsed; each such response replaces it
     * with a new list.
     */
    private List<WalletItem> items;
    private String enName;

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6493, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 6494, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        // Missing or non-object data yields null, which JSONObject.NULL.equals accepts, so the
        // method returns without touching any field or calling the parent.
        if (JSONObject.NULL.equals(data))
            return;
        JSONObject info = data.optJSONObject("header");
        if (info != null) {
            header = new FloorHeader();
            header.title = info.optString("main_title", "");
            header.titleLink = info.optString("main_title_link", "");
            header.titlePic = info.optString("main_title_pic", "");
            header.subtitle = info.optString("subtitle", "");
            header.subtitleLink = info.optString("subtitle_link", "");
            header.backgroundColor = info.optString("background_color", "");
        }
        info = data.optJSONObject("footer");
        if (info != null) {
            footer = new ModuleInfo();
            footer.bottomTitle = info.optString("bottom_title", "");
            footer.bottomLink = info.optString("bottom_link", "");
        }

        info = data.optJSONObject("body");
        if (info != null) {
            JSONArray items = info.optJSONArray("items");
            // An absent or empty items array leaves this.items unchanged, so getItems can return
            // null or the list from an earlier response.
            if (items != null && items.length() > 0) {
                int nums = items.length();
                this.items = new ArrayList<WalletItem>();

                for (int i = 0; i < nums; i++) {
                    item = new WalletItem();

                    JSONObject product = items.optJSONObject(i);
                    // Every key is read with optString and an empty-string default; numeric JSON
                    // values come back as text, so a count of 3 is stored as "3".
                    item.sortNum = product.optString("sort_num", "");
                    item.title = product.optString("title", "");
                    item.iconUrl = product.optString("pic", "");
                    item.linkUrl = product.optString("pic_link", "");
                    item.titleUrl = product.optString("title_url", "");
                    item.value = product.optString("count", "");

                    this.items.add(item);
                }
            }
        }
        // The parent is called only after the header, footer and items are set.
        super.hanler(jsonObject);
    }

    /**
     * @return the header
     */
    public final FloorHeader getHeader() {
        return header;
    }

    /**
     * @return the footer
     */
    public final ModuleInfo getFooter() {
        return footer;
    }

    /**
     * @return the items
     */
    public final List<WalletItem> getItems() {
        return items;
    }
}
