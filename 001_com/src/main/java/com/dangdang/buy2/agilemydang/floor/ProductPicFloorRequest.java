/*
 * Requests a product-picture floor by enName and turns the reply into a header, a footer and a
 * list of picture links. request adds the shared floor-detail parameters and passes the map to
 * ApiRequest. hanler reads the data object's header, footer and body sections in turn and creates
 * each model only when its section is a JSON object. The results stay in fields that the getters
 * return.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.HotsallRequest.HotsallItem;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 商品楼层
public final class ProductPicFloorRequest extends ApiRequest
{
    /**
     * Robust patch hook; when PatchProxy reports the call as handled, the method body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    private String enName;
    private FloorHeader header;
    private List<HotsallItem> items;
    private HotsallItem item;
    private ModuleInfo footer;
    
    public ProductPicFloorRequest(Context context, String enName)
    {
        super(context);
        this.enName = enName;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        // After the patch check, this method only adds parameters to the caller's map.
        if (PatchProxy.proxy(new Object[] { params }, this, redirect, false, 6505, new Class[] { Map.class }, Void.TYPE).isSupported)  return;
        
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject res)
    {
        if (PatchProxy.proxy(new Object[] { res }, this, redirect, false, 6506, new Class[] { JSONObject.class }, Void.TYPE).isSupported)  return;

        JSONObject data = res.optJSONObject("data");
        // optJSONObject returns null for a missing or non-object value, and NULL.equals(null) is
        // true, so no field changes in that case.
        if (JSONObject.NULL.equals(data))
            return;

        JSONObject itemObj = data.optJSONObject("header");

        // A missing header leaves the field null; missing strings inside an existing header become
        // "".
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

        // footer is built only when the reply has a footer object, with bottom strings defaulting
        // to "".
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

            // Without items, or with an empty array, the list field is not assigned and stays null
            // on a first reply.
            if ((array != null) && (array.length() > 0))
            {
                int count = array.length();
                items = new ArrayList<HotsallItem>();

                for (int i = 0; i < count; i++)
                {
                    item = new HotsallItem();
                    JSONObject data1 = array.optJSONObject(i);
                    // Only pic and pic_link are read: pic goes into title and pic_link into url,
                    // each "" when missing.
                    item.title = data1.optString("pic", "");
                    item.url = data1.optString("pic_link", "");
                    items.add(item);
                }
            }
        }

    }

    /**
     * Null unless a handled reply carried a header object.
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
     * Null until a reply with at least one body item has been parsed.
     */
    public final List<HotsallItem> getItems()
    {
        return items;
    }

}
