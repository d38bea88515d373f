/*
 * Fills product cards from BaseProductInfo items using one fixed item layout; the list starts
 * without data and is filled through the base adapter.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 物流页「猜你喜欢」商品Adapter
 */
public class LogisticsGuessAdapter extends SuperAdapter {

    public static ChangeQuickRedirect hotPatchRedirect;

    public LogisticsGuessAdapter(Context context) {
        // Null data with one layout for every item.
        super(context, null, R.layout.item_logistics_guess_you_like);
    }

    @Override
    public void onBind(Object viewHolder, final int viewType, int layoutPosition, Object item) {
        final SuperViewHolder holder = (SuperViewHolder) viewHolder;
        BaseProductInfo productInfo = (BaseProductInfo) item;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), productInfo}, this, hotPatchRedirect, false, 587, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(getContext(), productInfo.image_url, (ImageView) holder.getView(R.id.iv_product_img));
            holder.setText(R.id.tv_product_title, productInfo.name);
            // The sale label shows only when shop_id is 0; any other shop id hides it.
            holder.setVisibility(R.id.tv_dd_sale_label, productInfo.shop_id == 0 ? View.VISIBLE : View.GONE);
            // The price is shown after a fixed currency-sign prefix, concatenated as is without
            // number formatting.
            holder.setText(R.id.tv_product_price, "\uffe5" + productInfo.price);
            // The review count goes through a format string resource, so its wording and
            // placeholder live in resources.
            holder.setText(R.id.tv_product_review_count, String.format(getContext().getString(R.string.similar_product_review_count), productInfo.review_count));

            // The flag is hidden when label_promotion is null or empty; its text is set either
            // way.
            holder.setVisibility(R.id.tv_promo_flag, TextUtils.isEmpty(productInfo.label_promotion) ? View.GONE : View.VISIBLE);
            holder.setText(R.id.tv_promo_flag, productInfo.label_promotion);
        }
    }
}
