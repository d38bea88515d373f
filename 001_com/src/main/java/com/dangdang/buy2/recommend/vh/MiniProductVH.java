/*
 * Drives a compact product card in a recommendation list, showing a swipeable image banner, a
 * title, price and coupon price, a favourite control, buy and add-to-cart buttons, and two rows of
 * coupon and promotion tags. The constructor finds the views, configures the banner and attaches
 * every listener once. After that, bind copies a RecommendProductItem into the views and keeps it
 * in the product field, which each click handler reads at click time. Tapping the card or an
 * image, dragging past the last image by more than 80dp, or pressing buy on a special-sale item
 * opens the detail page through openDetail. Cart, favourite and coupon actions are passed to the
 * ProductActionListener taken from the Context. Most methods first ask PatchProxy whether the call
 * is handled through patchRedirect, and skip their own body when it is.
 */
package com.dangdang.buy2.recommend.vh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.recommend.logic.ProductActionListener;
import com.dangdang.buy2.recommend.model.CouponItem;
import com.dangdang.buy2.recommend.model.DiscountTag;
import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.buy2.recommend.adapter.MiniBannerPagerAdapter;
import com.dangdang.buy2.span.CenterScaleSpan;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 描述：迷你商品CardView
 */
@NBSInstrumented
public class MiniProductVH extends NormalVH implements View.OnClickListener, AttachListener {
    /**
     * Static and so shared by every instance; each guarded method passes it to PatchProxy.proxy
     * along with its own integer key.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays 0 unless the Context is a PageIdProvider; onAttached only reads it for logging.
     */
    private int pageId;
    /**
     * 50dp converted to pixels, large enough to give the buy button pill-shaped ends at its
     * height.
     */
    private final int cornerRadius;
    /**
     * Null unless the Context implements ProductActionListener, so every use is null-checked and
     * those actions silently do nothing without it.
     */
    ProductActionListener actionListener;
    /**
     * Finite, manually paged image carousel; its page callbacks update imageNumText,
     * product.position and scrollPosition.
     */
    final Banner banner;

    /**
     * Supplies the image pages plus whatever follows the last image; getDataSize() is used as the
     * image count throughout.
     */
    final MiniBannerPagerAdapter bannerAdapter;

    final TextView imageNumText;
    private final TextView priceText;
    private final TextView discountPriceText;
    private final TextView titleText;
    private final TextView likeIconText;
    private final TextView likeText;
    private final GradientTextView buyNowText;
    private final View addCartView;

    private final View actLayout;
    private final FlowLayout couponContainer;
    private final FlowLayout promoContainer;

    /**
     * Item from the latest bind; null before the first bind, which is why every handler checks it.
     */
    RecommendProductItem product;
    /**
     * Pixels the page after the last image has been dragged in. It is 0 while any other page is
     * being scrolled, and it is read when the drag settles.
     */
    int scrollPosition;

    public MiniProductVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        // Both capabilities are optional and are detected only once, from the Context given here.
        if (context instanceof ProductActionListener) {
            actionListener = (ProductActionListener) context;
        }
        if (context instanceof PageIdProvider) {
            pageId = ((PageIdProvider) context).getPageID();
        }

        // Example: on a density-3 screen this is 150 px.
        cornerRadius = DensityUtils.dp2px(context, 50.0f);

        banner = (Banner) itemView.findViewById(R.id.banner_view);

        imageNumText = (TextView) itemView.findViewById(R.id.image_num_tv);
        priceText = (TextView) itemView.findViewById(R.id.price_tv);
        discountPriceText = (TextView) itemView.findViewById(R.id.discount_price_tv);
        titleText = (TextView) itemView.findViewById(R.id.title_tv);
        likeIconText = (TextView) itemView.findViewById(R.id.like_icon_tv);
        likeText = (TextView) itemView.findViewById(R.id.like_text_tv);
        buyNowText = (GradientTextView) itemView.findViewById(R.id.buy_now_tv);
        couponContainer = (FlowLayout) itemView.findViewById(R.id.coupon_container);
        promoContainer = (FlowLayout) itemView.findViewById(R.id.promo_container);
        actLayout = itemView.findViewById(R.id.act_layout);

        // Both tag rows are switched to single-line mode here once; bind then only swaps their
        // children.
        couponContainer.setSingleLine(true);
        promoContainer.setSingleLine(true);

        // One value serves two purposes: the adapter receives it, and the settle check below uses
        // it as the threshold for opening the detail page.
        int swipeDistance = DensityUtils.dp2px(context, 80.0f);

        bannerAdapter = new MiniBannerPagerAdapter(context);
        bannerAdapter.setClickListener(this);
        bannerAdapter.setPosition(swipeDistance);

        // Paging is manual and non-looping with no indicator lamp, so the counter text in
        // imageNumText stands in for the indicator.
        banner.setAutoScroll(false);
        banner.setInfiniteLoop(false);
        banner.setLampVisible(false);
        banner.setAdapter(bannerAdapter);
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the left-hand page of the drag. When it is the last image (index
                // getDataSize()-1), the offset measures how far the following page has been pulled
                // in. Example: with 5 images, dragging from index 4 by 300 px records 300, which
                // exceeds an 80dp threshold of 240 px at density 3.
                if (!PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, patchRedirect, false, 22076, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    if (position == bannerAdapter.getDataSize() - 1) {
                        // Lets the adapter animate its trailing page in step with the drag.
                        bannerAdapter.onMoreViewPageChanged(positionOffsetPixels);
                        scrollPosition = positionOffsetPixels;
                    } else {
                        // Reset so that a settle on any earlier page can never open the detail
                        // page.
                        scrollPosition = 0;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 22077, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // The counter is 1-based: selecting index 2 of 5 shows "3/5". Any page past
                    // the images is snapped back to the last image without animation, so it never
                    // stays selected.
                    int imgSize = bannerAdapter.getDataSize();

                    if (position < imgSize) {
                        imageNumText.setText((position + 1) + "/" + imgSize);
                    } else {
                        banner.setCurrentItem(imgSize - 1, false);
                    }

                    // The page index is stored on the item so that bind can restore it after
                    // this holder is recycled.
                    if (product != null) {
                        product.position = position;
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (!PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 22078, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    // 在最后一页继续滑动超过阈值时打开详情
                    if (state == ViewPager.SCROLL_STATE_SETTLING && scrollPosition > swipeDistance) {
                        openDetail();
                    }

                }
            }
        });

        // Tapping the favourite area hands the bound item to actionListener.onRemovedFromCart. The
        // icon and label here change only when bind runs again with updated data.
        itemView.findViewById(R.id.like_layout).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                // The enter and exit calls bracket each click, and trackViewOnClick runs even when
                // PatchProxy reports the body as handled.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22079, new Class[]{View.class}, Void.TYPE).isSupported) {
                    if (product != null && actionListener != null) {
                        actionListener.onRemovedFromCart(product);
                    }

                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        buyNowText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22080, new Class[]{View.class}, Void.TYPE).isSupported) {
                    if (product != null) {
                        // Special-sale items open the detail page instead of adding to the cart,
                        // which matches bind hiding addCartView for them.
                        if (product.isSpecialSale()) {
                            openDetail();
                        } else if (actionListener != null) {
                            // Ordinary items are handed to the listener; without a listener the
                            // button does nothing.
                            actionListener.onAddedToCart(product);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        addCartView = itemView.findViewById(R.id.add_cart_tv);
        addCartView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            @SensorsDataInstrumented
            public final void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22081, new Class[]{View.class}, Void.TYPE).isSupported) {
                    if (product != null) {
                        // The product image URL travels with the request under DEFAULT_IMG_URL,
                        // and the item trace is attached too. Unlike the buy button, this path
                        // goes straight to UrlDispatcher rather than through actionListener.
                        Bundle data = new Bundle();
                        data.putString("DEFAULT_IMG_URL", product.image_url);
                        // The second argument is the inverse of isCatalog.
                        String url = DeepLinkUrls.getAddCartUrl(product.id, !product.isCatalog);
                        // Uses the Context captured from the constructor parameter rather than
                        // getContext().
                        UrlDispatcher.getInstance().resolveAction(context, url)
                                .withItemTrace(product.itemTrace).withExtras(data).start();
                    }

                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Card taps route to onClick and then openDetail; the banner adapter received the same
        // listener, so image taps behave the same way.
        itemView.setOnClickListener(this);

    }

    /**
     * Only the Object-typed overload runs; a recycled holder must be fully reset here, so every
     * visible element is set on both branches of each condition.
     */
    @Override
    public final void bind(Object object) {
        RecommendProductItem data = (RecommendProductItem) object;
        if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 22066, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            // Assigned before the banner is reset, so page callbacks triggered by setData or
            // setCurrentItem write position into this item and not into the previously bound one.
            product = data;
            bannerAdapter.setData(data.images);
            banner.updateData();
            // Restores the page saved by onPageSelected without animation; a new item starts at
            // whatever its position field holds.
            banner.setCurrentItem(data.position, false);

            // Self-sold items get a drawn tag before the name; otherwise an empty name becomes "".
            if (data.isDangDangSale) {
                titleText.setText(getSelfSaleText("自营", data.name));
            } else {
                titleText.setText(StringUtils.isEmpty(data.name) ? "" : data.name);
            }

            // The counter shows only for two or more images, and it reads getCurrentItem after the
            // restore above. Example: restored index 2 of 4 shows "3/4".
            int size = ListUtils.size(data.images);
            if (size > 1) {
                imageNumText.setText((banner.getCurrentItem() + 1) + "/" + size);
                ViewUtils.show(imageNumText);
            } else {
                ViewUtils.hide(imageNumText);
            }

            // The state is shown with a red or grey icon-font glyph plus a matching label; the two
            // branches set all three properties so that a recycled view carries nothing over.
            if (data.is_wished) {
                likeIconText.setTextColor(Color.parseColor("#ff463c"));
                likeIconText.setText(R.string.icon_font_602);
                likeText.setText("已收藏");
            } else {
                likeIconText.setTextColor(Color.parseColor("#828282"));
                likeIconText.setText(R.string.icon_font_601);
                likeText.setText("收藏");
            }

            // Both the integer and fractional scale arguments are 0.625; an empty price clears the
            // text.
            if (!StringUtils.isEmpty(data.price)) {
                priceText.setText(PriceFormatter.formatPriceWithScales(data.price, 0.625f, 0.625f));
            } else {
                priceText.setText("");
            }

            if (data.hasCouponPrice()) {
                // The prefix "券后 ¥" is exactly four characters (two Chinese characters, a space
                // and the currency sign), so the span over 0..4 shrinks only the prefix. Example:
                // couponPrice "39.9" shows a small "券后 ¥" before a full-size "39.9".
                SpannableString spannableString = new SpannableString("券后 ¥" + data.couponPrice);
                spannableString.setSpan(new CenterScaleSpan(0.625f), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                discountPriceText.setText(spannableString);
                ViewUtils.show(discountPriceText);
            } else {
                ViewUtils.hide(discountPriceText);
            }

            // Special-sale items hide add-to-cart, and the buy button takes the full width styling
            // with all corners rounded, matching its click path to openDetail.
            if (data.isSpecialSale()) {
                ViewUtils.hide(addCartView);
                buyNowText.setCornerRadius2((float) cornerRadius);
                buyNowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                buyNowText.setText("去购买");
            } else {
                ViewUtils.show(addCartView);
                // Only the second and third (x, y) pairs of the eight-value radius array get
                // cornerRadius; the other two stay 0, leaving one side of the button square next
                // to addCartView.
                float topRight = cornerRadius;
                float bottomRight = cornerRadius;
                // The same guard pattern keyed on GradientTextView's redirect; when it reports
                // supported, the radii are not set here.
                if (!PatchProxy.proxy(new Object[]{0.0f, topRight, bottomRight, 0.0f}, buyNowText, GradientTextView.quickRedirect, false, 26582,
                        new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                    buyNowText.setCornerRadii2(new float[]{0.0f, 0.0f,
                            topRight, topRight, bottomRight, bottomRight,
                            0.0f, 0.0f});
                }
                buyNowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);

                if (data.hasCouponPrice()) {
                    // "领券购买" is four characters, so the span from index 4 covers the newline and
                    // the second line. Example: couponPrice "20" gives "领券购买" above a 0.73-size
                    // "券后¥20".
                    SpannableString spannableString = new SpannableString("领券购买\n券后¥" + data.couponPrice);
                    spannableString.setSpan(new RelativeSizeSpan(0.73f), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    buyNowText.setText(spannableString);
                } else {
                    buyNowText.setText("立即购买");
                }
            }

            // The outer row shows when either list has entries; each helper then hides its own row
            // if its list is empty, so coupons with no promotions leave the promo row hidden
            // inside a visible layout.
            if (!ListUtils.isEmpty(data.coupons) || !ListUtils.isEmpty(data.discounts)) {
                ViewUtils.show(actLayout);

                bindCoupons(data.coupons);
                bindPromos(data.discounts);
            } else {
                ViewUtils.hide(actLayout);
            }
        }
    }

    // 标题前加“自营”标签
    private CharSequence getSelfSaleText(String tag, String name) {
        // Returns a drawn tag followed by a space and the name.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag, name}, this, patchRedirect, false, 22067, new Class[]{String.class, String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        } else {
            // The tag is a fixed 26x15dp box with white 11dp text on the cart tag background.
            TagSpan tagDrawable = new TagSpan(getContext(),
                    DensityUtils.dp2px(getContext(), 26.0f), DensityUtils.dp2px(getContext(), 15.0f))
                    .setTextColor(Color.parseColor("#ffffff")).setTextSize((float) DensityUtils.dp2px(getContext(), 11.0f))
                    .setBackgroundRes(R.drawable.shape_cart_product_tag_bg);
            // applyTag turns only the text appended since setTagDrawable into the tag; the space
            // and the name that follow stay plain.
            return new SpannableBuilder().setTagDrawable(tagDrawable).append(tag).applyTag().append(" ").append(name).build();
        }
    }

    /**
     * Rebuilds the coupon row from scratch on each bind, because the holder is reused across
     * items.
     */
    private void bindCoupons(List<MyCoupon> coupons) {
        if (!PatchProxy.proxy(new Object[]{coupons}, this, patchRedirect, false, 22068, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Old children must go first, or coupons from a previously bound item would stay in
            // front of the new ones.
            if (couponContainer.getChildCount() > 0) {
                couponContainer.removeAllViews();
            }

            if (!ListUtils.isEmpty(coupons)) {
                ViewUtils.show(couponContainer);

                // Gives each coupon a 7dp gap on its right.
                ViewGroup.MarginLayoutParams layoutParams
                        = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 7.0f);
                for (MyCoupon coupon : coupons) {
                    couponContainer.addView(getCouponView(coupon), layoutParams);
                }
            } else {
                ViewUtils.hide(couponContainer);
            }
        }
    }

    /**
     * Builds one coupon chip and does not attach it, because inflation uses a null parent; its
     * layout params come from the addView call in bindCoupons.
     */
    private View getCouponView(final MyCoupon coupon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 22069, new Class[]{MyCoupon.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            // Inflated fresh on every call; chips are never reused between binds.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.mini_product_coupon_view, (ViewGroup) null);

            TextView valueText = (TextView) view.findViewById(R.id.value_tv);
            TextView descText = (TextView) view.findViewById(R.id.desc_tv);
            TextView getText = (TextView) view.findViewById(R.id.get_tv);

            // Discount coupons append "折" and shrink only that last character. Other coupons
            // prefix "¥" and shrink only the first character. Example: face_value "8.5" shows
            // "8.5" full size followed by a small "折".
            if (coupon.isDiscountType()) {
                SpannableString spannableString = new SpannableString(coupon.face_value + "折");
                spannableString.setSpan(new CenterScaleSpan(0.73f), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueText.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("¥" + coupon.face_value);
                spannableString.setSpan(new CenterScaleSpan(0.73f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueText.setText(spannableString);
            }

            descText.setText(coupon.couponMinDiscountDescription);

            // Claimed coupons render as a plain 9dip "已领" at half opacity, while unclaimed ones
            // render as a bold 12dip "领" at full opacity; both branches set alpha, typeface and
            // size so that nothing leaks between states.
            if (coupon.haveGet) {
                getText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                getText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0f);
                getText.setText("已领");
                view.setAlpha(0.5f);
            } else {
                getText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                getText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                getText.setText("领");
                view.setAlpha(1.0f);
            }

            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                @SensorsDataInstrumented
                public final void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22082, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Pairs the coupon with whatever product is bound at click time and
                        // reports it through onItemChanged; the chip itself does not change until
                        // bind runs again.
                        if (actionListener != null) {
                            actionListener.onItemChanged(new CouponItem(coupon, product));
                        }

                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            return view;
        }
    }

    /**
     * Rebuilds the promotion row exactly like bindCoupons, but with an 8dp right gap and one
     * GradientTextView per DiscountTag.
     */
    private void bindPromos(List<DiscountTag> discounts) {
        if (!PatchProxy.proxy(new Object[]{discounts}, this, patchRedirect, false, 22070, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (promoContainer.getChildCount() > 0) {
                promoContainer.removeAllViews();
            }

            if (!ListUtils.isEmpty(discounts)) {
                ViewUtils.show(promoContainer);

                ViewGroup.MarginLayoutParams layoutParams
                        = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 8.0f);
                for (DiscountTag discount : discounts) {
                    promoContainer.addView(getPromoView(discount), layoutParams);
                }
            } else {
                ViewUtils.hide(promoContainer);
            }
        }
    }

    /**
     * The promo layout's root view is itself the GradientTextView, so the inflated view is cast
     * directly and shows discount.text.
     */
    private View getPromoView(DiscountTag discount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{discount}, this, patchRedirect, false, 22071, new Class[]{DiscountTag.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            GradientTextView tagText = (GradientTextView) LayoutInflater.from(getContext()).inflate(R.layout.mini_product_promo_view, (ViewGroup) null);
            tagText.setText(discount.text);
            return tagText;
        }
    }

    /**
     * Drops the banner adapter's data when the holder is recycled; product keeps its old value
     * until the next bind replaces it.
     */
    @Override
    public final void onRecycled() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22072, new Class[0], Void.TYPE).isSupported) {
            if (bannerAdapter != null) {
                bannerAdapter.clear();
            }

        }
    }

    /**
     * Logs event 6403 with pageId and the item trace each time the card is attached, but only
     * after a bind has set product.
     */
    @Override
    public void onAttached() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22073, new Class[0], Void.TYPE).isSupported) {
            if (product != null) {
                AppLogger.logEvent(getContext(), pageId, 6403, product.itemTrace);
            }

        }
    }

    /**
     * Handles taps on the whole card and on banner images.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22074, new Class[]{View.class}, Void.TYPE).isSupported) {
            openDetail();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDetached() {
    }

    /**
     * Opens the bound item's linkUrl, passing itemTrace as both the link trace and the item trace.
     * It does nothing before the first bind, and it is reached from card taps, the
     * swipe-past-the-end gesture and the special-sale buy button.
     */
    public final void openDetail() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22075, new Class[0], Void.TYPE).isSupported) {
            if (product != null) {
                UrlDispatcher.getInstance().resolveAction(getContext(), product.linkUrl)
                        .withLinkTrace(product.itemTrace).withItemTrace(product.itemTrace).start();
            }

        }
    }

}
