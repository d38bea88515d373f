/*
 * Shows the normal price area of a product page: main price, an optional member price, the
 * original price with its label, a discount, promotion tags and a price-drop notice button. Views
 * are looked up once in initViews, and callers then fill them through chained setters that each
 * return this. Each setter hides its view when its input is empty, except setMainPrice, which
 * clears the text, and setTags, which never hides. updateLayoutHeight reads the visibilities left
 * by setOriginalPrice and setDiscount, so it belongs after them. The one listener from
 * setClickListener is shared by the notice button and the member price.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicNewPriceNormalView extends FrameLayout {
	public static ChangeQuickRedirect quickRedirect;
	private View rootLayout;
	private EasyTextView mainPrice;
	private TextView originalTag;
	private EasyTextView vipPrice;
	private StrikeTextView originalPrice;
	private TextView discountText;
	private TagLayout tagContainer;
	private EasyTextView downNotify;
	/**
	 * Gap between tags: 10dp converted to pixels in initViews.
	 */
	private int tagSpacing;
	private View.OnClickListener clickListener;

	public MagicNewPriceNormalView(@NonNull Context context) {
		super(context);
		initViews();
	}

	public MagicNewPriceNormalView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MagicNewPriceNormalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19681, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		tagSpacing = DensityUtils.dp2px(getContext(), 10.0f);
		LayoutInflater.from(getContext()).inflate(R.layout.magic_new_price_normal_layout, this, true);
		rootLayout = findViewById(R.id.magic_price_normal_root_layout);
		mainPrice = (EasyTextView) findViewById(R.id.magic_price_normal_main);
		vipPrice = (EasyTextView) findViewById(R.id.magic_price_vip);
		originalTag = (TextView) findViewById(R.id.magic_price_normal_original_tag);
		originalPrice = (StrikeTextView) findViewById(R.id.magic_price_normal_original);
		discountText = (TextView) findViewById(R.id.magic_price_normal_discount);
		tagContainer = (TagLayout) findViewById(R.id.magic_price_normal_tag_container);
		downNotify = (EasyTextView) findViewById(R.id.magic_price_normal_down_notify);
		// Both views that share the click listener carry an Integer tag: this fixed one, and the
		// event type that setVipPrice puts on vipPrice.
		downNotify.setTag(89);
	}

	public final MagicNewPriceNormalView setMainPrice(String price) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, quickRedirect, false, 19682, new Class[]{String.class}, MagicNewPriceNormalView.class);
		if (result.isSupported) {
			return (MagicNewPriceNormalView) result.result;
		}
		// Empty input clears the text instead of hiding the view; only non-empty prices go through
		// setPriceText.
		if (StringUtils.isEmpty(price)) {
			mainPrice.setText("");
		} else {
			mainPrice.setPriceText((CharSequence) price);
		}
		return this;
	}

	public final MagicNewPriceNormalView setVipPrice(String price, int eventType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{price, eventType}, this, quickRedirect, false, 19683, new Class[]{String.class, Integer.TYPE}, MagicNewPriceNormalView.class);
		if (result.isSupported) {
			return (MagicNewPriceNormalView) result.result;
		}
		// The event type is stored only when a price is shown; a hidden vipPrice keeps whatever
		// tag it had before.
		if (!TextUtils.isEmpty(price)) {
			vipPrice.setVisibility(View.VISIBLE);
			vipPrice.setTagText((CharSequence) price);
			vipPrice.setTag(eventType);
		} else {
			vipPrice.setVisibility(View.GONE);
		}

		return this;
	}

	public final MagicNewPriceNormalView setOriginalPrice(String tag, String priceText) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tag, priceText}, this, quickRedirect, false, 19684, new Class[]{String.class, String.class}, MagicNewPriceNormalView.class);
		if (result.isSupported) {
			return (MagicNewPriceNormalView) result.result;
		}
		// Visibility depends on priceText alone, so the label shows or hides with it even when tag
		// is empty.
		if (StringUtils.isEmpty(priceText)) {
			originalPrice.setVisibility(View.GONE);
			originalTag.setVisibility(View.GONE);
		} else {
			originalPrice.setVisibility(View.VISIBLE);
			originalTag.setVisibility(View.VISIBLE);
			originalPrice.setText(priceText);
			originalTag.setText(tag);
		}
		return this;
	}

	public final MagicNewPriceNormalView setDiscount(String discount) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{discount}, this, quickRedirect, false, 19685, new Class[]{String.class}, MagicNewPriceNormalView.class);
		if (result.isSupported) {
			return (MagicNewPriceNormalView) result.result;
		}
		if (StringUtils.isEmpty(discount)) {
			discountText.setVisibility(View.GONE);
		} else {
			discountText.setVisibility(View.VISIBLE);
			discountText.setText(discount);
		}
		return this;
	}

	public final MagicNewPriceNormalView setDownNotifyVisible(boolean visible) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 19686, new Class[]{Boolean.TYPE}, MagicNewPriceNormalView.class);
		if (result.isSupported) {
			return (MagicNewPriceNormalView) result.result;
		}
		downNotify.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	public final MagicNewPriceNormalView setTags(List<ProductTag> tags) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{tags}, this, quickRedirect, false, 19687, new Class[]{List.class}, MagicNewPriceNormalView.class);
		if (result.isSupported) {
			return (MagicNewPriceNormalView) result.result;
		}
		// A null or empty list does nothing, so the container keeps its previous visibility.
		if (tags != null && !tags.isEmpty()) {
			tagContainer.setVisibility(View.VISIBLE);
			tagContainer.setTextColor(Color.parseColor("#FFFF463C"))
							.setStrokeColor(Color.parseColor("#FFFF463C"))
							.setCornerStyle()
							.setItemMargin(tagSpacing)
							.setTags(tags);
		}
		return this;
	}

	public final MagicNewPriceNormalView updateLayoutHeight() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19688, new Class[0], MagicNewPriceNormalView.class);
		if (result.isSupported) {
			return (MagicNewPriceNormalView) result.result;
		}
		// With neither the discount nor the original price shown, the root shrinks to 69dp and the
		// main price and tags are centred vertically. Otherwise the root is 77dp with both pinned
		// to the top and the tags offset 5dp from the left and 4dp from the top. For example,
		// setOriginalPrice(tag, "") followed by setDiscount(null) takes the 69dp branch.
		if (discountText.getVisibility() == View.GONE && originalPrice.getVisibility() == View.GONE) {
			ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
			params.height = DensityUtils.dp2px(getContext(), 69.0f);
			rootLayout.setLayoutParams(params);
			// These casts require mainPrice and tagContainer to be direct children of a
			// RelativeLayout.
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mainPrice.getLayoutParams();
			params1.addRule(RelativeLayout.CENTER_VERTICAL);
			mainPrice.setLayoutParams(params1);
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tagContainer.getLayoutParams();
			params2.addRule(RelativeLayout.CENTER_VERTICAL);
			tagContainer.setLayoutParams(params2);
		} else {
			ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
			params.height = DensityUtils.dp2px(getContext(), 77.0f);
			rootLayout.setLayoutParams(params);
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mainPrice.getLayoutParams();
			params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			mainPrice.setLayoutParams(params1);

			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tagContainer.getLayoutParams();
			params2.setMargins(DensityUtils.dp2px(getContext(), 5.0f), DensityUtils.dp2px(getContext(), 4.0f), 0, 0);
			params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			tagContainer.setLayoutParams(params2);
		}
		return this;
	}

	/**
	 * The listener is stored and set only on downNotify and vipPrice; the other price views get no
	 * listener from this class.
	 */
	public final void setClickListener(View.OnClickListener listener) {
		if (PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 19689, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
			return;
		}
		this.clickListener = listener;
		downNotify.setOnClickListener(clickListener);
		vipPrice.setOnClickListener(clickListener);
	}
}
