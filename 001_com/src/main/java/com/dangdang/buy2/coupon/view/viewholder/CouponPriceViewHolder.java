/*
 * Binds one coupon card in a list. bind looks up the card's views and gives the action layer a
 * click handler. It then renders the price or discount block, the use-threshold text, the first
 * product's image and title, the theme colours and the right-side action area. The view fields are
 * filled by bind and read by renderPriceRoot and setStyle, so bind must assign them before calling
 * either helper. listener is kept so that PriceItemClickListener can ask the presenter to remove
 * this card's item.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract.CouponCenterPresenter;
import com.dangdang.buy2.coupon.CouponContract.CouponTheme;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class CouponPriceViewHolder extends CouponItemBinder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-private so that PriceItemClickListener can read it; bind replaces it each time.
     */
    CouponCenterPresenter listener;

    private FrameLayout priceRootView;
    private View actionLayer;
    private TextView limitHint;
    private FrameLayout rightRootView;

    private ConstraintLayout constraintLayout;
    /**
     * Taken from priceRootView during bind and used to inflate layouts and resolve colours.
     */
    private Context context;
    private RoundedImageView oneImage;
    private ImageView flagImage;
    private TextView titleText;

    @Override
    public void bind(SuperViewHolder holder, int viewType, int layoutPosition, ActivityItem objects,
                         CouponCenterPresenter listener) {
        // If an installed patch claims this call, bind returns at once and no view is touched.
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, objects, listener}, this, patchRedirect,
                false, 10208, new Class[]{SuperViewHolder.class, int.class, int.class, ActivityItem.class, CouponCenterPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(holder, viewType, layoutPosition, objects, listener);
        this.listener = listener;
        priceRootView = (FrameLayout) holder.getView(R.id.priceRootView);
        // context has to be set here, before renderPriceRoot and setStyle, because both of them
        // use it.
        context = priceRootView.getContext();

        oneImage = (RoundedImageView) holder.getView(R.id.oneImage);
        constraintLayout = (ConstraintLayout) holder.getView(R.id.constraintLayout);
        limitHint = (TextView) holder.getView(R.id.limitHint);
        rightRootView = (FrameLayout) holder.getView(R.id.rightRootView);

        flagImage = (ImageView) holder.getView(R.id.flag);
        titleText = (TextView) holder.getView(R.id.title);

        actionLayer = holder.getView(R.id.action_layer);
        // bind creates a new listener each time and captures this call's item in it, so a tap on a
        // reused holder acts on the item the holder shows now.
        actionLayer.setOnClickListener(new PriceItemClickListener(this, objects));

        renderPriceRoot(objects, style);
        loadImage(objects.showProducts, oneImage, 0);
        // When showProducts is empty, the title is cleared.
        if (!ListUtils.isEmpty(objects.showProducts)) {
            titleText.setText(objects.showProducts.get(0).getTitle());
        } else {
            titleText.setText("");
        }
        setStyle(style);
        renderAction(rightRootView, objects);
    }

    /**
     * Rebuilds the price block on every bind; theme provides the text colour for the value and its
     * hint.
     */
    private void renderPriceRoot(ActivityItem item, CouponTheme theme) {
        if (PatchProxy.proxy(new Object[]{item, theme}, this, patchRedirect, false, 10209, new Class[]{ActivityItem.class,
                CouponTheme.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first leaves at most one inflated block, so the findViewById calls below find
        // the views just added. For any couponApplyMoneyType other than "0", "2" or "3", the block
        // stays empty.
        priceRootView.removeAllViews();
        View priceView = null;
        if (StringUtils.nullToEmpty(item.couponApplyMoneyType).equals("0")) {
            priceView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_new_coupon_center_one_price_layout_, null, false);
            priceRootView.addView(priceView);
            TextView price = (TextView) priceRootView.findViewById(R.id.price);
            price.setTextColor(context.getResources().getColor(theme.primaryColor()));
            price.setText(item.couponValue);

            TextView hint = (TextView) priceRootView.findViewById(R.id.hint);
            hint.setTextColor(context.getResources().getColor(theme.primaryColor()));
        } else if (StringUtils.nullToEmpty(item.couponApplyMoneyType).equals("3") || StringUtils.nullToEmpty(item.couponApplyMoneyType).equals("2")) {
            priceView = LayoutInflater.from(context).inflate(
                    R.layout.fragment_new_coupon_center_one_discount_layout_, null, false);
            priceRootView.addView(priceView);

            TextView discount = (TextView) priceRootView.findViewById(R.id.discount);
            discount.setTextColor(context.getResources().getColor(theme.primaryColor()));
            discount.setText(item.couponValue);

            TextView hint = (TextView) priceRootView.findViewById(R.id.hint);
            hint.setTextColor(context.getResources().getColor(theme.primaryColor()));
        }
        // Thresholds for "0" and "2" are in yuan and for "3" in items. For example,
        // couponMinUseValue 100 with type "3" gives "满100件可用". Other types clear limitHint.
        if (StringUtils.nullToEmpty(item.couponApplyMoneyType).equals("0")) {
            // For example, type "2" with couponMinUseValue 50 gives "满50元可用", the same text that
            // type "0" produces.
            limitHint.setText("满" + item.couponMinUseValue + "元可用");
        } else if (StringUtils.nullToEmpty(item.couponApplyMoneyType).equals("2")) {
            limitHint.setText("满" + item.couponMinUseValue + "元可用");
        } else if (StringUtils.nullToEmpty(item.couponApplyMoneyType).equals("3")) {
            limitHint.setText("满" + item.couponMinUseValue + "件可用");
        } else {
            limitHint.setText("");
        }
    }

    private void setStyle(CouponTheme theme) {
        if (PatchProxy.proxy(new Object[]{theme}, this, patchRedirect, false, 10210, new Class[]{CouponTheme.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null theme leaves the colours and backgrounds from an earlier bind in place.
        if (theme != null) {
            limitHint.setTextColor(context.getResources().getColor(theme.accentColor()));

            constraintLayout.setBackgroundResource(theme.iconRes());
            flagImage.setBackgroundResource(theme.styleId());
        }
    }

}
