/*
 * Shows two products side by side, each with an image, a title and a price, and opens a product's
 * link when its cell is tapped. bindPromotion sets the background and fills the left cell from
 * list entry 0 and the right cell from entry 1. It stores each entry's link for onClick, which
 * opens it with a "floor=" parameter. onDetachedFromWindow clears both product images.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.utils.PageNavigator;

import java.util.List;

/**
 * 横向2个商品模块view
 */

public class PromotionProductView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "PromotionProductView";

    /**
     * Receives the promotion's background colour, or TRANSPARENT when none is given.
     */
    private View productLayout;
    private View leftLayout;//左侧view
    private ImageView leftImg;//左侧商品图片
    private TextView leftTitle;//左侧商品标题
    private TextView leftPrice;//左侧商品价格
    private View rightLayout;//右侧view
    private ImageView rightImg;//右侧商品图片
    private TextView rightTitle;//右侧商品标题
    private TextView rightPrice;//右侧商品价格

    /**
     * Written during binding and read in onClick. An empty product list leaves them as they were.
     */
    private String leftLink;
    private String rightLink;
    private String floorIdentification;

    public PromotionProductView(Context context) {
        super(context);
        initView();
    }

    public PromotionProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromotionProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.promotion_product, this);
        productLayout = findViewById(R.id.product_layout);
        leftLayout = findViewById(R.id.product_left_layout);
        leftImg = (ImageView) findViewById(R.id.product_left_img_iv);
        leftTitle = (TextView) findViewById(R.id.product_left_title_tv);
        leftPrice = (TextView) findViewById(R.id.product_left_price_tv);
        rightLayout = findViewById(R.id.product_right_layout);
        rightImg = (ImageView) findViewById(R.id.product_right_img_iv);
        rightTitle = (TextView) findViewById(R.id.product_right_title_tv);
        rightPrice = (TextView) findViewById(R.id.product_right_price_tv);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    /**
     * A null promotion is ignored, and every field keeps its previous value.
     */
    public final void bindPromotion(NewPromotion promotion) {
        if (promotion == null) {
            return;
        }
        floorIdentification = promotion.floorIdentification;
        String backgroundColor = promotion.backgroudColor;
        if (!TextUtils.isEmpty(backgroundColor)) {
            // Color.parseColor throws IllegalArgumentException for an unparseable string. Here the
            // exception is printed and the background is left unchanged.
            try {
                productLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // With no colour given, the background is reset to transparent, so a colour from an
            // earlier bind does not carry over.
            productLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        List<PromotionValue> valueList = promotion.valueList;
        if (valueList == null || valueList.size() <= 0) {
            //没有商品时隐藏左右两侧
            leftLayout.setVisibility(View.INVISIBLE);
            // INVISIBLE rather than GONE, so the row keeps its size while it is empty.
            rightLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // The right cell starts hidden and is shown only when entry 1 exists. For example, one
        // product gives a visible left cell and an invisible right cell. Entries past index 1 are
        // ignored.
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.INVISIBLE);

        int count = valueList.size();
        for (int i = 0; i < count; i++) {
            PromotionValue promotionValue = valueList.get(i);
            switch (i) {
                case 0: //左
                    ImageLoader.getInstance().load(getContext(), promotionValue.imgUrl, leftImg);
                    leftTitle.setText(promotionValue.productName);
                    // The price shown is the salePrice string with the "￥" sign in front of it.
                    leftPrice.setText("￥" + promotionValue.salePrice);
                    leftLink = promotionValue.linkUrl;
                    break;
                case 1: //右
                    rightLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(getContext(), promotionValue.imgUrl, rightImg);
                    rightTitle.setText(promotionValue.productName);
                    rightPrice.setText("￥" + promotionValue.salePrice);
                    rightLink = promotionValue.linkUrl;
                    break;
            }
        }
    }

    /**
     * When a drawable is present, it detaches the drawable's callback, then clears the image and
     * the drawing cache.
     */
    private void recycleImage(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setCallback(null);
                imageView.setImageResource(0);
                imageView.destroyDrawingCache();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleImage(leftImg);
        recycleImage(rightImg);
    }

    /**
     * Listeners are on the cell layouts, so a tap anywhere in a cell opens that cell's link. link
     * stays "" for any other view.
     */
    @Override
    public void onClick(View v) {
        String link = "";
        String floor = "floor=" + floorIdentification;
        if (v == leftLayout) {
            link = leftLink;
        } else if (v == rightLayout) {
            link = rightLink;
        }
        PageNavigator.openPageFull(getContext(), link, 1790, "", floor);
    }
}
