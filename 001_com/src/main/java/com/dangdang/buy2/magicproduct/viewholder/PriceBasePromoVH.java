/*
 * Binds a price floor: the current price, original price with its label, discount, VIP price and
 * tag, promo tags and an optional e-book price. The row height changes when an e-book price is
 * present. Subclasses can add a right-aligned view through createExtraView, which the constructor
 * calls, and finish binding in bindExtra, which bind calls last since bind itself is final.
 * setClickListener must be called before bind, because bind attaches whatever listener is stored
 * at that moment to the VIP and e-book views, and those views carry event objects as tags for that
 * listener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 满减现价折扣
 */
public class PriceBasePromoVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 满减
     */
    protected FrameLayout rlPricePromo;
    protected TextView tvPricePromo;
    protected TagLayout tagContainer;

    /**
     * 现价折扣
     */
    protected LinearLayout llBottomPrice;
    protected TextView tvOriginalPriceDesc;
    protected StrikeTextView tvOriginalPrice;
    protected TextView tvDiscount;

    // 扩张区域
    protected View extraView;
    // 扩张区域宽度
    protected int extraWidth;

    protected EasyTextView etvVipPrice;
    protected TextView tvVipTag;
    protected EasyTextView etvEbookPrice;

    // 点击监听器
    protected View.OnClickListener clickListener;
    /**
     * Pixel sizes converted from dp once in the constructor: tag text 12dp, and the row height
     * 56dp without and 77dp with an e-book price.
     */
    protected int tagSize;
    protected int heightWithoutEbook;
    protected int heightWithEbook;
    protected ImageView ivBg;

    public PriceBasePromoVH(Context context, View view) {
        super(context, view);
        tagSize = DensityUtils.dpToPx(context, 12.0F);
        heightWithoutEbook = DensityUtils.dpToPx(context, 56.0F);
        heightWithEbook = DensityUtils.dpToPx(context, 77.0F);
        // 满减
        rlPricePromo = view.findViewById(R.id.rl_price_promo);
        tvPricePromo = view.findViewById(R.id.tv_price_promo);
        tagContainer = view.findViewById(R.id.tag_container);
        // 现价折扣
        llBottomPrice = view.findViewById(R.id.ll_bottom_price);
        tvOriginalPriceDesc = view.findViewById(R.id.tv_original_price_desc_promo);
        tvOriginalPrice = view.findViewById(R.id.tv_original_price_promo);
        tvDiscount = view.findViewById(R.id.tv_discount_promo);
        // 扩张区域
        extraView = createExtraView();
        if (extraView != null) {
            // The extra view is 109dp wide, fills the promo frame's height and sits at its right
            // edge.
            extraWidth = DensityUtils.dpToPx(context, 109.0F);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(extraWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.RIGHT;
            rlPricePromo.addView(extraView, layoutParams);
        }

        // 会员价、电子书价
        etvVipPrice = view.findViewById(R.id.etv_vip_price);
        tvVipTag = view.findViewById(R.id.tv_vip_tag);
        etvEbookPrice = view.findViewById(R.id.etv_ebook_price);

        ivBg = view.findViewById(R.id.iv_bg);
    }

    public View createExtraView() {
        return null;
    }

    @Override
    public final void bind(int pos, Object data) {
        MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{pos, model}, this, changeQuickRedirect, false, 19440, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductPriceFloor floor = (ProductPriceFloor) model;
        // An empty price clears the text and sets an 18dp text size, converted to pixels by
        // StringUtils.dip2px.
        if (StringUtils.isEmpty(floor.price)) {
            // 无价格时清空价格文字
            tvPricePromo.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dip2px(context, 18));
            tvPricePromo.setText("");
        } else {
            tvPricePromo.setText(PriceFormatter.formatPrice(floor.price));
        }

        if (TextUtils.isEmpty(floor.originalTag)) {
            ViewUtils.setVisibility(tvOriginalPriceDesc, View.GONE);
        } else {
            ViewUtils.setVisibility(tvOriginalPriceDesc, View.VISIBLE);
            tvOriginalPriceDesc.setText(floor.originalTag);
        }

        if (TextUtils.isEmpty(floor.originalPrice)) {
            ViewUtils.setVisibility(tvOriginalPrice, View.GONE);
        } else {
            ViewUtils.setVisibility(tvOriginalPrice, View.VISIBLE);
            tvOriginalPrice.setText(floor.originalPrice);
        }

        if (TextUtils.isEmpty(floor.discount)) {
            ViewUtils.setVisibility(tvDiscount, View.GONE);
        } else {
            ViewUtils.setVisibility(tvDiscount, View.VISIBLE);
            tvDiscount.setText(floor.discount);
        }

        if (TextUtils.isEmpty(floor.vipPrice)) {
            ViewUtils.setVisibility(etvVipPrice, View.GONE);
            ViewUtils.setVisibility(tvVipTag, View.GONE);
        } else {
            // Both VIP views carry the same vipEvent tag and the stored listener, so either can be
            // tapped.
            tvVipTag.setText(floor.vipTag);
            etvVipPrice.setEasyText(floor.vipPrice);
            ViewUtils.setVisibility(etvVipPrice, View.VISIBLE);
            ViewUtils.setVisibility(tvVipTag, View.VISIBLE);
            etvVipPrice.setTag(floor.vipEvent);
            tvVipTag.setTag(floor.vipEvent);
            tvVipTag.setOnClickListener(clickListener);
            etvVipPrice.setOnClickListener(clickListener);
        }

        // Tag text size is set before the tags so the new tags use the 12dp size.
        tagContainer.setTextSize(tagSize).setTags(floor.tags);

        // 根据是否有电子书价调整条目高度
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (StringUtils.isEmpty(floor.ebookPrice)) {
            ViewUtils.setVisibility(etvEbookPrice, View.GONE);
            layoutParams.height = heightWithoutEbook;
        } else {
            ViewUtils.setVisibility(etvEbookPrice, View.VISIBLE);
            etvEbookPrice.setEasyText(MagicProductUtils.withIconPrefix(context, floor.ebookPrice));
            etvEbookPrice.setTag(floor.eBookEvent);
            // Besides the event tag, the e-book view carries the whole model under the key
            // Integer.MAX_VALUE.
            etvEbookPrice.setTag(Integer.MAX_VALUE, model);
            etvEbookPrice.setOnClickListener(clickListener);

            layoutParams.height = heightWithEbook;
        }
        // Runs after all visibilities above are set: the bottom row is hidden only when the VIP
        // price, VIP tag, original label, original price and e-book price are all GONE.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19441, new Class[0], Void.TYPE).isSupported) {

            if (etvVipPrice.getVisibility() == View.GONE && tvVipTag.getVisibility() == View.GONE && tvOriginalPriceDesc.getVisibility() == View.GONE && tvOriginalPrice.getVisibility() == View.GONE && etvEbookPrice.getVisibility() == View.GONE) {
                llBottomPrice.setVisibility(View.GONE);
            } else {
                llBottomPrice.setVisibility(View.VISIBLE);
            }
        }

        // Subclass hook, called after all base views are bound.
        bindExtra(pos, model);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void bindExtra(int pos, MagicModel data) {
        // do nothing.
    }
}
