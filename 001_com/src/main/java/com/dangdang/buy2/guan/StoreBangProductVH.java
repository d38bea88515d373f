/*
 * Binds one ranked product row in a store ranking list: rank badge, image, title, tags, formatted
 * price and an add-to-cart icon. The row click listener is set once in the constructor and
 * receives this holder, whose guanInfo field is refreshed on each bind. The add-to-cart listener
 * is rebuilt on each bind with the current item. Each non-null bind also sends an exposure event
 * tagged with the floor and one-based rank.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StoreBangProductVH extends BaseVH {

	private TextView rankTextView, titleTextView, priceTextView;
	private ImageView productImageView;
	private ImageView addCartImageView;
	private TagLayout tagLayout;
	/**
	 * Last bound item. It is assigned before the null check, so binding null clears it.
	 */
	GuanInfo guanInfo;
	public static ChangeQuickRedirect changeQuickRedirect;


	public StoreBangProductVH(View itemView) {
		super(itemView);

		rankTextView = itemView.findViewById(R.id.store_product_rank_tv);
		productImageView = itemView.findViewById(R.id.store_product_img_iv);
		titleTextView = itemView.findViewById(R.id.store_product_title_tv);
		priceTextView = itemView.findViewById(R.id.store_product_price_tv);
		addCartImageView = itemView.findViewById(R.id.store_add_cart_iv);
		tagLayout = itemView.findViewById(R.id.tag_layout);

		itemView.setOnClickListener(new StoreBangProductClickListener(this));
	}

	@Override
	public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, changeQuickRedirect, false, 13563, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
		this.guanInfo = guanInfo;
		if (guanInfo == null) {
			return;
		}

		// Rank is one-based. For example, position 0 shows as rank 1, and floor F is then tracked
		// as floor=F-1. With no floor identification, the tracking string is empty.
		int position = guanInfo.position + 1;
		String floorDDT = TextUtils.isEmpty(guanInfo.floorIdentification) ? "" : "floor=" + guanInfo.floorIdentification + "-" + position;
		trackEvent(context, floorDDT);

		ImageLoader.getInstance().load(context, guanInfo.imgUrl, productImageView);
		if (StringUtils.isEmpty(guanInfo.productName)) {
			titleTextView.setText("");
		} else {
			titleTextView.setText(guanInfo.productName);
		}
		
		// The tag layout is hidden with INVISIBLE rather than GONE, so the row keeps its space
		// whether or not it has tags.
		if(guanInfo.tags!=null&&!guanInfo.tags.isEmpty()){
			tagLayout.setTags(guanInfo.tags);
			tagLayout.setVisibility(View.VISIBLE);
		}else{
			tagLayout.setVisibility(View.INVISIBLE);
		}

		rankTextView.setText(String.valueOf(position));
		// Ranks 1 to 3 get the top badge background, and every later rank gets the other one.
		rankTextView.setBackgroundResource(position < 4 ? R.drawable.bg_top_search_top1 : R.drawable.bg_top_search_top_other);

		if (StringUtils.isEmpty(guanInfo.productPrice)) {
			priceTextView.setText("");
		} else {
			priceTextView.setText(PriceFormatter.formatPrice(guanInfo.productPrice));
		}

		// addCartEnabled only switches the icon's image. A new listener is attached in both cases.
		addCartImageView.setImageResource(guanInfo.addCartEnabled ? R.drawable.icon_add_cart : R.drawable.icon_add_cart_grey);
		addCartImageView.setOnClickListener(new StoreBangAddCartListener(this, guanInfo));
	}

	@Override
	public final void recycle() {
	}
	
}
