/*
 * Binds cart products into a multi-type list whose layouts come from the IMulItemViewType passed
 * in. Type 1 rows show an image, a name and a selected count with the number coloured red; every
 * other type shows only the name under limit_title_tv.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartProductEntity;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PurchaseLimitAdapter extends SuperAdapter {

    /**
     * A single red span object is reused across binds, each time attached to freshly built text.
     */
    private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#ff2832"));

    public PurchaseLimitAdapter(Context context, List list, org.byteam.superadapter.IMulItemViewType itemViewType) {
        super(context, list, itemViewType);
    }

    @Override
    public final void onBind(Object helper, int type, int position, Object item) {
        SuperViewHolder viewHolder = (SuperViewHolder) helper;
        CartProductEntity cartProductEntity = (CartProductEntity) item;
        if(type == 1){
            // 购买的商品
            ImageView img_iv = (ImageView) viewHolder.getView(R.id.img_iv);
            ImageLoader.getInstance().loadImage(getContext(), cartProductEntity.productImage, img_iv);
            viewHolder.setText(R.id.title_tv,cartProductEntity.productName );
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已选" + cartProductEntity.productCount + "件");
            // The span starts after the two leading characters and stops before the final one, so
            // only the count is coloured: a count of 12 gives five characters, and indices 2 to 3,
            // the digits, turn red.
            spannableStringBuilder.setSpan(highlightSpan, 2, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.setText(R.id.count_tv, spannableStringBuilder);
        }else{
            // 已限购的商品
            viewHolder.setText(R.id.limit_title_tv,cartProductEntity.productName );
        }
    }
}
