/*
 * Binds a BaseProductInfo to a shop row using four independent checks. The shop name row shows
 * only when there is a shop_name, and the go-shop label and the name click appear only when there
 * is a shopLinkUrl. The more-shops label shows only when there is a spuListStr, and its click is
 * attached only when there is a spuListUrl. Both clickable views carry the item as their tag.
 */
package com.dangdang.buy2.productlist.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopViewHolder implements ItemBinder<BaseProductInfo> {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    public EasyTextView goShopView;
    /**
     * A single listener serves both the name row and the more-shops label. bind sets each view's
     * tag to the item before attaching the listener.
     */
    private View.OnClickListener clickListener = new ProductShopClickListener(this);
    public EasyTextView moreShopView;
    public FlexboxLayout shopNameLayout;
    public TextView shopNameView;

    public ShopViewHolder(Context context, View itemView) {
        this.context = context;
        this.goShopView = (EasyTextView) itemView.findViewById(R.id.etv_go_shop);
        this.shopNameLayout = (FlexboxLayout) itemView.findViewById(R.id.flex_shop_name);
        this.shopNameView = (TextView) itemView.findViewById(R.id.tv_shop_name);
        this.moreShopView = (EasyTextView) itemView.findViewById(R.id.etv_more_shop);
    }

    @Override
    public final void bind(int position, BaseProductInfo data) {
        BaseProductInfo baseProductInfo = data;
        if (!PatchProxy.proxy(new Object[]{position, baseProductInfo}, this, patchRedirect, false, 18002, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            if (CommonUtils.isEmptyString(baseProductInfo.shop_name)) {
                ViewUtils.hide(this.shopNameLayout);
            } else {
                ViewUtils.show(this.shopNameLayout);
                this.shopNameView.setText(baseProductInfo.shop_name);
            }
            // The name row's tag is set only in this branch. Without a link, its click is removed.
            if (!CommonUtils.isEmptyString(baseProductInfo.shopLinkUrl)) {
                ViewUtils.show(this.goShopView);
                this.shopNameLayout.setTag(baseProductInfo);
                this.shopNameLayout.setOnClickListener(this.clickListener);
            } else {
                ViewUtils.hide(this.goShopView);
                this.shopNameLayout.setOnClickListener(null);
            }
            // The label's text and its click are decided separately. With spuListStr but no
            // spuListUrl, the label shows without a click. With only spuListUrl, the listener is
            // attached to a hidden label.
            if (CommonUtils.isEmptyString(baseProductInfo.spuListStr)) {
                ViewUtils.hide(this.moreShopView);
            } else {
                ViewUtils.show(this.moreShopView);
                this.moreShopView.setText(baseProductInfo.spuListStr);
            }
            if (CommonUtils.isEmptyString(baseProductInfo.spuListUrl)) {
                this.moreShopView.setOnClickListener(null);
                return;
            }
            this.moreShopView.setTag(baseProductInfo);
            this.moreShopView.setOnClickListener(this.clickListener);
        }
    }
}
