/*
 * Finds the views of a product cell that has a tag layout: goods image and title, overlay image,
 * action flag, the tag layout itself, and a nested PriceHolder that searches the same group.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaggedProductHolder extends BaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public TextView goodsTitle;
    public View rootView;
    public ImageView goodsImage;
    public ImageView layerImage;
    public TextView actionFlagView;
    public PriceHolder priceHolder;
    public TagLayout tagLayout;

    @Override
    public final void bindViews(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17724, clsArr, Void.TYPE).isSupported) {
            return;
        }

        super.bindViews(viewGroup);
        this.rootView = viewGroup;
        this.goodsImage = (ImageView) findView(R.id.goods_image);
        this.goodsTitle = (TextView) findView(R.id.goods_title);
        this.layerImage = (ImageView) findView(R.id.layer_image);
        // Looked up on the group directly, which gives the same result as findView because the
        // container was just set to this group.
        this.tagLayout = (TagLayout) viewGroup.findViewById(R.id.tagLayout);
        // tagLayout must exist here. It is made visible on every bind, so a recycled cell shows
        // its tag layout again.
        this.tagLayout.setVisibility(View.VISIBLE);
        // A new PriceHolder is made on each bind and searches the same group, as in ImageHolder
        // and ProductHolder.
        this.priceHolder = new PriceHolder();
        this.priceHolder.bindViews(viewGroup);
        this.actionFlagView = (TextView) findView(R.id.actionFlag);
    }
}
