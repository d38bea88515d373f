/*
 * Product card for the home page that shows a suggested product's image, title, price, wish state,
 * badges and e-book price. The constructor inflates the card layout into this view and prepares
 * the image options. setProduct passes an item to bindProduct, which fills each field and sets the
 * card's click listener for that item. A null item changes nothing, so the card keeps whatever it
 * showed before.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 商品,自定义view首页使用
 */
public class CpcAdsItemView extends LinearLayout {
    private ItemListener itemListener;
    private ImageView imageView;
    private TextView titleView;
    private TextView priceView;
    private LinearLayout exclusiveLayout;
    private CheckBox wishCheckBox;
    DisplayImageOptions imageOptions;
    Context context;
    private TextView guessSelfView;
    private Handler handler = new Handler();
    private TextView ebookPriceView;
    private LinearLayout ebookLayout;
    private TextView promoView;

    public CpcAdsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Every image state shows the same default icon, images are cached in memory and on disk,
        // and RGB_565 decodes with 2 bytes per pixel and no alpha.
        this.imageOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.default_icon_white).showImageForEmptyUri(R.drawable.default_icon_white).showImageOnFail(R.drawable.default_icon_white).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        View view = LayoutInflater.from(this.context).inflate(R.layout.index_suggest_product, this);
        this.imageView = (ImageView) view.findViewById(R.id.datu_img1);
        this.titleView = (TextView) view.findViewById(R.id.datu_title1);
        this.priceView = (TextView) view.findViewById(R.id.datu_price1);
        this.exclusiveLayout = ((LinearLayout) view.findViewById(R.id.is_exclusive_price));
        this.wishCheckBox = ((CheckBox) view.findViewById(R.id.product_store));
        this.guessSelfView = ((TextView) view.findViewById(R.id.product_guess_self));
        // The exclusive badge and the wish box start cleared until bindProduct runs.
        exclusiveLayout.setVisibility(View.GONE);
        wishCheckBox.setChecked(false);
        ebookPriceView = (TextView) view.findViewById(R.id.ebook_price_tv);
        ebookLayout = (LinearLayout) view.findViewById(R.id.ebook_layout);
        promoView = (TextView) view.findViewById(R.id.tv_promo_flag);
    }

    /**
     * 显示数据区域方法
     */
    public final void setProduct(BaseProductInfo.IndexSuggestProduct item) {
        bindProduct(item);
    }

    /**
     * 填充控件数据
     */
    public final void bindProduct(BaseProductInfo.IndexSuggestProduct node) {
        if (node != null) {
            this.titleView.setText(node.name);
            if (("1").equals(node.is_exclusive)) {
                exclusiveLayout.setVisibility(View.VISIBLE);
            } else {
                exclusiveLayout.setVisibility(View.GONE);
            }
            if (node.is_wished) {
                wishCheckBox.setChecked(true);
            } else {
                wishCheckBox.setChecked(false);
            }
            // The checkbox carries the product node as its tag, so code that reads the tag gets
            // the item the box belongs to.
            wishCheckBox.setTag(node);

            String price = node.price;
            // An empty price, or the text "null" in any letter case, clears the price view.
            if (!TextUtils.isEmpty(price) && !"null".equalsIgnoreCase(price)) {
                //判断price数据是否是数字，全为数字
                if (TextUtils.isDigitsOnly(price)) {
                    // For "59" the text becomes "￥59". The symbol at 0 to 1 is 28px, and the
                    // digits at 1 to 3 are 32px.
                    price = "￥" + price;
                    SpannableString spanString = new SpannableString(price);
                    spanString.setSpan(new AbsoluteSizeSpan(this.getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(new PriceSpanClickListener(this), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(new AbsoluteSizeSpan(this.getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_32px)), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceView.setText(spanString);
                } else {
                    //小数会包含“.”
                    if (price.contains(".")) {
                        price = "￥" + price;
                        // For "12.5" the text is "￥12.5" and pos is 3. The symbol (0 to 1) and
                        // ".5" (3 to 5) are 28px, and "12" (1 to 3) is 32px.
                        int pos = price.indexOf(".");
                        SpannableString spanString = new SpannableString(price);
                        spanString.setSpan(new AbsoluteSizeSpan(this.getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(new DecimalPriceClickListener(this), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(new AbsoluteSizeSpan(this.getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_32px)), 1, pos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString.setSpan(new AbsoluteSizeSpan(this.getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px)), pos, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceView.setText(spanString);
                    }
                }
            } else {
                priceView.setText("");
            }
            ImageLoader.getInstance().displayImage(node.image_url, this.imageView, this.imageOptions);

            // Each bind replaces the click listener with one holding the current node.
            setOnClickListener(new CpcItemClickListener(this, node));

            // A shop_id of 0 shows the guess-self label, and any other shop_id hides it.
            if (node.shop_id == 0) {
                guessSelfView.setVisibility(VISIBLE);
            } else {
                guessSelfView.setVisibility(GONE);
            }
            if (TextUtils.isEmpty(node.ebookPrice)) {
                // INVISIBLE keeps the e-book area's space in the layout, unlike GONE.
                ebookLayout.setVisibility(View.INVISIBLE);
            } else {
                ebookLayout.setVisibility(View.VISIBLE);
                try {
                    // A value that parses to zero, such as "0.00", shows 免费. A value that cannot
                    // be parsed is shown as given, with the ￥ prefix.
                    float p = Float.parseFloat(node.ebookPrice);
                    if (p == 0.0F) {
                        ebookPriceView.setText("免费");
                    } else {
                        ebookPriceView.setText("￥" + node.ebookPrice);
                    }
                } catch (Exception ex) {
                    ebookPriceView.setText("￥" + node.ebookPrice);
                }
            }

            // The promotion label is hidden when empty and otherwise shows its text unchanged.
            if (TextUtils.isEmpty(node.label_promotion)) {
                this.promoView.setVisibility(View.GONE);
            } else {
                promoView.setVisibility(View.VISIBLE);
                promoView.setText(node.label_promotion);
            }
        }
    }

    public final void setItemListener(ItemListener il) {
        this.itemListener = il;
    }

    public interface ItemListener {
    }
}
