/*
 * Binds one recommended product: image, title, price, exclusive-price tag, e-book price and an
 * optional label image. The bound info is kept in a field, so the click listener, created once in
 * the constructor with this holder, can reach the current item. Every view is set on both branches
 * of each check, so a recycled holder does not keep the previous product's text or visibility.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐商品楼层ViewHolder
 */
public class RecommendVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView adImage;
    private TextView titleText;
    private TextView priceText;
    private TextView tabText;
    private View ebookLayout;
    private TextView ebookPriceText;
    private ImageView labelImage;
    /**
     * Current item, replaced on each non-null bind; package-private, so code in this package such
     * as the item click listener can read it.
     */
    GuanInfo info;

    public RecommendVH(final View itemView) {
        super(itemView);
        adImage = (ImageView) itemView.findViewById(R.id.guan_ad_img_iv);
        titleText = (TextView) itemView.findViewById(R.id.guan_ad_title_tv);
        priceText = (TextView) itemView.findViewById(R.id.guan_ad_price_tv);
        tabText = (TextView) itemView.findViewById(R.id.guan_ad_tab_tv);
        ebookLayout = itemView.findViewById(R.id.guan_ad_ebook_layout);
        ebookPriceText = (TextView) itemView.findViewById(R.id.guan_ad_ebook_price_tv);
        labelImage = (ImageView) itemView.findViewById(R.id.guan_ad_label_iv);
        // One listener per holder, given the holder rather than an item, so after a rebind it can
        // still read the newly stored info.
        itemView.setOnClickListener(new RecommendItemClickListener(this));
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11556, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }
        info = guanInfo;
        ImageLoader.getInstance().load(context, guanInfo.imgUrl, adImage);
        if (CommonUtils.isEmptyString(guanInfo.productName)) {
            titleText.setText("");
        } else {
            titleText.setText(guanInfo.productName);
        }
        if (CommonUtils.isEmptyString(guanInfo.productPrice)) {
            priceText.setText("");
        } else {
            // Non-empty prices are formatted through the also_price string resource.
            priceText.setText(context.getString(R.string.also_price, guanInfo.productPrice));
        }
        // The tag is shown only for this exact showPriceName value.
        if ("item_mobile_exclusive_price".equals(guanInfo.showPriceName)) {
            tabText.setVisibility(View.VISIBLE);
        } else {
            tabText.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the e-book row's space when there is no e-book price.
        if (CommonUtils.isEmptyString(guanInfo.eBookPrice)) {
            ebookPriceText.setText("");
            ebookLayout.setVisibility(View.INVISIBLE);
        } else {
            // When the parsed value equals 0, the free text is shown. Any other value shows the
            // raw string, not the parsed float, after the money symbol.
            float price = NumberParser.toFloat(guanInfo.eBookPrice);
            if (price == 0) {
                ebookPriceText.setText(context.getString(R.string.product_buy_ebook_free));
            } else {
                ebookPriceText.setText(context.getString(R.string.money_symbol_s, guanInfo.eBookPrice));
            }
            ebookLayout.setVisibility(View.VISIBLE);
        }
        if (!CommonUtils.isEmptyString(guanInfo.imgLabel)) {
            ImageLoader.getInstance().load(context, guanInfo.imgLabel, labelImage);
            labelImage.setVisibility(View.VISIBLE);
        } else {
            labelImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void recycle() {
    }
}
