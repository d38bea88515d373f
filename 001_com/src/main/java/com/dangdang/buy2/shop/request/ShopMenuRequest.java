/*
 * Requests a shop's bottom menu and turns the response's menu array into a tree of ShopItemModel
 * objects held in the public menus list. hanler stops early on a null response or a missing array.
 * parseMenus walks the top level and skips null entries. parseMenu copies each entry's string
 * fields and recurses into its second_lever_menu array, so nesting can go to any depth.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.menu.ShopItemModel;
import com.dangdang.request.ApiRequest;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 店铺分类接口
 *
 */
public final class ShopMenuRequest extends ApiRequest {
	private String shopId;
	
	/**
	 * Only appended to by parseMenus and never cleared, so a second handled response adds to the
	 * entries already here.
	 */
	public ArrayList<ShopItemModel> menus = new ArrayList<ShopItemModel>();

	public ShopMenuRequest(Context context, String shopId) {
		super(context);
		this.shopId = shopId;
	}
	
	@Override
	public final void request(Map<String, String> map) {
		map.put("a", "bottom-menu");
		map.put("c", "shop");
		map.put("shopId", this.shopId);
		map.put("shop_id", this.shopId);
		super.request(map);
	}
	
	@Override
	public final void hanler(JSONObject jsonResult) {
		super.hanler(jsonResult);
		if(isNullJSONObject(jsonResult)) {
			return;
		}
		
		//shop category top menu list
		JSONArray menus = jsonResult.optJSONArray("menu");
		if(isNullJSONArray(menus)) {
			return;
		}
		
		parseMenus(menus);
	}
	
	private void parseMenus(JSONArray data) {
		int length = data.length();
		JSONObject objData = null;
		for(int i = 0; i < length; i++) {
			objData = data.optJSONObject(i);
			if(isNullJSONObject(objData)) {
				continue;
			}
			
			this.menus.add(parseMenu(objData));
		}
	}
	
	private ShopItemModel parseMenu(JSONObject objData) {
		ShopItemModel menu = new ShopItemModel();
		// Every field is read with optString, so a missing key becomes an empty string rather than
		// an error.
		menu.shopId = objData.optString("shop_id");
		menu.menuName = objData.optString("menu_name");
		menu.menuType = objData.optString("menu_type");
		menu.activityType = objData.optString("activity_type");
		menu.activityValue = objData.optString("activity_value");
		menu.orderNum = objData.optString("order_num");
		menu.highlight = objData.optString("highlight");
		menu.menuId = objData.optString("menu_id");
		menu.menuPid = objData.optString("menu_pid");
		menu.creationUser = objData.optString("creation_user");
		menu.creationDate = objData.optString("creation_date");
		menu.lastChangedDate = objData.optString("last_changed_date");
		
		JSONArray submenus = objData.optJSONArray("second_lever_menu");
		if (!isNullJSONArray(submenus)) {
			if (submenus.length() > 0) {
				for (int i = 0; i < submenus.length(); i++) {
					// Reassigns the parameter to each child only after all of the parent's fields
					// were read above, so the parent object is not needed again.
					objData = submenus.optJSONObject(i);
					if (isNullJSONObject(objData)) {
						continue;
					}
					menu.secondLevelMenu.add(parseMenu(objData));
				}
			}
		}
		return menu;
	}
}
