/*
 * Renders one sale-goods block: a poster image above a grid of goods, three per row. bindEntry
 * accepts only a ModelSaleGoods and passes it to buildViews. buildViews clears old children,
 * inflates a fresh layout, then binds the poster through bindImageScroll and the grid through
 * bindGoods. bindGoods runs setColor first, and createGoodsView reads the parsed colors from
 * fields for every cell, so colors are parsed before any cell exists. Each PatchProxy check at a
 * method's top returns early, skipping the body, when the proxy reports the call as supported.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.ModelSaleGoods;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class IndexViewSaleGoodsItem extends RelativeLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	int viewType = 1073;

	/**
	 * Colors parsed by setColor from pageName; an empty value keeps the layout's own look. They
	 * are not reset between binds, so a later pageName with fewer than five parts keeps the last
	 * colors.
	 */
	private String bgColor = "";
	/** 图片背景颜色 */
	private String iconBgColor = "";
	private String textColor = "";

	public IndexViewSaleGoodsItem(Context context) {
		this(context, null);
	}

	public IndexViewSaleGoodsItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndexViewSaleGoodsItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	String pageId = "";
	String pageCode = "";

	public final void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public final void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}

	Context context;
	private LinearLayout itemLayout;
	private LinearLayout goodsLayout;

	/**
	 * 绑定数据，创建imageview的实际实例
	 *
	 * @param goods
	 */
	private void buildViews(ModelSaleGoods goods) {
		if (PatchProxy.proxy(new Object[]{goods}, this, changeQuickRedirect, false, 25473, new Class[]{ModelSaleGoods.class}, Void.TYPE).isSupported) {
			return;
		}
		// Removing old children lets bindEntry run again on a recycled view without stacking
		// layouts.
		if (getChildCount() != 0) {
			removeAllViews();
		}
		// Unless the proxy takes over, a fresh layout is inflated on every build, so goodsLayout
		// starts with no rows; its width is fixed to the screen width.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25471, new Class[0], Void.TYPE).isSupported) {
			itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(com.dangdang.buy2.R.layout.item_view_simple_goods, null);
			goodsLayout = (LinearLayout) itemLayout.findViewById(com.dangdang.buy2.R.id.view_goods_layout);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StringUtils.getScreenWidth(context), LayoutParams.MATCH_PARENT);
			goodsLayout.setLayoutParams(layoutParams);
		}
		addView(itemLayout);
		// 模板图片
		bindImageScroll(goods.mScroll);
		// 模板商品
		bindGoods(goods.mGoods);
	}

	/**
	 * 模板图片
	 *
	 * @param scroll
	 */
	private void bindImageScroll(EntryView.EntryViewImageScroll scroll) {
		if (PatchProxy.proxy(new Object[]{scroll}, this, changeQuickRedirect, false, 25474, new Class[]{EntryView.EntryViewImageScroll.class}, Void.TYPE).isSupported) {
			return;
		}
		ImageView poster = (ImageView) itemLayout.findViewById(com.dangdang.buy2.R.id.poster);
		// Only the first image of the scroll is shown; with an empty list the poster gets no image
		// and no click listener.
		if (!scroll.getImageList().isEmpty()) {
			EntryView.EntryViewImage item0 = scroll.getImageList().get(0);
			String url = item0.imageUrl;
            ImageLoader.getInstance().load(context, url, poster);
            poster.setOnClickListener(new SaleGoodsImageClickListener(this, scroll));
		}
	}

	/**
	 * 模板商品
	 *
	 * @param goods
	 */
	private void bindGoods(EntryView.EntryViewGoods goods) {
		if (PatchProxy.proxy(new Object[]{goods}, this, changeQuickRedirect, false, 25475, new Class[]{EntryView.EntryViewGoods.class}, Void.TYPE).isSupported) {
			return;
		}
		// 设置颜色
		String pageName = goods.pageName;
		// Runs before any createGoodsView call, since each cell reads textColor and iconBgColor
		// when it is built.
		setColor(pageName);
		// 判断商品的list
		ArrayList<EntryView.EntryViewSaleGoods> goodsList = new ArrayList<EntryView.EntryViewSaleGoods>(goods.getGoodsList());
		if (goodsList.isEmpty()) {
			return;
		}
		// Rows are count divided by three, rounded up: 7 goods give 3 rows, 6 give 2.
		int count = goodsList.size(), layouts;
		// 计算一共需要几排线行
		if (count % 3 == 0) {
			layouts = count / 3;
		} else {
			layouts = (count / 3) + 1;
		}
		for (int y = 0; y < layouts; y++) {
			// Each row is a new LinearLayout, horizontal by default, with weight 1; this local
			// shadows the itemLayout field.
			LinearLayout itemLayout = new LinearLayout(context);
			LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
			goodsLayout.addView(itemLayout, itemLayoutParams);
		}
		// 判断是否需要补齐
		int d = layouts * 3 - count;
		if (d != 0) {
			for (int i = 0; i < d; i++) {
				EntryView.EntryViewSaleGoods flagGoods = new EntryView.EntryViewSaleGoods();
				flagGoods.mFlag = "default";
				// 添加到List里面
				goodsList.add(flagGoods);
			}
		}
		// With three or fewer goods only real items are drawn, so they share the single row
		// equally: 2 goods each take half the width, and the padded entry is never read.
		if (count <= 3) {
			LinearLayout itemLayout = (LinearLayout) goodsLayout.getChildAt(0);
			for (int z = 0; z < count; z++) {
				EntryView.EntryViewSaleGoods saleGoods = goodsList.get(z);
				LinearLayout.LayoutParams vgLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
				View vi = createGoodsView(saleGoods);
				itemLayout.addView(vi, vgLayoutParams);
			}
		} else {
			// With more than three, every row gets exactly three cells, and placeholders become
			// empty ImageViews so the last row's goods keep a third of the width each; for 7 goods
			// the third row holds item 6 and two blanks.
			for (int x = 0; x < layouts; x++) {
				LinearLayout itemLayout = (LinearLayout) goodsLayout.getChildAt(x);
				for (int y = 0; y < 3; y++) {
					EntryView.EntryViewSaleGoods saleGoods = goodsList.get(x * 3 + y);
					LinearLayout.LayoutParams vgLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
					if ("default".equals(saleGoods.mFlag)) {
						ImageView ii = new ImageView(context);
						itemLayout.addView(ii, vgLayoutParams);
					} else {
						View vi = createGoodsView(saleGoods);
						itemLayout.addView(vi, vgLayoutParams);
					}
				}
			}
		}
	}

	/**
	 * 创建商品
	 *
	 * @param vg
	 */
	private View createGoodsView(EntryView.EntryViewSaleGoods vg) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ vg }, this, changeQuickRedirect, false, 25476, new Class[]{EntryView.EntryViewSaleGoods.class},
					View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// Inflated without a parent; the caller attaches it with weight 1 layout params.
		View pLayout = LayoutInflater.from(context).inflate(com.dangdang.buy2.R.layout.item_view_goods, null);
		// 商品图片
		ImageView ivPic = (ImageView) pLayout.findViewById(R.id.icon);
		// The default icon shows, centered, until loadImage replaces it.
		ivPic.setImageResource(R.drawable.default_icon);
		ivPic.setScaleType(ImageView.ScaleType.CENTER);
		loadImage(vg.pImgUrl, ivPic);
		// 商品基本信息
		bindClickListener(pLayout, vg.pid);
		TextView textiemname = (TextView) pLayout.findViewById(com.dangdang.buy2.R.id.name);
		textiemname.setText(vg.pName);
		TextView tvPrice = (TextView) pLayout.findViewById(com.dangdang.buy2.R.id.price);
		tvPrice.setText(vg.pPrices);
		// 设置颜色
		if (!TextUtils.isEmpty(textColor)) {
			tvPrice.setTextColor(Color.parseColor(textColor));
			textiemname.setTextColor(Color.parseColor(textColor));
		}
		if (!TextUtils.isEmpty(iconBgColor)) {
			ivPic.setBackgroundColor(Color.parseColor(iconBgColor));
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
		if (PatchProxy.proxy(new Object[]{imgUrl, ivPic}, this, changeQuickRedirect, false, 25477, new Class[]{String.class, ImageView.class},
					Void.TYPE).isSupported) {
			return;
		}
		// setMagicIcon is tried first; ImageLoader fetches the URL only when it returns false.
		if (!DDBusinessUtils.setMagicIcon(imgUrl, ivPic, true)) {
			ImageLoader.getInstance().load(context, imgUrl, ivPic);
		}
	}

	private void bindClickListener(View view, String productID) {
		if (PatchProxy.proxy(new Object[]{view, productID}, this, changeQuickRedirect, false, 25478, new Class[]{View.class, String.class},
					Void.TYPE).isSupported) {
			return;
		}
		view.setOnClickListener(new SaleGoodsItemClickListener(this, productID));
	}

	/**
	 * 设置布局的颜色，注意parse异常
	 *
	 * @param pageName
	 */
	private void setColor(String pageName) {
		if (PatchProxy.proxy(new Object[]{pageName}, this, changeQuickRedirect, false, 25472, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// pageName is split on '|'; parts 2, 3 and 4 become the row background, icon background
		// and text colors, e.g. "a|b|#FFFFFF|#EEEEEE|#333333". Fewer than five parts leave the
		// fields unchanged.
		if (!TextUtils.isEmpty(pageName) && pageName.contains("|")) {
			String[] layout_data = pageName.split("\\|");
			if (layout_data.length >= 5) {
				bgColor = layout_data[2];
				iconBgColor = layout_data[3];
				textColor = layout_data[4];
			}
		}
		if (!TextUtils.isEmpty(bgColor)) {
			// Applied to the inflated layout, so buildViews must have inflated itemLayout before
			// this runs.
			itemLayout.setBackgroundColor(Color.parseColor(bgColor));
		}
	}

	public final void bindEntry(Entry data) {
		if (PatchProxy.proxy(new Object[]{ data }, this, changeQuickRedirect, false, 25479, new Class[]{Entry.class}, Void.TYPE).isSupported) {
			return;
		}
		// Any Entry that is not a ModelSaleGoods, null included, is ignored and the current views
		// stay.
		if (data == null || !(data instanceof ModelSaleGoods)) {
			return;
		}
		buildViews((ModelSaleGoods) data);
	}
}
