/*
 * Requests a recommendation floor by enName along with the user's stored location. The reply is
 * parsed into a header, a footer, a list of product entries and an optional recommend link. The
 * two-argument constructor reads the location ids from LocationPrefs once, so request sends the
 * location as it was at construction time. hanler checks the data object and then calls
 * parseHeader, parseFooter and parseBody in turn, each doing nothing for a missing section, before
 * the base handler runs. The getters expose the parsed state, which a later reply overwrites only
 * for the sections it contains.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.CollectRequest.CollectItem;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendFloorRequest extends ApiRequest
{
	/**
	 * Robust patch hook shared by all methods here; a supported patch makes the method return at
	 * once.
	 */
	public static ChangeQuickRedirect redirect;
	private String enName;
	/**
	 * The location ids are captured in the constructor and are not refreshed later; districtId
	 * holds the town id from LocationPrefs.
	 */
	private String provinceId;
	private String cityId;
	private String districtId;
    private String streetId;
    private String moreLink;
    
    private FloorHeader header;
    private List<CollectItem> items;
    private CollectItem item;
    private ModuleInfo footer;
    
    private String recommendTitle;
    private String recommendLink;
    private String recommendRequestId;
    /**
     * Becomes true only when a body has a recommend object that isNullJson does not flag; nothing
     * resets it to false afterwards.
     */
    private boolean hasRecommend;

	/**
	 * Leaves enName and all location ids null, so request would put nulls under those keys.
	 */
	public RecommendFloorRequest(Context context)
	{
		super(context);
	}

	public RecommendFloorRequest(Context context, String enName)
	{
		super(context);
		this.enName = enName;
		LocationPrefs location = new LocationPrefs(context.getApplicationContext());
		provinceId = location.getProvinceId();
		cityId = location.getCityId();
		districtId = location.getTownId();
		streetId = location.getStreetId();
	}

	@Override
	public void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[] { params }, this, redirect, false, 6507, new java.lang.Class[] { Map.class }, Void.TYPE).isSupported)
		{
			return;
		}

		params.put("a", "floor-detail");
		params.put("c", "my-dang-dang");
		// Sends the ids read at construction, for example a province id stored before the user
		// moved.
		params.put("province_id", provinceId);
		params.put("city_id", cityId);
		params.put("district_id", districtId);
		params.put("result_format", "1");
		params.put("enName", enName);
		super.request(params);
	}

	@Override
	public void hanler(JSONObject res)
	{
		if (PatchProxy.proxy(new Object[] { res }, this, redirect, false, 6508, new java.lang.Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}

		JSONObject data = res.optJSONObject("data");
		// Also true for null, so a reply without a data object stops before any section parser or
		// the base handler runs.
		if (JSONObject.NULL.equals(data))
			return;

		// Each parser tests its own argument for null, so one missing section does not stop the
		// others from being read.
		parseHeader(data.optJSONObject("header"));
		parseFooter(data.optJSONObject("footer"));
		parseBody(data.optJSONObject("body"));

		// Called only after all three sections are parsed.
		super.hanler(res);
	}

	private void parseHeader(JSONObject itemObj)
	{
		if (PatchProxy.proxy(new Object[] { itemObj }, this, redirect, false, 6511, new java.lang.Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}

		// header is only replaced when the reply contains a header object; missing keys inside
		// become "".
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
	}

	private void parseFooter(JSONObject itemObj)
	{
		if (PatchProxy.proxy(new Object[] { itemObj }, this, redirect, false, 6510, new java.lang.Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}

		// Missing bottom_title or bottom_link become "", but a missing footer object leaves footer
		// as it was.
		if (itemObj != null)
		{
			footer = new ModuleInfo();
			footer.bottomTitle = itemObj.optString("bottom_title", "");
			footer.bottomLink = itemObj.optString("bottom_link", "");
		}
	}

	private void parseBody(JSONObject itemObj)
	{
		if (PatchProxy.proxy(new Object[] { itemObj }, this, redirect, false, 6509, new java.lang.Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}

		if (itemObj != null)
		{
			// Read whether or not items exist; "" when the body lacks more_link.
			moreLink = itemObj.optString("more_link", "");
			JSONArray array = itemObj.optJSONArray("items");

			// An absent or empty items array leaves the list unassigned, null on the first reply.
			if ((array != null) && (array.length() > 0))
			{
				int count = array.length();
				items = new ArrayList<CollectItem>();

				for (int i = 0; i < count; i++)
				{
					item = new CollectItem();
					JSONObject data1 = array.optJSONObject(i);
					// product_id, product_name, tips and img_url are copied into title, imageUrl,
					// price and originalPrice, each "" when missing.
					item.title = data1.optString("product_id", "");
					item.imageUrl = data1.optString("product_name", "");
					item.price = data1.optString("tips", "");
					item.originalPrice = data1.optString("img_url", "");
					// type defaults to -1 when missing or non-numeric; link adds the item's
					// requestid after the '#', so requestid r1 gives
					// model_name=mb_concern_reco#r1, and nothing follows the '#' when requestid is
					// absent.
					item.sortOrder = data1.optInt("type", -1);
					// tracking parameter carrying the item's request id
					item.link = "model_name=mb_concern_reco#" + data1.optString("requestid");
					items.add(item);
				}
			}
			
			JSONObject jo = itemObj.optJSONObject("recommend");
			// The recommend block is read only when body exists, and independently of whether
			// items were found.
			if (!CommonUtils.isNullJson(jo))
			{
				hasRecommend = true;
				recommendTitle = jo.optString("title");
                recommendLink = jo.optString("linkUrl");
                // title, linkUrl and requestid each give "" when the key is missing inside the
                // recommend object.
                recommendRequestId = jo.optString("requestid");
			}
		}
	}

	public final FloorHeader getHeader()
	{
		return header;
	}

	public final ModuleInfo getFooter()
	{
		return footer;
	}

	public final List<CollectItem> getItems()
	{
	    return items;
	}

	public final String getMoreLink()
	{
	    return moreLink;
	}

	/**
	 * True once any handled reply carried a recommend object; check this before using the three
	 * recommend getters, which stay null otherwise.
	 */
	public final boolean isRecommended()
    {
        return hasRecommend;
    }

    public final String getRecommendTitle()
    {
        return recommendTitle;
    }

    public final String getRecommendLink()
    {
        return recommendLink;
    }

    public final String getRecommendRequestId()
    {
        return recommendRequestId;
    }
}
