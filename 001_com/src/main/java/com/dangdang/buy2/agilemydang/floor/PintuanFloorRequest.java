/*
 * Requests a group-buy floor by enName and parses the reply into a header, a footer, a more link
 * and a list of group-buy entries. request adds the shared floor-detail parameters to the caller's
 * map and passes it on. hanler walks the data object's header, footer and body sections, creating
 * each model only when the section is present. It then hands the response to the base handler. The
 * getters return the parsed fields, which keep their earlier values for any section a later reply
 * omits.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.GrouponRequest.GrouponItem;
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
public final class PintuanFloorRequest extends ApiRequest
{
    /**
     * Robust patch hook: a patched method returns through PatchProxy before the local body runs.
     */
    public static ChangeQuickRedirect redirect;
    private String enName;
    private FloorHeader header;
    private List<GrouponItem> items;
    private GrouponItem item;
    private ModuleInfo footer;
    /**
     * Set from body.more_link; null until a body object arrives, "" if the body lacks the key.
     */
    private String moreLink;
    
    public PintuanFloorRequest(Context context, String enName)
    {
        super(context);
        this.enName = enName;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[] { params }, this, redirect, false, 6503, new Class[] { Map.class }, Void.TYPE).isSupported)  return;
        
        // Same fixed parameter set as the other floor requests; only enName differs per floor.
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject res)
    {
        if (PatchProxy.proxy(new Object[] { res }, this, redirect, false, 6504, new Class[] { JSONObject.class }, Void.TYPE).isSupported)  return;

        JSONObject data = res.optJSONObject("data");
        // Also true for null, so a reply without a data object leaves every field as it was and
        // skips the base handler.
        if (JSONObject.NULL.equals(data))
            return;

        JSONObject itemObj = data.optJSONObject("header");

        // header is created only for an object value; missing strings inside become "".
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
            moreLink = itemObj.optString("more_link", "");
            JSONArray array = itemObj.optJSONArray("items");

            // An absent or empty items array leaves the list null on the first reply instead of
            // empty.
            if ((array != null) && (array.length() > 0))
            {
                int count = array.length();
                items = new ArrayList<GrouponItem>();

                for (int i = 0; i < count; i++)
                {
                    item = new GrouponItem();
                    JSONObject data1 = array.optJSONObject(i);
                    // String keys such as pintuanActivityId, orderId and tuanId are copied in
                    // order into GrouponItem fields, each defaulting to "".
                    item.itemId = data1.optString("pintuanActivityId", "");
                    item.title = data1.optString("orderId", "");
                    item.imageUrl = data1.optString("tuanId", "");
                    item.price = data1.optString("productId", "");
                    item.originalPrice = data1.optString("productName", "");
                    item.discount = data1.optString("pintuanPrice", "");
                    item.shopName = data1.optString("salePrice", "");
                    // optInt coerces numeric strings, so "3" gives 3; a missing or non-numeric
                    // joinMemberNum gives 0.
                    item.sales = data1.optInt("joinMemberNum");
                    // A missing or non-numeric tuanStatus gives Integer.MAX_VALUE instead of 0, so
                    // code reading stock can tell it apart from a real status of 0.
                    item.stock = data1.optInt("tuanStatus", Integer.MAX_VALUE);
                    item.link = data1.optString("img_url", "");
                    item.tag = data1.optString("jumpLinkurl", "");
                    items.add(item);
                }
            }
        }

        // Runs after every field is set, so getters are already current.
        super.hanler(res);
    }

    public final FloorHeader getHeader()
    {
        return header;
    }

    public final ModuleInfo getFooter()
    {
        return footer;
    }

    /**
     * Null until a reply with a non-empty items array has been handled.
     */
    public final List<GrouponItem> getItems()
    {
        return items;
    }

    public final String getMoreLink()
    {
        return moreLink;
    }

}
