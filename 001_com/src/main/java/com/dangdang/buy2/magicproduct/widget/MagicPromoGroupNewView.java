/*
 * Renders a product's promotion floor: up to two coupon labels in a single-line flow row, up to
 * two promotion lines below it, and a background chosen by oldType. bind drives everything from a
 * ProductPriceFloor in a fixed order: spacer sizes, background, the "more" arrow with its click
 * target and right margins, the coupon row, the promo rows, and last the promo row's top margin.
 * That margin depends on whether the coupon row ended up visible. The click listener must be set
 * before bind, since setMoreButton attaches whatever listener is stored at that moment. The
 * constructor and each method except setClickListener first let PatchProxy replace their body.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicPromoGroupNewView extends FrameLayout {

    /**
     * Static redirect passed to every PatchProxy.proxy call here; PatchProxy uses it to decide
     * whether a patch takes over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View contentView;
    private LinearLayout promoLayout;
    private FlowLayout couponLayout;
    /**
     * The single click target for the whole floor. It carries the tags setMoreButton stores for
     * the shared listener to read.
     */
    private View clickableLayout;
    private EasyTextView moreArrow;
    private View topAxisView;
    /**
     * Spacer whose height and bottom margin setLayoutHeight sets from the coupon and promo counts.
     */
    private View minAxisView;
    /**
     * Bottom filler whose height setLayoutHeight sets to 12dp or 14dp.
     */
    private View bottomPlaceHolderView;

    /**
     * Read only inside setMoreButton during bind; replacing it afterwards does not reach
     * clickableLayout until the next bind.
     */
    private View.OnClickListener clickListener;

    public MagicPromoGroupNewView(@NonNull Context context) {
        this(context, null);
    }

    public MagicPromoGroupNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so inflation and view lookup happen once per
     * instance. A supported patch returns before inflating, which leaves every view field null.
     */
    public MagicPromoGroupNewView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.magic_product_promotion_group_new_view, this);

        contentView = findViewById(R.id.content_view);
        topAxisView = findViewById(R.id.top_axis_view);
        minAxisView = findViewById(R.id.min_axis_view);
        promoLayout = (LinearLayout) findViewById(R.id.promo_layout);
        couponLayout = (FlowLayout) findViewById(R.id.coupon_layout);
        clickableLayout = findViewById(R.id.layout);
        bottomPlaceHolderView = findViewById(R.id.bottom_place_holder_view);
        moreArrow = (EasyTextView) findViewById(R.id.more_arrow);

        // The coupon row is held to one line, in addition to setCouponLayout's own limit of two
        // labels.
        couponLayout.setSingleLine(true);
    }

    /**
     * Null input does nothing and keeps whatever an earlier bind showed.
     */
    public final void bind(ProductPriceFloor priceFloor) {
        if (PatchProxy.proxy(new Object[]{priceFloor}, this, changeQuickRedirect, false, 19735, new Class[]{ProductPriceFloor.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (null != priceFloor) {
            List<MyCoupon> coupons = priceFloor.coupons;
            List<ProductPromo> promoFloors = priceFloor.promoFloors;
            setLayoutHeight(coupons, promoFloors);
            String oldType = priceFloor.oldType;
            String promoStyleId = priceFloor.promoStyleId;
            setBackground(oldType, promoStyleId);
            List<MyCoupon> btnCoupons = priceFloor.coupons;
            List<ProductPromo> btnPromos = priceFloor.promoFloors;
            setMoreButton(btnCoupons, btnPromos);
            List<MyCoupon> layoutCoupons = priceFloor.coupons;
            setCouponLayout(layoutCoupons);
            bindPromos(priceFloor.promoFloors);
            // Must run after setCouponLayout, because it reads the coupon row visibility that call
            // just set.
            setTopMargin();
        }
    }

    /**
     * Chooses spacer sizes from the two list sizes. Both non-empty gives an 11dp axis with no
     * bottom margin and a 12dp filler. Coupons only gives a 6dp axis with a 5dp margin; promos
     * only gives 6dp with 8dp; each of these gets a 14dp filler. With both lists empty, only the
     * filler is set, to 14dp, and the axis keeps its previous size.
     */
    private void setLayoutHeight(List<MyCoupon> coupons, List<ProductPromo> promoFloors) {
        if (PatchProxy.proxy(new Object[]{coupons, promoFloors}, this, changeQuickRedirect, false, 19745, new Class[]{List.class, List.class},
                Void.TYPE).isSupported) {
            return;
        }
        int cSize = ListUtils.size(coupons);
        int pSize = ListUtils.size(promoFloors);
        if (cSize > 0 && pSize > 0) {
            int minAxisHeight = StringUtils.dip2px(getContext(), 11);
            int minAxisMarginBottom = 0;
            setMinAxisLayout(minAxisHeight, minAxisMarginBottom);
            int bottomHolderHeight = StringUtils.dip2px(getContext(), 12);
            setBottomPlaceHolderHeight(bottomHolderHeight);
        } else {
            if (cSize > 0) {
                int minAxisHeight = StringUtils.dip2px(getContext(), 6);
                int minAxisMarginBottom = StringUtils.dip2px(getContext(), 5);
                setMinAxisLayout(minAxisHeight, minAxisMarginBottom);
            }
            if (pSize > 0) {
                int minAxisHeight = StringUtils.dip2px(getContext(), 6);
                int minAxisMarginBottom = StringUtils.dip2px(getContext(), 8);
                setMinAxisLayout(minAxisHeight, minAxisMarginBottom);
            }
            int bottomHolderHeight = StringUtils.dip2px(getContext(), 14);
            setBottomPlaceHolderHeight(bottomHolderHeight);
        }
    }

    /**
     * oldType "3" selects the green drawable, and "1" or "0" select the red one whatever
     * promoStyleId holds. Null or any other value leaves contentView's current background in
     * place.
     */
    private void setBackground(String oldType, String promoStyleId) {
        if (PatchProxy.proxy(new Object[]{oldType, promoStyleId}, this, changeQuickRedirect, false, 19736, new Class[]{String.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        if ("3".equals(oldType)) {
            setBackgroundRes(R.drawable.magic_product_promo_green_bg_new);
        } else if ("1".equals(oldType)) {
            if ("1".equals(promoStyleId)) {
                setBackgroundRes(R.drawable.magic_product_promo_red_bg_new);
            } else {
                setBackgroundRes(R.drawable.magic_product_promo_red_bg_new);
            }
        } else if ("0".equals(oldType)) {
            setBackgroundRes(R.drawable.magic_product_promo_red_bg_new);
        }
    }

    private void setBackgroundRes(@DrawableRes int bgRes) {
        if (PatchProxy.proxy(new Object[]{bgRes}, this, changeQuickRedirect, false, 19737, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        contentView.setBackgroundResource(bgRes);
    }

    /**
     * Adds at most two promotion rows in total across all floors. A type "0" floor adds itself as
     * one row, and a type "1" floor adds its children in order. Other types, and type "1" floors
     * with an empty child list, add nothing. For example, floors [type 0, type 1 with three
     * children] give the single floor row plus the first child, then stop.
     */
    private void bindPromos(List<ProductPromo> promoFloors) {
        if (PatchProxy.proxy(new Object[]{promoFloors}, this, changeQuickRedirect, false, 19740, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(promoFloors)) {
            int promoCount = 0;
            // Old rows are removed only when there is something new to show; an empty list hides
            // the layout but keeps its previous children.
            if (promoLayout.getChildCount() > 0) {
                promoLayout.removeAllViews();
            }
            for (ProductPromo productPromo : promoFloors) {
                if ("0".equals(productPromo.promoViewType)) {
                    View promoView = createPromoView(productPromo);
                    promoLayout.addView(promoView);
                    promoCount++;
                } else if ("1".equals(productPromo.promoViewType) && !ListUtils.isEmpty(productPromo.promoList)) {
                    boolean shouldExit = false;
                    for (ProductPromo promo : productPromo.promoList) {
                        View promoView = createPromoView(promo);
                        promoLayout.addView(promoView);
                        promoCount++;
                        // The inner break alone would only leave the child loop, so shouldExit
                        // carries the stop out to the floor loop as well.
                        if (promoCount > 1) {
                            shouldExit = true;
                            break;
                        }
                    }
                    if (shouldExit) {
                        break;
                    }
                }
                // Also stops when a type "0" floor brings the count to two.
                if (promoCount > 1) {
                    break;
                }
            }
            ViewUtils.setVisible(promoLayout);
        } else {
            ViewUtils.setGone(promoLayout);
        }
    }

    /**
     * Inflated with no parent, so the row root's layout_ attributes are not applied, and
     * promoLayout gives it default LinearLayout params on addView.
     */
    private View createPromoView(ProductPromo productPromo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productPromo}, this, changeQuickRedirect, false, 19741, new Class[]{ProductPromo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.magic_product_promotion_view, null);
        TextView typeTv = (TextView) view.findViewById(R.id.type_tv);
        TextView descTv = (TextView) view.findViewById(R.id.desc_tv);
        typeTv.setText(productPromo.promoStr);
        descTv.setText(productPromo.promoDesc);
        return view;
    }

    /**
     * Shows at most the first two coupons, each with a 10dp right gap. A null or empty list hides
     * the row and leaves the old labels inside it.
     */
    private void setCouponLayout(final List<MyCoupon> coupons) {
        if (PatchProxy.proxy(new Object[]{coupons}, this, changeQuickRedirect, false, 19738, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!ListUtils.isEmpty(coupons)) {
            if (couponLayout.getChildCount() > 0) {
                couponLayout.removeAllViews();
            }
            // One params object is shared by every label added in this call.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = StringUtils.dip2px(getContext(), 10);
            int size = Math.min(2, coupons.size()); // 最多显示两个优惠券
            for (int i = 0; i < size; i++) {
                MyCoupon coupon = coupons.get(i);
                View view = createCouponView(coupon);
                couponLayout.addView(view, lp);
            }
            ViewUtils.setVisible(couponLayout);
        } else {
            ViewUtils.setGone(couponLayout);
        }
    }

    /**
     * Coupon types "2" and "3" show face_value first, with 11dp text and 15dp span padding. Any
     * other type shows an icon-font glyph before face_value, with 15dp text and 11dp span padding.
     * A positive couponGetNum dims the whole label to 40% opacity with normal 9dp status text;
     * zero or negative keeps it opaque, with bold 11dp text and wider side padding.
     */
    private View createCouponView(MyCoupon coupon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 19739, new Class[]{MyCoupon.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.magic_product_coupon_label_view, null);
        EasyTextView displayTv = (EasyTextView) view.findViewById(R.id.coupon_desc_tv);
        TextView richLabelTv = (TextView) view.findViewById(R.id.coupon_status_tv);
        TextView descTv = (TextView) view.findViewById(R.id.coupon_label_tv);

        if ("2".equals(coupon.type) || "3".equals(coupon.type)) {
            int horizontalPadding = StringUtils.dip2px(getContext(), 15);
            displayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            displayTv.spanSize((float) horizontalPadding).spanText(coupon.face_value).appendText("").apply();
        } else {
            int horizontalPadding = StringUtils.dip2px(getContext(), 11);
            displayTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            displayTv.spanSize((float) horizontalPadding).spanTextRes(R.string.icon_font_67c).appendText(coupon.face_value).apply();
        }

        // couponShortLabel is shown as is when non-empty; otherwise the label text is cleared.
        descTv.setText(StringUtils.isEmpty(coupon.couponShortLabel) ? "" : coupon.couponShortLabel);
        if (coupon.couponGetNum > 0) {
            richLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            richLabelTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            richLabelTv.setText("");
            richLabelTv.setPadding(0, 0, StringUtils.dip2px(getContext(), 3), 0);
            view.setAlpha(0.4f);
        } else {
            richLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            richLabelTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            richLabelTv.setText("");
            richLabelTv.setPadding(StringUtils.dip2px(getContext(), 3), 0, StringUtils.dip2px(getContext(), 6), 0);
            view.setAlpha(1f);
        }

        return view;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The right margin of both the coupon and promo rows is 42dp when coupons exist and 20dp
     * otherwise. The method then looks for a lone promotion: no coupons and exactly one floor,
     * which is either a type "0" floor or a type "1" floor with exactly one child.
     */
    private void setMoreButton(List<MyCoupon> coupons, List<ProductPromo> promos) {
        if (PatchProxy.proxy(new Object[]{coupons, promos}, this, changeQuickRedirect, false, 19743,
                new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean hasCoupons = !ListUtils.isEmpty(coupons);
        if (hasCoupons) {
            moreArrow.setTextColor(Color.parseColor(""));
            moreArrow.setIconText("");
            setCouponRightMargin(StringUtils.dip2px(getContext(), 42));
        } else {
            moreArrow.setTextColor(Color.parseColor(""));
            moreArrow.setIconText("");
            setCouponRightMargin(StringUtils.dip2px(getContext(), 20));
        }
        boolean hasOneFloorPromo = ListUtils.isEmpty(coupons) && ListUtils.size(promos) == 1;
        ProductPromo promo = null;
        if (hasOneFloorPromo) {
            ProductPromo promoFloor = promos.get(0);
            if ("0".equals(promoFloor.promoViewType)) { // 单行促销
                promo = promoFloor;
            } else if ("1".equals(promoFloor.promoViewType)) { // 多行促销
                if (ListUtils.size(promoFloor.promoList) == 1) {
                    promo = promoFloor.promoList.get(0);
                }
            }
        }
        // With a lone promo, eventType 9 or 0 makes the floor unclickable and hides the arrow
        // while keeping its space. Any other eventType stores the promo under key
        // Integer.MIN_VALUE and the eventType as the plain tag, then wires the listener.
        final boolean onlyOneFloorPromo = null != promo;
        if (onlyOneFloorPromo) {
            if ((promo.eventType == 9) || (promo.eventType == 0)) {
                clickableLayout.setOnClickListener(null);
                ViewUtils.setInvisible(moreArrow);
            } else {
                clickableLayout.setTag(Integer.MIN_VALUE, promo);
                clickableLayout.setTag(promo.eventType);
                clickableLayout.setOnClickListener(clickListener);
                ViewUtils.setVisible(moreArrow);
            }
        } else {
            // Every other case, including any coupon present or more than one floor, tags the
            // target with 100, wires the listener and shows the arrow.
            clickableLayout.setTag(100);
            clickableLayout.setOnClickListener(clickListener);
            ViewUtils.setVisible(moreArrow);
        }
    }

    /**
     * Casts to ConstraintLayout.LayoutParams, so both rows must be direct children of a
     * ConstraintLayout in the inflated layout. Reassigning the params makes the new margin take
     * effect on the next layout pass.
     */
    private void setCouponRightMargin(int margin) {
        if (PatchProxy.proxy(new Object[]{margin}, this, changeQuickRedirect, false, 19744, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams couponLayoutAnchor = (ConstraintLayout.LayoutParams) couponLayout.getLayoutParams();
        couponLayoutAnchor.rightMargin = margin;
        couponLayout.setLayoutParams(couponLayoutAnchor);

        ConstraintLayout.LayoutParams promoLayoutAnchor = (ConstraintLayout.LayoutParams) promoLayout.getLayoutParams();
        promoLayoutAnchor.rightMargin = margin;
        promoLayout.setLayoutParams(promoLayoutAnchor);
    }

    /**
     * The promo row sits 10dp below the coupon row when that row is visible, and has no top margin
     * otherwise.
     */
    private void setTopMargin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int topMargin = 0;
        if (ViewUtils.isVisible(couponLayout)) {
            topMargin = StringUtils.dip2px(getContext(), 10);
        }
        ConstraintLayout.LayoutParams anchor = (ConstraintLayout.LayoutParams) promoLayout.getLayoutParams();
        anchor.topMargin = topMargin;
        promoLayout.setLayoutParams(anchor);
    }

    /**
     * Writes the axis height and bottom margin in one params update; it is called only from
     * setLayoutHeight.
     */
    private void setMinAxisLayout(int minAxisHeight, int minAxisMarginBottom) {
        if (PatchProxy.proxy(new Object[]{minAxisHeight, minAxisMarginBottom}, this, changeQuickRedirect, false, 19746,
                new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) minAxisView.getLayoutParams();
        lp.height = minAxisHeight;
        lp.bottomMargin = minAxisMarginBottom;
        minAxisView.setLayoutParams(lp);
    }

    private void setBottomPlaceHolderHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 19747, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bottomPlaceHolderView.getLayoutParams();
        lp.height = height;
        bottomPlaceHolderView.setLayoutParams(lp);
    }
}
