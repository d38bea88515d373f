/*
 * Lays out one horizontal row of goods cells of equal width. Callers set text and background
 * colors through the setters before bindGoods, because createGoodsView reads them as it builds
 * each cell. Cells flagged "default" become blank views that still hold their share of the row.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexViewSaleGoodsSimpleItem extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	int viewType = 1072;
	private String bgColor = "";
	/**
	 * Strings passed to Color.parseColor for cell text and icon background; an empty value keeps
	 * the layout's own colors.
	 */
	private String textColor = "";
	Context context;

	String pageId = "";
	String pageCode = "";

	public final void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public final void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}

	public final void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public final void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public IndexViewSaleGoodsSimpleItem(Context context) {
		this(context, null);
	}

	public IndexViewSaleGoodsSimpleItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Returning here only skips setOrientation, and HORIZONTAL is also LinearLayout's default.
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25489, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		setOrientation(HORIZONTAL);

	}

	/**
	 * 绑定数据
	 *
	 * @param goods
	 */
	public final void bindGoods(EntryView.EntryViewSaleGoods[] goods) {
		if (PatchProxy.proxy(new Object[]{ goods }, this, changeQuickRedirect, false, 25494, new Class[]{EntryView.EntryViewSaleGoods[].class},
					Void.TYPE).isSupported) {
			return;
		}
		// Null or empty arrays add nothing; a second proxy check can also end the call here.
		if (goods == null || goods.length <= 0 || PatchProxy.proxy(new Object[]{goods}, this, changeQuickRedirect, false, 25490, new Class[]{EntryView.EntryViewSaleGoods[].class}, Void.TYPE).isSupported) {
			return;
		}

		int length = goods.length;
		// Children are not removed first, so calling bindGoods twice appends a second set of
		// cells. Each cell has weight 1: two goods and one "default" entry give three equal
		// thirds, the last one blank.
		for (int y = 0; y < length; y++) {
			EntryView.EntryViewSaleGoods saleGoods = goods[y];
			LinearLayout.LayoutParams vgLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			View vi;
			if ("default".equals(saleGoods.mFlag)) {
				vi = new View(context);
			} else {
				vi = createGoodsView(saleGoods);
			}
			addView(vi, vgLayoutParams);
		}
	}

	/**
	 * 创建商品
	 *
	 * @param vg
	 */
	private View createGoodsView(EntryView.EntryViewSaleGoods vg) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ vg }, this, changeQuickRedirect, false, 25491, new Class[]{EntryView.EntryViewSaleGoods.class},
					View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		View pLayout = LayoutInflater.from(context).inflate(com.dangdang.buy2.R.layout.item_view_goods, null);
		// 商品图片
		ImageView ivPic = (ImageView) pLayout.findViewById(R.id.icon);
		// The placeholder shows centered until loadImage swaps in the real image.
		ivPic.setImageResource(R.drawable.default_icon);
		ivPic.setScaleType(ImageView.ScaleType.CENTER);
		loadImage(vg.pImgUrl, ivPic);
		// 商品基本信息
		bindClickListener(pLayout, vg.pid);
		TextView tvName = (TextView) pLayout.findViewById(com.dangdang.buy2.R.id.name);
		tvName.setText(vg.pName);
		TextView tvPrice = (TextView) pLayout.findViewById(com.dangdang.buy2.R.id.price);
		tvPrice.setText(vg.pPrices);
		// 设置颜色
		if (!TextUtils.isEmpty(textColor)) {
			tvPrice.setTextColor(Color.parseColor(textColor));
			tvName.setTextColor(Color.parseColor(textColor));
		}
		// Here bgColor colors the icon background, not the row.
		if (!TextUtils.isEmpty(bgColor)) {
			ivPic.setBackgroundColor(Color.parseColor(bgColor));
		}
		return pLayout;
	}

	/**
	 * 图片的用这个方法
	 *
	 * @param imgUrl
	 * @param ivPic
	 */
	private void loadImage(String imgUrl, ImageView ivPic) {
		if (PatchProxy.proxy(new Object[]{imgUrl, ivPic}, this, changeQuickRedirect, false, 25492, new Class[]{String.class, ImageView.class},
					Void.TYPE).isSupported) {
			return;
		}
		// setMagicIcon gets the first try; the ImageLoader request runs only when it returns
		// false.
		if (!DDBusinessUtils.setMagicIcon(imgUrl, ivPic, true)) {
			ImageLoader.getInstance().load(context, imgUrl, ivPic);
		}
	}

	private void bindClickListener(View view, String productID) {
		if (PatchProxy.proxy(new Object[]{view, productID}, this, changeQuickRedirect, false, 25493, new Class[]{View.class, String.class},
					Void.TYPE).isSupported) {
			return;
		}
		// Each cell gets its own listener carrying this row and the product id.
		view.setOnClickListener(new SaleGoodsSimpleItemClickListener(this, productID));
	}
}
