/*
 * Renders a promotion block of image slots and opens each slot's link when it is tapped.
 * bindPromotion chooses one of two rows by belongToModel: a three-image row for "pit_floor1", or a
 * two-image row for any other value. It loads each list entry's image into the slot at the same
 * index and stores that entry's link in the matching field. onClick looks up the tapped image's
 * stored link and opens it with a "floor=" parameter. onDetachedFromWindow clears every slot's
 * image.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.utils.PageNavigator;

import java.util.List;

/**
 * 热销模块view
 */

public class PromotionPitView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "PromotionPitView";
    /**
     * 热销模块根布局
     */
    private View pitLayout;
    /**
     * Three-image row, shown only when belongToModel is "pit_floor1".
     */
    private LinearLayout hotStyleLayout;
    private ImageView leftImg;
    private ImageView middleImg;
    private ImageView rightImg;
    /**
     * 楼层2、3对应的热销模块
     */
    private LinearLayout hotStyleLayout1;
    private ImageView leftImg1;
    private ImageView rightImg1;

    /**
     * Written during binding and read in onClick. A slot's link is written only when the list
     * reaches that slot's index.
     */
    private String leftLink;
    private String middleLink;
    private String rightLink;
    private String leftLink1;
    private String rightLink1;
    /**
     * Sent as "floor=<value>" with every navigation, so clicks carry the floor of the most recent
     * bind.
     */
    private String floorIdentification;

    public PromotionPitView(Context context) {
        super(context);
        initView();
    }

    public PromotionPitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromotionPitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The layout is inflated with this view as root, so the lookups below search its children. All
     * five images share this as their listener, and onClick tells them apart by reference.
     */
    private void initView() {
        inflate(getContext(), R.layout.promotion_hot_style, this);
        pitLayout = findViewById(R.id.pit_layout);
        hotStyleLayout = (LinearLayout) findViewById(R.id.hot_style);
        hotStyleLayout1 = (LinearLayout) findViewById(R.id.hot_style1);
        leftImg = (ImageView) findViewById(R.id.left_img);
        middleImg = (ImageView) findViewById(R.id.middle_img);
        rightImg = (ImageView) findViewById(R.id.right_img);
        leftImg1 = (ImageView) findViewById(R.id.left_img1);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        leftImg.setOnClickListener(this);
        middleImg.setOnClickListener(this);
        rightImg.setOnClickListener(this);
        leftImg1.setOnClickListener(this);
        rightImg1.setOnClickListener(this);
    }

    /**
     * A null promotion is ignored. An empty bgcolor leaves the background from any earlier bind in
     * place.
     */
    public final void bindPromotion(NewPromotion promotion) {
        if (promotion == null) {
            return;
        }
        floorIdentification = promotion.floorIdentification;
        String bgcolorStr = promotion.bgcolor;
        if (!TextUtils.isEmpty(bgcolorStr)) {
            pitLayout.setBackgroundColor(Color.parseColor(bgcolorStr));
        }
        List<PromotionValue> valueList = promotion.valueList;
        String belongToModel = promotion.belongToModel;
        //根据floor 模块 控制显示不同的样式 1:floor1 2:其他楼层
        if ("pit_floor1".equals(belongToModel)) {
            hotStyleLayout.setVisibility(View.VISIBLE);
            hotStyleLayout1.setVisibility(View.GONE);
            bindLeftImg(valueList);
            return;
        } else {
            hotStyleLayout.setVisibility(View.GONE);
            hotStyleLayout1.setVisibility(View.VISIBLE);
            bindLeftImg1(valueList);
        }
        // The cast needs hot_style1's parent in promotion_hot_style to be a RelativeLayout;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hotStyleLayout1.getLayoutParams();
        //设置 hotStyleLayout1高度
        if ("pit_floor2".equals(belongToModel)) {
            params.height = getContext().getResources().getDimensionPixelSize(R.dimen.promotion_pit_floor2);
            hotStyleLayout1.setLayoutParams(params);
        } else if ("pit_floor3".equals(belongToModel)) {
            params.height = getContext().getResources().getDimensionPixelSize(R.dimen.promotion_pit_floor3);
            hotStyleLayout1.setLayoutParams(params);
        }

    }

    /**
     * Middle and right are made INVISIBLE first, so they keep their space, and are shown again
     * only if the list reaches index 1 or 2. For example, a two-entry list shows left and middle
     * while right stays invisible. Entries past index 2 are ignored. A null or empty list returns
     * before the hiding step, so the views keep their state from the previous bind.
     */
    private void bindLeftImg(List<PromotionValue> valueList) {
        if (valueList == null || valueList.size() <= 0) {
            return;
        }
        int count = valueList.size();
        middleImg.setVisibility(View.INVISIBLE);
        rightImg.setVisibility(View.INVISIBLE);
        for (int i = 0; i < count; i++) {
            PromotionValue promotionValue = valueList.get(i);
            switch (i) {
                case 0: //左图
                    ImageLoader.getInstance().load(getContext(), promotionValue.imgUrl, leftImg);
                    leftLink = promotionValue.linkUrl;
                    break;
                case 1://中图
                    middleImg.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(getContext(), promotionValue.imgUrl, middleImg);
                    middleLink = promotionValue.linkUrl;
                    break;

                case 2: //右图
                    rightImg.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(getContext(), promotionValue.imgUrl, rightImg);
                    rightLink = promotionValue.linkUrl;
                    break;
            }
        }
    }

    /**
     * Same scheme for the two-image row: a one-entry list fills leftImg1 and leaves rightImg1
     * invisible, and entries past index 1 are ignored.
     */
    private void bindLeftImg1(List<PromotionValue> valueList) {
        if (valueList == null || valueList.size() <= 0) {
            return;
        }
        rightImg1.setVisibility(View.INVISIBLE);
        int count = valueList.size();
        for (int i = 0; i < count; i++) {
            PromotionValue promotionValue = valueList.get(i);
            switch (i) {
                case 0: //左图
                    ImageLoader.getInstance().load(getContext(), promotionValue.imgUrl, leftImg1);
                    leftLink1 = promotionValue.linkUrl;
                    break;
                case 1: //右图
                    rightImg1.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(getContext(), promotionValue.imgUrl, rightImg1);
                    rightLink1 = promotionValue.linkUrl;
                    break;
            }
        }

    }

    /**
     * Only acts when a drawable is set. It detaches the drawable's callback so the drawable no
     * longer invalidates this view, then clears the image and the drawing cache.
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

    /**
     * Nothing in this view reloads the images on reattach; they reappear only after bindPromotion
     * runs again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleImage(leftImg);
        recycleImage(leftImg1);
        recycleImage(middleImg);
        recycleImage(rightImg);
        recycleImage(rightImg1);
    }

    /**
     * link stays "" if the clicked view matches none of the five images. Otherwise it is the
     * slot's stored link, which is null if that slot was never bound.
     */
    @Override
    public void onClick(View v) {
        String link = "";
        String floor = "floor=" + floorIdentification;
        if (v == leftImg) {
            link = leftLink;
        } else if (v == middleImg) {
            link = middleLink;
        } else if (v == rightImg) {
            link = rightLink;
        } else if (v == leftImg1) {
            link = leftLink1;
        } else if (v == rightImg1) {
            link = rightLink1;
        }
        PageNavigator.openPageFull(getContext(), link, 1790, "", floor);
    }
}
