/*
 * Binds mabao product cells through SuperAdapter with the item_mydd_mabao_product layout, starting
 * from a null list. A null item becomes a "more" cell, and a real item shows its image and a price
 * built as a SpannableString with separate text sizes for the mark, integer part and fraction.
 * Each cell's click goes to MaBaoItemClickListener with the item and position.
 */
package com.dangdang.buy2.mydang;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MyDDMaBaoListAdapter extends SuperAdapter {

    MyDDItem mabaoItem;

    public MyDDMaBaoListAdapter(Context ctx,MyDDItem item) {
        super(ctx, null, R.layout.item_mydd_mabao_product);
        this.mabaoItem = item;
    }

    @Override
    public final void onBind(Object holder, final int viewType,final int pos,Object o) {
        final MyDDItem item = (MyDDItem) o;

        SuperViewHolder holder2 = (SuperViewHolder) holder;
        // A null item shows only the "more" view and hides the product content.
        if(item == null){
            holder2.setVisibility(R.id.second_buy_content,View.GONE);
            holder2.setVisibility(R.id.mabao_more,View.VISIBLE);
        }else{
            holder2.setVisibility(R.id.second_buy_content,View.VISIBLE);
            holder2.setVisibility(R.id.mabao_more,View.GONE);
            ImageView imgView2 = (ImageView)holder2.getView(R.id.product_iv);
            ImageLoader.getInstance().loadImage(f,item.imageUrl, imgView2);
            String priceStr = item.price;
            SpannableString spPrice = null;
            // Empty prices and the literal text "null" are skipped, as are prices that are neither
            // all digits nor contain a point; spPrice then stays null and the price text is set to
            // null.
            if (!TextUtils.isEmpty(priceStr) && !"null".equalsIgnoreCase(priceStr)) {
                // With a one-character mark, "59" becomes mark + "59": the first character gets
                // the 22px size and MoneyMarkSpan, and the rest gets 26px.
                if (TextUtils.isDigitsOnly(priceStr)) {
                    priceStr = getContext().getResources().getString(R.string.dd_money_mark) + priceStr;
                    spPrice = new SpannableString(priceStr);
                    spPrice.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_22px)),
                            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spPrice.setSpan(new MoneyMarkSpan(this), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spPrice.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_26px)),
                            1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (priceStr.contains(".")) {
                    priceStr = getContext().getResources().getString(R.string.dd_money_mark) + priceStr;
                    spPrice = new SpannableString(priceStr);
                    // The point is searched after the mark is prepended; with a one-character
                    // mark, "59.90" gives pointIndex 3, so "59" is 26px and ".90" is 22px.
                    int pointIndex = priceStr.indexOf(".");
                    spPrice.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_22px)),
                            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spPrice.setSpan(new DecimalMoneyMarkSpan(this), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spPrice.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_26px)),
                            1, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spPrice.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_22px)),
                            pointIndex, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

           holder2.setText(R.id.price_tv, spPrice);
        }
        // Set for null and non-null items alike, so the "more" cell is also clickable.
        holder2.itemView.setOnClickListener(new MaBaoItemClickListener(this,item,pos));
    }
}
