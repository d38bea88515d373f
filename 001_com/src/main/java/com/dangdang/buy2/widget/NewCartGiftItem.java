/*
 * Fills a caller-supplied LinearLayout with gift rows for one cart product's single promotions.
 * setContainer must be called first, because fillPromotions does nothing while the container is
 * null. fillPromotions walks the product's promotion list and inflates a fresh header for each
 * promotion of type "30", "28" or "3". For type "30" it adds one row per gift. For types "28" and
 * "3" it hands off to fillGifts, which shows only the first selected gift. Other types add
 * nothing. Every click listener is built with this view and the promotion, and fillGifts reads the
 * cartProduct field that fillPromotions stores.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.buy2.callback.PromotionCallback;
import com.dangdang.core.analytics.Logger;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Promotion;

import java.util.ArrayList;

public class NewCartGiftItem extends RelativeLayout {
	private Context context;
	private LayoutInflater inflater;
	private View labelView;
	private TextView labelTv;
	private TextView descTv;
	private LinearLayout container;
	private PriceFormatter priceHelper = PriceFormatter.getInstance();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions imageOptions;
	CartProductEntity cartProduct;
	PromotionCallback giftListener;

	public NewCartGiftItem(Context context) {
		super(context);
		initView(context);
	}

	public NewCartGiftItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NewCartGiftItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// All three placeholder states use default_icon, and RGB_565 stores 2 bytes per pixel
		// instead of 4.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_icon)
				.showImageForEmptyUri(R.drawable.default_icon)
				.showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheInMemory().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		inflater = LayoutInflater.from(this.context);
		// A header view is inflated here and again for each promotion, which sets its two texts
		// and its click listener.
		labelView = inflater.inflate(R.layout.new_cart_switch_gift_label_layout,
				null);
		labelTv = (TextView) labelView.findViewById(R.id.gift_label_tv);
		descTv = (TextView) labelView.findViewById(R.id.gift_desc_tv);
	}

	public final void setContainer(LinearLayout container) {
		this.container = container;
	}

	public final void setGiftListener(PromotionCallback giftListener) {
		this.giftListener = giftListener;
	}
	
	/**
	 * Returns silently on a null product, a null container or an empty promotion list. Views are
	 * only appended and never removed, so calling this twice on the same container shows every row
	 * twice.
	 */
	public final void fillPromotions(CartProductEntity product){
		if(product==null || container ==null) return;
		cartProduct=product;
		ArrayList<Promotion> promoList  = cartProduct.getSinglePromotions();
		if(promoList==null || promoList.isEmpty()) return;
		for (Promotion promotion : promoList) {
			if(promotion==null) continue;
			String promoType = promotion.getPromotionType();
			// A new header is needed per promotion because an Android view can have only one
			// parent, and a second addView of the same view throws IllegalStateException.
			labelView = inflater.inflate(R.layout.new_cart_switch_gift_label_layout, null);
			labelTv = (TextView) labelView.findViewById(R.id.gift_label_tv);
			descTv = (TextView) labelView.findViewById(R.id.gift_desc_tv);
			if("30".equals(promoType)){//买一赠多
				labelTv.setText(getResources().getString(R.string.product_order_gift));
				descTv.setText(getResources().getString(R.string.product_order_gift_tips));
				// The header is added before its gift rows, so it sits above them, and it stays
				// even when the gift list below turns out empty.
				container.addView(labelView);
				labelView.setOnClickListener(new BuyMultiGiftClickListener(this, promotion));
				ArrayList<GiftEntity> giftList = promotion.getGiftList();
				if(giftList==null || giftList.isEmpty()) continue;
				for (GiftEntity giftEntity : giftList) {
					if(giftEntity==null) continue;
					giftEntity.isAllowSelect();
					int stock = giftEntity.getStock();
					View view = inflater.inflate(R.layout.new_cart_buy_one_give_more_item, null);
					TextView nameTv = (TextView) view.findViewById(R.id.gift_name_tv);
					TextView countTv = (TextView) view.findViewById(R.id.gift_count_tv);
					nameTv.setText(getResources().getString(R.string.cart_zengping_sub_item_name,""+giftEntity.getGiftName()));
					// A gift in stock shows the product's count, so a product count of 2 gives "x
					// 2". Stock of 0 or less shows the disable-stock text instead.
					if(stock>0){
						countTv.setText("x "+cartProduct.getProductCount());
					}else{
						countTv.setText(getResources().getString(R.string.fuxk_cart_disable_stock));
					}
					Logger.info("ShopApp", "fillBuyOneGiveMore...");
					view.setOnClickListener(new BuyMultiGiftPromoClickListener(this, promotion));
					container.addView(view);
				}
			}else if("28".equals(promoType)){//换购
				labelTv.setText(getResources().getString(R.string.switch_gift));
				descTv.setText(getResources().getString(R.string.switch_gift_notice_label));
				labelView.setOnClickListener(new ExchangePromotionClickListener(this, promotion));
				// fillGifts adds its row to the container before the header is added on the next
				// line, so for types "28" and "3" the gift row comes first in the container.
				fillGifts(promotion);
				container.addView(labelView);
			}else if("3".equals(promoType)){//赠品
				labelTv.setText(getResources().getString(R.string.give_gift));
				descTv.setText(getResources().getString(R.string.new_product_order_gift_tips));
				labelView.setOnClickListener(new SendGiftClickListener(this, promotion));
				fillGifts(promotion);
				container.addView(labelView);
			}
		}
	}
	
	/**
	 * 赠品提示部分(换购、赠品)
	 */
	private void fillGifts(Promotion promotion){
		// Only the first gift whose isSelected is true produces a row, because the loop breaks
		// after it. If no gift is selected, nothing is added.
		ArrayList<GiftEntity> giftList = promotion.getGiftList();
		if(giftList==null || giftList.isEmpty()) return;
		for (GiftEntity giftEntity : giftList) {
			if(giftEntity==null) continue;
			boolean selected = giftEntity.isSelected();
			giftEntity.isAllowSelect();
			if(selected){//选中了的才显示
				View view = inflater.inflate(R.layout.new_cart_gift_item, null);
				ImageView giftImg = (ImageView) view.findViewById(R.id.gift_img);
				TextView nameTv = (TextView) view.findViewById(R.id.gift_name_tv);
				TextView priceTv = (TextView) view.findViewById(R.id.gift_price_tv);
				TextView countTv = (TextView) view.findViewById(R.id.gift_count_tv);
				TextView switchTv = (TextView) view.findViewById(R.id.switch_gift_tv);
				imageLoader.displayImage(giftEntity.getGiftImage(), giftImg, imageOptions);
				nameTv.setText(giftEntity.getGiftName());
				String priceStr = priceHelper.formatPrice(giftEntity.getDangdangPrice());
				// The price goes through PriceFormatter and is prefixed with the money_symbol
				// string.
				priceTv.setText(""+getResources().getString(R.string.money_symbol)+priceStr);
				// For type "3", the count follows the product count and the price is struck
				// through. Any other type passed in, here "28", shows "x 1" and the switch_gift
				// label.
				if("3".equals(promotion.getPromotionType())){
					countTv.setText("x "+cartProduct.getProductCount());
					switchTv.setText(getResources().getString(R.string.gift_label));
					// OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the flags
					// already set, such as anti-aliasing.
					priceTv.getPaint().setFlags(priceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 删除线
				}else {
					countTv.setText("x 1");
					switchTv.setText(getResources().getString(R.string.switch_gift));
				}
				view.setOnClickListener(new SendGiftOrExchangeClickListener(this, promotion));
				container.addView(view);
				break;//显示一个就行
			}
		}
	}
}
