/*
 * Shows cart products with a check box each for the share list. Checked state is kept in this
 * adapter as a map keyed by position, separate from the data. toggleChecked flips one entry, and
 * the getters walk the map in insertion order, resolving keys against getData() to build an id
 * list, a text summary or the first image URL.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.Checkable;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartProductEntity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 购物车分享视图Adapter
 */
public class CartShareAdapter extends SuperAdapter {
	public CartShareAdapter(Context context) {
		super(context, null, R.layout.item_cart_share);
	}

	/**
	 * Keys are list positions in the order first toggled, not in list order; they are not shifted
	 * if the data changes. Entries stay in the map after being unchecked.
	 */
	private LinkedHashMap<Integer, Boolean> checkedStates = new LinkedHashMap<>();

	@Override
	public final void onBind(Object o, int viewType, int position, Object o1) {
		SuperViewHolder holder = (SuperViewHolder) o;
		CartProductEntity productEntity = (CartProductEntity) o1;
		holder.setText(R.id.name, productEntity.productName);
		holder.setText(R.id.price, getContext().getString(R.string.money_symbol) + PriceFormatter.getInstance().formatPrice(productEntity.low_price));
		ImageLoader.getInstance().loadImage(getContext(), productEntity.productImage, (ImageView) holder.getView(R.id.img));
		// A position never toggled counts as unchecked.
		boolean checked = checkedStates.get(position) == null ? false : checkedStates.get(position);
		((Checkable) holder.getView(R.id.check)).setChecked(checked);
	}

	public final void toggleChecked(int position) {
		// An absent key becomes true, so the first toggle checks and the second unchecks; the row
		// is not refreshed here.
		checkedStates.put(position, checkedStates.get(position) == null || !checkedStates.get(position));
	}

	/**
	 * Returns checked product ids in first-toggle order, each followed by a comma, such as
	 * "101,205,"; returns an empty string when none are checked.
	 */
	public final String getCheckedProductIds() {
		StringBuilder stringBuilder = new StringBuilder("");
		Iterator<Map.Entry<Integer, Boolean>> iterator = checkedStates.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, Boolean> s = iterator.next();
			if (s.getValue()) {
				stringBuilder.append(((CartProductEntity) getData().get(s.getKey())).productId);
				stringBuilder.append(",");
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * An empty map, or one holding only false values, gives false.
	 */
	public final boolean hasCheckedItems() {
		Iterator<Integer> iterator = checkedStates.keySet().iterator();
		boolean hasChecked = false;
		while (iterator.hasNext()) {
			if (checkedStates.get(iterator.next())) {
				hasChecked = true;
				break;
			}
		}
		return hasChecked;
	}

	/**
	 * 获取第一个和第二个选中项的描述
	 */
	public final String getCheckedSummary() {
		// Stops after two checked entries, each written as name, "-", low price and "元；".
		StringBuilder stringBuilder = new StringBuilder("");
		Iterator<Map.Entry<Integer, Boolean>> iterator = checkedStates.entrySet().iterator();
		int tempCount = 0;
		while (iterator.hasNext() && tempCount < 2) {
			Map.Entry<Integer, Boolean> entry = iterator.next();
			if (entry.getValue()) {
				tempCount++;
				stringBuilder.append(((CartProductEntity) getData().get(entry.getKey())).productName);
				stringBuilder.append("-");
				stringBuilder.append(((CartProductEntity) getData().get(entry.getKey())).low_price);
				stringBuilder.append("元；");
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * 获取第一个选中项的商品图地址
	 */
	public final String getFirstCheckedImage() {
		// Uses the first checked entry in toggle order; returns an empty string when none are
		// checked.
		StringBuilder stringBuilder = new StringBuilder("");
		Iterator<Map.Entry<Integer, Boolean>> iterator = checkedStates.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, Boolean> s = iterator.next();
			if (s.getValue()) {
				stringBuilder.append(((CartProductEntity) getData().get(s.getKey())).productImage);
				break;
			}
		}
		return stringBuilder.toString();
	}

}
