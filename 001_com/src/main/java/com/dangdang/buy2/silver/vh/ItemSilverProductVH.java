/*
 * Binds one product card in a horizontally laid-out silver product list. It adjusts the card's
 * margins by position, loads the image, and shows the name, the sale price plus the required bell
 * count, and a struck-through original price. A new click listener holding the bound entry is
 * attached on every bind.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.ProductListModel2;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemSilverProductVH extends DDLayoutVH {

	public static ChangeQuickRedirect patchRedirect;
	private ImageView imageView;
	private View itemView;
	private TextView nameView;    // 商品名称
	private EasyTextView priceView;    // 售价
	private StrikeTextView originalPriceView; // 原价
	private int marginLeft;
	private int marginRight;
	/**
	 * Taken from the item view in the constructor and mutated in place on each bind. The item view
	 * must already carry FrameLayout.LayoutParams, or the constructor's cast throws.
	 */
	private FrameLayout.LayoutParams itemLayoutParams;

	@Override
	public void onBind(int position, Object item) {
		ProductListModel2.ProductEntry productEntry = (ProductListModel2.ProductEntry) item;
		if (PatchProxy.proxy(new Object[]{position, productEntry}, this, patchRedirect, false, 20178, new Class[]{int.class, ProductListModel2.ProductEntry.class}, Void.TYPE).isSupported) {
			return;
		}
		if (productEntry == null) {
			return;
		}
		// Positions 0 and 1 get a 9dp left margin as well as the 12dp right margin, so position 0
		// gets (9dp, 0, 12dp, 0). Later positions get only the right margin.
		if (position == 0 || position == 1) {
			itemLayoutParams.setMargins(marginLeft, 0, marginRight, 0);
		} else {
			itemLayoutParams.setMargins(0, 0, marginRight, 0);
		}
		// Reassigning the params is what makes the changed margins take effect on a recycled view.
		itemView.setLayoutParams(itemLayoutParams);
		ImageLoader.getInstance().load(context, productEntry.productImage, imageView);
		// 商品名称
		nameView.setText(productEntry.productName);
		// 售价
		priceView.centerText(productEntry.salePrice).rightText("+" + productEntry.needSilverBell + "铃铛").apply();
		// 原价
		originalPriceView.setText(PriceFormatter.formatYuan(productEntry.originalPrice));
		itemView.setOnClickListener(new ItemSilverProductClickListener(this, productEntry));
	}

	@Override
	public final int layoutId() {
		return R.layout.item_product_silver;
	}

	public ItemSilverProductVH(Context context, View itemView) {
		super(context, itemView);
		imageView = (ImageView) itemView.findViewById(R.id.iv_img);
		this.itemView = itemView;
		nameView = (TextView) itemView.findViewById(R.id.tv_name);
		priceView = (EasyTextView) itemView.findViewById(R.id.etv_price);
		originalPriceView = (StrikeTextView) itemView.findViewById(R.id.tv_original_price);
		// Margins are converted from dp once per holder, not on every bind.
		marginLeft = CommonUtils.dpToPx(context, 9);
		marginRight = CommonUtils.dpToPx(context, 12);
		itemLayoutParams = (FrameLayout.LayoutParams) itemView.getLayoutParams();
	}

}
