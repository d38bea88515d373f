/*
 * Requests the city list for a district and level from the address controller. The reply is parsed
 * into hot-city groups and a flat city list in which the first city of each letter group carries
 * that letter. setDistrictAndLevel() supplies the two fields that request() sends. hanler() reads
 * the data object and passes its two arrays to the private parsers. Each parser clears its list
 * before refilling it.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.address.bean.District;
import com.dangdang.buy2.address.bean.DistrictGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分站城市列表
 */
public final class CityListRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String districtId;
	public int level;
	public ArrayList<DistrictGroup> hotCities = new ArrayList<DistrictGroup>();
	public ArrayList<District> cities= new ArrayList<District>();

    public CityListRequest(Context context) {
        super(context);
    }

	public void setDistrictAndLevel(String districtId, int level) {
		this.districtId = districtId;
		this.level = level;
	}

    @Override
    public void request(Map<String, String> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32277, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		data.put("a", "get-city-list");
		data.put("c", "address");
		// districtId is sent as set; before setDistrictAndLevel() it is null and level is 0.
		data.put("district_id", districtId);
		data.put("level", String.valueOf(level));
        super.request(data);
    }


    @Override
    public void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32278, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		try {
			if (jsonObject != null) {
				// getJSONObject throws JSONException when data is missing or not an object. The
				// catch then leaves both lists as they were.
				JSONObject contentJson = jsonObject.getJSONObject("data");
				if (contentJson != null) {
					JSONArray hotCitysJson = contentJson.optJSONArray("hot_citys");
					paresHotCityList(hotCitysJson);
					JSONArray citysJson = contentJson.optJSONArray("list");
					paresCityList(citysJson);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

    }

	/**
	 * 解析热门城市列表
	 *
	 * @param hotCitysJson : 热门城市
	 */
	private void paresHotCityList(JSONArray hotCitysJson) {
		if (PatchProxy.proxy(new Object[]{hotCitysJson}, this, changeQuickRedirect, false, 32279, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
			return;
		}
		//先清空已有数据
		this.hotCities.clear();
		if(hotCitysJson==null||hotCitysJson.length()<=0)
		{
			return;
		}
		for (int i = 0; i < hotCitysJson.length(); i++) {

			JSONObject hotCountryJson = hotCitysJson.optJSONObject(i);
			if (hotCountryJson == null) continue;
			DistrictGroup districtGroup= new DistrictGroup();
			districtGroup.name = hotCountryJson.optString("name","");
			// The hot city's own id is kept in count and later appended to ids.
			districtGroup.count = hotCountryJson.optInt("id",0);
			//获取父级id 集合(倒序)
			JSONArray parentIdsJson =hotCountryJson.optJSONArray("paretId");
			if (parentIdsJson!=null&&parentIdsJson.length()>0)
			{
				// Parent ids are read from last to first. For example, paretId ["1","2","3"]
				// yields ids [3,2,1]. Each must parse as an integer for Integer.valueOf.
				for (int j= parentIdsJson.length();j>0;j--)
				{
					districtGroup.ids.add(Integer.valueOf(parentIdsJson.optString(j-1)));
				}
				if (districtGroup.ids.size()>0)
				{
					// The first of the reversed ids is dropped and the city's own id appended.
					// With id 9, [3,2,1] becomes [2,1,9].
					districtGroup.ids.remove(0);
					districtGroup.ids.add(districtGroup.count);
				}
			}
			this.hotCities.add(districtGroup);
		}

	}

	/**
	 * 解析城市列表
	 *
	 * @param citysJson : 城市列表
	 */
	private void paresCityList(JSONArray citysJson) {
		if (PatchProxy.proxy(new Object[]{citysJson}, this, changeQuickRedirect, false, 32280, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
			return;
		}
		//先删除已有数据
		this.cities.clear();

		if (citysJson == null || citysJson.length() <= 0) {
			return;
		}
		for (int i = 0; i < citysJson.length(); i++) {
			JSONObject cityJson = citysJson.optJSONObject(i);
			if (cityJson == null) continue;
			// The group's letter, or "" when absent.
			String key = cityJson.optString("first_key", "");
			JSONArray dataJson = cityJson.optJSONArray("data");
			if (dataJson == null || dataJson.length() <= 0) continue;
			for (int j = 0; j < dataJson.length(); j++) {
				JSONObject cityCachJson = dataJson.optJSONObject(j);
				if (cityCachJson == null) continue;
				District district = new District();
				district.districtId = cityCachJson.optString("district_id");
				district.districtName = cityCachJson.optString("district_name");
				// Only entry 0 of each group gets the key. Groups A:[x,y] and B:[z] give extraInfo
				// "A" on x and "B" on z. If entry 0 is null, no city in that group carries the
				// key.
				if (j == 0) {
					district.extraInfo = key;
				}
				this.cities.add(district);
			}
		}

	}

}
