/*
 * Binds one product cell in a silver task list: it loads the product image, shows the price with a
 * "¥" prefix and shows or hides the "looked" badge. A fresh click listener holding the bound
 * product is set on the image on every bind.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemProductVH extends DDLayoutVH {

	public static ChangeQuickRedirect patchRedirect;
	private Context context;

	private ImageView productImage;
	private TextView priceView;
	private ImageView lookedImage;

	@Override
	public void onBind(int position, Object item) {
		final SilverTaskListModel.SilverTaskProduct product = (SilverTaskListModel.SilverTaskProduct) item;
		if (PatchProxy.proxy(new Object[]{position, product}, this, patchRedirect, false, 20175, new Class[]{int.class, SilverTaskListModel.SilverTaskProduct.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null item returns early, leaving the views as the previous bind left them.
		if (product == null) {
			return;
		}

		ImageLoader.getInstance().load(context, product.imageUrl, productImage);
		ViewUtils.setTextOrHide(priceView, "¥" + product.price, View.GONE);
		ViewUtils.setVisibility(lookedImage, product.looked ? View.VISIBLE : View.GONE);

		// Replaced on every bind, so a tap always refers to the product bound most recently.
		productImage.setOnClickListener(new ItemProductClickListener(this, product));
	}

	@Override
	public final int layoutId() {
		return R.layout.silver_product_tem;
	}

	public ItemProductVH(Context context, View itemView) {
		super(context, itemView);
		this.context = context;

		productImage = (ImageView) itemView.findViewById(R.id.iv_product);
		priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
		lookedImage = (ImageView) itemView.findViewById(R.id.iv_looked);
	}

}
