/*
 * Binds a BaseProductInfo into a shop row using four separate checks. They cover the shop name
 * text, a "go shop" marker with a clickable name area when shopLinkUrl is set, a "more" label from
 * spuListStr, and a click on that label when spuListUrl is set. Both clickable views share one
 * ShopClickListener and carry the item as their tag, which the listener reads to pick the link.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopViewHolder implements Bindable {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    public EasyTextView goShopView;
    public FlexboxLayout shopNameLayout;
    public TextView shopNameView;
    public EasyTextView moreShopView;
    private View.OnClickListener clickListener = new ShopClickListener(this);

    @Override
    public final void onBind(int position, Object data) {
        // The cast throws ClassCastException for data that is not a BaseProductInfo.
        bindShop(position, (BaseProductInfo) data);
    }

    public ShopViewHolder(Context context, View view) {
        this.context = context;
        this.goShopView = (EasyTextView) view.findViewById(R.id.etv_go_shop);
        this.shopNameLayout = (FlexboxLayout) view.findViewById(R.id.flex_shop_name);
        this.shopNameView = (TextView) view.findViewById(R.id.tv_shop_name);
        this.moreShopView = (EasyTextView) view.findViewById(R.id.etv_more_shop);
    }

    public final void bindShop(int position, BaseProductInfo productInfo) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), productInfo}, this, changeQuickRedirect, false, 21339, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            // The name layout is hidden when there is no name, but it can still receive the click
            // listener below if shopLinkUrl is set.
            if (StringUtils.isEmpty(productInfo.shop_name)) {
                ViewUtils.hide(this.shopNameLayout);
            } else {
                ViewUtils.show(this.shopNameLayout);
                this.shopNameView.setText(productInfo.shop_name);
            }
            if (!StringUtils.isEmpty(productInfo.shopLinkUrl)) {
                ViewUtils.show(this.goShopView);
                this.shopNameLayout.setTag(productInfo);
                this.shopNameLayout.setOnClickListener(this.clickListener);
            } else {
                ViewUtils.hide(this.goShopView);
                // Clearing the listener undoes wiring from an earlier bind. The old tag stays, but
                // it is no longer read.
                this.shopNameLayout.setOnClickListener(null);
            }
            if (StringUtils.isEmpty(productInfo.spuListStr)) {
                ViewUtils.hide(this.moreShopView);
            } else {
                ViewUtils.show(this.moreShopView);
                this.moreShopView.setText(productInfo.spuListStr);
            }
            // The label's text and its click are decided separately, so the label can be shown
            // without a click, or hidden yet still wired.
            if (StringUtils.isEmpty(productInfo.spuListUrl)) {
                this.moreShopView.setOnClickListener(null);
                return;
            }
            this.moreShopView.setTag(productInfo);
            this.moreShopView.setOnClickListener(this.clickListener);
        }
    }

}
