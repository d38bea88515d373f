/*
 * Binds recommended products into item views, with the last position shown as a more tile. Other
 * positions show a title, image and formatted current price. It follows the same last-item rule as
 * MainRecommendBookAdapter. It has no first-item spacer and no list or e-book price.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public class MainRecommendProductAdapter extends MainRecommendAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public MainRecommendProductAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(final Object holder, int viewType, int position, final Object data) {
        SuperViewHolder vh = (SuperViewHolder) holder;
        DiscoveryFloorEntity.ListEntity product = (DiscoveryFloorEntity.ListEntity) data;
        // When PatchProxy reports the call as supported, the method stops here.
        if (PatchProxy.proxy(new Object[]{vh, viewType, position, product}, this, patchRedirect, false, 31126, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The check compares getAdapterPosition with getCount() - 1. For 4 items, position 3 shows
        // only iv_more and skips the product data. The else branch resets both visibilities
        // because holders are reused between the two cases.
        if (vh.getAdapterPosition() == getCount() - 1) {
            vh.setVisibility(R.id.ll_content, View.GONE);
            vh.setVisibility(R.id.iv_more, View.VISIBLE);
            return;
        } else {
            vh.setVisibility(R.id.ll_content, View.VISIBLE);
            vh.setVisibility(R.id.iv_more, View.GONE);
        }

        vh.setText(R.id.tv_product_title, StringUtils.isEmpty(product.name) ? "" : product.name);
        ImageLoader.getInstance().load(mContext, product.picture, (ImageView) vh.getView(R.id.iv_product_img));
        vh.setText(R.id.tv_product_price, DiscoveryMainAdapter.formatPrice(product.realPrice, mContext));
    }
}
