/*
 * Shows one clickable advertisement image for a promotion floor. The constructors inflate the
 * layout and attach the image click. bindData then loads the image, keeps the link and floor id,
 * and styles the background and divider. onClick reads the kept link and floor id to open the
 * target page. onDetachedFromWindow drops the image drawable, so the image only appears again
 * after another bindData call.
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
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.utils.PageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 广告位.
 *
 */
@NBSInstrumented
public class PromotionAdView extends RelativeLayout implements View.OnClickListener {

	private static final String logTag = PromotionAdView.class.getSimpleName();

	/** 广告位图片布局. */
	private View adLayout;
	/** 广告位图片. */
	private ImageView adImage;
	private View dividerView;
	/** 楼层识别. */
	private String floorId;
	/** 广告链接地址. */
	private String linkUrl;

	public PromotionAdView(Context context) {
		super(context);
		initView();
	}

	public PromotionAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PromotionAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.promotion_ad, this);
		adLayout = findViewById(R.id.promotion_ad_layout);
		adImage = (ImageView) findViewById(R.id.promotion_ad_iv);
		dividerView = findViewById(R.id.promotion_divider_view);
		adImage.setOnClickListener(this);
	}

	/**
	 * A null promotion leaves every view and field as it was. A null value keeps the previous
	 * image and link, while color and divider are still applied.
	 */
	public final void bindData(NewPromotion promotion) {
		if (promotion == null) {
			return;
		}
		floorId = promotion.floorIdentification;
		PromotionValue value = promotion.value;
		if (value != null) {
			ImageLoader.getInstance().load(getContext(), value.advUrl, adImage);
			linkUrl = value.linkUrl;
		}
		String color = promotion.backgroudColor;
		if (!TextUtils.isEmpty(color)) {

			try {
				// Color.parseColor throws IllegalArgumentException for a string it cannot read,
				// and the catch keeps the prior background.
				adLayout.setBackgroundColor(Color.parseColor(color));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}

		String divider = promotion.inHeight;
		// An empty inHeight hides the divider. Otherwise inHeight is a dp count, so "10" becomes
		// dpToPx(10) pixels. If parsing throws, the divider stays visible at its current layout
		// height.
		if (TextUtils.isEmpty(divider)) {
			dividerView.setVisibility(View.GONE);
		} else {
			dividerView.setVisibility(View.VISIBLE);
			try {
				int divide = Integer.valueOf(divider);
				LayoutParams layoutParams = (LayoutParams) dividerView.getLayoutParams();
				layoutParams.height = CommonUtils.dpToPx(getContext(), divide);
				dividerView.setLayoutParams(layoutParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (adImage != null) {
			Drawable bi = adImage.getDrawable();
			if (bi != null) {
				// Detaching the callback and clearing the image resource releases the view's hold
				// on the drawable while it is off screen.
				bi.setCallback(null);
				adImage.setImageResource(0);
				adImage.destroyDrawingCache();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == adImage) {
			// Without a prior bindData, floorId is null and the string reads "floor=null".
			String location = "floor="+floorId;
			PageNavigator.openPageFull(getContext(), linkUrl, 1790, "",location);
		}

	}
}
