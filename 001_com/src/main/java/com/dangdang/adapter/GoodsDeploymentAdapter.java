/*
 * Binds cart products to one layout showing an image, the name, stock, ordered quantity and a
 * sold-out tag. Three promotionTips values put a drawable badge in front of the name.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.GiftLabelSpan;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartProductEntity;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 商品列表Adapter
 */
public class GoodsDeploymentAdapter extends SuperAdapter {

    public GoodsDeploymentAdapter(Context context, List<CartProductEntity> list) {
        super(context, list, R.layout.item_goods_deployment);
    }

    @Override
    public final void onBind(Object o, int viewType, int position, Object o1) {
        final CartProductEntity cartProductEntity = (CartProductEntity) o1;
        SuperViewHolder superViewHolder = (SuperViewHolder) o;
        ImageView imageView = (ImageView) superViewHolder.getView(R.id.product_img_iv);
        ImageLoader.getInstance().loadImage(getContext(), cartProductEntity.productImage, imageView);
        // 按促销类型在商品名前加标签
        if ("itemGift".equals(cartProductEntity.promotionTips)) {
            GiftLabelSpan giftSpan = new GiftLabelSpan(getContext(), R.drawable.ic_gift_label);
            SpannableString spannableString = new SpannableString("   " + cartProductEntity.productName);
            spannableString.setSpan(giftSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            superViewHolder.setText(R.id.product_name_tv, spannableString);
        } else if ("cartBatch".equals(cartProductEntity.promotionTips)) {
            GiftLabelSpan giftSpan = new GiftLabelSpan(getContext(), R.drawable.ic_cart_combo_label);
            SpannableString spannableString = new SpannableString("   " + cartProductEntity.productName);
            spannableString.setSpan(giftSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            superViewHolder.setText(R.id.product_name_tv, spannableString);
        } else if ("cartBuy".equals(cartProductEntity.promotionTips)) {
            GiftLabelSpan giftSpan = new GiftLabelSpan(getContext(), R.drawable.ic_cart_sale_label);
            SpannableString spannableString = new SpannableString("   " + cartProductEntity.productName);
            spannableString.setSpan(giftSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            superViewHolder.setText(R.id.product_name_tv, spannableString);
        } else {
            superViewHolder.setText(R.id.product_name_tv, cartProductEntity.productName);
        }
        superViewHolder.setText(R.id.product_stock_tv, String.valueOf(cartProductEntity.stock));
        // Stock -1 hides the stock row but keeps its space, since INVISIBLE is used; the text is
        // still set.
        superViewHolder.setVisibility(R.id.stock_layout, cartProductEntity.stock == -1 ? View.INVISIBLE : View.VISIBLE);
        superViewHolder.setText(R.id.product_count_tv, "订购数量  " + cartProductEntity.productCount);
        // Only stock 0 shows the sold-out tag; any other value, including -1, hides it.
        if (cartProductEntity.stock == 0) {
            superViewHolder.setText(R.id.product_tag_tv, getContext().getText(R.string.product_sold_out));
            superViewHolder.setVisibility(R.id.product_tag_tv, View.VISIBLE);
        } else {
            superViewHolder.setVisibility(R.id.product_tag_tv, View.GONE);
        }
    }
}
