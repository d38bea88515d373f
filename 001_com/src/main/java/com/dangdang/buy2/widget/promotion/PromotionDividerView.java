/*
 * Renders a colored horizontal strip whose color and height come from the first value of a
 * promotion. bindData sets the background when the color string parses. It then sizes the strip in
 * pixels from a dp height, and with no values or no height the strip collapses to 0 px.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;

import java.util.List;

/**
 * 分割线View.
 *
 */
public class PromotionDividerView extends RelativeLayout {

	private static final String logTag = PromotionDividerView.class.getSimpleName();

	private ImageView dividerImage;

	public PromotionDividerView(Context context) {
		super(context);
		initView();
	}

	public PromotionDividerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PromotionDividerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.promotion_divider, this);
		dividerImage = (ImageView) findViewById(R.id.divider);
	}

	public final void bindData(NewPromotion promotion) {
		if (promotion == null) {
			return;
		}

		// Only the first entry is read, and any later entries are ignored.
		List<PromotionValue> valueList = promotion.valueList;
		if (valueList != null && valueList.size() > 0) {
			PromotionValue value = valueList.get(0);
			String color = value.backgroudColor;
			if (!TextUtils.isEmpty(color)) {
				try {
					// An unreadable color string is caught, and the current background stays.
					dividerImage.setBackgroundColor(Color.parseColor(color));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
			//高度
			String height = value.height;
			if (!TextUtils.isEmpty(height)) {
				// dphei starts at 0, so a height that fails to parse still reaches the layout
				// params and collapses the strip. For example, "8" gives dpToPx(8) pixels.
				int dphei = 0;
				try {
					dphei = CommonUtils.dpToPx(getContext(), Integer.valueOf(height));
				} catch (Exception e) {
					e.printStackTrace();
				}
				LayoutParams layoutParams = (LayoutParams) dividerImage.getLayoutParams();
				layoutParams.height = dphei;
				dividerImage.setLayoutParams(layoutParams);

			} else {
				LayoutParams layoutParams = (LayoutParams) dividerImage.getLayoutParams();
				layoutParams.height = 0;
				dividerImage.setLayoutParams(layoutParams);
			}

		} else {
			// With no values at all, the strip gets zero height rather than keeping its layout
			// default.
			LayoutParams layoutParams = (LayoutParams) dividerImage.getLayoutParams();
			layoutParams.height = 0;
			dividerImage.setLayoutParams(layoutParams);
		}

	}
}
