/*
 * A ShopLinkInfo that also carries a type id, a position, a typed module and a string-keyed map of
 * extras, so callers can attach state to an item without new fields; extras come back through an
 * unchecked cast to whatever type the caller expects.
 */
package com.dangdang.buy2.shop.core.data;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;

public class FloorItem<T> extends ShopLinkInfo implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public int type;
	private T module;
	public int position;
	
	/**
	 * Values are held as Object; because the item is Serializable, each stored value must itself
	 * be serializable for the item to serialize.
	 */
	private HashMap<String, Object> extras = new HashMap<>();

	public final void setModule(T module) {
		this.module = module;
	}

	public final T getModule() {
		return module;
	}

	@Override
	public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19362, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
		// Prints imageUrl under the label name and title under blockName.
		return "position[" + position + "]; type[" + type + "]; name[" + imageUrl + "]; blockName[" + title + "]";
	}

	@SuppressWarnings("unchecked")
	public final <E> E getExtra(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 19363, new Class[]{String.class}, Object.class);
        if (result.isSupported) {
            return (E) result.result;
        }
		// An absent key gives null; a stored value of a type other than E throws
		// ClassCastException where the caller assigns it.
		return (E) extras.get(key);
	}

	@SuppressWarnings("unchecked")
	public final <E> E getExtraOrDefault(String key, E defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defValue}, this, changeQuickRedirect, false, 19364, new Class[]{String.class, Object.class}, Object.class);
        if (result.isSupported) {
            return (E) result.result;
        }
		// Tests containsKey rather than null, so a key stored with a null value returns null, not
		// defValue.
		return extras.containsKey(key) ? (E) extras.get(key) : defValue;
	}

	public final void putExtra(String key, Object value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 19365, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            extras.put(key, value);
        }
	}
	
}
