/*
 * Finds the views of a product row: icon, title, bought-count text, tag label and action flag,
 * plus a nested PriceHolder that searches the same view group. The views are exposed as public
 * fields once bindViews has run.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductHolder extends BaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public TextView actionFlagView;
    public TextView alreadyToBuyView;
    public TextView titleView;
    public EasyTextView tagLayout;
    public ImageView iconView;
    public PriceHolder priceHolder;

    @Override
    public final void bindViews(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17720, clsArr, Void.TYPE).isSupported) {
            return;
        }

        // Must run before findView so that the lookups use this group.
        super.bindViews(viewGroup);
        // The nested holder is replaced on every bind, so a reference kept to the old PriceHolder
        // points at the previous bind.
        this.priceHolder = new PriceHolder();
        this.priceHolder.bindViews(viewGroup);
        this.iconView = (ImageView) findView(R.id.icon_image_view);
        this.alreadyToBuyView = (TextView) findView(R.id.already_to_buy);
        this.titleView = (TextView) findView(R.id.goods_title);
        this.tagLayout = (EasyTextView) findView(R.id.tag_layout);
        this.actionFlagView = (TextView) findView(R.id.actionFlag);
    }
}
