/*
 * Binds one ranked product into a list row. It reads the ProductItem4 held by the stored FloorNode
 * and fills the row's cover image, label image, title and rank badge, then its tags, author and
 * publisher, prices, e-book price, rating and comment count. Last, it installs a
 * BangProductClickListener that carries that product. The card keeps one node in a field and
 * bindItem ignores its section argument, so whatever setData stored last is what every later bind
 * draws. A null node, a null item or an item of another type leaves the row as it was.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.GuanUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Draws one ranking product. It reads the node given to setData, not the section passed to
 * bindItem, so binding does nothing until setData supplies a ProductItem4.
 */
public final class BangProductCard implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;

	private FloorNode data;
	/**
	 * Used for every label-image load; the fallback and the error image are both transparent, so a
	 * missing or failed label shows nothing instead of a placeholder.
	 */
	private RequestBuilder imageOptions;

	public BangProductCard() {
		imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setErrorRes(R.drawable.transparent);
	}

	@Override public final void bindItem(Context context, SuperViewHolder holder, FloorSection item) {

		// When the patch proxy reports this call as supported, the method returns before touching
		// any view.
		if(PatchProxy.proxy(new Object[]{context,holder,item},this,patchRedirect,false,13362,new Class[]{Context.class,SuperViewHolder.class,FloorSection.class},Void.TYPE).isSupported){
			return;
		}



		// On this early return nothing is cleared, so a recycled row keeps what an earlier bind
		// put in it.
		if (data == null || data.item == null) {
			return;
		}
		if (data.item instanceof ProductItem4) {



			ProductItem4 product = (ProductItem4) data.item;
			ImageLoader.getInstance().load(context, product.imgUrl, (ImageView) holder.getView(R.id.bang_img_iv));

			// The label view is hidden rather than left alone when there is no label URL, so a
			// recycled row does not keep an earlier product's label.
			if (!CommonUtils.isEmptyString(product.labelImgUrl)) {
				ImageLoader.getInstance().loadWithOptions(context, product.labelImgUrl, (ImageView) holder.getView(R.id.index_view_label_iv), imageOptions, null);
				holder.setVisibility(R.id.index_view_label_iv, View.VISIBLE);
			} else {
				holder.setVisibility(R.id.index_view_label_iv, View.GONE);
			}


			holder.setText(R.id.bang_product_title_tv, product.productName);
			TextView rankTv = (TextView) holder.getView(R.id.bang_rank_tv);
			rankTv.setText(String.valueOf(product.rank));
			// Ranks 1 to 3, and any value below 1, get the red badge; rank 4 and above get the
			// orange one.
			if (product.rank < 4) {
				rankTv.setBackgroundColor(Color.parseColor("#ff7777"));
			} else {
				rankTv.setBackgroundColor(Color.parseColor("#ffc689"));
			}

			//设置标签
			TagLayout tagLayout = (TagLayout) holder.getView(R.id.tag_layout);
			// INVISIBLE keeps the tag row's space in the layout while hiding it, unlike GONE.
			if (product.tags == null || product.tags.isEmpty()) {
				tagLayout.setVisibility(View.INVISIBLE);
			} else {
				tagLayout.setTags(product.tags);
				tagLayout.setVisibility(View.VISIBLE);
			}

			//是否显示作者信息和出版商
			if (!TextUtils.isEmpty(product.author) || !TextUtils.isEmpty(product.publisher)) {
				holder.setVisibility(R.id.publish_info_layout, View.VISIBLE);
			} else {
				holder.setVisibility(R.id.publish_info_layout, View.GONE);
			}

			if (TextUtils.isEmpty(product.author)) {
				holder.setVisibility(R.id.bang_book_author_tv, View.GONE);
			}else {
				holder.setText(R.id.bang_book_author_tv, product.author);
				holder.setVisibility(R.id.bang_book_author_tv, View.VISIBLE);
			}
			// A publisher of "-1" counts as absent; INVISIBLE keeps that slot's space, while a
			// missing author collapses its view with GONE.
			if (TextUtils.isEmpty(product.publisher) || "-1".equals(product.publisher)) {
				holder.setVisibility(R.id.bang_book_publisher_tv, View.INVISIBLE);
			} else {
				holder.setText(R.id.bang_book_publisher_tv, product.publisher);
				holder.setVisibility(R.id.bang_book_publisher_tv, View.VISIBLE);
			}


			// The shown price is whatever GuanUtils.pickMinPrice returns from the sale, promotion
			// and VIP prices, formatted by PriceFormatter.formatYuan.
			holder.setText(R.id.bang_product_price_tv, PriceFormatter.formatYuan(GuanUtils.pickMinPrice(product.salePrice, product.promoPrice, product.vipPrice)));


			TextView originalPriceTv = (TextView) holder.getView(R.id.bang_product_original_price_tv);
			if (TextUtils.isEmpty(product.originalPrice)) {
				originalPriceTv.setVisibility(View.GONE);
			} else {
				originalPriceTv.setText(product.originalPrice);
				// OR-ing the strike-through flag into the current paint flags keeps the paint's
				// other flags; the flag is never cleared on this view.
				originalPriceTv.getPaint().setFlags(originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				originalPriceTv.setVisibility(View.VISIBLE);
			}

			TextView ebookPriceTv = (TextView) holder.getView(R.id.bang_ebook_price_tv);
			// Float.parseFloat throws on text such as "abc", and the catch then hides the view;
			// "12.5" shows the money string, while "0" or "-1" shows the free label.
			try {

				if (CommonUtils.isEmptyString(product.ebookPrice)) {
					ebookPriceTv.setVisibility(View.GONE);
				} else {


				  if (Float.parseFloat(product.ebookPrice) > 0) {
				    ebookPriceTv.setText("电子书版 " + context.getString(R.string.money_symbol_s, product.ebookPrice));
				  } else {
					ebookPriceTv.setText("电子书版 " + "免费");
				  }

					ebookPriceTv.setVisibility(View.VISIBLE);
				}


			} catch (Exception e) {
				ebookPriceTv.setVisibility(View.GONE);
			}

			RatingBar ratingBar = (RatingBar) holder.getView(R.id.bang_rating_bar);
			ratingBar.setRating(NumberParser.toFloat(product.score));


			// The count must be non-empty and parse to a positive int; with "0" the row hides, and
			// its text is still reset to the "0" form so it holds no earlier product's count.
			if (!CommonUtils.isEmptyString(product.commentCount) && NumberParser.toInt(product.commentCount) > 0) {
				holder.setText(R.id.bang_comment_tv, context.getString(R.string.high_comment_num, product.commentCount));
				holder.setVisibility(R.id.comment_layout, View.VISIBLE);
			} else {
				holder.setText(R.id.bang_comment_tv, context.getString(R.string.high_comment_num, "0"));
				holder.setVisibility(R.id.comment_layout, View.GONE);
			}

			// Each bind sets a new listener that captures this product and replaces the listener
			// from an earlier bind of this row.
			holder.itemView.setOnClickListener(new BangProductClickListener(this, product));
		}
	}

	/**
	 * The stored node is read by the next bindItem; storing null makes that bind return at once.
	 */
	public final void setData(FloorNode info) {
		this.data = info;
	}

	/**
	 * Nothing is reset here; a successful bindItem sets each view it uses.
	 */
	@Override public final void resetViews(SuperViewHolder holder) {}
}
