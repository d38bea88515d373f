/*
 * View holder for a transparent spacer between floors: the item view itself becomes the line, full
 * width with a fixed dp height, and it has no data to show.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @desc 分隔线模块View持有者ViewHolder
 * @class SplitLineVH
 */
public class SplitLineVH extends BaseShopVH<ShopData> {
    public static ChangeQuickRedirect patchRedirect;
    private View lineView;

    public SplitLineVH(Context context, View itemView) {
        super(context, itemView);
        this.lineView = itemView;
        // The default height is 6dp; the three-argument constructor takes the height in dp
        // instead.
        this.lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this.context, 6.0f)));
        // Color 0 is fully transparent, so the line adds only vertical space.
        this.lineView.setBackgroundColor(0);
    }

    public SplitLineVH(Context context, View itemView, int i) {
        super(context, itemView);
        this.lineView = itemView;
        // i is a height in dp converted to pixels, e.g. i = 10 at about 3px per dp gives 30px.
        this.lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this.context, i)));
        this.lineView.setBackgroundColor(0);
    }

    /**
     * bind and onRecycled only pass through to BaseShopVH after the patchRedirect check.
     */
    @Override
    public final void bind(int position, FloorItem<ShopData> item) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, patchRedirect, false, 23762, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
