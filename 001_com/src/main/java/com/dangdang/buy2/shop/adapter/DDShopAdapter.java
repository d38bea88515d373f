/*
 * Builds view holders for the DD variant of the shop page. The type code from each row's model
 * picks the holder class and either an inflated layout or a view made in code, and every holder
 * gets the shared presenter. Its final createItemViewHolder replaces ShopAdapter's, so no white
 * background is painted here. It differs from ShopAdapter in the holder classes for codes 1, 15
 * and 20, in its coupon and all-products layouts, in the extra codes 22, 41, 42, 43 and 44, and in
 * a split-line style that must be set before split-line rows are created.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.logic.presenter.ShopBasePresenter;
import com.dangdang.buy2.shop.view.HotImageView;
import com.dangdang.buy2.shop.viewholder.BaseShopVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneCommendVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneMinaSlideVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneSearchVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneSecKillVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneSlideVH;
import com.dangdang.buy2.shop.viewholder.DDPhoneTitleVH;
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
import com.dangdang.buy2.shop.viewholder.PhoneShopCustomVH;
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

public class DDShopAdapter extends ShopAdapter {

	/**
	 * Separate redirect from the parents' fields, so this class's methods can be replaced on their
	 * own.
	 */
	public static ChangeQuickRedirect patchRedirect3;
	/**
	 * Read only when a type-30 holder is created; it stays 0 until setSplitLineStyle is called.
	 */
	private int splitLineStyle = 0;

	/**
	 * Sends creation through createItemViewHolder, so its proxy check and presenter setup apply to
	 * every new holder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		return createItemViewHolder(parent, type);
	}

	public DDShopAdapter(Context context, ShopBasePresenter presenter) {
		super(context, presenter);
	}

	@Override
	public final BaseShopVH createItemViewHolder(ViewGroup parent, int type) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {parent, type}, this, patchRedirect3, false, 16662, new Class[] {ViewGroup.class, int.class}, BaseShopVH.class);
		if (result.isSupported)
			return (BaseShopVH)result.result;
		BaseShopVH shopVH;
		// Inflated layouts pass parent with attachToRoot false, so the layout's own params apply
		// without attaching. Views built in code get their sizing from setHorizontalMargin where
		// they need side margins.
		switch (type) {
			case 1:
				View view = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide_layout, parent, false);
				shopVH = new DDPhoneSlideVH(context, view);
				break;
			// Codes 11 and 4 inflate the same title-plus-list layout but wrap it in different
			// holders.
			case 11:
				View vh_recyclerview_layout = LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false);
				shopVH = new ShopHotBangVH(context, vh_recyclerview_layout);
				break;
			// A bare RecyclerView with no layout params set here, unlike codes 42 and 44/10.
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
				View view3 = LayoutInflater.from(context).inflate(R.layout.shop_vh_dd_coupon_layout, parent, false);
				shopVH = new PhoneCouponVH(context, view3);
				break;
			case 6:
				// A view made in code has no layout params, so it is given full width with 7 dp on
				// each side.
				HotImageView hotImageView1 = new HotImageView(context);
				setHorizontalMargin(hotImageView1, 7f);
				shopVH = new PhoneImageMapVH(context, hotImageView1);
				break;
			case 7:
				FrameLayout frameLayout = new FrameLayout(context);
				setHorizontalMargin(frameLayout, 7f);
				shopVH = new PhoneShopCustomVH(context, frameLayout);
				break;
			// Uses the same 4.5 dp sides as the category rows of codes 44 and 10.
			case 42:
				RecyclerView recyclerView3 = new RecyclerView(context);
				setHorizontalMargin(recyclerView3, 4.5f);
				shopVH = new DDPhoneCommendVH(context, recyclerView3);
				break;
			case 4:
				View view9 = LayoutInflater.from(context).inflate(R.layout.shop_vh_title_recyclerview_layout, parent, false);
				shopVH = new PhoneCommendVH(context, view9);
				break;
			case 18:
				View view10 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_more_layout, parent, false);
				shopVH = new PhoneMoreVH(context, view10);
				break;
			case 20:
				View view11 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_search_layout, parent, false);
				shopVH = new DDPhoneSearchVH(context, view11);
				break;
			case 22:
				// Reuses code 1's slide layout but binds it with a different holder.
				View view12 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_slide_layout, parent, false);
				shopVH = new DDPhoneMinaSlideVH(context, view12);
				break;
			case 8:
				RecyclerView recyclerView6 = new RecyclerView(context);
				shopVH = new PhoneSubcatepicVH(context, recyclerView6);
				break;
			case 41:
				View view2 = LayoutInflater.from(context).inflate(R.layout.shop_vh_ddshop_title,parent,false);
				shopVH = new DDPhoneTitleVH(context,view2);
				break;
			// All-products row. ShopAdapter builds this holder for code 12, which here falls to
			// the default.
			case 43:
				View all_product_view = LayoutInflater.from(context).inflate(R.layout.shop_vh_ddall_product_layout, parent, false);
				shopVH = new ShopAllProductVH(context, all_product_view);
				break;
			case 15:
				View view13 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_seckill_layout, parent, false);
				shopVH = new DDPhoneSecKillVH(context, view13);
				break;
			case 21:
				View view14 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_product2_title_layout, parent, false);
				shopVH = new PhoneProduct2TitleVH(context, view14);
				break;
			// Codes 44 and 10 build the same category holder (the comment means basic category).
			case 44:
			case 10:  //基础类目
				RecyclerView recyclerView4 = new RecyclerView(context);
				setHorizontalMargin(recyclerView4, 4.5f);
				shopVH = new PhoneCategoryVH(context, recyclerView4);
				break;
			// The comment means a 10-item product stream; it shares its layout with code 19.
			case 9: //10 商品流
				View view15 = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_tab_product10_layout, parent, false);
				shopVH = new PhoneTabProduct10VH(context, view15);
				break;
			// Same layout as code 9, but bound by the 200-item holder.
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
				// The style is captured at creation, so a later setSplitLineStyle call affects
				// only split-line holders created afterwards.
				shopVH = new SplitLineVH(context, new View(context), splitLineStyle);
				break;
			default:
				// Unknown codes get a holder around an empty TextView, so creation never returns
				// null.
				shopVH = new BaseShopVH(context, new TextView(context));
				break;
		}
		// Every branch assigns shopVH, so each holder, including the fallback, receives the
		// presenter.
		shopVH.setPresenter(presenter);

		return shopVH;
	}

	/**
	 * Replaces any earlier layout params on the view: the width matches the parent, the height
	 * wraps content, and left and right margins get the same dip2px value computed with this
	 * adapter's context.
	 */
	private void setHorizontalMargin(View view, float horizontalMargin) {
		if (PatchProxy.proxy(new Object[] {view, horizontalMargin}, this, patchRedirect3, false, 16663, new Class[] {View.class, float.class}, Void.TYPE).isSupported)
			return;
		ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		marginLayoutParams.leftMargin = DensityUtils.dip2px(context, horizontalMargin);
		marginLayoutParams.rightMargin = DensityUtils.dip2px(context, horizontalMargin);
		view.setLayoutParams(marginLayoutParams);
	}

	/**
	 * Call this before the adapter creates its split-line rows; holders already built keep the old
	 * style.
	 */
	public final void setSplitLineStyle(int splitLineStyle ) {
		this.splitLineStyle = splitLineStyle;
	}
}
