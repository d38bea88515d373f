/*
 * Binds recommendation rows in a multi-type SuperAdapter list, where ProductItemComparator assigns
 * each item's view type. Type 0 rows show a product with image, title, self-support tag, price,
 * promotion label and e-book price. Other types are header rows whose text and ad flag depend on
 * the type. While binding, the adapter also records in topProduct the non-ad product with the
 * highest itemPosition bound so far, for callers to read.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductRecommendAdapter extends SuperAdapter {

    /**
     * Null until the first non-ad product row is bound. An equal or higher itemPosition replaces
     * it, so binding items at 2, 5 and 3 leaves the one at 5.
     */
    public BaseProductInfo topProduct;
    public ProductRecommendAdapter(Context context, List<BaseProductInfo> items) {
        super(context, items, new ProductItemComparator());
    }

    @Override
    public final void onBind(Object holder, int type, int position, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        BaseProductInfo product = (BaseProductInfo) item;
        if (type == 0) {
            ImageLoader.getInstance().displayImage(product.image_url, (ImageView)viewHolder.getView(R.id.iv_similar_pic));
            viewHolder.setText(R.id.tv_similar_title, product.name);
            viewHolder.getView(R.id.tv_dd_sale_label).setVisibility(product.shop_id == 0 ? View.VISIBLE : View.GONE);
            viewHolder.setText(R.id.tv_similar_price, "￥" + product.price);
            if(!TextUtils.isEmpty(product.label_promotion)){
                viewHolder.getView(R.id.tv_promo_label).setVisibility(View.VISIBLE);
                ((TextView)viewHolder.getView(R.id.tv_promo_label)).setText(product.label_promotion);
            }else{
                viewHolder.getView(R.id.tv_promo_label).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(product.ebookPrice)) {
                // Same rule as the guess list: only a price that parses to zero shows the fixed
                // label, while unparsable text falls to 999 and is shown raw after ￥.
                if (parsePriceOrDefault(product.ebookPrice) == 0 && parsePriceOrDefault(product.ebookPrice) != 999) {
                    viewHolder.setText(R.id.tv_ebook_price, "免费");
                } else {
                    viewHolder.setText(R.id.tv_ebook_price, "￥" + product.ebookPrice);
                }
                viewHolder.getView(R.id.ll_ebook_price).setVisibility(View.VISIBLE);

            } else {
                viewHolder.getView(R.id.ll_ebook_price).setVisibility(View.INVISIBLE);
            }

            // Only items without adv_id are compared, and only once their rows are bound, so rows
            // never scrolled into view are not counted.
            if(TextUtils.isEmpty(product.adv_id)){
                if(topProduct == null){
                    topProduct = product;
                }else if(topProduct.itemPosition <= product.itemPosition){
                    topProduct = product;
                }
            }
        } else {
        	// Type 1 gets its own header text and hides the ad flag; every other non-zero type
        	// keeps the default text and shows the ad flag.
        	String desc = "推广商品";
        	if(type == 1){
        		desc = "浏览此商品的顾客也同时浏览";
        	}
            viewHolder.setText(R.id.tv_top_text, desc);
            viewHolder.getView(R.id.image_adflag).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        }
    }
    
    /**
     * Returns the parsed value, or 999 when the text is null, empty or fails to parse; a parse
     * failure is also logged.
     */
    private static double parsePriceOrDefault(String priceStr) {
        double price = 999;
        if (!TextUtils.isEmpty(priceStr)) {
            try {
                price = Double.parseDouble(priceStr);
            } catch (NumberFormatException nex) {
                AppLogger.log("DangDang", nex.getMessage());
                return price;
            }
        }
        return price;
    }
}
