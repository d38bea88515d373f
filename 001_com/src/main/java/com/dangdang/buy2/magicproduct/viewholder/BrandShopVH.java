/*
 * Shows a brand shop row with a logo, name and enter-shop button. The constructor precomputes
 * three logo sizes in pixels and keeps the logo's layout params object. bind resizes that object
 * according to the floor type, loads the logo, and wires the button only when a shop URL exists.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 品牌店铺信息
 */
public class BrandShopVH extends ComponentVH implements ClickListenerBinder {

	private ImageView logoView;
	private TextView nameView;
	private EasyTextView enterShopView;

	/**
	 * The same params object is changed on every bind, so a type other than "1" or "3" keeps the
	 * size set by the previous bind.
	 */
	private ViewGroup.LayoutParams layoutParams;
	private int squareSize, shortSize, wideSize;

	public static ChangeQuickRedirect patchRedirect;

	private View.OnClickListener itemClickListener;

	public BrandShopVH(Context context, View itemView) {
		super(context, itemView);
		logoView = (ImageView) itemView.findViewById(R.id.iv_magic_shop);
		nameView = (TextView) itemView.findViewById(R.id.tv_magic_shop_name);
		enterShopView = (EasyTextView) itemView.findViewById(R.id.etv_enter_shop);
		layoutParams = logoView.getLayoutParams();
		squareSize = DensityUtils.dipToPx(context, 45.0F);
		shortSize = DensityUtils.dipToPx(context, 36.0F);
		wideSize = DensityUtils.dipToPx(context, 104.0F);
		itemView.setBackgroundColor(Color.WHITE);

	}

	@Override
	public final void setClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public final void bind(int position, Object data) {
		MagicModel model = (MagicModel) data;
		if (!PatchProxy.proxy(new Object[]{position, model}, this,
				patchRedirect, false, 19300, new Class[]{Integer.TYPE, MagicModel.class},
				Void.TYPE).isSupported) {
			ProductShopFloor floor = (ProductShopFloor) model;

			if (layoutParams != null) {
				// floor.type must be non-null, because a switch on a null String throws
				// NullPointerException. Type "1" gives a wide 104 x 36 dp logo and type "3" a 45
				// dp square.
				switch (floor.type) {
					case "1":
						layoutParams.width = wideSize;
						layoutParams.height = shortSize;
						break;
					case "3":
						layoutParams.width = squareSize;
						layoutParams.height = squareSize;
						break;
					default:
						break;
				}
			}

			ImageLoader.getInstance().load(context,
					floor.shopLogo, logoView);
			nameView.setText(floor.shopName);
			// The enter button is shown and wired only when a shop URL exists. It carries the
			// event code 65 and the floor under key Integer.MAX_VALUE for itemClickListener.
			if (!TextUtils.isEmpty(floor.shopUrl)) {
				enterShopView.setTag(Integer.valueOf(65));
				enterShopView.setTag(Integer.MAX_VALUE, floor);
				ViewUtils.setVisibility(enterShopView, View.VISIBLE);
				enterShopView.setOnClickListener(itemClickListener);
			} else {
				ViewUtils.setVisibility(enterShopView, View.GONE);
			}
		}
	}
}
