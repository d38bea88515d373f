/*
 * Binds one recommended-book floor: cover, name with highlighted search matches, author, a row of
 * tag chips, prices, ebook info, rating line and an add-to-cart control. Every view is found once
 * in the constructor and refilled on each bind. Because holders are reused, each bind resets state
 * an earlier bind could leave behind, such as old chips or colours. The add-cart area and the root
 * view both carry an integer tag and the model, and both get the shared clickListener.
 */
package com.dangdang.discovery.biz.booklist.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookAdvice;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookAdviceVH extends BaseBookVH {
    private ImageView coverImage;
    private TextView nameText;
    private TextView authorText;
    private FlexboxLayout tagLayout;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView discountText;
    private EasyTextView ebookIcon;
    private TextView ebookPriceText;
    private TextView ratingText;
    private ViewGroup addCartText;
    private TextView addCartArea;

    /**
     * These initializers use context, which works because field initializers run after super() has
     * set it. Chip padding comes from the margin: a margin of 8 px gives 4 px horizontal and 2 px
     * vertical padding.
     */
    private int tagTextSize = CommonUtils.dpToPx(context, 10);
    private int tagMarginRight = CommonUtils.dpToPx(context, 4);
    private int tagPaddingH = tagMarginRight / 2;
    private int tagPaddingV = tagPaddingH / 2;

    @Override
    public final void bindFloor(int position, BookSearchFloor floor) {
        BookSearchFloorBookAdvice model = (BookSearchFloorBookAdvice) floor;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeRedirect, false, 26472, new Class[]{Integer.TYPE, BookSearchFloorBookAdvice.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindFloor(position, model);

        ImageLoader.getInstance().load(context, model.image_url, coverImage);
        nameText.setText(model.product_name);
        // The base colour is reset before highlighting, so text outside the ranges uses it and red
        // spans cover only the matches.
        nameText.setTextColor(Color.parseColor("#323232"));
        highlightText(nameText, model.color_ranges);
        authorText.setText(model.author_name);
        // Old chips are cleared first, otherwise a reused holder would add new chips after those
        // from the previous book; product_tags itself must not be null, though null entries are
        // skipped.
        tagLayout.removeAllViews();
        for (BookSearchFloorBookAdvice.ProductTag tag : model.product_tags) {
            if (tag != null) {
                TextView tagText = new TextView(context);
                tagText.setText(tag.name);
                // A tag of type 0 gets the primary background with red text, and any other type
                // gets the secondary background with white text.
                tagText.setBackgroundResource(tag.type == 0 ? DiscoveryResources.DrawableRes2.productTagPrimaryBg : DiscoveryResources.DrawableRes2.productTagSecondaryBg);
                tagText.setTextColor(tag.type == 0 ? Color.parseColor("#E53E30") : Color.WHITE);
                tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = tagMarginRight;
                tagText.setLayoutParams(params);
                tagText.setIncludeFontPadding(false);
                tagText.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
                tagText.setGravity(Gravity.CENTER);
                tagLayout.addView(tagText);
            }
        }
        priceText.setText(PriceFormatter.formatYuan(model.price));
        originalPriceText.setText(model.original_price);
        // The strike-through flag is OR-ed into the paint's existing flags, so setting it again on
        // every bind changes nothing.
        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountText.setText(model.discount);

        // Only the exact string "1" shows the ebook icon and price; null or any other value hides
        // both with GONE, although the price text is still filled in.
        setEBookVisible("1".equals(model.has_ebook));
        ebookPriceText.setText("¥" + model.ebook_price);

        // Each part of the rating line is added only when it is non-empty. For example,
        // praise_rate "98%" and praise_conut "120" give "98%好评 （120人）", and an empty rate gives
        // just "（120人）".
        StringBuffer text = new StringBuffer();
        if (!TextUtils.isEmpty(model.praise_rate)) {
            text.append(model.praise_rate);
            text.append("好评 ");
        }
        if (!TextUtils.isEmpty(model.praise_conut)) {
            text.append("（");
            text.append(model.praise_conut);
            text.append("人）");
        }
        ratingText.setText(text.toString());

        // Enabled state and colour go on the TextView addCartArea, while the tags and click
        // listener go on the ViewGroup addCartText below.
        if ("1".equals(model.add_cart_enabled)) {
            addCartArea.setEnabled(true);
            addCartArea.setTextColor(Color.parseColor("#E53E30"));
        } else {
            addCartArea.setEnabled(false);
            addCartArea.setTextColor(Color.parseColor("#D5D5D5"));
        }
        // The plain integer tag and the model stored under key Integer.MAX_VALUE are set before
        // the listener, so the listener receives a view that already carries both.
        addCartText.setTag(5003);
        addCartText.setTag(Integer.MAX_VALUE, model);
        addCartText.setOnClickListener(clickListener);
        rootView.setTag(5005);
        rootView.setTag(Integer.MAX_VALUE, model);
        rootView.setOnClickListener(clickListener);
    }

    private void setEBookVisible(boolean on) {
        // The boolean is boxed as a Byte for the Robust argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(on ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 26473, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE removes the ebook views from layout, so they take no space.
        int visibility = on ? View.VISIBLE : View.GONE;
        ebookIcon.setVisibility(visibility);
        ebookPriceText.setVisibility(visibility);
    }

    public BookAdviceVH(Context context, View rootView) {
        super(context, rootView);
        coverImage = (ImageView) rootView.findViewById(DiscoveryResources.IdRes2.adviceCover);
        nameText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceName);
        authorText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceAuthor);
        tagLayout = (FlexboxLayout) rootView.findViewById(DiscoveryResources.IdRes2.adviceTags);
        priceText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.advicePrice);
        originalPriceText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceOriginalPrice);
        discountText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceDiscount);
        ebookIcon = (EasyTextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceEbookIcon);
        ebookPriceText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceEbookPrice);
        ratingText = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceRating);
        addCartArea = (TextView) rootView.findViewById(DiscoveryResources.IdRes2.adviceAddCart);
        addCartText = (ViewGroup) rootView.findViewById(DiscoveryResources.IdRes2.adviceAddCartArea);
    }

    public static ChangeQuickRedirect changeRedirect;
}
