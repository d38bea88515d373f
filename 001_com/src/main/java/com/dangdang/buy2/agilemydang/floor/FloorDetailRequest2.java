/*
 * Fetches one floor-detail block named by enName and parses it into a header, a footer and a list
 * of generic list entries. request adds the shared query parameters and defers to ApiRequest.
 * hanler fills the fields from the data object's header, footer and body sections, then calls the
 * base handler. The getters read those fields, which stay null for any section the reply leaves
 * out.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ListItem;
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
 * 固定楼层请求
 */
public final class FloorDetailRequest2 extends ApiRequest
{
    /**
     * Robust patch hook; when PatchProxy reports isSupported, the rest of the method is skipped.
     */
    public static ChangeQuickRedirect redirect;
    private String enName;
    private FloorHeader header;
    private List<ListItem> items;
    private ListItem item;
    private ModuleInfo footer;

    public FloorDetailRequest2(Context context, String enName)
    {
        super(context);
        this.enName = enName;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[] { params }, this, redirect, false, 6501, new Class[] { Map.class }, Void.TYPE).isSupported)  return;
        // Puts values into the caller's map in place before the base request uses it.
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject res)
    {
        if (PatchProxy.proxy(new Object[] { res }, this, redirect, false, 6502, new Class[] { JSONObject.class }, Void.TYPE).isSupported)  return;

        JSONObject data = res.optJSONObject("data");
        // optJSONObject yields null for a missing or non-object data, and NULL.equals(null) is
        // true, so parsing stops with no state changed.
        if (JSONObject.NULL.equals(data))
            return;

        JSONObject itemObj = data.optJSONObject("header");

        // Every header string falls back to "" when its key is missing.
        if (itemObj != null)
        {
            header = new FloorHeader();
            header.title = itemObj.optString("main_title", "");
            header.titleLink = itemObj.optString("main_title_link", "");
            header.titlePic = itemObj.optString("main_title_pic", "");
            header.subtitle = itemObj.optString("subtitle", "");
            header.subtitleLink = itemObj.optString("subtitle_link", "");
            header.backgroundColor = itemObj.optString("background_color", "");
        }

        itemObj = data.optJSONObject("footer");

        if (itemObj != null)
        {
            footer = new ModuleInfo();
            footer.bottomTitle = itemObj.optString("bottom_title", "");
            footer.bottomLink = itemObj.optString("bottom_link", "");
        }

        itemObj = data.optJSONObject("body");

        if (itemObj != null)
        {
            JSONArray array = itemObj.optJSONArray("items");

            // A missing or zero-length items array leaves the list field untouched, so it stays
            // null on the first response.
            if ((array != null) && (array.length() > 0))
            {
                int count = array.length();
                items = new ArrayList<ListItem>();

                for (int i = 0; i < count; i++)
                {
                    item = new ListItem();
                    JSONObject data1 = array.optJSONObject(i);
                    // Keys land in ListItem fields as sort_num to title, title to tag, pic to
                    // subtitle and pic_link to url; each missing key gives "".
                    item.title = data1.optString("sort_num", "");
                    item.tag = data1.optString("title", "");
                    item.subtitle = data1.optString("pic", "");
                    item.url = data1.optString("pic_link", "");
                    items.add(item);
                }
            }
        }

        // Called last, once header, footer and items are set.
        super.hanler(res);
    }

    /**
     * Null unless the handled reply had a header object.
     */
    public final FloorHeader getHeader()
    {
        return header;
    }

    public final ModuleInfo getFooter()
    {
        return footer;
    }

    /**
     * Null until a reply with at least one body item is handled.
     */
    public final List<ListItem> getItems()
    {
        return items;
    }
}
