/*
 * Shows a single promotion image that opens a link when tapped. bindData loads the first list
 * entry's image and keeps its link and the floor id. For the model names "ad" and "ad2" it sets
 * the image height from a matching dimension resource. onClick sends the kept link and floor id to
 * PageNavigator. onDetachedFromWindow clears the drawable, so showing the image again needs
 * another bindData.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
 * 单张图片广告位View.
 *
 */
@NBSInstrumented
public class PromotionImgView extends RelativeLayout implements View.OnClickListener {

	private static final String logTag = PromotionImgView.class.getSimpleName();

	private ImageView promoImage;

	/** 楼层识别. */
	private String floorId;
	/** 广告链接地址. */
	private String linkUrl;

	public PromotionImgView(Context context) {
		super(context);
		initView();
	}

	public PromotionImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PromotionImgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.promotion_img, this);
		promoImage = (ImageView) findViewById(R.id.promotion_iv);
		promoImage.setOnClickListener(this);

	}

	public final void bindData(NewPromotion promotion) {
		if (promotion == null) {
			return;
		}
		floorId = promotion.floorIdentification;
		List<PromotionValue> valueList = promotion.valueList;

		// Only the first entry counts. An empty or null list keeps the earlier link and image.
		if (valueList != null && valueList.size() > 0) {
			PromotionValue value = valueList.get(0);
			linkUrl = value.linkUrl;
			ImageLoader.getInstance().load(getContext(), value.imgUrl, promoImage);
		}

		// Any model name other than "ad" or "ad2", including null, keeps the height set by the
		// layout or an earlier bind. equals is called on the literal, so a null modelName does not
		// throw.
		String modela = promotion.modelName;
		if ("ad".equals(modela)) {
			LayoutParams layoutParams = (LayoutParams) promoImage.getLayoutParams();
			layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.promotion_ad);
			promoImage.setLayoutParams(layoutParams);
		} else if ("ad2".equals(modela)) {
			LayoutParams layoutParams = (LayoutParams) promoImage.getLayoutParams();
			layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.promotion_ad2);
			promoImage.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (promoImage != null) {
			Drawable bi = promoImage.getDrawable();
			if (bi != null) {
				// Dropping the callback and the image lets the drawable be freed after detach.
				bi.setCallback(null);
				promoImage.setImageResource(0);
				promoImage.destroyDrawingCache();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == promoImage) {
			// Without a prior bindData, floorId and linkUrl are null and location reads
			// "floor=null".
			String location = "floor=" + floorId;
			PageNavigator.openPageFull(getContext(), linkUrl, 1790, "", location);
		}

	}
}
