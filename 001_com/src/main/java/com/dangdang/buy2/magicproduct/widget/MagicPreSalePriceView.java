/*
 * Shows a pre-sale product's price block: price tag, main and pre-sale prices, struck-through
 * original price, discount, a row of tags and an optional countdown, all inside one inflated
 * layout. Each constructor runs initViews, which inflates the layout into this frame and keeps its
 * child views in fields. The setters then fill those views and return this, so calls can be
 * chained. The countdown widget is taken from, or stored into, the shared ViewCache and attached
 * to countDownLayout, both right away and on a posted run. Each method other than setClickListener
 * first hands its arguments to PatchProxy, and when the patch reports the call as supported, it
 * returns the patched result without running its own body.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.widget.timer.MagicTimeWidget;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicPreSalePriceView extends FrameLayout {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class; PatchProxy uses it to
     * decide whether a patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constructor's context. Only setPreSale and setMainPrice use it, for string formatting; the
     * rest of the class calls getContext().
     */
    private Context context;
    /**
     * Holds the countdown widget. setCountDown toggles this container's visibility, while the
     * widget itself is set GONE after each attach.
     */
    ViewGroup countDownLayout;
    private TextView mainPriceText;
    private TextView preSaleTagText;
    private TextView preSaleText;
    private TextView priceTagText;
    private TextView expandPriceDescText;
    private StrikeTextView originalPriceText;
    private TagLayout tagLayout;
    private TextView discountText;
    private MagicTimeWidget countDownWidget;
    private View rootView;
    /**
     * Gap between tags in pixels, converted from 10dp once in initViews and applied by setTags.
     */
    private int tagSpacing;
    private View.OnClickListener clickListener;

    public MagicPreSalePriceView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }


    public MagicPreSalePriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public MagicPreSalePriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.tagSpacing = DensityUtils.dip2px(getContext(), 10.0f);
        // attachToRoot is true, so the layout's views become children of this frame and inflate
        // returns this view rather than the layout's own root.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.magic_price_pre_sale_layout, this, true);
        // Each lookup expects the inflated layout to contain the id with the cast type; a missing
        // id leaves the field null, and the matching setter then throws NullPointerException.
        this.priceTagText = (TextView) findViewById(R.id.tv_price_tag);
        this.expandPriceDescText = (TextView) findViewById(R.id.tv_expand_price_desc);
        this.mainPriceText = (TextView) findViewById(R.id.magic_price_main);
        this.preSaleTagText = (TextView) findViewById(R.id.magic_price_pre_sale_tag);
        this.preSaleText = (TextView) findViewById(R.id.magic_price_pre_sale);
        this.originalPriceText = (StrikeTextView) findViewById(R.id.magic_price_original);
        this.tagLayout = (TagLayout) findViewById(R.id.magic_price_tag_container);
        this.discountText = (TextView) findViewById(R.id.magic_price_discount);
        this.countDownLayout = (ViewGroup) findViewById(R.id.magic_price_countdown_layout);
    }

    /**
     * Null or empty input clears the label text. Unlike the setters that go through ViewUtils,
     * this one never changes the label's visibility.
     */
    public final MagicPreSalePriceView setPriceTag(String priceTag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priceTag}, this, changeQuickRedirect, false, 19717, new Class[]{String.class}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        } else if (StringUtils.isEmpty(priceTag)) {
            this.priceTagText.setText("");
        } else {
            this.priceTagText.setText(priceTag);
        }
        return this;
    }

    public final MagicPreSalePriceView setExpandPriceDesc(String expandPriceDesc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{expandPriceDesc}, this, changeQuickRedirect, false, 19718, new Class[]{String.class}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        }
        // Passes View.GONE as the hidden state to the helper, the same choice setOriginalPrice and
        // setDiscount make.
        ViewUtils.setTextOrVisibility(this.expandPriceDescText, expandPriceDesc, View.GONE);
        return this;
    }

    /**
     * preSaleTag only chooses the branch. When it is null or empty, the tag label's text is
     * cleared; otherwise preSale is formatted through R.string.limit_market_price into
     * preSaleText, the same format setMainPrice uses.
     */
    public final MagicPreSalePriceView setPreSale(String preSaleTag, String preSale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{preSaleTag, preSale}, this, changeQuickRedirect, false, 19719, new Class[]{String.class, String.class}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        } else if (StringUtils.isEmpty(preSaleTag)) {
            this.preSaleTagText.setText("");
        } else {
            ViewUtils.setTextOrVisibility(this.preSaleText, this.context.getString(R.string.limit_market_price, new Object[]{preSale}), View.GONE);
        }
        return this;
    }

    /**
     * Non-empty input is substituted into the limit_market_price format string, so "59.00" is
     * shown inside that format rather than bare; null or empty input clears the text.
     */
    public final MagicPreSalePriceView setMainPrice(String mainPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mainPrice}, this, changeQuickRedirect, false, 19720, new Class[]{String.class}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        } else if (StringUtils.isEmpty(mainPrice)) {
            this.mainPriceText.setText("");
        } else {
            this.mainPriceText.setText(this.context.getString(R.string.limit_market_price, new Object[]{mainPrice}));
        }
        return this;
    }

    public final MagicPreSalePriceView setOriginalPrice(String originalPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originalPrice}, this, changeQuickRedirect, false, 19721, new Class[]{String.class}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        }
        ViewUtils.setTextOrVisibility(this.originalPriceText, originalPrice, View.GONE);
        return this;
    }

    public final MagicPreSalePriceView setDiscount(String discount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{discount}, this, changeQuickRedirect, false, 19722, new Class[]{String.class}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        }
        ViewUtils.setTextOrVisibility(this.discountText, discount, View.GONE);
        return this;
    }

    /**
     * Only a non-empty list touches tagLayout. Null or empty input leaves its visibility and
     * previous tags as they were.
     */
    public final MagicPreSalePriceView setTags(List<ProductTag> tags) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false, 19724, new Class[]{List.class}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        } else if (tags != null && !tags.isEmpty()) {
            this.tagLayout.setVisibility(View.VISIBLE);
            // The line limit and item margin are set before setTags, so they govern how this batch
            // of tags is laid out.
            this.tagLayout.setMaxLines(-1);
            this.tagLayout.setItemMargin(this.tagSpacing).setTags(tags);
        }
        return this;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Passing false only hides the container and leaves any attached widget in place. Passing true
     * posts a deferred creation and also creates the widget now if none exists, because
     * setMainText below needs a non-null widget before the posted run happens.
     */
    public final MagicPreSalePriceView setCountDown(boolean isShow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 19725, new Class[]{Boolean.TYPE}, MagicPreSalePriceView.class);
        if (result.isSupported) {
            return (MagicPreSalePriceView) result.result;
        } else if (!isShow) {
            this.countDownLayout.setVisibility(View.GONE);
        } else {
            initCountDown();
            if (this.countDownWidget == null) {
                createCountDownWidget();
            }
            this.countDownLayout.setVisibility(View.VISIBLE);
            this.countDownWidget.setMainText("");
        }
        return this;
    }

    /**
     * Queues createCountDownWidget on the container's message queue, so it runs after the current
     * call returns and attaches the widget again at that point.
     */
    private void initCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The widget is built once the layout has been attached and measured.
        this.countDownLayout.post(this::createCountDownWidget);
    }

    /**
     * Gets the widget from the cache, or builds and caches a new one, then moves it into
     * countDownLayout and leaves it GONE with its layout background cleared. The method can run
     * more than once, and each run re-parents the same widget.
     */
    private void createCountDownWidget() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // reuse a cached widget for this context when available
        View view = ViewCache.getInstance().get("product-count-down" + getContext());
        // A cache miss, or an entry of another type, leaves countDownWidget unchanged, so a widget
        // this view already holds is kept.
        if (view instanceof MagicTimeWidget) {
            this.countDownWidget = (MagicTimeWidget) view;
        }
        // Styling happens only when the widget is created; a widget taken from the cache keeps the
        // styling it got when it was first built.
        if (this.countDownWidget == null) {
            this.countDownWidget = new MagicTimeWidget(getContext());
            this.countDownWidget.setMainTextSize();
            this.countDownWidget.setMainTextColor(Color.parseColor(""));
            this.countDownWidget.setTimeTextSize();
            this.countDownWidget.setTimeTextColor(Color.parseColor(""));
            this.countDownWidget.setTimeTypeface();
            this.countDownWidget.setDayTextColor(Color.parseColor(""));
            this.countDownWidget.resetDayMinWidth();
            this.countDownWidget.clearDayBackground();
            // Stored under the same key read above, so later views with the same context string
            // reuse this widget.
            ViewCache.getInstance().put("product-count-down" + getContext(), this.countDownWidget);
        }
        this.countDownWidget.lockMillis();
        // A View can have only one parent, and a cached widget may still sit in another view's
        // container, so it is detached first; otherwise addView would throw IllegalStateException.
        ViewUtils.removeFromParent(this.countDownWidget);
        this.countDownLayout.addView(this.countDownWidget);
        // The widget stays hidden after attaching; setCountDown makes the container visible, not
        // this widget.
        this.countDownWidget.setVisibility(View.GONE);
        this.countDownWidget.clearLayoutBackground();
    }
}
