/*
 * Shows a row of up to two promotion images, each opening its own link. bindData applies the floor
 * background color and loads the first list entry into the left image and the second into the
 * right one. It also keeps each entry's link. onClick picks the link that matches the tapped
 * image. onDetachedFromWindow releases both images' drawables through recycleImage.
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

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.utils.PageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 左右两张图的热门样式View.
 *
 */
@NBSInstrumented
public class PromotionHotStyleView extends RelativeLayout implements View.OnClickListener {

	private static final String logTag = PromotionHotStyleView.class.getSimpleName();

	private View hotLayout;
	private ImageView leftImage;
	private ImageView rightImage;

	/** 楼层识别. */
	private String floorId;
	/** 左边链接地址. */
	private String leftLinkUrl;
	/** 右边链接地址. */
	private String rightLinkUrl;

	public PromotionHotStyleView(Context context) {
		super(context);
		initView();
	}

	public PromotionHotStyleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PromotionHotStyleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.promotion_hot_style2, this);
		hotLayout = findViewById(R.id.hot_layout);
		leftImage = (ImageView) findViewById(R.id.left_img);
		rightImage = (ImageView) findViewById(R.id.right_img);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
	}

	public final void bindData(NewPromotion promotion) {
		if (promotion == null) {
			return;
		}
		floorId = promotion.floorIdentification;
		String color = promotion.bgcolor;
		if (!TextUtils.isEmpty(color)) {

			// There is no catch here, so a color string Color.parseColor cannot read throws
			// IllegalArgumentException out of bindData before any image loads.
			hotLayout.setBackgroundColor(Color.parseColor(color));
		}

		List<PromotionValue> valueList = promotion.valueList;
		if (valueList != null && valueList.size() > 0) {
			PromotionValue value;
			int size = valueList.size();
			// Hidden first so that a one-item list shows only the left image. INVISIBLE keeps the
			// right image's space in the layout. Entries after index 1 are skipped by the switch.
			rightImage.setVisibility(View.INVISIBLE);
			for (int i = 0; i < size; i++) {
				value = valueList.get(i);
				switch (i) {
					case 0:
						ImageLoader.getInstance().load(getContext(), value.imgUrl, leftImage);
						leftLinkUrl = value.linkUrl;
						break;
					case 1:
						rightImage.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().load(getContext(), value.imgUrl, rightImage);
						rightLinkUrl = value.linkUrl;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Skips views that hold no drawable. Clearing the callback and the image reference lets the
	 * drawable be released while the view is off screen.
	 */
	private void recycleImage(ImageView imageView) {
		if (imageView != null) {
			Drawable bi = imageView.getDrawable();
			if (bi != null) {
				bi.setCallback(null);
				imageView.setImageResource(0);
				imageView.destroyDrawingCache();
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		recycleImage(leftImage);
		recycleImage(rightImage);
	}

	@Override
	public void onClick(View v) {
		// Starts empty, so a tap on any other view passes an empty link. Location is built the
		// same way for both images, so a floorId of "7" gives "floor=7".
		String linkUrl = "";
		String location = "floor=" + floorId;
		if (v == leftImage) {
			linkUrl = leftLinkUrl;

		} else if (v == rightImage) {
			linkUrl = rightLinkUrl;
		}
		PageNavigator.openPageFull(getContext(), linkUrl, 1790, "", location);
	}
}
