/*
 * List adapter for a strip of promotions, where each row shows the textDescription of the first
 * PromotionValue of its NewPromotion. The promotion equal to the one given to setSelectedPromotion
 * is drawn in the new_red resource color. Other rows use their configured textColor, through a
 * state list built by getColorList, or a fixed color when none is configured. getCount, getItem,
 * getView and getColorList each return PatchProxy's result instead of running their bodies when it
 * reports isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class PromotionNavigateAdapter extends BaseAdapter {

	public static ChangeQuickRedirect patchRedirect;

	private Context context;
	/**
	 * getCount treats a null list as empty.
	 */
	private List<NewPromotion> promotions;
	/**
	 * getView compares rows to this value with equals; by the equals contract, a null value
	 * matches no row.
	 */
	private NewPromotion selectedPromotion;

	public PromotionNavigateAdapter(Context context, List<NewPromotion> promotions) {
		this.context = context;
		this.promotions = promotions;
	}

	@Override
	public final int getCount() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 960, new Class[]{}, int.class);
		if (proxyResult.isSupported) {
			return ((Integer) proxyResult.result).intValue();
		}
		if (promotions != null) {
			return promotions.size();
		}
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 961, new Class[]{int.class}, Object.class);
		if (proxyResult.isSupported) {
			return proxyResult.result;
		}
		return promotions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 962, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (proxyResult.isSupported) {
			return (View) proxyResult.result;
		}
		ViewHolder holder = null;
		// The holder is stored as the row's tag, so a recycled row reuses its TextView lookup.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_promotion_navigate, parent,
					false);
			holder.textView = (TextView) convertView
					.findViewById(R.id.promotion_navigate_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NewPromotion promotion = promotions.get(position);
		List<PromotionValue> valueList = promotion.valueList;
		// Only the first entry of valueList is read. With no entries, the text is cleared and the
		// color is not set in this call.
		if (valueList != null && valueList.size() > 0) {
			PromotionValue value = valueList.get(0);
			holder.textView.setText(value.textDescription);

			String s = value.textColor;
			// normal and selected hold the same resource color. In the state list below, pressed
			// and focused rows therefore look like the selected row.
			int normal = context.getResources().getColor(R.color.new_red);
			int selected = normal;

			// Selection takes precedence over the configured color, and the selected row gets one
			// plain color rather than a state list.
			if (promotion != null && promotion.equals(selectedPromotion)) {
				holder.textView.setTextColor(selected);
			} else if (!TextUtils.isEmpty(s)) {
				// Color.parseColor throws IllegalArgumentException for text it does not recognize,
				// such as hex digits with no leading #.
				final int hexColor = Color.parseColor(s);
				// The configured color serves both as the text color and as the focused color.
				ColorStateList colorList = getColorList(hexColor, normal, selected, hexColor);
				holder.textView.setTextColor(colorList);
			} else {
				// With no configured color, the row gets a single fixed color with no pressed or
				// focused variant.
				holder.textView.setTextColor(Color.parseColor("#323232"));
			}
		} else {
			holder.textView.setText("");
		}
		return convertView;
	}

	public final List<NewPromotion> getPromotions() {
		return promotions;
	}

	/**
	 * Swapping the list does not notify; call notifyDataSetChanged afterwards for rows to redraw.
	 */
	public final void setPromotions(List<NewPromotion> promotions) {
		this.promotions = promotions;
	}

	public final void setSelectedPromotion(NewPromotion selectedPromotion) {
		// getView reads this only while binding, so rows already shown keep their color until they
		// are redrawn.
		this.selectedPromotion = selectedPromotion;
	}

	class ViewHolder {
		TextView textView;
	}


	/**
	 * 生成各状态下的文字颜色
	 *
	 * @param textColor    配置的文字颜色
	 * @param normal       正常状态下的颜色
	 * @param selected     选中状态下的颜色
	 * @param focusedColor 焦点状态下的颜色
	 * @return 颜色列表
	 */
	private ColorStateList getColorList(final int textColor, final int normal,
	                                    final int selected, final int focusedColor) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textColor, normal, selected, focusedColor}, this, patchRedirect, false, 963, new Class[]{int.class, int.class, int.class, int.class}, ColorStateList.class);
		if (proxyResult.isSupported) {
			return (ColorStateList) proxyResult.result;
		}
		// colors[i] belongs to statesList[i]. ColorStateList picks the color of the first state
		// set that the view's state contains, so the order decides the result.
		int[] colors = new int[]{
				normal,
				selected,
				textColor,
				normal, focusedColor,
				textColor
		};

		// Take an enabled row that is neither pressed nor focused: the first two sets fail and the
		// third matches, giving textColor. Pressing it matches the first set, giving normal. A
		// disabled but focused row skips the first three and matches the fourth, also normal. A
		// disabled, unfocused row falls to the window-focused set (focusedColor) or the final
		// empty set (textColor).
		int[][] statesList = new int[][]{
				new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
				new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},
				new int[]{android.R.attr.state_enabled},
				new int[]{android.R.attr.state_focused},
				new int[]{android.R.attr.state_window_focused},
				new int[0]
		};

		return new ColorStateList(statesList, colors);
	}
}
