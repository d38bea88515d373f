/*
 * Renders a product's promotion block: up to two coupon labels in one row above up to two
 * promotion rows, framed by an axis strip and backgrounds chosen by promotion type. bindPriceFloor
 * is the only public entry for data and runs a fixed sequence: it sizes the axis and bottom spacer
 * from the coupon and promo counts, picks backgrounds, sets up the more arrow and click target,
 * rebuilds the coupon and promo rows, then sets the promo row's top gap. That last step reads
 * couponLayout's visibility, so it must run after renderCoupons. The listener from
 * setPromoClickListener is only attached during bindPriceFloor, so set it before binding.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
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

/**
 * 促销信息列表
 */

public class MagicPromoGroupView extends FrameLayout {
    /**
     * Static hook read by the PatchProxy.proxy calls that open most methods; when a call reports
     * isSupported, the method returns early, or returns the patched result, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gets the "axis" drawable in setPromoBackgrounds, while minAxisView gets the "topAxis"
     * drawable and is the only axis view whose height and bottom margin change per bind.
     */
    private View topAxisView;
    private View minAxisView;
    private View contentView;
    private LinearLayout promoLayout;
    private FlowLayout couponLayout;
    /**
     * Whole-block click target; bindMoreView stores the event type as its plain tag and the promo
     * under the Integer.MIN_VALUE key for the click listener to read.
     */
    private View layoutView;
    /**
     * Spacer at the bottom whose height is 12dp when both coupons and promos exist and 14dp
     * otherwise.
     */
    private View bottomPlaceholderView;
    private EasyTextView moreArrow;

    public MagicPromoGroupView(@NonNull Context context) {
        this(context, null);
    }

    public MagicPromoGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and caches its children; if the PatchProxy hook handles
     * the call, it returns before inflation and none of the fields are assigned.
     */
    public MagicPromoGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19748, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        inflate(getContext(), R.layout.magic_product_promotion_group_view, this);

        contentView = findViewById(R.id.content_view);
        topAxisView = findViewById(R.id.top_axis_view);
        minAxisView = findViewById(R.id.min_axis_view);

        promoLayout = findViewById(R.id.promo_layout);
        couponLayout = findViewById(R.id.coupon_layout);
        layoutView = findViewById(R.id.layout);
        bottomPlaceholderView = findViewById(R.id.bottom_place_holder_view);
        moreArrow = findViewById(R.id.more_arrow);

        // Puts the coupon FlowLayout in single-line mode; renderCoupons also adds no more than two
        // coupon views.
        couponLayout.setSingleLine(true);
    }

    /**
     * 设置促销信息
     */
    public final void bindPriceFloor(ProductPriceFloor model) {
        // A null model returns at once and leaves whatever the previous bind rendered.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19749, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported || model == null) {
            return;
        }

        List<MyCoupon> coupons = model.coupons;
        List<ProductPromo> promoFloors = model.promoFloors;
        // Layout sizes and backgrounds are set before the rows are rebuilt; the steps after this
        // read the same two lists, because model.coupons and model.promoFloors are the same
        // references as the locals.
        adjustAxisWidth(coupons, promoFloors);

        String promoOldType = model.oldType;
        String styleId = model.promoStyleId;
        adjustPromoBackground(promoOldType, styleId);

        bindMoreView(coupons, promoFloors);
        renderCoupons(model.coupons);
        bindPromos(model.promoFloors);
        // Must come after renderCoupons, because it reads the visibility that renderCoupons has
        // just set.
        fixPromoPosition();
    }

    /**
     * 调整时间轴及底部占位高度
     */
    private void adjustAxisWidth(List<MyCoupon> coupons, List<ProductPromo> promoFloors) {
        if (PatchProxy.proxy(new Object[]{coupons, promoFloors}, this, changeQuickRedirect, false, 19759, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        // ListUtils.size gives the counts used to choose the sizes. Both present: axis 11dp tall,
        // 0 bottom margin, spacer 12dp. Only coupons: 6dp with a 5dp margin, spacer 14dp. Only
        // promos: 6dp with an 8dp margin, spacer 14dp. Neither: the axis keeps its previous size
        // and the spacer is set to 14dp.
        int couponCount = ListUtils.size(coupons);
        int promoCount = ListUtils.size(promoFloors);
        if (couponCount > 0 && promoCount > 0) {
            setAxisHeightAndMargin(StringUtils.dp2px(getContext(), 11), 0);
            setBottomPlaceholderHeight(StringUtils.dp2px(getContext(), 12));
        } else {
            if (couponCount > 0) {
                setAxisHeightAndMargin(StringUtils.dp2px(getContext(), 6), StringUtils.dp2px(getContext(), 5));
            }
            if (promoCount > 0) {
                setAxisHeightAndMargin(StringUtils.dp2px(getContext(), 6), StringUtils.dp2px(getContext(), 8));
            }
            setBottomPlaceholderHeight(StringUtils.dp2px(getContext(), 14));
        }
    }

    /**
     * 调整背景
     */
    private void adjustPromoBackground(String promoOldType, String styleId) {
        if (PatchProxy.proxy(new Object[]{promoOldType, styleId}, this, changeQuickRedirect, false, 19750, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only oldType values "3", "1", "0" and "7" choose a drawable set; any other value, null
        // included, leaves the backgrounds from the layout or an earlier bind.
        if ("3".equals(promoOldType)) {
            setPromoBackgrounds(R.drawable.magic_product_promo_green_axis, R.drawable.magic_product_promo_top_green, R.drawable.magic_product_promo_green_bg, R.drawable.magic_product_sec_shadow_bg);
        } else if ("1".equals(promoOldType)) {
            // For oldType "1", a styleId of "1" changes only the content background to the sec
            // variant; the axis, top and shadow drawables are the same as for type "0".
            if ("1".equals(styleId)) {
                setPromoBackgrounds(R.drawable.magic_product_promo_red_axis, R.drawable.magic_product_promo_top_red, R.drawable.magic_product_promo_sec_bg, R.drawable.magic_product_promotion_shadow_bg);
            } else {
                setPromoBackgrounds(R.drawable.magic_product_promo_red_axis, R.drawable.magic_product_promo_top_red, R.drawable.magic_product_promo_red_bg, R.drawable.magic_product_promotion_shadow_bg);
            }
        } else if ("0".equals(promoOldType)) {
            setPromoBackgrounds(R.drawable.magic_product_promo_red_axis, R.drawable.magic_product_promo_top_red, R.drawable.magic_product_promo_red_bg, R.drawable.magic_product_promotion_shadow_bg);
        } else if ("7".equals(promoOldType)) {
            // Type "7" uses the presale axis, top and content drawables but shares the promotion
            // shadow background with types "0" and "1".
            setPromoBackgrounds(R.drawable.magic_product_presale_red_axis, R.drawable.magic_product_presale_top_red, R.drawable.magic_product_presale_red_bg, R.drawable.magic_product_promotion_shadow_bg);
        }

    }

    /**
     * 设置活动view
     */
    private void bindMoreView(List<MyCoupon> coupons, List<ProductPromo> promoFloors) {
        if (PatchProxy.proxy(new Object[]{coupons, promoFloors}, this, changeQuickRedirect, false, 19757, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!ListUtils.isEmpty(coupons)) {
            moreArrow.setTextColor(Color.parseColor(""));
            moreArrow.setIconText("");

            // Coupons and promos are pushed 42dp from the right when coupons exist and 20dp when
            // none do, which leaves room for the arrow.
            setContentRightMargin(StringUtils.dp2px(getContext(), 42));
        } else {
            moreArrow.setTextColor(Color.parseColor(""));
            moreArrow.setIconText("");

            setContentRightMargin(StringUtils.dp2px(getContext(), 20));
        }

        // A single promo becomes the click target only when there are no coupons and exactly one
        // floor. A floor with view type "0" is used itself; a floor with type "1" is replaced by
        // its only child when promoList has exactly one entry. In every other case promo stays
        // null.
        ProductPromo promo = null;
        if (ListUtils.isEmpty(coupons) && ListUtils.size(promoFloors) == 1) {
            ProductPromo mulPromo = promoFloors.get(0);
            if ("0".equals(mulPromo.promoViewType)) {
                promo = mulPromo;
            } else if ("1".equals(mulPromo.promoViewType) && ListUtils.size(mulPromo.promoList) == 1) {
                promo = mulPromo.promoList.get(0);
            }
        }

        if (promo != null) {
            // Event types 9 and 0 make the block inert: the listener is removed and the arrow is
            // hidden through ViewUtils.setInvisible. The tags are not changed in this branch.
            if (promo.eventType == 9 || promo.eventType == 0) {
                layoutView.setOnClickListener(null);

                // 活动箭头
                ViewUtils.setInvisible(moreArrow);
            } else {
                // The listener can read the chosen promo under the Integer.MIN_VALUE key and its
                // eventType from the plain tag.
                layoutView.setTag(Integer.MIN_VALUE, promo);
                layoutView.setTag(promo.eventType);
                layoutView.setOnClickListener(clickListener);

                // 活动箭头
                ViewUtils.setVisible(moreArrow);
            }
        } else {
            // With no single promo, for example when coupons exist or there are two floors, the
            // plain tag is 100 and the block stays clickable with the arrow shown. The
            // Integer.MIN_VALUE tag is not touched here.
            layoutView.setTag(100);
            layoutView.setOnClickListener(clickListener);

            // 活动箭头
            ViewUtils.setVisible(moreArrow);
        }
    }

    /**
     * 优惠券
     */
    private void renderCoupons(final List<MyCoupon> coupons) {
        if (PatchProxy.proxy(new Object[]{coupons}, this, changeQuickRedirect, false, 19752, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Old coupon views are removed only on this path; when the list is empty the layout is
        // just hidden and keeps its children.
        if (!ListUtils.isEmpty(coupons)) {// 添加多张券
            if (couponLayout.getChildCount() > 0) {
                couponLayout.removeAllViews();
            }
            // One MarginLayoutParams instance with a 10dp right margin is passed to every coupon
            // view added below.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = StringUtils.dp2px(getContext(), 10);

            // Caps the coupons at two: five coupons add two views, and one coupon adds one.
            int size = Math.min(2, coupons.size());
            for (int index = 0; index < size; index++) {
                couponLayout.addView(createCouponView(coupons.get(index)), layoutParams);
            }

            ViewUtils.setVisible(couponLayout);
        } else {
            ViewUtils.setGone(couponLayout);
        }

    }

    /**
     * Inflates one coupon label with no parent and fills its face value, short label and claimed
     * state from the coupon.
     */
    private View createCouponView(MyCoupon coupon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 19753, new Class[]{MyCoupon.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            View couponView = LayoutInflater.from(getContext()).inflate(R.layout.magic_product_coupon_label_view, null);
            EasyTextView tv_price = (EasyTextView) couponView.findViewById(R.id.coupon_desc_tv);
            TextView tv_desc = (TextView) couponView.findViewById(R.id.coupon_status_tv);
            TextView tv_time = (TextView) couponView.findViewById(R.id.coupon_label_tv);

            // Types other than "2" and "3" show the icon_font_67c glyph followed by the face
            // value, with a 15dp text size and an 11dp span size. Types "2" and "3" swap the sizes
            // and put the face value in the span.
            if (!"2".equals(coupon.type) && !"3".equals(coupon.type)) {
                int size = StringUtils.dp2px(getContext(), 11);
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tv_price.spanSize(size).appendRes(R.string.icon_font_67c).appendText(coupon.face_value).build();
            } else {
                int size = StringUtils.dp2px(getContext(), 15);
                tv_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tv_price.spanSize(size).appendSpan(coupon.face_value).appendText("").build();
            }
            // An empty short label, as StringUtils.isEmpty judges it, is shown as an empty string.
            tv_time.setText(com.dangdang.utils.StringUtils.isEmpty(coupon.couponShortLabel) ? "" : coupon.couponShortLabel);

            // A positive couponGetNum marks the coupon as claimed: 9dp normal text, 3dp right
            // padding only, and the whole label at 40% opacity. Otherwise it gets 11dp bold text,
            // 3dp left and 6dp right padding, and full opacity.
            if (coupon.couponGetNum > 0) {// 已经领取了
                tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_desc.setText("");
                tv_desc.setPadding(0, 0, StringUtils.dp2px(getContext(), 3), 0);
                couponView.setAlpha(0.4f);
            } else {
                tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_desc.setText("");
                tv_desc.setPadding(StringUtils.dp2px(getContext(), 3), 0, StringUtils.dp2px(getContext(), 6), 0);
                couponView.setAlpha(1);
            }
            return couponView;
        }
    }

    /**
     * 添加活动列表
     *
     * @param promos promoViewType 为 0 时直接展示，为 1 时展示其 promoList，最多展示两条
     */
    private void bindPromos(List<ProductPromo> promos) {
        if (PatchProxy.proxy(new Object[]{promos}, this, changeQuickRedirect, false, 19754, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Old rows are cleared only when the new list is non-empty; an empty list hides the layout
        // and keeps its old children.
        if (!ListUtils.isEmpty(promos)) {
            if (promoLayout.getChildCount() > 0) {
                promoLayout.removeAllViews();
            }

            // 判断如果有两条，就跳出循环
            int count = 0;
            // Rows are capped at two across floors. Example: a type "0" floor adds one row (count
            // 1); a following type "1" floor with three children adds one child (count 2), the
            // inner break fires, and then the outer check stops the loop. Floors of any other view
            // type add nothing and are not counted.
            for (ProductPromo promo : promos) {
                if ("0".equals(promo.promoViewType)) {
                    promoLayout.addView(createPromoView(promo));
                    count++;
                } else if ("1".equals(promo.promoViewType)) {
                    if (!ListUtils.isEmpty(promo.promoList)) {
                        for (ProductPromo smallPromo : promo.promoList) {
                            promoLayout.addView(createPromoView(smallPromo));
                            if (++count > 1) {
                                break;
                            }
                        }
                    }
                }

                if (count > 1) {
                    break;
                }
            }

            // The layout is shown whenever the list is non-empty, even if no floor produced a row.
            ViewUtils.setVisible(promoLayout);
        } else {
            ViewUtils.setGone(promoLayout);
        }
    }

    /**
     * Builds one promotion row from promoStr and promoDesc, with the description's line limit
     * taken from promo.line.
     */
    private View createPromoView(ProductPromo promo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promo}, this, changeQuickRedirect, false, 19755, new Class[]{ProductPromo.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            View promoView = LayoutInflater.from(getContext()).inflate(R.layout.magic_product_promotion_view, null);
            TextView tv_funPromo = (TextView) promoView.findViewById(R.id.type_tv);
            TextView tv_desc = (TextView) promoView.findViewById(R.id.desc_tv);

            // promo.line must be a decimal integer string, because Integer.parseInt throws for
            // null or non-numeric text.
            int lineNum = Integer.parseInt(promo.line);

            // 0 means no line limit and 1 means one line; every other value, negatives included,
            // gives two lines. The ellipsis is set at the end in all three cases.
            switch (lineNum) {
                case 0:
                    tv_desc.setMaxLines(Integer.MAX_VALUE);
                    break;
                case 1:
                    tv_desc.setMaxLines(1);
                    break;
                default:
                    tv_desc.setMaxLines(2);
                    break;
            }
            tv_desc.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

            tv_funPromo.setText(promo.promoStr);
            tv_desc.setText(promo.promoDesc);

            return promoView;
        }
    }

    /**
     * 设置背景图
     */
    private void setPromoBackgrounds(@DrawableRes int axis, @DrawableRes int topAxis, @DrawableRes int contentBg, @DrawableRes int topContentBg) {
        if (PatchProxy.proxy(new Object[]{axis, topAxis, contentBg, topContentBg}, this, changeQuickRedirect, false, 19751, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument order does not match the view names: "axis" goes to topAxisView, "topAxis"
        // to minAxisView, and "topContentBg" to layoutView.
        topAxisView.setBackgroundResource(axis);
        minAxisView.setBackgroundResource(topAxis);
        contentView.setBackgroundResource(contentBg);
        layoutView.setBackgroundResource(topContentBg);
    }

    /**
     * 设置右边距
     */
    private void setContentRightMargin(int margin) {
        if (PatchProxy.proxy(new Object[]{margin}, this, changeQuickRedirect, false, 19758, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both casts require couponLayout and promoLayout to be direct children of a
        // ConstraintLayout; any other parent layout params throw ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) couponLayout.getLayoutParams();
        params.rightMargin = margin;
        couponLayout.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) promoLayout.getLayoutParams();
        params.rightMargin = margin;
        promoLayout.setLayoutParams(params);
    }

    /**
     * 时间轴
     */
    private void setAxisHeightAndMargin(int height, int bottomMargin) {
        if (PatchProxy.proxy(new Object[]{height, bottomMargin}, this, changeQuickRedirect, false, 19760, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only minAxisView is resized; topAxisView keeps the size it has in the layout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) minAxisView.getLayoutParams();
        params.height = height;
        params.bottomMargin = bottomMargin;
        minAxisView.setLayoutParams(params);
    }

    /**
     * 用于占坑
     */
    private void setBottomPlaceholderHeight(int height) {
        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 19761, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomPlaceholderView.getLayoutParams();
        params.height = height;
        bottomPlaceholderView.setLayoutParams(params);
    }

    /**
     * 固定优惠的位置
     */
    private void fixPromoPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The promo rows sit 10dp below the coupons when couponLayout is visible and flush to the
        // top otherwise, for example when no coupons were bound.
        int couponMargin = 0;
        if (ViewUtils.isVisible(couponLayout)) {
            couponMargin = StringUtils.dp2px(getContext(), 10);
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) promoLayout.getLayoutParams();
        params.topMargin = couponMargin;
        promoLayout.setLayoutParams(params);
    }

    /**
     * Only stores the listener; it reaches layoutView the next time bindPriceFloor runs
     * bindMoreView.
     */
    public final void setPromoClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View.OnClickListener clickListener;

}
