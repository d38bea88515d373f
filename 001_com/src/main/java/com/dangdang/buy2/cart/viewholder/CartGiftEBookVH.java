/*
 * Gift e-book notice row bound from a CartGiftItem. It shows the gift name and picks a background
 * by whether that name fits within the screen width less 64 dp. It also attaches listeners for
 * tapping the text and the close control, both built from the current item.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartGiftItem;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartGiftEBookVH extends BaseCartVH {
    private TextView descView;
    private View closeView;

    public CartGiftEBookVH(Context context, View itemView) {
        super(context, itemView);
        descView = (TextView) itemView.findViewById(R.id.gift_e_book_desc_tv);
        closeView = itemView.findViewById(R.id.close_gift_e_book_tv);
    }

    @Override
    public final void bindData(final CartNode cartItem) {
        if (PatchProxy.proxy(new Object[]{cartItem},this,patchRedirect,false,7734,new Class[]{CartNode.class},Void.TYPE).isSupported){
        }else{
            if (cartItem instanceof CartGiftItem) {
                CartGiftItem labelItem = (CartGiftItem) cartItem;
                // A null or empty name becomes empty text, so neither the measurement nor the
                // display gets null.
                String desc=CommonUtils.isEmptyString(labelItem.giftName)?"":labelItem.giftName;
                float width=CommonUtils.measureTextWidth(desc,descView.getTextSize());
                // Available width: on a 1080 px screen at 3x density, 1080 - 192 = 888 px, so a
                // name measuring 900 px at the current text size gets the small background.
                float m=(CommonUtils.getScreenWidth(context)-CommonUtils.dpToPx(context,64));
                // text wider than the available width gets the smaller background
                itemView.setBackgroundResource(width>m?R.drawable.shape_cart_gift_ebook_small: R.drawable.shape_cart_gift_ebook_big);
                descView.setText(desc);
                descView.setOnClickListener(new GiftEBookClickListener(this,labelItem));
                // The close listener receives both the typed item and the original node.
                closeView.setOnClickListener(new GiftEBookSelectListener(this,labelItem,cartItem));
            }
        }
    }
    public static ChangeQuickRedirect patchRedirect;
}
