/*
 * Base binder for coupon-center item rows. Each bind looks up the row's views and stores the
 * presenter and item for the action-layer listener. It then loads two or three product thumbnails,
 * chosen by the subclass's layout type. Finally it builds the price block, the usage-threshold
 * hint and the theme colors from the item's status. Subclasses must supply getLayoutType.
 * getStyle, getStatus, loadImage and renderAction are inherited.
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
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 领券中心券条目ViewHolder基类.
 */

public abstract class CouponItemViewHolder extends CouponItemBinder {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The Root view.
     */
    private ConstraintLayout constraintLayout;
    /**
     * The Flag.
     */
    private ImageView flagView;
    /**
     * The Shop name.
     */
    private TextView shopNameView;
    /**
     * The Limit hint.
     */
    private TextView limitHintView;
    /**
     * The Price root view.
     */
    private FrameLayout priceRootView;
    /**
     * The Right root view.
     */
    private FrameLayout rightRootView;
    /**
     * The Action layer.
     */
    private View actionLayer;

    /**
     * Gets layout type.
     *
     * @return the layout type
     */
    abstract int getLayoutType();

    /**
     * The presenter.
     */
    CouponCenterPresenter data;
    /**
     * Taken from the price container at bind time and used to inflate layouts and resolve colors.
     */
    private Context context;
    /**
     * The Item.
     */
    private ActivityItem item;
    private RoundedImageView oneImage;
    private RoundedImageView twoImage;
    private RoundedImageView threeImage;

    /**
     * The View bind holder.
     *
     * @param holder    the holder
     * @param position  the position
     * @param itemType  the item type
     * @param data      the data
     * @param presenter the presenter
     */
    @Override
    public void bind(SuperViewHolder holder, int position, int itemType, ActivityItem data, CouponCenterPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(itemType), data, presenter}, this, patchRedirect, false, 10204, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ActivityItem.class, CouponCenterPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(holder, position, itemType, data, presenter);
        // Stored before the listener below is made, so ActionClickListener can reach the presenter
        // through this field.
        this.data = presenter;
        this.item = data;
        priceRootView = (FrameLayout) holder.getView(R.id.priceRootView);
        shopNameView = (TextView) holder.getView(R.id.shopName);
        limitHintView = (TextView) holder.getView(R.id.limitHint);
        rightRootView = (FrameLayout) holder.getView(R.id.rightRootView);
        oneImage = (RoundedImageView) holder.getView(R.id.oneImage);
        twoImage = (RoundedImageView) holder.getView(R.id.twoImage);
        threeImage = (RoundedImageView) holder.getView(R.id.threeImage);
        constraintLayout = (ConstraintLayout) holder.getView(R.id.constraintLayout);
        flagView = (ImageView) holder.getView(R.id.flag);
        // The context comes from a view found in this row, so the view lookups must come first.
        context = priceRootView.getContext();
        actionLayer = holder.getView(R.id.action_layer);
        // A fresh listener per bind captures this row's item, so a recycled holder does not remove
        // the item it showed before.
        actionLayer.setOnClickListener(new ActionClickListener(this, data));

        // Layout type 2 shows two thumbnails and hides the third. Any other type shows all three,
        // loading products at indices 0, 1 and 2.
        if (getLayoutType() == 2) {
            threeImage.setVisibility(View.GONE);
            loadImage(data.showProducts, oneImage, 0);
            loadImage(data.showProducts, twoImage, 1);
        } else {
            threeImage.setVisibility(View.VISIBLE);
            loadImage(data.showProducts, oneImage, 0);
            loadImage(data.showProducts, twoImage, 1);
            loadImage(data.showProducts, threeImage, 2);
        }
        // The numeric status becomes a string key that picks the theme used for every color and
        // background below.
        CouponTheme theme = getStyle(this.getStatus(data) + "");
        // 设置面值和使用门槛
        if (!PatchProxy.proxy(new Object[]{data, theme}, this, patchRedirect, false, 10206, new Class[]{ActivityItem.class, CouponTheme.class}, Void.TYPE).isSupported) {
            // Clearing first stops a recycled container from stacking price layouts across
            // rebinds.
            priceRootView.removeAllViews();
            // Money type "0" gets the amount layout. Every other value gets the discount layout,
            // and nullToEmpty turns null into a string that is not "0".
            if (StringUtils.nullToEmpty(data.couponApplyMoneyType).equals("0")) {
                // 立减券 20
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_coupon_center_box_price_layout_, null, false);
                priceRootView.addView(view);
                // This lookup finds the view just added, because removeAllViews left it as the
                // only child.
                TextView price = (TextView) priceRootView.findViewById(R.id.price);
                price.setTextColor(context.getResources().getColor(theme.primaryColor()));
                price.setText(data.couponValue);
                TextView hint = (TextView) priceRootView.findViewById(R.id.hint);
                hint.setTextColor(context.getResources().getColor(theme.primaryColor()));
            } else {
                // 折扣券  6折
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_coupon_center_box_discount_layout_, null, false);
                priceRootView.addView(view);
                TextView discount = (TextView) priceRootView.findViewById(R.id.discount);
                discount.setTextColor(context.getResources().getColor(theme.primaryColor()));
                discount.setText(data.couponValue);
                TextView hint = (TextView) priceRootView.findViewById(R.id.hint);
                hint.setTextColor(context.getResources().getColor(theme.primaryColor()));
            }

            //满多少元可用
            if (StringUtils.nullToEmpty(data.couponApplyMoneyType).equals("0")) { // 满减型  满100元可用
                // Types "0" and "2" show a yuan threshold and "3" a piece-count threshold. Any
                // other type clears the text, so a recycled row shows no stale hint. For example,
                // type "3" with couponMinUseValue 2 shows 满2件可用.
                limitHintView.setText("满" + data.couponMinUseValue + "元可用");
            } else if (StringUtils.nullToEmpty(data.couponApplyMoneyType).equals("2")) {
                limitHintView.setText("满" + data.couponMinUseValue + "元可用");
            } else if (StringUtils.nullToEmpty(data.couponApplyMoneyType).equals("3")) {
                limitHintView.setText("满" + data.couponMinUseValue + "件可用");
            } else {
                limitHintView.setText("");
            }
        }

        // 设置主题颜色和背景
        if (!PatchProxy.proxy(new Object[]{theme}, this, patchRedirect, false, 10205, new Class[]{CouponTheme.class}, Void.TYPE).isSupported && theme != null) {
            // Shop name, hint, background and flag are restyled only when the theme is not null.
            shopNameView.setTextColor(context.getResources().getColor(theme.secondaryColor()));
            limitHintView.setTextColor(context.getResources().getColor(theme.accentColor()));
            constraintLayout.setBackgroundResource(theme.iconRes());
            flagView.setBackgroundResource(theme.styleId());
        }

        // renderAction receives the stored item field, which is the same object as this bind's
        // data argument.
        renderAction(rightRootView, item);
        shopNameView.setText(item.activityDescription);
    }

}
