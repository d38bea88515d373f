/*
 * Renders one recommended product card: image, title, tag row and price. It also wires the card's
 * click to a listener that records ad ids and opens the product page. The constructor inflates the
 * card into this LinearLayout and caches its child views. bindItem and bindBaseItem fill the card
 * from the two model types and share setPriceText for the price. YouLikeClickListener reads this
 * view's position and context fields when the click happens, so setPosition affects later clicks.
 * loadImage fills the product picture separately from either bind.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategorySearchYouLike;
import com.dangdang.model.CategorySearchYouLikeBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品类型主题条目
 */

public class RecommendItemView extends LinearLayout {
    /**
     * Robust redirect hook shared by loadImage, bindItem, bindBaseItem and setPriceText; when a
     * call is reported as supported, that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout itemLayout;
    public ImageView productImage;
    private TextView titleView;
    private TextView priceView;
    private TextView ebookPriceView;
    private TagLayout tagLayout;
    /**
     * Package-private; set by setPosition, defaults to 0, and read by YouLikeClickListener at
     * click time.
     */
    int position = 0;
    /**
     * Package-private; both click listeners pass it to the router as the context.
     */
    Context context;

    public RecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 获取主界面 view
        View layout = LayoutInflater.from(context).inflate(R.layout.recommend_product_item, this);
        itemLayout = (LinearLayout) layout.findViewById(R.id.recommend_item);
        productImage = (ImageView) layout.findViewById(R.id.img);
        titleView = (TextView) layout.findViewById(R.id.title);
        priceView = (TextView) layout.findViewById(R.id.price);
        ebookPriceView = (TextView) layout.findViewById(R.id.ebook_price_tv);
        tagLayout = (TagLayout) layout.findViewById(R.id.fl_tag_container);
    }

    public final void loadImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 7981, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // getContext() returns the same context that the constructor stored in the context field.
        ImageLoader.getInstance().load(getContext(), url, productImage);
    }

    /**
     * 记录位置
     *
     * @param position 位置
     */
    public final void setPosition(int position) {
        // Only stores the value and is not checked against the redirect hook; a listener from an
        // earlier bindItem call picks up the new value on its next click.
        this.position = position;
    }

    /**
     * 刷新item信息
     */
    public final void bindItem(CategorySearchYouLike categorySearchYouLike, String tunnel) {
        if (PatchProxy.proxy(new Object[]{categorySearchYouLike, tunnel}, this, changeQuickRedirect, false, 7982, new Class[]{CategorySearchYouLike.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty name becomes an empty title, and an empty price makes setPriceText clear
        // the price view.
        String title = !TextUtils.isEmpty(categorySearchYouLike.name) ? categorySearchYouLike.name : "";
        titleView.setText(title);
        tagLayout.setTags(categorySearchYouLike.productTags);
        String price = !TextUtils.isEmpty(categorySearchYouLike.price) ? categorySearchYouLike.price : "";
        setPriceText(priceView, price);

        // Every bind replaces the previous click listener with one that captures this item's
        // callback URL, its ad id turned into a string, the model and the tunnel.
        String callbackUrl = categorySearchYouLike.callback_url;
        String adId = String.valueOf(categorySearchYouLike.ad_id);
        itemLayout.setOnClickListener(new YouLikeClickListener(this, callbackUrl, adId, categorySearchYouLike, tunnel));
    }

    /**
     * Same as bindItem for the base model, but it sets tags after the price and attaches
     * YouLikeBaseClickListener, which opens the product without passing the position.
     */
    public final void bindBaseItem(CategorySearchYouLikeBase base, String tunnel) {
        if (PatchProxy.proxy(new Object[]{base, tunnel}, this, changeQuickRedirect, false, 7983, new Class[]{CategorySearchYouLikeBase.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String title = !TextUtils.isEmpty(base.name) ? base.name : "";
        titleView.setText(title);
        String hardCoverPrice = !TextUtils.isEmpty(base.price) ? base.price : "";
        setPriceText(priceView, hardCoverPrice);
        tagLayout.setTags(base.productTags);

        String callbackUrl = base.callback_url;
        String adId = String.valueOf(base.ad_id);
        itemLayout.setOnClickListener(new YouLikeBaseClickListener(this, callbackUrl, adId, base, tunnel));
    }

    /**
     * Shows the price behind a currency sign with mixed text sizes, or as plain text when the
     * price has a form it does not recognise.
     */
    private void setPriceText(TextView tv, String price) {
        if (PatchProxy.proxy(new Object[]{tv, price}, this, changeQuickRedirect, false, 7984, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty price, or the literal text "null" in any case, clears the view.
        if (TextUtils.isEmpty(price) || "null".equalsIgnoreCase(price)) {
            tv.setText("");
            return;
        }
        String priceStr;
        // All-digit price: "59" becomes "￥59", with the sign (0..1) at dd_dimen_28px and the
        // digits (1..3) at dd_dimen_32px.
        if (TextUtils.isDigitsOnly(price)) {
            priceStr = "￥" + price;
            SpannableString spannableString = new SpannableString(priceStr);
            spannableString.setSpan(new AbsoluteSizeSpan(getContext().getResources()
                    .getDimensionPixelSize(R.dimen.dd_dimen_28px)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(getContext().getResources()
                    .getDimensionPixelSize(R.dimen.dd_dimen_32px)), 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } else if (price.contains(".")) {
            priceStr = "￥" + price;
            SpannableString spannableStr = new SpannableString(priceStr);
            int priceLength = priceStr.indexOf(".");
            spannableStr.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_32px)), 1, priceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px)), priceLength, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableStr);
        } else {
            tv.setText(price);
        }
    }

}
