/*
 * Binds a price floor into a layout with a price-drop notice button, using ConstraintLayout groups
 * to show or hide the original-price and VIP rows as units. The body runs only when the Robust
 * PatchProxy does not report the call as supported. setClickListener must come before bind,
 * because bind attaches the stored listener to the VIP views and to the notice view.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.StrikeTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PriceDownNotifyVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView etvPrice;
    private TagLayout tagContainer;
    private EasyTextView etvDownNotify;
    private TextView tvOriginalPriceTag;
    private StrikeTextView tvOriginalPrice;
    private TextView tvDiscount;
    private TextView tvVipPriceTag;
    private EasyTextView etvVipPrice;
    private Group groupOriginal;
    private Group groupVip;
    private View.OnClickListener clickListener;

    public PriceDownNotifyVH(Context context, View view) {
        super(context, view);
        etvPrice = view.findViewById(R.id.etv_price);
        tagContainer = view.findViewById(R.id.tag_container);
        etvDownNotify = view.findViewById(R.id.etv_down_notify);
        tvOriginalPriceTag = view.findViewById(R.id.original_price_tag);
        tvOriginalPrice = view.findViewById(R.id.original_price);
        tvDiscount = view.findViewById(R.id.tv_discount);
        tvVipPriceTag = view.findViewById(R.id.vip_price_tag);
        etvVipPrice = view.findViewById(R.id.vip_price);
        groupOriginal = view.findViewById(R.id.group_original);
        groupVip = view.findViewById(R.id.group_vip);
        view.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int pos, Object data) {
        ProductPriceFloor floor = (ProductPriceFloor) data;
        // When the guard reports the call as supported, the whole binding below is skipped and the
        // views keep their previous content.
        if (!PatchProxy.proxy(new Object[]{pos, floor}, this, changeQuickRedirect, false, 19442, new Class[]{Integer.TYPE, ProductPriceFloor.class}, Void.TYPE).isSupported) {
            etvPrice.setEasyText(floor.price);
            tagContainer.setTags(floor.tags);

            // The original-price group is keyed only on originalPrice; once shown, its label and
            // discount are set even when those fields are empty.
            if (StringUtils.isEmpty(floor.originalPrice)) {
                ViewUtils.hide(groupOriginal);
            } else {
                ViewUtils.show(groupOriginal);
                tvOriginalPriceTag.setText(floor.originalTag);
                tvOriginalPrice.setText(floor.originalPrice);
                tvDiscount.setText(floor.discount);
            }

            if (StringUtils.isEmpty(floor.vipPrice)) {
                ViewUtils.hide(groupVip);
            } else {
                tvVipPriceTag.setText(floor.vipTag);
                // The VIP price gets an icon prefix from MagicProductUtils.withIconPrefix, and
                // both VIP views carry vipEvent as their tag for the shared listener.
                etvVipPrice.setEasyText(MagicProductUtils.withIconPrefix(context, floor.vipPrice));
                tvVipPriceTag.setOnClickListener(clickListener);
                etvVipPrice.setOnClickListener(clickListener);
                etvVipPrice.setTag(floor.vipEvent);
                tvVipPriceTag.setTag(floor.vipEvent);
                ViewUtils.show(groupVip);
            }

            // The notice view is always wired, whatever the prices, and tagged with the fixed
            // integer 89.
            etvDownNotify.setOnClickListener(clickListener);
            etvDownNotify.setTag(89);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
