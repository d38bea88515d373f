/*
 * Binds a book product cell of an index floor: bindItem takes the ProductItem4 stored by
 * setItemData and fills the cover, label, title, author, publisher, price, struck-through original
 * price, e-book price and rating views, then attaches a BookProductClickListener. The floor
 * argument is not read. On each bind, whether the publish-info block is shown sets the price row's
 * top margin, so the two always change together.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页图书商品
 */
public final class BookProductDelegate implements ItemBinder {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Must be set through setItemData before bindItem runs. While it is null, or its item is not a
	 * ProductItem4, bindItem binds nothing.
	 */
	private FloorNode itemData;

	private RequestBuilder imageOptions;

	public BookProductDelegate() {
		imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setErrorRes(R.drawable.transparent);
	}

	@Override
	public void resetViews(SuperViewHolder viewHolder) {
		
	}

	@Override
	public void bindItem(Context ctx, SuperViewHolder viewHolder, FloorSection floor) {
		if (PatchProxy.proxy(new Object[] { ctx, viewHolder, floor }, this,
				patchRedirect, false, 13364, new Class[] { Context.class, SuperViewHolder.class, FloorSection.class },
				void.class).isSupported) {
			return;
		}
		if (itemData == null || itemData.item == null) {
			return;
		}
		if (!(itemData.item instanceof ProductItem4)) {
			return;
		}
		final ProductItem4 product = (ProductItem4) itemData.item;
		// 封面图
		ImageLoader.getInstance().load(ctx, product.imageUrl, (ImageView) viewHolder.getView(R.id.category_img_iv));
		if (!CommonUtils.isEmptyString(product.labelImageUrl)) {
			ImageLoader.getInstance().loadWithOptions(ctx, product.labelImageUrl,
					(ImageView) viewHolder.getView(R.id.index_view_label_iv), imageOptions, null);
			viewHolder.setVisibility(R.id.index_view_label_iv, View.VISIBLE);
		} else {
			viewHolder.setVisibility(R.id.index_view_label_iv, View.GONE);
		}
		// 标题
		viewHolder.setText(R.id.category_product_title_tv, product.title);
		View priceLayout = viewHolder.getView(R.id.priceLayout);
		// 出版信息
		View publishInfoLayout = viewHolder.getView(R.id.category_publish_info_layout);
		LinearLayout.LayoutParams prarms = (LinearLayout.LayoutParams) priceLayout
				.getLayoutParams();
		// The publish-info row is removed only when both author and publisher are empty. The price
		// row then gets a 15dp top margin instead of 8dp, and setLayoutParams applies that change.
		if (TextUtils.isEmpty(product.author) && TextUtils.isEmpty(product.publisher)) {
			publishInfoLayout.setVisibility(View.GONE);
			prarms.topMargin = CommonUtils.dpToPx(ctx, 15);
		}
		else {
			publishInfoLayout.setVisibility(View.VISIBLE);
			prarms.topMargin = CommonUtils.dpToPx(ctx, 8);
		}
		priceLayout.setLayoutParams(prarms);
		
		// 作者
		viewHolder.setText(R.id.category_book_author_tv,product.author);
		// 出版社
		viewHolder.setText(R.id.category_book_publisher_tv,product.publisher);
		
		// 我们的价格
		viewHolder.setText(R.id.category_product_price_tv,PriceFormatter.formatYuan(product.price));

		// 原价
		TextView originalPriceTv = (TextView) viewHolder
				.getView(R.id.category_product_original_price_tv);
		if (TextUtils.isEmpty(product.originalPrice)) {
			originalPriceTv.setVisibility(View.GONE);
		} else {
			originalPriceTv.setText(product.originalPrice);
			originalPriceTv.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			// The original price is shown struck through only when it is non-empty; otherwise the
			// view is GONE.
			originalPriceTv.setVisibility(View.VISIBLE);
		}

		// 电子书版本
		TextView ebookPriceTv = (TextView) viewHolder.getView(R.id.category_ebook_price_tv);
		// An empty ebookPrice hides the line directly. Text that toFloat can't parse gets the
		// default -1 and also goes to GONE. Example: "0" shows the free label, while "9.9" shows
		// the prefix plus money_symbol_s applied to the raw string.
		if (!CommonUtils.isEmptyString(product.ebookPrice)) {
			float price = NumberParser.toFloat(product.ebookPrice, -1);
			if (price == 0) {
				ebookPriceTv.setText("电子书版 免费");
				ebookPriceTv.setVisibility(View.VISIBLE);
			} else if(price > 0) {
				ebookPriceTv.setText("电子书版 "
						+ ctx.getString(R.string.money_symbol_s, product.ebookPrice));
				ebookPriceTv.setVisibility(View.VISIBLE);
			} else {
				ebookPriceTv.setVisibility(View.GONE);
			}
		} else {
			ebookPriceTv.setVisibility(View.GONE);
		}
		
		// 评论
		TextView commentTv = (TextView)viewHolder.getView(R.id.category_comment_tv);
		// The rating line needs a count that is non-empty and parses above zero. For example,
		// goodRate 98 with commentCount "120" shows 98%好评（120人）. Otherwise the view becomes
		// INVISIBLE and keeps its height.
		if(!CommonUtils.isEmptyString(product.commentCount) && NumberParser.toInt(product.commentCount)>0){
			commentTv.setText(product.goodRate + "%好评（" + product.commentCount + "人）");
			commentTv.setVisibility(View.VISIBLE);
		}else{
			commentTv.setVisibility(View.INVISIBLE);
		}

		// 点击事件
		viewHolder.itemView.setOnClickListener(new BookProductClickListener(this, product));
	}

	public void setItemData(FloorNode itemData) {
		this.itemData = itemData;
	}
}
