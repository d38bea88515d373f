/*
 * Binds recommended books into item views and turns the last position into a "more" tile instead
 * of a book. Ordinary items show a cover, title, author, formatted price, struck-through list
 * price and an e-book price line. The first item also shows a leading spacer. The click listener
 * and mode inherited from MainRecommendAdapter are not read here.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public class MainRecommendBookAdapter extends MainRecommendAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public MainRecommendBookAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(final Object holder, int viewType, int position, final Object data) {
        SuperViewHolder vh = (SuperViewHolder) holder;
        DiscoveryFloorEntity.ListEntity book = (DiscoveryFloorEntity.ListEntity) data;
        // When PatchProxy reports the call as supported, nothing below runs.
        if (PatchProxy.proxy(new Object[]{vh, viewType, position, book}, this, patchRedirect, false, 31124, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The last adapter position hides ll_content, shows iv_more and returns, so that item's
        // data is never shown. For example, with 6 items, position 5 is the more tile. The else
        // branch resets both views because a holder that was once the more tile can be reused for
        // a normal item.
        if (vh.getAdapterPosition() == getCount() - 1) {
            vh.setVisibility(R.id.ll_content, View.GONE);
            vh.setVisibility(R.id.iv_more, View.VISIBLE);
            return;
        } else {
            // Only position 0 shows the v_padd spacer; every other item hides it.
            vh.setVisibility(R.id.v_padd, position == 0 ? View.VISIBLE : View.GONE);
            vh.setVisibility(R.id.ll_content, View.VISIBLE);
            vh.setVisibility(R.id.iv_more, View.GONE);
        }

        ImageLoader.getInstance().load(mContext, book.picture, (ImageView) vh.getView(R.id.iv_book_img));
        vh.setText(R.id.tv_book_title, StringUtils.isEmpty(book.name) ? "" : book.name);
        vh.setText(R.id.tv_book_author, StringUtils.isEmpty(book.author) ? "" : book.author);
        vh.setText(R.id.tv_book_price, DiscoveryMainAdapter.formatPrice(book.realPrice, mContext));
        SpannableString ss;
        // An empty list price writes "" so a reused view drops the old struck-through text.
        if (!StringUtils.isEmpty(book.price)) {
            ss = new SpannableString(book.price);
            ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.setText(R.id.tv_book_orig_price, ss);
        } else {
            vh.setText(R.id.tv_book_orig_price, "");
        }

        // Empty or "-1" gives no text, and exactly "0.00" gives the free label. Any other value is
        // prefixed, so "39.90" becomes 电子书版 ￥39.90.
        String eBookPriceText = (StringUtils.isEmpty(book.eBookPrice) || TextUtils.equals("-1", book.eBookPrice))
                ? "" : TextUtils.equals("0.00", book.eBookPrice) ? "电子书版 免费" : "电子书版 ￥" + book.eBookPrice;
        vh.setText(R.id.tv_e_book_price, eBookPriceText);
    }
}
