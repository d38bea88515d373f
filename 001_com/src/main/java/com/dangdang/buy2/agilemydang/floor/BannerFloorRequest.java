/*
 * Builds a floor-detail request for one floor chosen by enName and turns the JSON reply into a
 * list of picture entries. request adds the shared action, controller and format parameters to the
 * caller's map and passes it to ApiRequest. hanler reads the header, footer and body sections of
 * the data object into fields, then calls the base handler. Only the item list is exposed through
 * a getter.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.FloorInfo;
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

// Banner楼层
public final class BannerFloorRequest extends ApiRequest
{
    /**
     * Robust patch hook checked at the start of each method: when a patch handles the call,
     * PatchProxy reports isSupported and the local body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    private String enName;
    private FloorHeader header;
    private List<FloorInfo> items;
    private FloorInfo item;
    private ModuleInfo footer;
    
    public BannerFloorRequest(Context context, String enName)
    {
        super(context);
        // Sent unchanged as the enName parameter, which picks the floor the server describes.
        this.enName = enName;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[] { params }, this, redirect, false, 6514, new Class[] { Map.class }, Void.TYPE).isSupported)  return;
        
        // These entries are written straight into the map the caller passed in, so that map is
        // changed by this call.
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject res)
    {
        if (PatchProxy.proxy(new Object[] { res }, this, redirect, false, 6515, new Class[] { JSONObject.class }, Void.TYPE).isSupported)  return;

        JSONObject data = res.optJSONObject("data");
        // JSONObject.NULL.equals also matches plain null, so this returns when data is missing or
        // not an object; fields keep earlier values and the base handler is not called.
        if (JSONObject.NULL.equals(data))
            return;

        JSONObject itemObj = data.optJSONObject("header");

        if (itemObj != null)
        {
            header = new FloorHeader();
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

            // When items is missing or empty, the list field stays null rather than becoming an
            // empty list.
            if ((array != null) && (array.length() > 0))
            {
                int count = array.length();
                items = new ArrayList<FloorInfo>();

                for (int i = 0; i < count; i++)
                {
                    item = new FloorInfo();
                    JSONObject data1 = array.optJSONObject(i);
                    // sort_num, title, pic and pic_link are each copied as strings, and a missing
                    // key gives "".
                    item.id = data1.optString("sort_num", "");
                    item.title = data1.optString("title", "");
                    item.iconUrl = data1.optString("pic", "");
                    item.linkUrl = data1.optString("pic_link", "");
                    items.add(item);
                }
            }
        }

        // Runs only after all fields are set, so the getter already returns the parsed list here.
        super.hanler(res);
    }

    /**
     * Null until a handled response has at least one body item.
     */
    public final List<FloorInfo> getItems()
    {
        return items;
    }

}
