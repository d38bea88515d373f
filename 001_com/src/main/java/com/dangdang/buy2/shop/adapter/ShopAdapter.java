/*
 * The default shop-page adapter. It turns each row's type code into a matching view holder built
 * from an inflated layout or a view made in code, and gives each holder the shared presenter. It
 * then paints the root view white for every code except 30, 2, 21, 11, 4 and 18, which keep
 * whatever background their view already has. Codes not in the table fall back to a holder around
 * an empty View. DDShopAdapter repeats this switch with its own table and does not call this
 * method.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.logic.presenter.ShopBasePresenter;
import com.dangdang.buy2.shop.view.HotImageView;
import com.dangdang.buy2.shop.viewholder.BaseShopVH;
import com.dangdang.buy2.shop.viewholder.PhoneAd1VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd22VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd2VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd3VH;
import com.dangdang.buy2.shop.viewholder.PhoneAd4VH;
import com.dangdang.buy2.shop.viewholder.PhoneCategoryVH;
import com.dangdang.buy2.shop.viewholder.PhoneCommendVH;
import com.dangdang.buy2.shop.viewholder.PhoneCouponVH;
import com.dangdang.buy2.shop.viewholder.PhoneImageMapVH;
import com.dangdang.buy2.shop.viewholder.PhoneMoreVH;
import com.dangdang.buy2.shop.viewholder.PhoneProduct2TitleVH;
import com.dangdang.buy2.shop.viewholder.PhoneProduct2VH;
import com.dangdang.buy2.shop.viewholder.PhoneSearchVH;
import com.dangdang.buy2.shop.viewholder.PhoneSecKillVH;
import com.dangdang.buy2.shop.viewholder.PhoneShopCustomVH;
import com.dangdang.buy2.shop.viewholder.PhoneSlideVH;
import com.dangdang.buy2.shop.viewholder.PhoneSubcatepicVH;
import com.dangdang.buy2.shop.viewholder.PhoneTabProduct10VH;
import com.dangdang.buy2.shop.viewholder.PhoneTabProduct200VH;
import com.dangdang.buy2.shop.viewholder.ShopAllProductVH;
import com.dangdang.buy2.shop.viewholder.ShopHotBangVH;
import com.dangdang.buy2.shop.viewholder.SplitLineVH;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("rawtypes")
public class ShopAdapter extends BaseShopAdapter {

	/**
	 * Redirect for this class's own methods, kept apart from the base class's field.
	 */
	public static ChangeQuickRedirect patchRedirect2;

	/**
	 * Creation goes through createItemViewHolder, so subclasses change holders by overriding that
	 * method.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		return createItemViewHolder(parent, type);
	}

	public ShopAdapter(Context context, ShopBasePresenter presenter) {
		super(context, presenter);
	}

	public BaseShopVH createItemViewHolder(ViewGroup parent, int type) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {parent, type}, this, patchRedirect2, false, 16664, new Class[] {ViewGroup.class, int.class}, BaseShopVH.class);
		if (result.isSupported)
			return (BaseShopVH)result.result;
		BaseShopVH shopVH;
		// Each case either inflates a layout against parent without attaching it, or builds a view
		// in code and sizes it with setHorizontalMargin where it needs side margins.
		switch (type) {
			case 1:
				View view = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide_layout, parent, false);
				shopVH = new PhoneSlideVH(context, view);
				break;
			case 2:
				RecyclerView recyclerView2 = new RecyclerView(context);
				shopVH = new PhoneProduct2VH(context, recyclerView2);
				break;
			case 17:
				View view5 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad2_layout, parent, false);
				shopVH = new PhoneAd2VH(context, view5);
				break;
			case 16:
				View view6 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad3_layout, parent, false);
				shopVH = new PhoneAd3VH(context, view6);
				break;
			case 14:
				View view7 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad4_layout, parent, false);
				shopVH = new PhoneAd4VH(context, view7);
				break;
			case 13:
				View view8 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_ad2_2_layout, parent, false);
				shopVH = new PhoneAd22VH(context, view8);
				break;
			case 5:
				// Plain coupon layout; DDShopAdapter inflates a separate one for the same code.
				View view3 = LayoutInflater.from(context).inflate(R.layout.shop_vh_coupon_layout, parent, false);
				shopVH = new PhoneCouponVH(context, view3);
				break;
			case 6:
				HotImageView hotImageView1 = new HotImageView(context);
				setHorizontalMargin(hotImageView1, 7f);
				shopVH = new PhoneImageMapVH(context, hotImageView1);
				break;
			case 7:
				FrameLayout frameLayout = new FrameLayout(context);
				setHorizontalMargin(frameLayout, 7f);
				shopVH = new PhoneShopCustomVH(context, frameLayout);
				break;
			case 4:
				View view9 = LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false);
				shopVH = new PhoneCommendVH(context, view9);
				break;
			case 11:
				// Shares code 4's title-plus-list layout but uses the hot-list holder.
				View hotBangView = LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false);
				shopVH = new ShopHotBangVH(context, hotBangView);
				break;
			case 18:
				View view10 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_more_layout, parent, false);
				shopVH = new PhoneMoreVH(context, view10);
				break;
			case 20:
				View view11 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_search_layout, parent, false);
				shopVH = new PhoneSearchVH(context, view11);
				break;
			case 8:
				RecyclerView recyclerView6 = new RecyclerView(context);
				shopVH = new PhoneSubcatepicVH(context, recyclerView6);
				break;
			case 15:
				View view13 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_seckill_layout, parent, false);
				shopVH = new PhoneSecKillVH(context, view13);
				break;
			case 21:
				View view14 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_product2_title_layout, parent, false);
				shopVH = new PhoneProduct2TitleVH(context, view14);
				break;
			// In this adapter, code 12 is the all-products row; DDShopAdapter uses 43 for it.
			case 12:
				View all_product_view = LayoutInflater.from(context).inflate(R.layout.shop_vh_all_product_layout, parent, false);
				shopVH = new ShopAllProductVH(context, all_product_view);
				break;
			// Basic category row: a bare RecyclerView with 4.5 dp on each side.
			case 10:  //基础类目
				RecyclerView recyclerView4 = new RecyclerView(context);
				setHorizontalMargin(recyclerView4, 4.5f);
				shopVH = new PhoneCategoryVH(context, recyclerView4);
				break;
			// Basic product stream; it shares its layout with code 19's 200-item holder.
			case 9: //基础商品流
				View view15 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_tab_product10_layout, parent, false);
				shopVH = new PhoneTabProduct10VH(context, view15);
				break;
			case 19: //200 商品流
				View view16 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_tab_product10_layout, parent, false);
				shopVH = new PhoneTabProduct200VH(context, view16);
				break;
			case 3:
				ImageView imageView1 = new ImageView(context);
				setHorizontalMargin(imageView1, 7f);
				shopVH = new PhoneAd1VH(context, imageView1);
				break;
			case 30:
				// Built without a style argument, unlike DDShopAdapter's split line.
				shopVH = new SplitLineVH(context, new View(context));
				break;
			default:
				// Unknown codes get an empty View so creation never returns null; it still turns
				// white below because no listed code matches.
				shopVH = new BaseShopVH(context, new View(context));
				break;
		}
		shopVH.setPresenter(presenter);

		// These six codes keep their own background (the comment means special handling for
		// special pages). For example, 18 is skipped, while 3 falls to the else branch and turns
		// white.
		if (30 == type || 2 == type
				|| 21 == type || 11 == type
				|| 4 == type || 18 == type)
			;    //特殊页面特殊处理
		else
			shopVH.itemView.setBackgroundColor(Color.WHITE);
		// applyBackground runs the same test against the same six codes, so both steps must list
		// identical codes. Otherwise a type could be left alone by one step and painted white by
		// the other.
		applyBackground(shopVH.itemView, type, 30,
				2,
				21, 11,
				4, 18);
		return shopVH;
	}

	/**
	 * Scans specTypes in order and returns on the first match, leaving the view untouched. For
	 * example, type 18 matches the last entry and is skipped, while type 3 matches none and turns
	 * white. An empty specTypes paints every view white.
	 */
	private void applyBackground(View view, int type, int... specTypes) {
		if (PatchProxy.proxy(new Object[] {view, type, specTypes}, this, patchRedirect2, false, 16665, new Class[] {View.class, int.class, int[].class}, Void.TYPE).isSupported)
			return;
		for (int specType : specTypes) {
			if (type == specType)
				return;
		}
		view.setBackgroundColor(Color.WHITE);
	}

	private void setHorizontalMargin(View view, float horizontalMargin) {
		if (PatchProxy.proxy(new Object[] {view, Float.valueOf(horizontalMargin)}, this, patchRedirect2, false, 16666, new Class[] {View.class, float.class}, Void.TYPE).isSupported)
			return;
		// Any earlier layout params are replaced: the width matches the parent, the height wraps
		// content, and both side margins get the same dip2px value. For example, 7f gives image
		// rows 7 dp on the left and the right.
		ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		marginLayoutParams.leftMargin = DensityUtils.dip2px(context, horizontalMargin);
		marginLayoutParams.rightMargin = DensityUtils.dip2px(context, horizontalMargin);
		view.setLayoutParams(marginLayoutParams);
	}

}
