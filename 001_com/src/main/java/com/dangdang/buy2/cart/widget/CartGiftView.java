/*
 * Renders one gift or add-on item as a row with an image, a title, colour/size attributes, the
 * current price, a struck-through original price, a quantity and an optional spot price. All three
 * constructors run initView, which inflates the layout and caches the child views. After that,
 * bind can repaint the same row from a GiftEntity as many times as needed. When the entity has a
 * tag, spanTag builds the title by measuring the tag text and sizing a TagSpan chip to fit it,
 * followed by the name.
 */
package com.dangdang.buy2.cart.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.GiftEntity;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartGiftView extends LinearLayout {
    /**
     * Static, so all instances share it. Each method passes it to PatchProxy.proxy and runs its
     * own body only when the returned result does not report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView giftImageView;
    private TextView titleView;
    private EasyTextView attributesView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView countView;
    private EasyTextView spotPriceView;

    public CartGiftView(Context context) {
        super(context);
        initView();
    }

    public CartGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartGiftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflates into this view itself, so the layout's children become children of this
        // LinearLayout and the findViewById calls below can find them.
        inflate(getContext(), R.layout.cart_gift_view, this);
        this.giftImageView = (ImageView) findViewById(R.id.gift_iv);
        this.titleView = (TextView) findViewById(R.id.gift_title_tv);
        this.attributesView = (EasyTextView) findViewById(R.id.gift_attributes_tv);
        this.priceView = (TextView) findViewById(R.id.gift_price_tv);
        this.originalPriceView = (TextView) findViewById(R.id.gift_orig_price_tv);
        this.countView = (TextView) findViewById(R.id.gift_count_tv);
        this.spotPriceView = (EasyTextView) findViewById(R.id.gift_spot_price_tv);
    }

    public final void bind(GiftEntity giftEntity) {
        // A null entity leaves the row exactly as it was.
        if (!PatchProxy.proxy(new Object[]{giftEntity}, this, changeQuickRedirect, false, 9187, new Class[]{GiftEntity.class}, Void.TYPE).isSupported && giftEntity != null) {
            ImageLoader.getInstance().load(getContext(), giftEntity.giftImage, this.giftImageView);

            // With no tag the plain name is shown; otherwise the name is prefixed by a drawn tag
            // chip.
            if (StringUtils.isEmpty(giftEntity.giftTag)) {
                this.titleView.setText(giftEntity.giftName);
            } else {
                this.titleView.setText(spanTag(getContext(), giftEntity.giftTag, giftEntity.giftName));
            }

            // Attributes show only for SPU gifts that carry a product. INVISIBLE rather than GONE
            // keeps the view's space reserved in the row.
            if (!giftEntity.isSpu || giftEntity.product == null) {
                this.attributesView.setVisibility(View.INVISIBLE);
            } else {
                String color = giftEntity.product.color;
                String size = giftEntity.product.size;
                // Example: colour "Red" with size "L" gives "Red/L"; an empty size gives just
                // "Red".
                if (!TextUtils.isEmpty(size)) {
                    this.attributesView.setText(color + "/" + size);
                } else {
                    this.attributesView.setText(color);
                }
                this.attributesView.setVisibility(View.VISIBLE);
            }

            // An empty price shows blank text and is never passed to PriceFormatter.
            this.priceView.setText(StringUtils.isEmpty(giftEntity.dangdangPrice) ? "" : PriceFormatter.formatDecimalPart(giftEntity.dangdangPrice));

            if (!StringUtils.isEmpty(giftEntity.originalPrice)) {
                // OR-ing in the strike-through flag keeps whatever flags the paint already had.
                this.originalPriceView.getPaint().setFlags(this.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.originalPriceView.setText(giftEntity.originalPrice);
                this.originalPriceView.setVisibility(View.VISIBLE);
            } else {
                originalPriceView.setVisibility(View.INVISIBLE);
            }

            // Example: giftCount 2 shows "x2".
            this.countView.setText("x" + String.valueOf(giftEntity.giftCount));

            // The spot price view is shown only for a non-empty spot price and hidden otherwise.
            if (!com.dangdang.utils.StringUtils.isEmpty(giftEntity.spotPrice)) {
                this.spotPriceView.setContent((CharSequence) giftEntity.spotPrice);
                ViewUtils.show(this.spotPriceView);
            } else {
                ViewUtils.hide(this.spotPriceView);
            }
        }
    }

    /**
     * Returns the tag and the title as one CharSequence, with the tag drawn as a sized chip.
     */
    private CharSequence spanTag(Context context, String tag, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, tag, text}, this, changeQuickRedirect, false, 9188, new Class[]{Context.class, String.class, String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // The same 10dp size is used to measure the tag and is handed to TagSpan, so the measured
        // width matches the drawn text.
        float textSize = StringUtils.dpToPx(context, 10);
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        float textWidth = textPaint.measureText(tag);

        int padding = StringUtils.dpToPx(context, 4);
        // The chip width is the measured text width truncated to int, plus 4dp. Example: a 30.6px
        // tag at 2x density (8px padding) gives 30 + 8 = 38px.
        int width = (int) textWidth + padding;
        int height = StringUtils.dpToPx(context, 13);

        TagSpan tagDrawable = new TagSpan(context, width, height)
                .setTextColor(Color.parseColor("#ff463c")).setTextSize(textSize).setBackgroundRes(R.drawable.shape_cart_product_tag_stroke_bg);

        SpannableBuilder builder = new SpannableBuilder();
        // The chained calls attach tagDrawable to the tag text, then add one space and the title.
        return builder.setDrawable(tagDrawable).append(tag).applyDrawable().append(" ").append(text).build();
    }
}
