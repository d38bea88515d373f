/*
 * Runs a small daily chance game behind a coupon image. bindData takes the first list entry as the
 * coupon, loads its image and reads the remaining tries. On each tap, if no tries remain, a
 * game-over dialog appears. Otherwise a random draw against the coupon's probability either opens
 * its link or shows a lose dialog. Each counted try is saved to preferences with the current time,
 * and isNewDay compares that time with now to decide whether the stored count replaces the
 * in-memory one.
 */
package com.dangdang.buy2.widget.promotion;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.utils.PageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 优惠券.
 *
 */
@NBSInstrumented
public class PromotionCouponView extends RelativeLayout implements View.OnClickListener {

	private static final String logTag = PromotionCouponView.class.getSimpleName();

	/** 优惠券图片. */
	private ImageView couponImage;
	/** 楼层识别. */
	private String floorId;

	/** 数据信息. */
	private PromotionValue couponValue;
	/** 剩余领取次数. */
	private int remainingTimes = 0;

	public PromotionCouponView(Context context) {
		super(context);
		initView();
	}

	public PromotionCouponView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PromotionCouponView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.promotion_coupon, this);
		couponImage = (ImageView) findViewById(R.id.bg_iv);
		couponImage.setOnClickListener(this);
	}

	/**
	 * Only the first entry of valueList is used. An empty currentDayTimes, or one that does not
	 * parse, keeps the previous remainingTimes.
	 */
	public final void bindData(NewPromotion promotion) {
		if (promotion == null) {
			return;
		}
		floorId = promotion.floorIdentification;
		List<PromotionValue> valueList = promotion.valueList;
		if (valueList != null && valueList.size() > 0) {
			couponValue = valueList.get(0);
			ImageLoader.getInstance().load(getContext(), couponValue.imgUrl, couponImage);
			try {
				String num = couponValue.currentDayTimes;
				if (!TextUtils.isEmpty(num)) {
					remainingTimes = Integer.valueOf(num);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == couponImage) {
			// isNewDay is true when the last saved play falls on today's calendar date. In that
			// case the count saved by the previous tap replaces the in-memory value, so a stored 2
			// overrides whatever bindData set.
			if (isNewDay()) {
				remainingTimes = CommonPrefs.getInstance(getContext()).getInt("key_promotion_game_times");
			}
			if (remainingTimes == 0) {
				showResultDialog(1);
			} else {
				if (couponValue != null) {
					//随机数
					try {
						// Math.random() * 100 lies in [0, 100), so a probability of "30" opens the
						// link on about 30 of every 100 draws. A null or non-numeric probability
						// throws, and after the catch neither a link nor a dialog is shown.
						double probability = Math.random() * 100;
						if (probability < Double.valueOf(couponValue.probability)) {
							String linkUrl = couponValue.linkUrl;
							String location = "floor=" + floorId;
							PageNavigator.openPageFull(getContext(), linkUrl, 1790, "",location );
						} else {
							showResultDialog(0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The try is spent whatever the draw gives, even when couponValue is null. Count
				// and timestamp are saved together so the next tap can compare dates. For example,
				// with 3 tries left a tap stores 2 along with the current time.
				remainingTimes--;
				CommonPrefs.getInstance(getContext()).put("key_promotion_game_times", Integer.valueOf(remainingTimes));
				CommonPrefs.getInstance(getContext()).put("key_promotion_game_date", Long.valueOf(System.currentTimeMillis()));
			}
		}
	}

	/**
	 * 上次游戏的日期是否就是今天.
	 *
	 * @return
	 */
	private boolean isNewDay() {
		long date = CommonPrefs.getInstance(getContext()).getLong("key_promotion_game_date");
		long dateNow = System.currentTimeMillis();
		// Formatting both instants as yyyy-MM-dd in the default time zone drops the time of day,
		// so two taps hours apart on the same date give true.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date).equals(formatter.format(dateNow));
	}

	private void showResultDialog(int res) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.promotion_coupon_dialog, null);
		final Dialog dialog = new Dialog(getContext(), R.style.promotion_custom_dialog);
		dialog.setContentView(view);
		Button button = (Button) view.findViewById(R.id.promotion_coupon_ok_btn);
		Button closeBtn = (Button) view.findViewById(R.id.promotion_coupon_close_btn);
		ImageView imageView = (ImageView) view.findViewById(R.id.promotion_coupon_iv);
		// res 0 shows the lose image with a play-again button, and res 1 the game-over image with
		// an OK button. Any other value keeps the layout's defaults. Both buttons only dismiss the
		// dialog.
		if (res == 0) {
			imageView.setImageResource(R.drawable.icon_coupon_lose);
			button.setBackgroundResource(R.drawable.icon_promotion_play_again);
		} else if (res == 1) {
			imageView.setImageResource(R.drawable.icon_coupon_gameover);
			button.setBackgroundResource(R.drawable.icon_promotion_ok);
		}
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		closeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (couponImage != null) {
			Drawable bi = couponImage.getDrawable();
			if (bi != null) {
				bi.setCallback(null);
				couponImage.setImageResource(0);
				couponImage.destroyDrawingCache();
			}
		}
	}
}
