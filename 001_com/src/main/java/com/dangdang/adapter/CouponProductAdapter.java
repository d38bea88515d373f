/*
 * Fills item_coupon_product rows from BaseProductInfo: image, name, promotion label, formatted
 * price, add-to-cart icon state, an optional atmosphere background and a self-sale tag. Each
 * optional field is set or cleared on every bind, so values from a reused holder never carry over.
 * The add-to-cart icon gets a CouponProductItemClickListener built from this adapter and the
 * product. The ProductClickListener callback is stored through setClickListener.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CouponProductAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    ProductClickListener clickListener;    // 商品点击事件监听器

    public interface ProductClickListener {
        void onProductClick(BaseProductInfo baseProductInfo);
    }

    public CouponProductAdapter(Context context) {
        super(context, null, R.layout.item_coupon_product);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object data) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        BaseProductInfo productInfo = (BaseProductInfo) data;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), productInfo}, this, changeQuickRedirect, false, 322, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported){
            return;
        }
        ImageLoader.getInstance().load(getContext(), productInfo.image_url, (ImageView) holder.getView(R.id.product_img_iv));
        holder.setText(R.id.product_name_tv, productInfo.name);
        // An empty label is blanked and made INVISIBLE, keeping its space so the row layout stays
        // fixed.
        if (StringUtils.isEmpty(productInfo.label_promotion)) {
            holder.setText(R.id.product_label_tv, "");
            holder.setVisibility(R.id.product_label_tv, View.INVISIBLE);
        } else {
            holder.setText(R.id.product_label_tv, productInfo.label_promotion);
            holder.setVisibility(R.id.product_label_tv, View.VISIBLE);
        }

        // An empty price leaves the field blank instead of passing an empty string to
        // PriceFormatter.
        if (StringUtils.isEmpty(productInfo.price)) {
            holder.setText(R.id.product_price_tv, "");
        } else {
            holder.setText(R.id.product_price_tv, PriceFormatter.formatPrice(productInfo.price));
        }

        //设置加入购物车
        if (productInfo.product_count > 0 && productInfo.add_cart_btn_show){
            holder.setIsRecyclable(true);
            holder.setImageResource(R.id.add_cart_iv, R.drawable.icon_add_cart);
        }else {
            holder.setIsRecyclable(false);
            holder.setImageResource(R.id.add_cart_iv, R.drawable.icon_add_cart_grey);
        }

        // 设置活动背景图片
        if (StringUtils.isEmpty(productInfo.atmosphere_image_big)) {
            holder.setVisibility(R.id.product_atmosphere_image, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.product_atmosphere_image, View.VISIBLE);
            ImageLoader.getInstance().load(getContext(), productInfo.atmosphere_image_big, (ImageView) holder.getView(R.id.product_atmosphere_image));
        }
        // Uses GONE rather than INVISIBLE, so the tag's space collapses when it is hidden.
        holder.setVisibility(R.id.dd_self_tv, productInfo.show_dangdangsale ? View.VISIBLE : View.GONE);

        // 加入购物车点击事件
        holder.setOnClickListener(R.id.add_cart_iv, new CouponProductItemClickListener(this, productInfo));
    }

    public final void setClickListener(ProductClickListener productClickListener) {
        this.clickListener = productClickListener;
    }
}
