/*
 * Shows one promotion-collection row in the cart list and opens the promotion list page when the
 * row is tapped. bind stores the entity, fills title and tips, and hides the arrow for promotions
 * that lead nowhere. Taps arrive either through the item's click listener or as a short touch on
 * the horizontal scroll view, and both paths end in openPromotion, which reads the stored entity.
 * Until bind has run with a non-null entity, a tap does nothing.
 */
package com.dangdang.buy2.cart;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CartProductEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 购物车活动集合 Item
 */
@NBSInstrumented
public class CollectionViewHolder extends RecyclerView.ViewHolder implements
        View.OnTouchListener,
        View.OnClickListener {

    /**
     * X position of the last ACTION_DOWN on the scroll view. ACTION_UP compares against it to tell
     * a tap from a horizontal scroll.
     */
    private float downX;

    /**
     * Entity from the last non-null bind. openPromotion reads it when the row is tapped.
     */
    private CartProductEntity entity;

    private TextView nameText;
    private TextView descText;
    private HorizontalScrollView scrollView;
    private ImageView arrowImage;

    public CollectionViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.collection_name_tv);
        descText = itemView.findViewById(R.id.collection_des_tv);
        scrollView = itemView.findViewById(R.id.horizontalScrollView);
        arrowImage = itemView.findViewById(R.id.collection_arrow_img);

        // Taps inside the scroll view are detected here by onTouch, because the scroll view
        // handles its own touch events.
        scrollView.setOnTouchListener(this);
        itemView.setOnClickListener(this);
    }

    public final void bind(CartProductEntity cartEntity) {
        if (cartEntity != null) {
            this.entity = cartEntity;
            // Reset to visible on every bind because a recycled holder may still be INVISIBLE from
            // a previous row.
            arrowImage.setVisibility(View.VISIBLE);

            // A missing title falls back to an empty string, so the text is always replaced and
            // never left from a previous row.
            String title = "";
            if (!CommonUtils.isEmpty(cartEntity.collectPromotionTitle)) {
                title = cartEntity.collectPromotionTitle;
            }
            nameText.setText(title);

            String tips = "";
            if (!CommonUtils.isEmpty(cartEntity.promotionTips)) {
                tips = cartEntity.promotionTips;
            }
            descText.setText(tips);

            // 店铺优惠及以下类型的活动不跳转促销列表页
            String promotionType = cartEntity.collectPromotionType;
            // Must stay in step with the check in openPromotion, so the arrow is hidden exactly on
            // rows whose tap does nothing: shop promotions and types 225, 226 and 1. A null type
            // matches none of the literals.
            if (cartEntity.isShopPromotion || "225".equals(promotionType)
                    || "226".equals(promotionType) || "1".equals(promotionType)) {

                arrowImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_UP:
                float x = motionEvent.getX();
                // Less than 20 pixels of horizontal travel counts as a tap. For example, down at
                // 100 and up at 115 opens the page, while up at 130 does not.
                if (Math.abs(x - downX) < 20) {
                    openPromotion(view.getContext());
                }
                break;
        }
        // Returning false leaves the event to the scroll view, so it can still scroll.
        return false;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the handler for the click tracing engine.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        openPromotion(view.getContext());
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 打开促销列表页面
     */
    private void openPromotion(Context context) {
        // Null until the first non-null bind, so an early tap is ignored.
        if (entity != null) {

            String promotionType = entity.collectPromotionType;
            // 店铺优惠及以下类型的活动不跳转促销列表页
            if (entity.isShopPromotion || "225".equals(promotionType)
                    || "226".equals(promotionType) || "1".equals(promotionType)) {

                // Shop promotions and types 225, 226 and 1 have no list page to open.
                return;
            }
            String prompt = entity.promotionTips;

            // 201 类型的活动，规则文案使用赠品提示格式
            if ("201".equals(promotionType)) {
                // For type 201, non-empty tips are wrapped in the gift-reminder string. Empty tips
                // are passed on unchanged.
                if (!CommonUtils.isEmpty(prompt)) {
                    prompt = context.getString(R.string.promotion_list_gift_remind, prompt);
                }
            }


            // The title and the possibly reformatted rule text travel with the route, so the list
            // page can show them.
            Bundle bundle = new Bundle();
            bundle.putString("promotion_title", entity.collectPromotionTitle);
            bundle.putString("promotion_rule", prompt);

            String promotionId = entity.collectPromotionId;
            String url = "promotelist://promote_id=" + promotionId;

            UrlDispatcher.getInstance().route(context, url).withBundle(bundle).start();
        }
    }
}
