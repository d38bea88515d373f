/*
 * Binds the main price row of a ProductPriceFloor: price tag and price, e-book price, presale
 * price, original price with its tag, discount, member price and the tag strip. Each optional part
 * is hidden when its field is empty and filled otherwise. The e-book entry, the presale price and
 * the member price block each carry their event object as the view tag and share the listener from
 * setClickListener, which must be set before bind. Once all visibilities are settled,
 * configVipPriceLayoutLpIfNecessary reads them to align the member price block to the left or
 * right.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PriceNormalVH extends ComponentVH implements ClickListenerBinder {

    public static ChangeQuickRedirect patchRedirect;

    private TextView priceTagView;
    private EasyTextView priceView;
    private TagLayout tagLayout;
    private EasyTextView ebookPriceView;
    private TextView originalTagView;
    private StrikeTextView originalPriceView;
    private TextView discountView;
    private LinearLayout vipPriceLayout;
    private TextView vipTagView;
    private EasyTextView vipPriceView;
    private EasyTextView presalePriceView;

    private View.OnClickListener clickListener;
    /**
     * These pixel sizes come from 18, 12 and 22 dp and are computed once in the constructor. They
     * serve as the price main-text size, the tag spacing and the larger base size used when a
     * price is shown.
     */
    private int priceSizePx;
    private int tagSpacingPx;
    private int largePriceSizePx;

    /**
     * Member price colours: red is used when the user is a member, gray otherwise.
     */
    private int redColor = Color.parseColor("#ff463c");
    private int grayColor = Color.parseColor("#878787");

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public PriceNormalVH(Context context, View itemView) {
        super(context,itemView);
        priceSizePx = DensityUtils.dpToPx(context,18);
        tagSpacingPx = DensityUtils.dpToPx(context,12);
        largePriceSizePx = DensityUtils.dpToPx(context,22);
        priceTagView = (TextView) itemView.findViewById(R.id.tv_price_tag);
        priceView = (EasyTextView) itemView.findViewById(R.id.etv_price);
        tagLayout = (TagLayout)itemView.findViewById(R.id.tag_container);
        ebookPriceView = (EasyTextView) itemView.findViewById(R.id.etv_ebook_price);

        originalTagView = (TextView) itemView.findViewById(R.id.tv_original_price_desc);
        originalPriceView = (StrikeTextView) itemView.findViewById(R.id.tv_original_price);
        discountView = (TextView) itemView.findViewById(R.id.tv_discount);
        vipPriceLayout = (LinearLayout)itemView.findViewById(R.id.ll_vip_price);
        vipTagView = (TextView) itemView.findViewById(R.id.tv_vip_tag);
        vipPriceView = (EasyTextView) itemView.findViewById(R.id.etv_vip_price);
        presalePriceView = (EasyTextView)itemView.findViewById(R.id.etv_pre_price);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(final int position, Object itemModel) {
        final MagicModel magicModel = (MagicModel)itemModel;
        if (PatchProxy.proxy(new Object[]{position, magicModel}, this, patchRedirect, false, 19446, new Class[]{int.class, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        final ProductPriceFloor floor = (ProductPriceFloor)magicModel;

        if (TextUtils.isEmpty(floor.priceTag)) {
            ViewUtils.setVisibility(priceTagView, View.GONE);
        } else {
            ViewUtils.setVisibility(priceTagView, View.VISIBLE);
            priceTagView.setText(floor.priceTag);
        }

        // An empty price resets the view to 18 dp and clears it, so text from a previous floor
        // does not remain. Otherwise the view's base size is 22 dp while the main price part is
        // drawn at 18 dp.
        if (StringUtils.isEmpty(floor.price)) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSizePx);
            priceView.setText("");
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, largePriceSizePx);
            priceView.setMainTextSize((float) priceSizePx).setMainText(floor.price).apply();
        }

        if (TextUtils.isEmpty(floor.ebookPrice)) {
            ViewUtils.setVisibility(ebookPriceView, View.GONE);
        } else {
            ViewUtils.setVisibility(ebookPriceView, View.VISIBLE);
            ebookPriceView.setTag(floor.eBookEvent);
            ebookPriceView.setOnClickListener(clickListener);
            // Same rule as the basic row: "免费" is shown alone, and other values appear behind the
            // icon_font_67c glyph.
            if (TextUtils.equals(floor.ebookPrice, "免费")) {
                ebookPriceView.setIconText(context.getString(R.string.icon_font_arrow_right))
                        .setMainText(floor.ebookPrice).apply();
            } else {
                ebookPriceView.setIconText(context.getString(R.string.icon_font_arrow_right))
                        .setMainText(context.getString(R.string.icon_font_67c) + floor.ebookPrice).apply();
            }
        }
        // Handled apart from ebookPrice: a link adds the arrow and stores the floor under key
        // Integer.MAX_VALUE, while no link clears the extra text.
        if (TextUtils.isEmpty(floor.ebookLink)) {
            ebookPriceView.setExtraText((CharSequence) "");
        } else {
            ebookPriceView.setTag(floor.eBookEvent);
            ebookPriceView.setTag(Integer.MAX_VALUE, floor);
            ebookPriceView.setOnClickListener(clickListener);
            ebookPriceView.setExtraText((CharSequence) context.getString(R.string.icon_font_arrow_right));
        }

        if (TextUtils.isEmpty(floor.presalePrice)) {
            ViewUtils.setVisibility(presalePriceView, View.GONE);
        } else {
            ViewUtils.setVisibility(presalePriceView, View.VISIBLE);
            // presaleTag goes into the extra text and the price goes behind the glyph. The
            // presaleEvent is attached as the view tag, as for the e-book entry.
            presalePriceView.setExtraText(floor.presaleTag).setMainText(context.getString(R.string.icon_font_67c) + floor.presalePrice).apply();
            presalePriceView.setTag(floor.presaleEvent);
            presalePriceView.setOnClickListener(clickListener);
        }

        if (TextUtils.isEmpty(floor.originalTag)) {
            ViewUtils.setVisibility(originalTagView, View.GONE);
        } else {
            ViewUtils.setVisibility(originalTagView, View.VISIBLE);
            originalTagView.setText(floor.originalTag);
        }

        if (TextUtils.isEmpty(floor.originalPrice)) {
            ViewUtils.setVisibility(originalPriceView, View.GONE);
        } else {
            ViewUtils.setVisibility(originalPriceView, View.VISIBLE);
            originalPriceView.setText(floor.originalPrice);
        }

        if (TextUtils.isEmpty(floor.discount)) {
            ViewUtils.setVisibility(discountView, View.GONE);
        } else {
            ViewUtils.setVisibility(discountView, View.VISIBLE);
            discountView.setText(floor.discount);
        }

        if (TextUtils.isEmpty(floor.vipPrice)) {
            ViewUtils.setVisibility(vipPriceLayout, View.GONE);
        } else {
            // Members get red bold text and others gray normal text. Both branches set colour and
            // style because a reused holder may carry the other state.
            if (DataHelper.isVip(context)) {
                vipTagView.setTextColor(redColor);
                vipTagView.setTypeface(vipTagView.getTypeface(), Typeface.BOLD);
                vipPriceView.setMainTextColor(redColor).setMainTextStyle(Typeface.BOLD).apply();
            } else {
                vipTagView.setTextColor(grayColor);
                // With style NORMAL, TextView.setTypeface uses the given typeface as is, so a bold
                // typeface left by an earlier member bind would stay bold. Typeface.create derives
                // the non-bold variant first.
                vipTagView.setTypeface(Typeface.create(vipTagView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                vipPriceView.setMainTextColor(grayColor).setMainTextStyle(Typeface.NORMAL).apply();
            }
            vipTagView.setText(floor.vipTag);
            // The price text is built by withIconPrefix from vipPrice. The layout is made visible
            // only after its contents and colours are set.
            vipPriceView.setMainText(MagicProductUtils.withIconPrefix(context, floor.vipPrice)).apply();
            ViewUtils.setVisibility(vipPriceLayout, View.VISIBLE);
            vipPriceLayout.setTag(floor.vipEvent);
            vipPriceLayout.setOnClickListener(clickListener);
        }

        tagLayout.setItemMargin(tagSpacingPx).setTags(floor.tags);
        // This must run last, since it reads the visibilities set above.
        configVipPriceLayoutLpIfNecessary();
    }

    /**
     * 根据其它价格信息是否展示调整vipPriceLayout的左右对齐
     */
    private void configVipPriceLayoutLpIfNecessary() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes while vipPriceView is GONE; the layout then keeps whatever alignment
        // rule it had.
        if (vipPriceView.getVisibility() != View.GONE) {
            // When presale, original tag, original price and discount are all GONE, the member
            // price moves to the left edge. If any one is shown, for example only a discount, it
            // moves to the right edge.
            if (presalePriceView.getVisibility() == View.GONE
                    && originalTagView.getVisibility() == View.GONE
                    && originalPriceView.getVisibility() == View.GONE
                    && discountView.getVisibility() == View.GONE) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vipPriceLayout.getLayoutParams();
                // addRule(verb, 0) clears the opposite rule; keeping both ALIGN_PARENT_LEFT and
                // ALIGN_PARENT_RIGHT would stretch the layout across the parent.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vipPriceLayout.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }

    }
}
