/*
 * Binds recommended books into a compact item view showing a cover image, title, formatted current
 * price and an e-book price line. Every position, including the last, is bound as a normal book.
 * There is no more tile and no visibility switching.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public class MainRecommendNineAdapter extends MainRecommendAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public MainRecommendNineAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(final Object holder, int viewType, int position, final Object data) {
        SuperViewHolder vh = (SuperViewHolder) holder;
        DiscoveryFloorEntity.ListEntity book = (DiscoveryFloorEntity.ListEntity) data;
        // A supported PatchProxy result ends binding before any view is set.
        if (PatchProxy.proxy(new Object[]{vh, viewType, position, book}, this, patchRedirect, false, 31125, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(mContext, book.picture, (ImageView) vh.getView(R.id.iv_book_img));
        vh.setText(R.id.tv_book_title, StringUtils.isEmpty(book.name) ? "" : book.name);
        vh.setText(R.id.tv_book_price, DiscoveryMainAdapter.formatPrice(book.realPrice, mContext));

        // Empty or "-1" clears the text, and exactly "0.00" shows the free label. Otherwise the
        // price is prefixed, so "12.00" becomes 电子书版 ￥12.00.
        String eBookPriceText = (StringUtils.isEmpty(book.eBookPrice) || TextUtils.equals("-1", book.eBookPrice))
                ? "" : TextUtils.equals("0.00", book.eBookPrice) ? "电子书版 免费" : "电子书版 ￥" + book.eBookPrice;
        vh.setText(R.id.tv_e_book_price, eBookPriceText);
    }
}
