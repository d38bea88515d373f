/*
 * Binds a promotion title row from a CartPromotion. It sets the background, title and tips text,
 * and shows a "more" entry only outside edit mode and for promotion types other than 225, 226 and
 * 1. Any other node type leaves the row as it was.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车促销标题
 */

public class CartPromotionTitleVH extends BaseCartVH{
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleText;
    private TextView tipsText;
    private TextView moreText;

    public CartPromotionTitleVH(Context context, View itemView) {
        super(context, itemView);
        titleText = (TextView) itemView.findViewById(R.id.cart_promotion_title_tv);
        tipsText = (TextView) itemView.findViewById(R.id.cart_promotion_tips_tv);
        moreText = (TextView) itemView.findViewById(R.id.more_promotion_tv);
    }

    @Override
    public final void bindData(CartNode cartItem) {
        // When the Robust redirect handles this call, the body is skipped.
        if (PatchProxy.proxy(new Object[]{cartItem}, this, patchRedirect, false, 9167, new Class[]{CartNode.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cartItem instanceof CartPromotion) {
            final CartPromotion item = (CartPromotion) cartItem;

            itemView.setBackgroundResource(item.getBackgroundResource());

            titleText.setText(item.title);

            // An empty tips value is written as "" rather than skipped, so a reused row doesn't
            // keep the previous promotion's tips.
            tipsText.setText(StringUtils.isEmpty(item.tips) ? "" : item.tips);

            // Edit mode always hides "more". Otherwise it is hidden only for promotionType "225",
            // "226" or "1", and is visible for every other value, including null.
            if (selected) {
                moreText.setVisibility(View.GONE);
            } else {
                String promoType = item.promotionType;
                if ("225".equals(promoType) || "226".equals(promoType) || "1".equals(promoType)) {
                    moreText.setVisibility(View.GONE);
                } else {
                    moreText.setVisibility(View.VISIBLE);
                }
            }
            // The click listener is rebuilt with the current item even when the view is hidden.
            moreText.setOnClickListener(new PromotionTitleClickListener(this, item));
        }
    }

}
