/*
 * Base for builders that turn a list of ShopLinkInfo entries into floor items, leaving
 * buildFloorList to subclasses and giving them final helpers for single floors of fixed types. The
 * types are 30 for a separator, 18 for an entry with a caller-given name and blockName, and 21 for
 * a module whose imageUrl and title become the floor's name and blockName. Those numbers match the
 * ids FloorTypeMap gives split_line, more_product and phone_product2_title. Each helper first
 * calls PatchProxy.proxy with the static changeQuickRedirect and returns the redirected result
 * when isSupported is true; otherwise it runs its own body.
 */
package com.dangdang.buy2.shop.core.data;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.floor.FloorItem;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public abstract class FloorBuilderBase {
	public static ChangeQuickRedirect changeQuickRedirect;
	protected Context context;

	public abstract ArrayList<FloorItem> buildFloorList(ArrayList<ShopLinkInfo> info);

	public FloorBuilderBase(Context context) {
		super();
		this.context = context;
	}
	
	public final FloorItem createFloor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19357, new Class[0], FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
		FloorItem floor = new FloorItem<>();
		// split line floor
		floor.type = 30;
		return floor;
	}

	@SuppressWarnings("unchecked")
	public final <T extends ShopLinkInfo> FloorItem createFloorFor(T info, String name, String blockName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info, name, blockName}, this, changeQuickRedirect, false, 19358, new Class[]{ShopLinkInfo.class, String.class, String.class}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
		FloorItem<T> floor = new FloorItem<>();
		floor.name = name;
		floor.type = 18;
		floor.blockName = blockName;
	        floor.setData(info);
		return floor;
	}
	
	@SuppressWarnings("unchecked")
	public final <T extends ShopLinkInfo> FloorItem createFloorFromModule(T module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{21, module}, this, changeQuickRedirect, false, 19359, new Class[]{Integer.TYPE, ShopLinkInfo.class}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
		// module must be non-null: its imageUrl and title are read directly, so a null module
		// throws NullPointerException.
		FloorItem<T> floor = new FloorItem<>();
		floor.name = module.imageUrl;
		floor.type = 21;
		floor.blockName = module.title;
	        floor.setData(module);
		return floor;
	}

	/**
	 * Returns true when list is empty or every item's name is null or empty, and false at the
	 * first item with a non-empty name; a null list throws NullPointerException.
	 */
	public final boolean hasNoProductIds(ArrayList<ShopItemInfo> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19361, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        for (ShopItemInfo si : list) {
            if (!TextUtils.isEmpty(si.name))
                return false;
        }

        return true;
	}
}
