/*
 * Requests one floor-detail block by enName and parses the reply into a header, a footer, a list
 * of book entries and two body strings. request fills in the shared floor-detail parameters before
 * the base request runs. hanler reads the data object's header, footer and body in that order and
 * creates each model only when that section is a JSON object. Results are held in fields that the
 * getters return, so they are only meaningful after hanler has run. A second response overwrites
 * only the sections it contains.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileMamBabyDataLoader.MamBabyInfo;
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

public final class BookFloorRequest extends ApiRequest
{
    /**
     * Robust patch hook: a patched method returns early through PatchProxy and the code after the
     * check does not run.
     */
    public static ChangeQuickRedirect redirect;
    private String enName;
    private FloorHeader header;
    private List<MamBabyInfo> items;
    private MamBabyInfo item;
    private ModuleInfo footer;
    private String moreLink;
    /**
     * Filled from body.request_id; stays null when no body object arrives, and is "" when the body
     * lacks that key.
     */
    private String requestId;
    
    public BookFloorRequest(Context context, String enName)
    {
        super(context);
        this.enName = enName;
    }

    @Override
    public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[] { params }, this, redirect, false, 6512, new Class[] { Map.class }, Void.TYPE).isSupported)  return;
        
        // a, c and result_format are fixed; enName is the only value that changes between
        // instances.
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject res)
    {
        if (PatchProxy.proxy(new Object[] { res }, this, redirect, false, 6513, new Class[] { JSONObject.class }, Void.TYPE).isSupported)  return;

        JSONObject data = res.optJSONObject("data");
        // NULL.equals(null) is true, so a missing or non-object data ends parsing here with no
        // field changed.
        if (JSONObject.NULL.equals(data))
            return;

        JSONObject itemObj = data.optJSONObject("header");

        // header stays null when the reply has no header object; each missing string key becomes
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

        if (itemObj != null)
        {
            footer = new ModuleInfo();
            footer.bottomTitle = itemObj.optString("bottom_title", "");
            footer.bottomLink = itemObj.optString("bottom_link", "");
        }

        itemObj = data.optJSONObject("body");

        if (itemObj != null)
        {
            // Both strings are read before items, so they are set even when the item array is
            // absent.
            moreLink = itemObj.optString("more_link", "");
            requestId = itemObj.optString("request_id", "");
            JSONArray array = itemObj.optJSONArray("items");

            if ((array != null) && (array.length() > 0))
            {
                int count = array.length();
                // A fresh list is built per response; with no items or an empty array the field
                // keeps its previous value, null at first.
                items = new ArrayList<MamBabyInfo>();

                for (int i = 0; i < count; i++)
                {
                    // Each server key goes into one fixed MamBabyInfo field, for example name into
                    // id and price into title; string keys default to "".
                    item = new MamBabyInfo();
                    JSONObject data1 = array.optJSONObject(i);
                    item.id = data1.optString("name", "");
                    item.title = data1.optString("price", "");
                    item.subTitle = data1.optString("product_id", "");
                    item.imageUrl = data1.optString("author_name", "");
                    item.linkUrl = data1.optString("subtitle", "");
                    item.tag = data1.optString("shop_id", "");
                    // review_count, is_mb_exclusive, category_flag and beloved_tag are read with
                    // optInt: a numeric string such as "12" gives 12, and a missing or non-numeric
                    // value gives 0.
                    item.count = data1.optInt("review_count");
                    item.price = data1.optString("ebook_price", "");
                    item.sales = data1.optInt("is_mb_exclusive");
                    item.brand = data1.optString("promo_flag", "");
                    item.shop = data1.optString("image_version", "");
                    item.label = data1.optString("category_path", "");
                    item.note = data1.optString("second_category_path", "");
                    item.extra = data1.optString("category_id", "");
                    item.rank = data1.optInt("category_flag");
                    item.status = data1.optString("category_name", "");
                    item.badge = data1.optString("reason", "");
                    item.level = data1.optInt("beloved_tag");
                    item.coverUrl = data1.optString("second_category_name", "");
                    item.desc = data1.optString("jump_url", "");
                    item.source = data1.optString("shop_logo", "");
                    item.type = data1.optString("shop_name", "");
                    item.target = data1.optString("color_value", "");
                    item.footer = data1.optString("image_url", "");
                    items.add(item);
                }
            }
        }

    }

    /**
     * Null unless the last handled reply had a header object.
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
     * Null when no reply has yet carried a non-empty items array.
     */
    public final List<MamBabyInfo> getItems()
    {
        return items;
    }

    /**
     * Null before any body is parsed; "" when the body lacks more_link.
     */
    public final String getMoreLink()
    {
        return moreLink;
    }

    public final String getRequestId()
    {
        return requestId;
    }
}
