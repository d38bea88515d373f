/*
 * Maps floor type key strings to integer type ids, filled once in a static initializer and read
 * through the static getTypeId. The hard-coded types in the builders (2, 18, 21 and 30) match the
 * ids stored here for phone_product2, more_product, phone_product2_title and split_line.
 */
package com.dangdang.buy2.shop.core.floor.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class FloorTypeMap {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Each of the 31 ids is distinct. They are not contiguous: 23 to 29, 31 and 34 to 40 are
	 * absent.
	 */
	private static HashMap<String, Integer> typeIds = new HashMap<>();
	static {
		typeIds.put("phone_slide",1);
		typeIds.put("phone_product2",2);
		typeIds.put("phone_ad1",3);
		typeIds.put("phone_commend",4);
		typeIds.put("phone_commend2",45);
		typeIds.put("phone_coupon",5);
		typeIds.put("phone_imagemap",6);
		typeIds.put("phone_shop_custom",7);
		typeIds.put("phone_subcatepic",8);
		typeIds.put("phone_tab_product10",9);
		typeIds.put("phone_category",10);
		typeIds.put("shop_hot_bang",11);
		typeIds.put("shop_all_product",12);
		typeIds.put("phone_ad2_2",13);
		typeIds.put("phone_ad4",14);
		typeIds.put("phone_seckill",15);
		typeIds.put("phone_ad3",16);
		typeIds.put("phone_ad2",17);
		typeIds.put("phone_tab_product200",19);
		typeIds.put("phone_search",20);
		typeIds.put("more_product",18);
		typeIds.put("split_line",30);
		typeIds.put("phone_product2_title",21);
		typeIds.put("video",32);
		typeIds.put("phone_slide2",33);
		typeIds.put("phone_dd_title",41);
		typeIds.put("phone_dd_commend",42);
		typeIds.put("phone_dd_all_product",43);
		typeIds.put("phone_hotcate",44);
		typeIds.put("phone_mina_slide", 22);
		typeIds.put("phone_1r2pic",46);
	}

	public static int getTypeId(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 19366, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
		// Unboxes the map value, so a key that is not in the map, or null, throws
		// NullPointerException instead of returning a default.
		return typeIds.get(key);
	}
	
}
