/*
 * Binds one ad product cell of an index floor into a SuperViewHolder: setItemData stores a
 * FloorNode, and bindItem later reads its item as a ProductItem4 to fill the image, label, title,
 * price, tag and e-book views and to attach an AdItemClickListener. The floor argument of bindItem
 * is not read. Between the two calls the only state is itemData, so setItemData must run first for
 * anything beyond the background to be drawn.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 广告位
 * 
 */
public final class AdDelegate implements ItemBinder {
	
	public static ChangeQuickRedirect patchRedirect;
	private FloorNode itemData;

	private RequestBuilder imageOptions;
	
	public AdDelegate() {
		// The fallback and error images are both transparent, so a missing or failing label image
		// draws nothing instead of a placeholder.
		imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setErrorRes(R.drawable.transparent);
	}
	
	@Override
    public void resetViews(SuperViewHolder viewHolder) {
    }

    @Override
    public void bindItem(Context ctx, SuperViewHolder viewHolder, FloorSection floor) {
        if (PatchProxy.proxy(new Object[]{ctx, viewHolder, floor}, this, patchRedirect, false, 13372, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // The background is set before the null and type checks, so an empty or non-product node
        // still gets the list background colour.
        viewHolder.setBackgroundColor(R.id.container, ctx.getResources().getColor(R.color.index_list_bg));
        if (itemData == null || itemData.item == null) {
            return;
        }
        if (!(itemData.item instanceof ProductItem4)) {
            return;
        }
        ProductItem4 product = (ProductItem4) itemData.item;
        ImageLoader.getInstance().load(ctx, product.imageUrl, (ImageView) viewHolder.getView(R.id.guan_ad_img_iv));
        if (!CommonUtils.isEmptyString(product.labelImageUrl)) {
            ImageLoader.getInstance().loadWithOptions(ctx, product.labelImageUrl, (ImageView) viewHolder.getView(R.id.index_view_label_iv), this.imageOptions, null);
            viewHolder.setVisibility(R.id.index_view_label_iv, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.index_view_label_iv, View.GONE);
        }
        if (!TextUtils.isEmpty(product.title)) {
            viewHolder.setText(R.id.guan_ad_title_tv, product.title);
        } else {
            // Empty title and price are written as empty strings rather than skipped, so a reused
            // holder doesn't keep the previous item's text.
            viewHolder.setText(R.id.guan_ad_title_tv, "");
        }
        if (!TextUtils.isEmpty(product.price)) {
            viewHolder.setText(R.id.guan_ad_price_tv, ctx.getString(R.string.also_price, product.price));
        } else {
            viewHolder.setText(R.id.guan_ad_price_tv, "");
        }
        // Comparing from the constant side sends a null priceTag to the GONE branch instead of
        // throwing.
        if ("item_mobile_exclusive_price".equals(product.priceTag)) {
            viewHolder.setVisibility(R.id.guan_ad_tab_tv, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.guan_ad_tab_tv, View.GONE);
        }
        // When toFloat falls back to its default of -1, the e-book layout is hidden with
        // INVISIBLE, so it keeps its space. Example: "0" shows the free text, while "12.5" shows
        // the raw string through money_symbol_s.
        float price = NumberParser.toFloat(product.ebookPrice, -1.0f);
        if (price < 0.0f) {
            viewHolder.setVisibility(R.id.guan_ad_ebook_layout, View.INVISIBLE);
        } else if (price == 0.0f) {
            viewHolder.setText(R.id.guan_ad_ebook_price_tv, ctx.getString(R.string.product_buy_ebook_free));
            viewHolder.setVisibility(R.id.guan_ad_ebook_layout, View.VISIBLE);
        } else {
            viewHolder.setText(R.id.guan_ad_ebook_price_tv, ctx.getString(R.string.money_symbol_s, product.ebookPrice));
            viewHolder.setVisibility(R.id.guan_ad_ebook_layout, View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new AdItemClickListener(this, product));
    }

    public void setItemData(FloorNode itemData) {
        this.itemData = itemData;
    }
}
