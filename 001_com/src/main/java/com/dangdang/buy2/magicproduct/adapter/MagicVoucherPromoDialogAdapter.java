/*
 * Binds the rows of a voucher and promotion list, and the model's type picks the row kind: 0 is a
 * section title, 1 a coupon card, 2 a product promotion row and 3 a price line. Each row kind
 * first offers the bind to PatchProxy and runs the local code only when no patch takes it. Coupon
 * buttons get listeners that hold the model and the coupon. Promotion rows share the click
 * listener of the MagicPageView given to setPromoClickListener, and each row carries its event
 * type and promo in its tags. Holders are recycled, so most visibility and margin choices are set
 * on both sides of their condition.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicVoucherPromoModel;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.DpSizeSpan;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MagicVoucherPromoDialogAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String couponSerialNumKey = "coupon_serial_num";
    Context context;
    /**
     * Top margin of 12dp for the first promotion row. It and smallMargin (8dp, used as a corner
     * radius) are converted once in the constructor and reused on every bind.
     */
    private int firstItemTopMargin;
    private MagicPageView promoClickListener;

    private int smallMargin;

    /**
     * Items must be MagicVoucherPromoModel, because onBind casts them. The item type mapper is
     * what SuperAdapter uses to choose a layout for each row.
     */
    public MagicVoucherPromoDialogAdapter(Context context, List list, org.byteam.superadapter.IMulItemViewType itemViewType) {
        super(context, list, itemViewType);
        this.context = context;
        this.smallMargin = DensityUtils.dp2px(this.context, 8);
        this.firstItemTopMargin = DensityUtils.dp2px(context, 12);
    }

    /**
     * Promotion rows only get this adapter's click listener if this is called before they are
     * bound.
     */
    public final void setPromoClickListener(MagicPageView magicPageView) {
        this.promoClickListener = magicPageView;
    }

    @Override
    public void onBind(Object holder, int viewType, int position, Object item) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        MagicVoucherPromoModel magicVoucherPromoModel = (MagicVoucherPromoModel) item;
        // When a patch handles this bind, the local code below is skipped.
        if (PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(position), magicVoucherPromoModel}, this, changeQuickRedirect, false, 18119, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MagicVoucherPromoModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model's type selects the branch. An unknown type leaves the recycled view as it was.
        switch (magicVoucherPromoModel.type) {
            case 0:
                Object[] titleArgs = {superViewHolder, magicVoucherPromoModel};
                // A title row is only bound when the title is non-empty. An empty title leaves the
                // recycled view's text and margin unchanged.
                if (!PatchProxy.proxy(titleArgs, this, changeQuickRedirect, false, 18123, new Class[]{SuperViewHolder.class, MagicVoucherPromoModel.class}, Void.TYPE).isSupported && magicVoucherPromoModel != null && !TextUtils.isEmpty(magicVoucherPromoModel.title)) {
                    // The layout params are edited in place, so the new margin applies on the next
                    // layout pass. The first title sits 9dp from the top and later titles sit 22dp
                    // from the top.
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) superViewHolder.itemView.getLayoutParams();
                    if (magicVoucherPromoModel.isFirst) {
                        layoutParams.topMargin = DensityUtils.dp2px(this.context, 9);
                    } else {
                        layoutParams.topMargin = DensityUtils.dp2px(this.context, 22);
                    }
                    superViewHolder.setText(R.id.tv_title, magicVoucherPromoModel.title);
                    return;
                }
                return;
            case 1:
                Object[] couponArgs = {superViewHolder, magicVoucherPromoModel};
                // Coupon rows need a MyCoupon in the model's item. Any other item skips binding.
                if (!PatchProxy.proxy(couponArgs, this, changeQuickRedirect, false, 18121, new Class[]{SuperViewHolder.class, MagicVoucherPromoModel.class}, Void.TYPE).isSupported && magicVoucherPromoModel != null && (magicVoucherPromoModel.item instanceof MyCoupon)) {
                    MyCoupon myCoupon = (MyCoupon) magicVoucherPromoModel.item;
                    TextView discountView = (TextView) superViewHolder.getView(R.id.discount);
                    superViewHolder.setText(R.id.date, myCoupon.valid_date);
                    // Coupon types "2" and "3" show the face value followed by a smaller 折. For
                    // example, face_value "8.5" renders 8.5 at 26dp and 折 at 16dp. Any other type,
                    // or an empty type, shows a ¥ prefix, a space and then the value.
                    if (!TextUtils.isEmpty(myCoupon.type) && (myCoupon.type.equals("2") || myCoupon.type.equals("3"))) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(DpSizeSpan.createSpannable(myCoupon.face_value, 26, false, this.context));
                        builder.append(DpSizeSpan.createSpannable("折", 16, false, this.context));
                        discountView.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(DpSizeSpan.createSpannable("¥", 16, true, this.context));
                        builder.append(" ");
                        builder.append(DpSizeSpan.createSpannable(myCoupon.face_value, 26, false, this.context));
                        discountView.setText(builder);
                    }
                    superViewHolder.setText(R.id.beyond, myCoupon.name);
                    TextView remarkView = (TextView) superViewHolder.getView(R.id.name);
                    // Both visibility states are set because a recycled holder may still carry the
                    // other state.
                    if (TextUtils.isEmpty(myCoupon.remark)) {
                        remarkView.setVisibility(View.GONE);
                    } else {
                        remarkView.setText(myCoupon.remark);
                        remarkView.setVisibility(View.VISIBLE);
                    }
                    ImageView haveGetView = (ImageView) superViewHolder.getView(R.id.iv_have_get);
                    if (!myCoupon.haveGet) {
                        haveGetView.setVisibility(View.GONE);
                    } else {
                        haveGetView.setVisibility(View.VISIBLE);
                    }
                    TextView couponButton = (TextView) superViewHolder.getView(R.id.coupon_button);
                    // The button starts visible and then takes one of these states. A usable
                    // coupon shows 可用商品 only when remark_href is set. An unclaimed coupon shows
                    // 点击领取 on the filled background. A claimed coupon shows 继续领取 when canGetMore
                    // and isOnEnter both hold, otherwise 可用商品 when remark_href is set, otherwise
                    // the button hides.
                    couponButton.setVisibility(View.VISIBLE);
                    if (magicVoucherPromoModel.canUse) {
                        if (!TextUtils.isEmpty(myCoupon.remark_href)) {
                            couponButton.setText("可用商品");
                            couponButton.setTextColor(Color.parseColor("#FF7686"));
                            couponButton.setBackgroundResource(R.drawable.shape_voucher_already_get_click_bg);
                        } else {
                            couponButton.setVisibility(View.GONE);
                        }
                    } else if (!myCoupon.haveGet) {
                        couponButton.setText("点击领取");
                        couponButton.setTextColor(Color.parseColor("#ffffff"));
                        couponButton.setBackgroundResource(R.drawable.shape_magic_voucher_to_be_get_click);
                    } else {
                        couponButton.setBackgroundResource(R.drawable.shape_voucher_already_get_click_bg);
                        if (myCoupon.canGetMore && myCoupon.isOnEnter) {
                            couponButton.setText("继续领取");
                            couponButton.setTextColor(Color.parseColor("#F7464A"));
                        } else if (!TextUtils.isEmpty(myCoupon.remark_href)) {
                            couponButton.setText("可用商品");
                            couponButton.setTextColor(Color.parseColor("#FF7686"));
                        } else {
                            couponButton.setVisibility(View.GONE);
                        }
                    }
                    // The listener is attached even when the button is hidden, and it captures
                    // this model and coupon. Each coupon bind therefore replaces whatever listener
                    // a recycled holder had.
                    couponButton.setOnClickListener(new VoucherPromoClickListener(this, magicVoucherPromoModel, myCoupon));
                    // The middle area gets its own listener, which holds only the coupon.
                    superViewHolder.getView(R.id.middle).setOnClickListener(new VoucherPromoRemarkClickListener(this, myCoupon));
                    return;
                }
                return;
            case 2:
                Object[] promoArgs = {superViewHolder, magicVoucherPromoModel};
                // Promotion rows need a ProductPromo item.
                if (!PatchProxy.proxy(promoArgs, this, changeQuickRedirect, false, 18122, new Class[]{SuperViewHolder.class, MagicVoucherPromoModel.class}, Void.TYPE).isSupported && magicVoucherPromoModel != null && (magicVoucherPromoModel.item instanceof ProductPromo)) {
                    ProductPromo productPromo = (ProductPromo) magicVoucherPromoModel.item;
                    EasyTextView promoTagView = (EasyTextView) superViewHolder.getView(R.id.etv_promo_tag);
                    TextView promoDescView = (TextView) superViewHolder.getView(R.id.tv_promo_desc);
                    EasyTextView promoArrowView = (EasyTextView) superViewHolder.getView(R.id.etv_promo_arrow);
                    View lineView = superViewHolder.getView(R.id.view_line);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) superViewHolder.itemView.getLayoutParams();
                    // isFirst and isLast shape consecutive rows into one white block. A first row
                    // gets a 12dp top margin, no divider and radii (8dp, 8dp, 0, 0), or all four
                    // radii when it is also the last row. A last row gets radii (0, 0, 8dp, 8dp)
                    // and a divider. Middle rows get a plain white background and a divider.
                    // solidColor(-1) is opaque white.
                    if (magicVoucherPromoModel.isFirst) {
                        layoutParams.topMargin = firstItemTopMargin;
                        lineView.setVisibility(View.GONE);
                        if (!magicVoucherPromoModel.isLast) {
                            ShapeBuilder.create().solidColor(-1).cornerRadii(smallMargin, smallMargin, 0.0f, 0.0f).applyTo(superViewHolder.itemView);
                        } else {
                            ShapeBuilder.create().solidColor(-1).cornerRadii(smallMargin, smallMargin, smallMargin, smallMargin).applyTo(superViewHolder.itemView);
                        }
                    } else if (magicVoucherPromoModel.isLast) {
                        layoutParams.topMargin = 0;
                        lineView.setVisibility(View.VISIBLE);
                        ShapeBuilder.create().solidColor(-1).cornerRadii(0.0f, 0.0f, smallMargin, smallMargin).applyTo(superViewHolder.itemView);
                    } else {
                        layoutParams.topMargin = 0;
                        lineView.setVisibility(View.VISIBLE);
                        superViewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                    promoTagView.setText(productPromo.promoStr);
                    promoDescView.setText(productPromo.promoDesc);
                    // Event types 9 and 0 are not clickable. The arrow hides and any listener left
                    // from a recycled row is cleared.
                    if (productPromo.eventType == 9 || productPromo.eventType == 0) {
                        ViewUtils.hide(promoArrowView);
                        superViewHolder.itemView.setOnClickListener(null);
                        return;
                    }
                    ViewUtils.show(promoArrowView);
                    // The view carries the event type as its plain tag and the promo under the key
                    // Integer.MIN_VALUE. The shared listener set below receives only this view.
                    superViewHolder.itemView.setTag(Integer.valueOf(productPromo.eventType));
                    superViewHolder.itemView.setTag(Integer.MIN_VALUE, productPromo);
                    // The listener comes from the MagicPageView, so one instance serves every
                    // clickable promotion row.
                    if (promoClickListener != null) {
                        superViewHolder.itemView.setOnClickListener(promoClickListener.getClickListener());
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Object[] priceArgs = {superViewHolder, magicVoucherPromoModel};
                // Price rows only need the model. minPrice is appended after ￥ as it is, so
                // minPrice 19.9 shows ￥19.9.
                if (!PatchProxy.proxy(priceArgs, this, changeQuickRedirect, false, 18120, new Class[]{SuperViewHolder.class, MagicVoucherPromoModel.class}, Void.TYPE).isSupported && magicVoucherPromoModel != null) {
                    superViewHolder.setText(R.id.tv_price, "￥" + magicVoucherPromoModel.minPrice);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
