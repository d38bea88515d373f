/*
 * Shows a product detail page as a vertical list of floors, each a BaseProductDetailBean whose
 * floor_type string picks its layout. getItemViewType maps that string to a view type, and
 * onCreateViewHolder maps the view type to a layout and a BaseProductVH subclass. onBindViewHolder
 * then hands the item to the holder's bind. Item storage and getItem come from
 * AbstractIRecyclerAdapter, which the constructor fills with the given listener.
 */
package com.dangdang.business.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.viewholder.BaseProductVH;
import com.dangdang.business.product.viewholder.ProductAttrVH;
import com.dangdang.business.product.viewholder.ProductBlankHeadVH;
import com.dangdang.business.product.viewholder.ProductBottomVH;
import com.dangdang.business.product.viewholder.ProductCatalogVH;
import com.dangdang.business.product.viewholder.ProductEmptyVH;
import com.dangdang.business.product.viewholder.ProductHeadVH;
import com.dangdang.business.product.viewholder.ProductImageInfoVH;
import com.dangdang.business.product.viewholder.ProductImageVH;
import com.dangdang.business.product.viewholder.ProductRecommendVH;
import com.dangdang.business.product.viewholder.ProductRichTextVH;
import com.dangdang.business.product.viewholder.ProductTextVH;
import com.dangdang.business.product.viewholder.ProductTitleVH;
import com.dangdang.business.product.viewholder.ProductVideoVH;
import com.dangdang.buy2.widget.recyclerview.AbstractIRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ProductDetailAdapter extends AbstractIRecyclerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Refreshed from the parent's context on every onCreateViewHolder; inflateItem reads it, so
	 * inflateItem may only run after that assignment.
	 */
	private LayoutInflater inflater;

	/**
	 * Floor kinds numbered from 1 to 13 in declaration order. Every view type used below is a
	 * constant minus one, so the real view types run from 0 (blank head) to 12 (empty).
	 */
	private static final class ItemType {
		public static final int blankHeadType = 1;
		public static final int headType = blankHeadType + 1;
		public static final int recommendType = headType + 1;
		public static final int titleType = recommendType + 1;
		public static final int imageType = titleType + 1;
		public static final int textType = imageType + 1;
		public static final int catalogType = textType + 1;
		public static final int richTextType = catalogType + 1;
		public static final int attrType = richTextType + 1;
		public static final int bottomType = attrType + 1;
		public static final int videoType = bottomType + 1;
		public static final int imageInfoType = videoType + 1;
		public static final int emptyType = imageInfoType + 1;

		private static final int[] types = {blankHeadType, headType, recommendType, titleType, imageType, textType, catalogType,
				richTextType, attrType, bottomType, videoType, imageInfoType, emptyType};

		protected ItemType(){

		}
	}

	public ProductDetailAdapter(AbstractIRecyclerAdapter.ItemListener diffCallback) {
		super(diffCallback);
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2091, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// The floor count comes from the base class's data, so any data change reaches the list
		// through that class.
		return getDataCount();
	}

	@Override
	public int getItemViewType(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2092, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		BaseProductDetailBean baseProductDetailBean = (BaseProductDetailBean) getItem(position);
		// Stays 0 when floor_type matches no case, and 0 equals blankHeadType - 1, so an unknown
		// floor is laid out as a blank head. A null floor_type throws NullPointerException from
		// the string switch.
		int type = 0;
		switch(baseProductDetailBean.floor_type){
			case "detail_blank_head":
				// Example: "detail_blank_head" gives 1 - 1 = 0, and "detail_empty" gives 13 - 1 =
				// 12.
				type = ItemType.blankHeadType - 1;
				break;
			case "detail_head":
				type = ItemType.headType - 1;
				break;
			// The spelling "detail_recommand" must match the floor_type string exactly; the
			// recommend floor is chosen only by this string.
			case "detail_recommand":
				type = ItemType.recommendType - 1;
				break;
			case "detail_title":
				type = ItemType.titleType - 1;
				break;
			case "detail_image":
				type = ItemType.imageType - 1;
				break;
			case "detail_text":
				type = ItemType.textType - 1;
				break;
			case "detail_catalog":
				type = ItemType.catalogType - 1;
				break;
			case "detail_rich_text":
				type = ItemType.richTextType - 1;
				break;
			case "detail_attr":
				type = ItemType.attrType - 1;
				break;
			case "detail_bottom":
				type = ItemType.bottomType - 1;
				break;
			case "detail_video":
				type = ItemType.videoType - 1;
				break;
			case "detail_image_info":
				type = ItemType.imageInfoType - 1;
				break;
			case "detail_empty":
				type = ItemType.emptyType - 1;
				break;
		}
		return type;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2089, new Class[]{ViewGroup.class, Integer.TYPE}, BaseProductVH.class);
		if (result.isSupported) {
			return (BaseProductVH) result.result;
		}
		// The holder keeps the parent's context, and the inflater is rebuilt from it before any
		// inflateItem call below.
		Context context = parent.getContext();
		inflater = LayoutInflater.from(context);
		BaseProductVH viewHolder = null;
		// Each branch compares against the same constant-minus-one values that getItemViewType
		// returns, so the two methods must change together. A viewType outside 0 to 12 falls
		// through every branch and returns null.
		if (viewType == ItemType.headType - 1) {
			View itemView = inflateItem(R.layout.product_item_head, parent);
			viewHolder = new ProductHeadVH(itemView);
		} else if (viewType == ItemType.recommendType - 1) {
			View itemView = inflateItem(R.layout.product_item_recommend, parent);
			viewHolder = new ProductRecommendVH(itemView);
		} else if (viewType == ItemType.titleType - 1) {
			View itemView = inflateItem(R.layout.product_item_title, parent);
			viewHolder = new ProductTitleVH(itemView);
		} else if (viewType == ItemType.imageType - 1) {
			View itemView = inflateItem(R.layout.product_item_image, parent);
			viewHolder = new ProductImageVH(itemView);
		} else if (viewType == ItemType.textType - 1) {
			View itemView = inflateItem(R.layout.product_item_text, parent);
			viewHolder = new ProductTextVH(itemView);
		} else if (viewType == ItemType.catalogType - 1) {
			View itemView = inflateItem(R.layout.product_item_catalog, parent);
			viewHolder = new ProductCatalogVH(itemView);
		} else if (viewType == ItemType.blankHeadType - 1) {
			View itemView = inflateItem(R.layout.product_item_blank_head, parent);
			viewHolder = new ProductBlankHeadVH(itemView);
		} else if (viewType == ItemType.richTextType - 1) {
			View itemView = inflateItem(R.layout.product_item_rich_text, parent);
			viewHolder = new ProductRichTextVH(itemView);
		} else if (viewType == ItemType.attrType - 1) {
			View itemView = inflateItem(R.layout.product_item_attr, parent);
			viewHolder = new ProductAttrVH(itemView);
		} else if (viewType == ItemType.bottomType - 1) {
			// 底部楼层使用空 TextView，不加载布局
			viewHolder = new ProductBottomVH(new TextView(context));
		} else if (viewType == ItemType.videoType - 1) {
			View itemView = inflateItem(R.layout.product_item_video, parent);
			viewHolder = new ProductVideoVH(itemView);
		} else if (viewType == ItemType.imageInfoType - 1) {
			View itemView = inflateItem(R.layout.product_item_image_info, parent);
			viewHolder = new ProductImageInfoVH(itemView);
		} else if (viewType == ItemType.emptyType - 1) {
			View itemView = inflateItem(R.layout.product_item_empty, parent);
			viewHolder = new ProductEmptyVH(itemView);
		}
		return viewHolder;
	}

	private View inflateItem(int layoutResId, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutResId, parent}, this, changeQuickRedirect, false, 2093, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// Passing parent with attachToRoot false gives the item the RecyclerView's layout params
		// without adding it to parent, because RecyclerView adds the view itself.
		return inflater.inflate(layoutResId, parent, false);
	}
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast is done before the patch check, so the holder passed to a patch is already a
		// BaseProductVH.
		BaseProductVH vh = (BaseProductVH) holder;
		if (!PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 2090, new Class[]{BaseProductVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// Each holder type reads its own fields from the shared BaseProductDetailBean in bind.
			vh.bind((BaseProductDetailBean) getItem(position));
		}
	}
}
