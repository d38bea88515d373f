/*
 * Shows a product's price area: a main price, an optional VIP badge, a coloured "real" price row
 * with tag and unit, a struck-through original price, a discount label, a tag row, and one of
 * three right-hand panels (a down-notify button, a start-time notice and a countdown timer).
 * Callers configure it through chained setters that each return this view, and every method first
 * asks PatchProxy whether a redirect handles the call. showOnly keeps the three right-hand panels
 * exclusive, so the panel shown is the one whose setter ran last. adjustPriceLayout reads the
 * visibility left by setDiscount, setOriginalPrice and setTags, so it belongs after them.
 * setClickListener should come before setRealPrice, because the real-price row only picks up the
 * stored listener inside setRealPrice.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.widget.timer.MagicTimeWidget;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicNewPriceView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private ImageView iconView;
    private TextView mainPriceText;
    private EasyTextView vipTag;
    private ViewGroup realHiddenLayout;
    private ViewGroup realLayout;
    private TextView realDesc;
    private TextView realTag;
    private TextView realUnit;
    private TextView realPrice;
    private TextView originalTag;
    private StrikeTextView originalPrice;
    private TextView discountText;
    private TagLayout tagContainer;
    private EasyTextView downNotify;
    private View notifyBgLeft;
    /**
     * notifyBgRight and timerLayout have package access, so other classes in this package can
     * reach them; notifyBgRight is also the view setNotice posts its background task to.
     */
    View notifyBgRight;
    ViewGroup timerLayout;
    private ViewGroup timerRightLayout;
    /**
     * Built or fetched lazily by the first visible setCountDown call and kept for later calls;
     * null until then.
     */
    private MagicTimeWidget timeWidget;
    /**
     * Ten dp converted to pixels once in initViews, used as the item margin of the tag row.
     */
    private int tagSpacing;
    /**
     * Stored so setRealPrice can attach it to the real-price row later; null until
     * setClickListener runs.
     */
    private View.OnClickListener clickListener;
    private View noticeLayout;
    private TextView noticeDay;
    private EasyTextView noticeHour;

    public MagicNewPriceView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MagicNewPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MagicNewPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so all view fields are bound before any setter. The layout is
     * inflated with this view as parent and attached, so each findViewById below searches the
     * inflated children.
     */
    private void initViews() {
        // Each method in this class starts with this check: arguments go to PatchProxy, and when
        // isSupported is true the method returns at once, with the redirect's result for non-void
        // methods.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.tagSpacing = DensityUtils.dip2px(getContext(), 10.0f);
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.magic_new_price_layout, this, true);
        this.iconView = (ImageView) findViewById(R.id.magic_price_left_icon);
        this.mainPriceText = (TextView) findViewById(R.id.magic_price_main);
        this.vipTag = (EasyTextView) findViewById(R.id.magic_price_vip);
        this.realHiddenLayout = (ViewGroup) findViewById(R.id.magic_price_real_hidden_layout);
        this.realLayout = (ViewGroup) findViewById(R.id.magic_price_real_layout);
        this.realTag = (TextView) findViewById(R.id.magic_price_real_tag);
        this.realUnit = (TextView) findViewById(R.id.magic_price_real_unit);
        this.realPrice = (TextView) findViewById(R.id.magic_price_real);
        this.originalPrice = (StrikeTextView) findViewById(R.id.magic_price_original);
        this.originalTag = (TextView) findViewById(R.id.magic_price_original_tag);
        this.discountText = (TextView) findViewById(R.id.magic_price_discount);
        this.tagContainer = (TagLayout) findViewById(R.id.magic_price_tag_container);
        this.downNotify = (EasyTextView) findViewById(R.id.magic_price_down_notify);
        this.notifyBgLeft = findViewById(R.id.magic_product_notify_bg_left);
        this.notifyBgRight = findViewById(R.id.magic_product_notify_bg_right);
        this.noticeLayout = findViewById(R.id.magic_price_notice_layout);
        this.timerLayout = (ViewGroup) findViewById(R.id.magic_price_timer_layout);
        this.timerRightLayout = (ViewGroup) findViewById(R.id.magic_price_timer_right_layout);
        this.noticeDay = (TextView) findViewById(R.id.magic_price_notice_day);
        this.noticeHour = (EasyTextView) findViewById(R.id.magic_price_notice_hour);
        // The fixed integer tag on downNotify is what the shared click listener gets from getTag
        // when this button is clicked.
        this.downNotify.setTag(89);
        this.realDesc = (TextView) findViewById(R.id.magic_price_real_desc);
    }


    public final MagicNewPriceView setPrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 19692, new Class[]{String.class}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // Null or empty input clears the text instead of hiding the view; otherwise the string
        // goes through PriceFormatter with a 0.66 scale factor.
        if (StringUtils.isEmpty(price)) {
            this.mainPriceText.setText("");
        } else {
            this.mainPriceText.setText(PriceFormatter.formatPriceWithScale(price, 0.66f));
        }
        return this;
    }

    public final MagicNewPriceView setVip(String vipText, int tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipText, tag}, this, changeQuickRedirect, false, 19693, new Class[]{String.class, Integer.TYPE}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // The badge is shown only for non-empty text, and the given int is stored as its tag for
        // the click listener to read back. Null or empty text hides it with GONE and leaves the
        // old tag in place.
        if (!TextUtils.isEmpty(vipText)) {
            this.vipTag.setVisibility(View.VISIBLE);
            this.vipTag.setTag(tag);
            this.vipTag.setCenterText((CharSequence) vipText);
        } else {
            this.vipTag.setVisibility(View.GONE);
        }
        return this;
    }


    public final MagicNewPriceView setRealPrice(String tag, String price, int color, boolean showDesc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag, price, Integer.valueOf(color), Byte.valueOf(showDesc ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19694, new Class[]{String.class, String.class, Integer.TYPE, Boolean.TYPE}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // The row appears only when both price and tag are non-empty; if either is missing the
        // whole row is hidden and its click listener dropped. The colour goes to tag, price and
        // unit, and to the description only when showDesc is true.
        if (!StringUtils.isEmpty(price) && !StringUtils.isEmpty(tag)) {
            this.realLayout.setVisibility(View.VISIBLE);
            this.realTag.setTextColor(color);
            this.realPrice.setTextColor(color);
            this.realTag.setText(tag);
            this.realPrice.setText(price);
            this.realUnit.setTextColor(color);
            // With showDesc the row gets a fixed int tag and the listener stored by
            // setClickListener; if that has not run yet the listener is null and the row stays
            // unclickable until this method runs again.
            if (showDesc) {
                ViewUtils.show(this.realDesc);
                this.realDesc.setTextColor(color);
                this.realLayout.setTag(99);
                this.realLayout.setOnClickListener(this.clickListener);
            } else {
                // Without the description the listener is removed, but a tag set by an earlier
                // showDesc call stays on the row.
                ViewUtils.hide(this.realDesc);
                this.realLayout.setOnClickListener(null);
            }
        } else {
            this.realLayout.setVisibility(View.GONE);
            this.realLayout.setOnClickListener(null);
        }
        return this;
    }

    public final MagicNewPriceView setSeckillIcon(boolean show) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19695, new Class[]{Boolean.TYPE}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // Shows the fixed seckill drawable when show is true, otherwise collapses the icon with
        // GONE.
        if (show) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setImageResource(R.drawable.icon_magic_price_seckill);
        } else {
            this.iconView.setVisibility(View.GONE);
        }
        return this;
    }

    public final MagicNewPriceView setOriginalPrice(String tag, String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag, price}, this, changeQuickRedirect, false, 19696, new Class[]{String.class, String.class}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // Only price decides visibility: an empty price hides both tag and struck price, while a
        // non-empty price shows both even when tag is empty.
        if (StringUtils.isEmpty(price)) {
            this.originalTag.setVisibility(View.GONE);
            this.originalPrice.setVisibility(View.GONE);
        } else {
            this.originalTag.setVisibility(View.VISIBLE);
            this.originalPrice.setVisibility(View.VISIBLE);
            this.originalTag.setText(tag);
            this.originalPrice.setText(price);
        }
        return this;
    }

    public final MagicNewPriceView setDiscount(String discount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{discount}, this, changeQuickRedirect, false, 19697, new Class[]{String.class}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // GONE, not INVISIBLE, matters here, because adjustPriceLayout tests for GONE to choose
        // its layout.
        if (StringUtils.isEmpty(discount)) {
            this.discountText.setVisibility(View.GONE);
        } else {
            this.discountText.setVisibility(View.VISIBLE);
            this.discountText.setText(discount);
        }
        return this;
    }

    public final MagicNewPriceView setDownNotify(boolean hasTimerDown, boolean hasRecycleDown, boolean hasNotifyEnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(hasTimerDown ? (byte) 1 : (byte) 0), Byte.valueOf(hasRecycleDown ? (byte) 1 : (byte) 0), Byte.valueOf(hasNotifyEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19698, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // Either hasTimerDown or hasNotifyEnable turns a panel on; hasRecycleDown only chooses
        // which pair of left and right backgrounds is used. With hasNotifyEnable the notice layout
        // wins over the button, e.g. (true, false, true) sets the timer-down backgrounds and shows
        // noticeLayout.
        if (hasTimerDown || hasNotifyEnable) {
            if (hasRecycleDown) {
                this.notifyBgLeft.setBackgroundResource(R.drawable.icon_magic_product_notify_bg_left);
                this.notifyBgRight.setBackgroundResource(R.drawable.icon_magic_product_notify_bg_right);
            } else {
                this.notifyBgLeft.setBackgroundResource(R.drawable.icon_magic_product_timer_down_bg_left);
                this.notifyBgRight.setBackgroundResource(R.drawable.icon_magic_product_timer_down_bg_right);
            }
            if (!hasNotifyEnable) {
                this.downNotify.setVisibility(View.VISIBLE);
                showOnly(this.downNotify);
            } else {
                this.noticeLayout.setVisibility(View.VISIBLE);
                showOnly(this.noticeLayout);
            }
        } else {
            // When both flags are false only downNotify is hidden; noticeLayout and timerLayout
            // keep their current visibility.
            this.downNotify.setVisibility(View.GONE);
        }
        return this;
    }

    public final MagicNewPriceView setNotice(boolean show, String day, String hour, String actionText, boolean notifyBackground) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0), day, hour, actionText, Byte.valueOf(notifyBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19699, new Class[]{Boolean.TYPE, String.class, String.class, String.class, Boolean.TYPE}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // The notice appears only when show is true and both day and hour are non-empty; otherwise
        // only noticeLayout is hidden.
        if (show && !TextUtils.isEmpty(day) && !TextUtils.isEmpty(hour)) {
            this.noticeLayout.setVisibility(View.VISIBLE);
            showOnly(this.noticeLayout);
            // Posting defers the task until the main thread's queue reaches it, after this call
            // has set the notice texts. This PatchProxy check can skip only this step, not the
            // rest of the method.
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(notifyBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19700, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                this.notifyBgRight.post(new NewPriceBackgroundTask(this, notifyBackground));
            }
            this.noticeDay.setText(day);
            this.noticeHour.setCenterText(hour);
            // An empty or null action text falls back to a fixed default label on the right side
            // of the hour view.
            if (!StringUtils.isEmpty(actionText)) {
                this.noticeHour.setRightText((CharSequence) actionText);
            } else {
                this.noticeHour.setRightText((CharSequence) "开抢");
            }
        } else {
            this.noticeLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Compares by reference and leaves exactly one of noticeLayout, timerLayout and downNotify
     * VISIBLE, the other two GONE; a view that is none of them hides all three.
     */
    private void showOnly(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19701, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.noticeLayout.setVisibility(this.noticeLayout == view ? View.VISIBLE : View.GONE);
            this.timerLayout.setVisibility(this.timerLayout == view ? View.VISIBLE : View.GONE);
            this.downNotify.setVisibility(this.downNotify == view ? View.VISIBLE : View.GONE);
        }
    }

    public final MagicNewPriceView setTags(List<ProductTag> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19702, new Class[]{List.class}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // A null or empty list leaves the container's visibility and tags as they were; this
        // method never hides it. Otherwise the chain sets white text and white fill (-1 is
        // 0xFFFFFFFF), resets the background and uses tagSpacing between items.
        if (list != null && !list.isEmpty()) {
            this.tagContainer.setVisibility(View.VISIBLE);
            this.tagContainer.setTextColor(-1).resetBackground().setSolidColor(-1).setItemMargin(this.tagSpacing).setTags(list);
        }
        return this;
    }

    public final MagicNewPriceView setCountDown(boolean show, String text, String style) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0), text, style}, this, changeQuickRedirect, false, 19703, new Class[]{Boolean.TYPE, String.class, String.class}, MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // When show is false or text is empty only timerLayout is hidden, and an existing
        // timeWidget stays attached for reuse.
        if (show && !TextUtils.isEmpty(text)) {
            if (this.timeWidget == null && !PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 19691, new Class[]{String.class}, Void.TYPE).isSupported) {
                // The cache key is a fixed prefix plus the context's string form, so price views
                // sharing one context share one widget; a new one is built and cached only on a
                // miss.
                View view = ViewCache.getInstance().get("product-count-down" + getContext());
                if (view instanceof MagicTimeWidget) {
                    this.timeWidget = (MagicTimeWidget) view;
                }
                if (this.timeWidget == null) {
                    this.timeWidget = new MagicTimeWidget(getContext());
                    this.timeWidget.setMainTextSize();
                    this.timeWidget.setTimeTextSize();
                    // Style "1" picks one timer colour and any other value, null included, picks
                    // the other. The colour is set only when a widget is built, so a cached widget
                    // keeps the colour chosen by the view that made it.
                    if ("1".equals(style)) {
                        this.timeWidget.setTimeTextColor(Color.parseColor("#F83449"));
                    } else {
                        this.timeWidget.setTimeTextColor(Color.parseColor("#FF3934"));
                    }
                    this.timeWidget.setTimeTypeface();
                    ViewCache.getInstance().put("product-count-down" + getContext(), this.timeWidget);

                }
                this.timeWidget.lockMillis();
                // Detaching first lets the shared widget move out of another view's container;
                // addView throws IllegalStateException for a child that still has a parent.
                ViewUtils.removeFromParent(this.timeWidget);
                this.timerRightLayout.addView(this.timeWidget);
                this.timeWidget.setVisibility(View.GONE);
                this.timeWidget.clearLayoutBackground();
            }
            this.timerLayout.setVisibility(View.VISIBLE);
            showOnly(this.timerLayout);
            this.timeWidget.setMainText(text);
        } else {
            this.timerLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public final MagicNewPriceView adjustPriceLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19704, new Class[0], MagicNewPriceView.class);
        if (result.isSupported) {
            return (MagicNewPriceView) result.result;
        }
        // When discount, original price and tag row are all GONE, the main price loses its top
        // margin and is centred vertically: rule 15 (CENTER_VERTICAL) replaces rule 10
        // (ALIGN_PARENT_TOP). Otherwise it is pinned to the top with a 10dp top margin. Both views
        // must sit in a RelativeLayout for these casts to hold.
        if (this.discountText.getVisibility() == View.GONE && this.originalPrice.getVisibility() == View.GONE && this.tagContainer.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mainPriceText.getLayoutParams();
            layoutParams.setMargins(DensityUtils.dip2px(getContext(), 5.0f), 0, 0, 0);
            layoutParams.removeRule(10);
            layoutParams.addRule(15);
            this.mainPriceText.setLayoutParams(layoutParams);
            ((RelativeLayout.LayoutParams) this.realHiddenLayout.getLayoutParams()).removeRule(10);
            ((RelativeLayout.LayoutParams) this.realHiddenLayout.getLayoutParams()).addRule(15);
        } else {
            // The left margin of 5dp is the same in both branches; only the top margin and the
            // vertical rule change, and realHiddenLayout follows the same rule switch.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.mainPriceText.getLayoutParams();
            layoutParams2.setMargins(DensityUtils.dip2px(getContext(), 5.0f), DensityUtils.dip2px(getContext(), 10.0f), 0, 0);
            layoutParams2.removeRule(15);
            layoutParams2.addRule(10);
            this.mainPriceText.setLayoutParams(layoutParams2);
            ((RelativeLayout.LayoutParams) this.realHiddenLayout.getLayoutParams()).removeRule(15);
            ((RelativeLayout.LayoutParams) this.realHiddenLayout.getLayoutParams()).addRule(10);
        }
        return this;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 19706, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener goes on downNotify and vipTag at once, and is kept for setRealPrice, which
        // attaches it to the real-price row only on a later call with showDesc set.
        this.clickListener = onClickListener;
        this.downNotify.setOnClickListener(this.clickListener);
        this.vipTag.setOnClickListener(this.clickListener);
    }
}
