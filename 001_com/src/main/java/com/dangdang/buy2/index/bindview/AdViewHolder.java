/*
 * Binds one advertised product item to a card: image, optional corner label, title, price,
 * exclusive-price tag and an optional e-book price row, then sets an AdClickListener for
 * navigation. The constructor looks up every child view once from the root, and bindData reuses
 * them, so it can run again on a recycled view. Each optional view is explicitly shown or hidden
 * on every bind, so visibility left by a previous item does not carry over.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdViewHolder extends BaseFloorBindView {
    /**
     * Transparent placeholder, fallback and error images keep the label area blank while loading
     * or after a failed load, instead of showing a default picture.
     */
    private final RequestBuilder imageOptions = (new RequestBuilder()).setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
    private ImageView image;
    private ImageView labelImage;
    private TextView priceText;
    private TextView titleText;
    private View tabView;
    private TextView ebookPriceText;
    private View ebookLayout;
    private View root;

    public AdViewHolder(Context context, View root) {
        super(context);

        this.root = root;
        this.image = root.findViewById(R.id.guan_ad_img_iv);
        this.labelImage = root.findViewById(R.id.index_view_label_iv);
        this.titleText = root.findViewById(R.id.guan_ad_title_tv);
        this.priceText = root.findViewById(R.id.guan_ad_price_tv);
        this.tabView = root.findViewById(R.id.guan_ad_tab_tv);
        this.ebookPriceText = root.findViewById(R.id.guan_ad_ebook_price_tv);
        this.ebookLayout = root.findViewById(R.id.guan_ad_ebook_layout);
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void bindData(@NonNull ProductItem4 item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 16280, new Class[]{ProductItem4.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(this.getContext(), item.imageUrl, this.image);
        if (!StringUtils.isEmpty(item.labelUrl)) {
            ImageLoader.getInstance().loadWithOptionsAndListener(this.getContext(), item.labelUrl, this.labelImage, this.imageOptions, null);
            ViewUtils.show(this.labelImage);
        } else {
            ViewUtils.hide(this.labelImage);
        }

        // Empty or null names become "" so text from the previously bound item is replaced.
        this.titleText.setText(!TextUtils.isEmpty(item.productName) ? item.productName : "");
        if (!TextUtils.isEmpty(item.price)) {
            this.priceText.setText(this.getContext().getString(R.string.also_price, item.price));
        } else {
            this.priceText.setText("");
        }

        if ("item_mobile_exclusive_price".equals(item.priceTag)) {
            ViewUtils.show(this.tabView);
        } else {
            ViewUtils.hide(this.tabView);
        }

        // A missing or unparsable e-book price parses to -1 and hides the row. For example, "0"
        // shows the free text, "12.5" shows the money-symbol format built from the original
        // string, and "abc" hides the row.
        float ebookPrice = NumberParser.parseFloat(item.ebookPrice, -1.0F);
        if (ebookPrice < 0.0F) ViewUtils.hide(ebookLayout);
        else if (ebookPrice == 0.0F) {
            this.ebookPriceText.setText(this.getContext().getString(R.string.product_buy_ebook_free));
            ViewUtils.show(this.ebookLayout);
        } else {
            this.ebookPriceText.setText(this.getContext().getString(R.string.money_symbol_s, item.ebookPrice));
            ViewUtils.show(this.ebookLayout);
        }

        // A new listener on each bind ties clicks to the current item and replaces any listener
        // set by an earlier bind.
        this.root.setOnClickListener(new AdClickListener(this, item));
    }
}
