/*
 * Shows one product tile whose look depends on the componentId of the bound GuanInfo. For "438",
 * the image is 105dp tall and the title is one line at 11dp; a price label is shown and tags are
 * hidden. For "441", the image is 125dp and the title is two lines at 13dp; tags follow the data
 * and an eBook price line appears. Any other id keeps the image height, title lines and text size
 * left by the XML or the last bind; tags follow the data, and the label and eBook line are hidden.
 * Views are cached once at construction, and bind fills them and sets a click listener.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 导购盒子 商品item view
 */

public class GuanProductView extends LinearLayout {

    public static ChangeQuickRedirect redirectTarget;
    private View layout;
    private ImageView imageView;
    private TextView titleView, priceView, priceLabelView, eBookPriceView;
    private TagLayout tagLayout;

    public GuanProductView(Context context) {
        super(context);
        initViews(context);
    }

    public GuanProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GuanProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 25085, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates into this view as root; every constructor calls this, so the fields are set
        // before bind runs.
        LayoutInflater.from(context).inflate(R.layout.view_guan_product, this);
        layout = findViewById(R.id.guan_product_layout);
        imageView = (ImageView) findViewById(R.id.guan_product_img_iv);
        titleView = (TextView) findViewById(R.id.guan_product_title_tv);
        priceView = (TextView) findViewById(R.id.guan_product_price_tv);
        priceLabelView = (TextView) findViewById(R.id.guan_product_price_label_tv);
        eBookPriceView = (TextView) findViewById(R.id.guan_ebook_price_tv);
        tagLayout = (TagLayout) findViewById(R.id.tag_layout);
    }

    public final void bind(GuanInfo info) {
        // A null info returns at once, leaving the previous item's content in place.
        if (PatchProxy.proxy(new Object[]{info}, this, redirectTarget, false, 25086, new Class[]{GuanInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        // The nested LayoutParams name resolves to LinearLayout's, so the image's parent in the
        // inflated layout must be a LinearLayout for this cast to succeed.
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        if ("438".equals(info.componentId)) {
            layoutParams.height = StringUtils.dipToPx(getContext(), 105);
            // The changed params object is set back on the image so the view requests a new layout
            // with the new height.
            imageView.setLayoutParams(layoutParams);

            titleView.setLines(1);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            // An empty or "-1" showWord falls back to the fixed default label; any other value is
            // shown verbatim.
            if (StringUtils.isEmpty(info.showWord) || "-1".equals(info.showWord)) {
                priceLabelView.setText("优品价");
            } else {
                priceLabelView.setText(info.showWord);
            }
            tagLayout.setVisibility(GONE);
            priceLabelView.setVisibility(VISIBLE);
        } else {
            if ("441".equals(info.componentId)) {
                layoutParams.height = StringUtils.dipToPx(getContext(), 125);
                imageView.setLayoutParams(layoutParams);

                titleView.setLines(2);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }

            if (info.tags == null || info.tags.isEmpty()) {
                tagLayout.setVisibility(GONE);
            } else {
                tagLayout.setTags(info.tags);
                tagLayout.setVisibility(VISIBLE);
            }
            // The price label is hidden for every id other than "438", including "441".
            priceLabelView.setVisibility(GONE);
        }

        ImageLoader.getInstance().load(getContext(), info.imgUrl, imageView);
        if (StringUtils.isEmpty(info.productName)) {
            titleView.setText("");
        } else {
            titleView.setText(info.productName);
        }
        if (StringUtils.isEmpty(info.productPrice)) {
            priceView.setText("");
        } else {
            // The raw price string goes through PriceFormatter here, whereas the eBook price below
            // uses the money format string.
            priceView.setText(PriceFormatter.formatPrice(info.productPrice));
        }
        if ("441".equals(info.componentId)) {
            // Only "441" tiles show an eBook price; for them an empty price hides the line but
            // keeps its space.
            if (StringUtils.isEmpty(info.eBookPrice)) {
                eBookPriceView.setText("");
                eBookPriceView.setVisibility(INVISIBLE);
            } else {
                try {
                    // "0" or "0.00" parses to zero and shows the free text; both branches prefix
                    // the fixed eBook edition text.
                    if (Float.parseFloat(info.eBookPrice) == 0) {
                        eBookPriceView.setText("电子书版 " + getContext().getString(R.string.product_buy_ebook_free));
                    } else {
                        eBookPriceView.setText("电子书版 " + getContext().getString(R.string.money_symbol_s, info.eBookPrice));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    eBookPriceView.setText("");
                }
                eBookPriceView.setVisibility(VISIBLE);
            }
        } else {
            eBookPriceView.setVisibility(GONE);
        }
        // Each bind replaces the click listener, so clicks go to the info bound last.
        layout.setOnClickListener(new ProductClickListener(this, info));
    }
}
